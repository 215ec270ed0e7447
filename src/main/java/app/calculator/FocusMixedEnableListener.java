/*
 * On every focus change of a calculator text field, passes the field and the focus flag to the
 * fragment's switchInput. It then enables keypad keys 1 to 6 and disables keys 7 to 14. This gives
 * a smaller key set than FocusEnableListener, and it stays in force until another field's focus
 * listener rewrites the keys.
 */
package app.calculator;

import android.view.View;
import android.widget.EditText;

public final class FocusMixedEnableListener implements View.OnFocusChangeListener {

    public final CalculatorFragment owner;

    public FocusMixedEnableListener(CalculatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Sorts a throwaway two-element array; the result is never used.
        final int[] order = { 9, 4 };
        for (int i = 0; i < 1; i++) {
            int min = i;
            for (int j = i + 1; j < 2; j++) {
                min = order[min] > order[j] ? j : min;
            }
            if (min != i) {
                order[i] ^= order[min];
                order[min] ^= order[i];
                order[i] ^= order[min];
            }
        }
        // The cast needs this listener to be set only on EditText views. hasFocus is not checked,
        // so losing focus applies the same six-key pattern.
        owner.switchInput((EditText) view, hasFocus);
        owner.binding.key1.setEnabled(true);
        owner.binding.key2.setEnabled(true);
        owner.binding.key3.setEnabled(true);
        owner.binding.key4.setEnabled(true);
        owner.binding.key5.setEnabled(true);
        owner.binding.key6.setEnabled(true);
        // Keys 7 and 8 are turned off here, though FocusEnableListener turns them on, so moving
        // between fields switches them.
        owner.binding.key7.setEnabled(false);
        owner.binding.key8.setEnabled(false);
        owner.binding.key9.setEnabled(false);
        owner.binding.key10.setEnabled(false);
        owner.binding.key11.setEnabled(false);
        owner.binding.key12.setEnabled(false);
        owner.binding.key13.setEnabled(false);
        owner.binding.key14.setEnabled(false);
    }

}
