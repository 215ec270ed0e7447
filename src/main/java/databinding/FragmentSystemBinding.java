/*
 * View binding of fragment_system (the radix calculator). key1 to key14 are the keys a base may
 * turn off: 2 to 9, then A to F.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * Holds caller-supplied views for four EditTexts and the digit and hex keys.
 */
public final class FragmentSystemBinding {
    public final ScrollView rootView;
    public final Button backSpace, clear, dot, num0, num00, num1, num2, num3, num4, num5, num6, num7, num8, num9,
            numA, numB, numC, numD, numE, numF;
    public final EditText editText1, editText2, editText3, editText4;
    /**
     * These are not separate views: the constructor makes each one an alias of a key Button, so a
     * change through key3 is the same change as through num4.
     */
    public final Button key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, key12, key13, key14;

    /**
     * Twenty-five parameters: rootView, backSpace, clear, dot, four EditTexts, then num0, num00,
     * num1 to num9 and numA to numF.
     */
    public FragmentSystemBinding(ScrollView rootView, Button backSpace, Button clear, Button dot, EditText editText1,
            EditText editText2, EditText editText3, EditText editText4, Button num0, Button num00, Button num1,
            Button num2, Button num3, Button num4, Button num5, Button num6, Button num7, Button num8, Button num9,
            Button numA, Button numB, Button numC, Button numD, Button numE, Button numF) {
        this.rootView = rootView;
        this.backSpace = backSpace;
        this.clear = clear;
        this.dot = dot;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.num0 = num0;
        // num0, num00 and num1 get no alias, so numbering starts at num2. keyN is the digit N+1
        // for N from 1 to 8 (key8 is num9), and key9 to key14 are A to F (key9 is numA).
        this.num00 = num00;
        this.num1 = num1;
        // In the chained assignment, key1 = num2 stores num2 in this.key1 and yields it for
        // this.num2. This works because no parameter is named key1.
        this.num2 = key1 = num2;
        this.num3 = key2 = num3;
        this.num4 = key3 = num4;
        this.num5 = key4 = num5;
        this.num6 = key5 = num6;
        this.num7 = key6 = num7;
        this.num8 = key7 = num8;
        this.num9 = key8 = num9;
        this.numA = key9 = numA;
        this.numB = key10 = numB;
        this.numC = key11 = numC;
        this.numD = key12 = numD;
        this.numE = key13 = numE;
        this.numF = key14 = numF;
    }
}
