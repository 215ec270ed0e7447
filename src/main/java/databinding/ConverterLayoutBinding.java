/*
 * View binding of fragment_unit (the unit converters).
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

/**
 * Holds caller-supplied views; the root is a ScrollView exposed as rootView.
 */
public final class ConverterLayoutBinding {
    public final ScrollView rootView;
    /**
     * Digit keys, dot and backspace only: this layout has no clear or operator keys.
     */
    public final Button backSpace, dot, num0, num1, num2, num3, num4, num5, num6, num7, num8, num9;
    public final EditText editText1, editText2;
    public final Spinner spinner1, spinner2;

    /**
     * Seventeen parameters in alphabetical order: the EditTexts follow dot, and the two Spinners
     * come last. Arguments of the same type can be swapped without a compile error.
     */
    public ConverterLayoutBinding(ScrollView rootView, Button backSpace, Button dot, EditText editText1,
            EditText editText2, Button num0, Button num1, Button num2, Button num3, Button num4, Button num5,
            Button num6, Button num7, Button num8, Button num9, Spinner spinner1, Spinner spinner2) {
        this.rootView = rootView;
        this.backSpace = backSpace;
        this.dot = dot;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.num0 = num0;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
    }
}
