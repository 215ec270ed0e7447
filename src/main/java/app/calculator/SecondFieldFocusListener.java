/*
 * Keeps one text watcher on whichever converter field was last focused. When the to field gains
 * focus it becomes the fragment's input field. The watcher is then taken off both fields and put
 * back on that input field.
 */
package app.calculator;

import android.view.View;

public final class SecondFieldFocusListener implements View.OnFocusChangeListener {

    public final ConverterFragment owner;

    public SecondFieldFocusListener(ConverterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            owner.inputField = owner.toField;
        }
        // Removing from both fields first keeps the watcher from being added twice. On focus loss
        // inputField is unchanged, so the watcher returns to the same field.
        owner.fromField.removeTextChangedListener(owner.textChangedWatcher);
        owner.toField.removeTextChangedListener(owner.textChangedWatcher);
        owner.inputField.addTextChangedListener(owner.textChangedWatcher);
    }

}
