/*
 * Robolectric tests of three text screens that share the ids textInput, resultText, copyButton and
 * backView. start records which activity the helpers act on. enter types text, clicks a button and
 * idles the looper. assertCopied checks both the clipboard and a confirmation banner. Each screen
 * has to reject empty input with an error on its TextInputLayout.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.toolslibrary.activity.Utf8Activity;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrobex.smalltoolslibrary.MorseCodeActivity;
import com.ralrobex.smalltoolslibrary.SpecialTextActivity;
import com.whwq.qujuhuihuawu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Morse code, URL encoding and special text, each through its screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    private Activity activity;

    /**
     * Must be called before the other helpers, because they all read the activity field.
     */
    private <T extends Activity> T start(Class<T> screen) {
        T started = Robolectric.buildActivity(screen).setup().get();
        activity = started;
        return started;
    }

    private void enter(String text, int button) {
        ((EditText) activity.findViewById(R.id.textInput)).setText(text);
        activity.findViewById(button).performClick();
        // Idling lets a result posted after the click land before result() reads it.
        ShadowLooper.idleMainLooper();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.resultText)).getText().toString();
    }

    private void assertCopied(String text) {
        activity.findViewById(R.id.copyButton).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The banner is found by position, as the decor view's second child, with its text as the
        // banner's first child, so it depends on that view order.
        View banner = ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildAt(1);
        assertEquals("复制成功", ((TextView) ((android.view.ViewGroup) banner).getChildAt(0)).getText().toString());
    }

    private void assertEmptyInputRejected(int button) {
        enter("", button);
        assertEquals("请输入文本内容", ((TextInputLayout) activity.findViewById(R.id.textInputLayout)).getError());
    }

    @Test
    public void morseEncodesCopiesDecodesAndGoesBack() {
        start(MorseCodeActivity.class);
        assertEmptyInputRejected(R.id.encodeButton);
        enter("SOS Help 2", R.id.encodeButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultPanel).getVisibility());
        // Letters are separated by single spaces and words by " / "; the digit 2 encodes as ..---.
        assertEquals("... --- ... / .... . .-.. .--. / ..---", result());
        assertCopied("... --- ... / .... . .-.. .--. / ..---");
        enter(".... .. / - .... . .-. . / ........", R.id.decodeButton);
        // Decoding returns upper case, and the unknown code of eight dots becomes "?".
        assertEquals("HI THERE ?", result());
        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void morseTranslatorRoundTripsPunctuationAndKeepsUnknownCharacters() {
        MorseCodeActivity.MorseTranslator translator = new MorseCodeActivity.MorseTranslator();
        // The round trip keeps the comma and exclamation mark but upper-cases letters, so
        // punctuation has codes both ways.
        assertEquals("HELLO, WORLD!", translator.decode(translator.encode("hello, world!")));
        // A character with no code, such as 中, passes through unchanged.
        assertEquals(".- 中", translator.encode("a中"));
    }

    @Test
    public void urlEncodingEncodesDecodesCopiesAndGoesBack() {
        start(Utf8Activity.class);
        assertEmptyInputRejected(R.id.decodeButton);
        enter("a b&c 中文", R.id.encodeButton);
        // Form encoding: a space becomes "+", & becomes %26, and each Chinese character becomes
        // three UTF-8 percent-escaped bytes.
        assertEquals("a+b%26c+%E4%B8%AD%E6%96%87", result());
        assertCopied("a+b%26c+%E4%B8%AD%E6%96%87");
        enter("x%3Dy+%E4%BD%A0", R.id.decodeButton);
        assertEquals("x=y 你", result());
        // "100%" ends in an incomplete escape; the earlier result stays shown, so a failed decode
        // leaves the panel untouched.
        enter("100%", R.id.decodeButton);
        assertEquals("x=y 你", result());
        activity.findViewById(R.id.backView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void specialTextConvertsCopiesAndClears() {
        SpecialTextActivity screen = start(SpecialTextActivity.class);
        assertEmptyInputRejected(R.id.encodeButton);
        enter("hello world", R.id.encodeButton);
        // The conversion removes the space: "hello world" becomes "helloworld".
        assertEquals("helloworld", result());
        assertCopied("helloworld");
        // Clear empties the input and hides the result panel.
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", screen.inputText.getText().toString());
        assertEquals(View.GONE, screen.resultPanel.getVisibility());
    }
}
