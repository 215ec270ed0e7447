/*
 * Drives CommonJiSuanQiActivity through each calculator mode, chosen by the "KEY" string extra, by
 * clicking keypad views and reading result text views. start rebuilds the activity so one test can
 * switch modes. tap clicks views by id in order, and tapText finds scientific keys by their label
 * inside sciKeys. The expected values trace each mode's arithmetic: radix conversion across four
 * fields, standard expressions with brackets, squares and percent, unit conversion both ways,
 * degree-based scientific functions, and relative-name lookup.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.base.toolslibrary.activity.calculator.CommonJiSuanQiActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Each mode of the calculator host, started with its KEY and driven through its keypad. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorModesTest {
    /**
     * Replaced on each start call; every helper reads from the most recent activity.
     */
    private CommonJiSuanQiActivity activity;

    private void start(String key) {
        Intent intent = new Intent().putExtra("KEY", key);
        activity = Robolectric.buildActivity(CommonJiSuanQiActivity.class, intent).setup().get();
        // Idling ensures work posted during setup has run before the first tap.
        ShadowLooper.idleMainLooper();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tapText(String... labels) {
        for (String label : labels) {
            android.view.View key = find(activity.findViewById(R.id.sciKeys), label);
            key.performClick();
        }
    }

    /**
     * Linear scan of the container's direct children by label text, throwing an AssertionError
     * naming the label when none matches; every child is cast to TextView, so each must be one.
     */
    private static android.view.View find(android.view.View keys, String label) {
        android.view.ViewGroup group = (android.view.ViewGroup) keys;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((TextView) group.getChildAt(i)).getText().toString().equals(label)) return group.getChildAt(i);
        }
        throw new AssertionError(label);
    }

    @Test
    public void radixConvertsTheFocusedFieldAndDisablesKeysItsBaseCannotUse() {
        start("进制");
        assertEquals("进制计算器", text(R.id.titleView));
        assertFalse(activity.findViewById(R.id.numA).isEnabled());
        // Typing 12 into the decimal field shows 1100 in binary, 14 in octal and lowercase c in
        // hex, which gives the field order decimal, binary, octal, hex.
        tap(R.id.num1, R.id.num2);
        assertEquals("1100", text(R.id.editText2));
        assertEquals("14", text(R.id.editText3));
        assertEquals("c", text(R.id.editText4));

        // Focus decides which digits are enabled: octal allows up to 7, and binary disables 2.
        activity.findViewById(R.id.editText3).requestFocus();
        assertTrue(activity.findViewById(R.id.num7).isEnabled());
        assertFalse(activity.findViewById(R.id.num8).isEnabled());
        activity.findViewById(R.id.editText2).requestFocus();
        assertFalse(activity.findViewById(R.id.num2).isEnabled());
        // Appending 1 to binary 1100 gives 11001, which is 25 in decimal.
        tap(R.id.num1);
        assertEquals("25", text(R.id.editText1));
        activity.findViewById(R.id.editText4).requestFocus();
        assertTrue(activity.findViewById(R.id.numF).isEnabled());
        // The hex field holds 19 (25 decimal); backspace leaves 1, and F makes 1f, which is 31.
        tap(R.id.backSpace, R.id.numF);
        assertEquals("31", text(R.id.editText1));
        tap(R.id.clear);
        assertEquals("", text(R.id.editText2));
    }

    @Test
    public void radixGivesZeroForDecimalTextOutsideInt() {
        start("进制");
        // 9999999999 is above Integer.MAX_VALUE (2147483647), so the other fields show 0 instead
        // of a converted value.
        tap(R.id.num9, R.id.num9, R.id.num9, R.id.num9, R.id.num9, R.id.num9, R.id.num9, R.id.num9, R.id.num9, R.id.num9);
        assertEquals("9999999999", text(R.id.editText1));
        assertEquals("0", text(R.id.editText2));
        assertEquals("0", text(R.id.editText4));
    }

    @Test
    public void standardEvaluatesOperatorsSquareRootAndShowsErrors() {
        start(null);
        assertEquals("普通计算器", text(R.id.titleView));
        // Square binds tightest, then multiply, then plus: 12 + 3 × 4² = 12 + 48 = 60.
        tap(R.id.num1, R.id.num2, R.id.plus, R.id.num3, R.id.multiply, R.id.num4, R.id.square, R.id.equal);
        assertEquals("60", text(R.id.editText2));
        // √9 gives 3, and percent divides the shown result by 100, giving 0.03.
        tap(R.id.clear, R.id.num9, R.id.sqrt, R.id.equal);
        assertEquals("3", text(R.id.editText2));
        tap(R.id.percent);
        assertEquals("0.03", text(R.id.editText2));
        tap(R.id.clear, R.id.num5, R.id.divide, R.id.num0, R.id.equal);
        // Division by zero shows the error text rather than a number.
        assertEquals("错误", text(R.id.editText2));
    }

    @Test
    public void standardClosesABracketAfterItsOperandAndTakesAPointAfterAWholeResult() {
        start("普通");
        // The bracket is closed after its operand: (2+3)×4 = 20.
        tap(R.id.openBracket, R.id.num2, R.id.plus, R.id.num3, R.id.closeBracket, R.id.multiply, R.id.num4, R.id.equal);
        assertEquals("20", text(R.id.editText2));
        // 1.5 + 2.5 shows the whole result 4; typing 1, point, 5 then continues that text to 41.5,
        // so a point is accepted after a whole result.
        tap(R.id.clear, R.id.num1, R.id.dot, R.id.num5, R.id.plus, R.id.num2, R.id.dot, R.id.num5, R.id.equal);
        tap(R.id.num1, R.id.dot, R.id.num5);
        assertEquals("41.5", text(R.id.editText2));
    }

    @Test
    public void standardBackspaceTakesAWholeBracketedGroup() {
        start("普通");
        // Square wraps its operand in brackets, so one backspace removes the square and leaves
        // "(4)", and the next removes the whole group.
        tap(R.id.num4, R.id.square, R.id.backSpace);
        assertEquals("(4)", text(R.id.editText2));
        tap(R.id.backSpace);
        assertEquals("", text(R.id.editText2));
        // Two backspaces take 2.5 back to 2, and a new point then gives 2.1.
        tap(R.id.num2, R.id.dot, R.id.num5, R.id.backSpace, R.id.backSpace, R.id.dot, R.id.num1);
        assertEquals("2.1", text(R.id.editText2));
    }

    @Test
    public void unitConvertersConvertBothWaysByTheChosenUnits() {
        start("温度");
        assertEquals("温度计算器", text(R.id.titleView));
        // 100 becomes 212 with the default units; selecting unit index 2 gives 100 + 273.15 =
        // 373.15.
        tap(R.id.num1, R.id.num0, R.id.num0);
        assertEquals("212", text(R.id.editText2));
        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals("373.15", text(R.id.editText2));
        // With the second field focused, the conversion runs the other way: 0 there gives -273.15
        // in the first.
        activity.findViewById(R.id.editText2).requestFocus();
        tap(R.id.clear, R.id.num0);
        assertEquals("-273.15", text(R.id.editText1));

        start("长度");
        tap(R.id.num2, R.id.dot, R.id.num5);
        // The default length units differ by a factor of 1000: 2.5 becomes 0.0025.
        assertEquals("0.0025", text(R.id.editText2));
        start("面积");
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(3);
        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(0);
        tap(R.id.num1);
        // The area result is rounded to four decimals.
        assertEquals("666.6667", text(R.id.editText2));
        start("重量");
        tap(R.id.num3);
        assertEquals("3000", text(R.id.editText2));
    }

    @Test
    public void scientificEvaluatesFunctionsInDegrees() {
        start("科学");
        assertEquals("科学计算器", text(R.id.titleView));
        // In degrees, sin(30) = 0.5 and √16 = 4; x² applies to 2 before ×, so 0.5 + 4 × 4 = 16.5,
        // with each function's bracket closed by hand.
        tapText("sin", "3", "0", ")", "+", "√", "1", "6", ")", "×", "2", "x²", "=");
        assertEquals("16.5", text(R.id.sciResult));
        // Division by zero shows the same error text as the standard mode.
        tapText("⌫", "⌫", "÷", "0", "=");
        assertEquals("错误", text(R.id.sciResult));
    }

    @Test
    public void relativesNamesTheRelativeAtTheEndOfTheChain() {
        start("亲戚");
        assertEquals("亲戚计算器", text(R.id.titleView));
        // The chain mother, older brother, son is spelled out and resolved to a single relative
        // name.
        tap(R.id.relMother, R.id.relOlderBrother, R.id.relSon, R.id.relEqual);
        assertEquals("我的妈妈的哥哥的儿子", text(R.id.relChain));
        assertEquals("表兄弟", text(R.id.relResult));
        // Two backs leave mother; adding father and wife resolves to mother's father's wife.
        tap(R.id.relBack, R.id.relBack, R.id.relFather, R.id.relWife, R.id.relEqual);
        assertEquals("外婆", text(R.id.relResult));
        // Husband then wife comes back round to oneself.
        tap(R.id.relClear, R.id.relHusband, R.id.relWife, R.id.relEqual);
        assertEquals("自己", text(R.id.relResult));
        // A chain of four sons is expected to be too long to resolve, so a message replaces a
        // name.
        tap(R.id.relSon, R.id.relSon, R.id.relSon, R.id.relSon, R.id.relEqual);
        assertEquals("关系太远，算不出来", text(R.id.relResult));
    }
}
