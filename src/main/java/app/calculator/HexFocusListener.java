/*
 * When the view it listens to gains or loses focus, hands that field and the focus flag to the
 * owner's switchInput, then enables key1 to key14 of the owner's binding.
 */
package app.calculator;

import android.view.View;
import android.widget.EditText;

public final class HexFocusListener implements View.OnFocusChangeListener {

    public final CalculatorFragment owner;

    public HexFocusListener(CalculatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The hexadecimal field takes every key, 2 to 9 and A to F.
        owner.switchInput((EditText) view, hasFocus);
        // The keys are enabled whether focus was gained or lost; hasFocus only reaches
        // switchInput, so this listener never disables a key.
        owner.binding.key1.setEnabled(true);
        owner.binding.key2.setEnabled(true);
        owner.binding.key3.setEnabled(true);
        owner.binding.key4.setEnabled(true);
        owner.binding.key5.setEnabled(true);
        owner.binding.key6.setEnabled(true);
        owner.binding.key7.setEnabled(true);
        owner.binding.key8.setEnabled(true);
        owner.binding.key9.setEnabled(true);
        owner.binding.key10.setEnabled(true);
        owner.binding.key11.setEnabled(true);
        owner.binding.key12.setEnabled(true);
        owner.binding.key13.setEnabled(true);
        owner.binding.key14.setEnabled(true);
    }

}
