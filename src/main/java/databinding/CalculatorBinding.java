/*
 * View binding of fragment_standard (the standard calculator): its parent_standard_layout and the
 * views in it.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stores views looked up elsewhere. Each field is public final and set once in the constructor.
 */
public final class CalculatorBinding {
    public final LinearLayout rootView;
    /**
     * Twenty-four Buttons: the digits, the separate double-zero key num00, the operators,
     * brackets, percent, sqrt, square, dot, clear and backspace.
     */
    public final Button backSpace, clear, closeBracket, divide, dot, equal, minus, multiply, num0, num00, num1, num2,
            num3, num4, num5, num6, num7, num8, num9, openBracket, percent, plus, sqrt, square;
    public final EditText editText1, editText2;

    /**
     * Twenty-seven parameters (rootView, 24 Buttons, 2 EditTexts) in alphabetical order, so
     * editText1 and editText2 come between dot and equal. Because all the keys share one type, two
     * swapped arguments compile silently and wire the wrong key.
     */
    public CalculatorBinding(LinearLayout rootView, Button backSpace, Button clear, Button closeBracket,
            Button divide, Button dot, EditText editText1, EditText editText2, Button equal, Button minus,
            Button multiply, Button num0, Button num00, Button num1, Button num2, Button num3, Button num4,
            Button num5, Button num6, Button num7, Button num8, Button num9, Button openBracket, Button percent,
            Button plus, Button sqrt, Button square) {
        this.rootView = rootView;
        this.backSpace = backSpace;
        this.clear = clear;
        this.closeBracket = closeBracket;
        this.divide = divide;
        this.dot = dot;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.equal = equal;
        this.minus = minus;
        this.multiply = multiply;
        this.num0 = num0;
        this.num00 = num00;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.num7 = num7;
        this.num8 = num8;
        this.num9 = num9;
        this.openBracket = openBracket;
        this.percent = percent;
        this.plus = plus;
        this.sqrt = sqrt;
        this.square = square;
    }
}
