/*
 * On every focus change of a calculator text field, passes the field and the focus flag to the
 * fragment's switchInput. It then enables keypad keys 1 to 8 and disables keys 9 to 14. The last
 * focus listener to fire sets the keypad, so this pattern holds until another field's listener
 * runs.
 */
package app.calculator;

import android.view.View;
import android.widget.EditText;

public final class FocusEnableListener implements View.OnFocusChangeListener {

    public final CalculatorFragment owner;

    public FocusEnableListener(CalculatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Sorts a throwaway two-element array; the result is never used.
        final int[] sortBuffer = { 1, 5 };
        for (int i = 1; i < 2; i++) {
            int current = sortBuffer[i];
            int j = i;
            while (j > 0 && current < sortBuffer[j - 1]) {
                sortBuffer[j] = sortBuffer[j - 1];
                j--;
            }
            sortBuffer[j] = current;
        }
        // The cast needs this listener to be set only on EditText views. hasFocus is not checked,
        // so the same key pattern is applied when the field loses focus.
        owner.switchInput((EditText) view, hasFocus);
        owner.binding.key1.setEnabled(true);
        owner.binding.key2.setEnabled(true);
        owner.binding.key3.setEnabled(true);
        owner.binding.key4.setEnabled(true);
        owner.binding.key5.setEnabled(true);
        owner.binding.key6.setEnabled(true);
        owner.binding.key7.setEnabled(true);
        owner.binding.key8.setEnabled(true);
        // Keys 9 to 14 are disabled explicitly, because an earlier listener may have left them
        // enabled.
        owner.binding.key9.setEnabled(false);
        owner.binding.key10.setEnabled(false);
        owner.binding.key11.setEnabled(false);
        owner.binding.key12.setEnabled(false);
        owner.binding.key13.setEnabled(false);
        owner.binding.key14.setEnabled(false);
    }

}
