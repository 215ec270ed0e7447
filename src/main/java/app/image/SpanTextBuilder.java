/*
 * Builds styled text piece by piece. Style fields act as pending settings, and each setText call
 * first flushes the previously stored text into the builder with whatever styles are pending. Only
 * then does it store the new text. Because of this order, a style set after setText("a") and
 * before setText("b") applies to "a". The last piece is only appended when applySpans is called
 * directly.
 */
package app.image;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;

public class SpanTextBuilder {
    /**
     * Holds the accumulated text and spans. It only ever grows, by appending.
     */
    public SpannableStringBuilder spanned;
    /**
     * Holds the text still waiting to be flushed by the next applySpans.
     */
    public CharSequence text;
    public int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
    /**
     * 0x12000000 marks a colour as unset, so a request for exactly that colour value is never
     * applied. The same sentinel is used for backgroundColor and leadingColor.
     */
    public int textColor = 0x12000000;
    public int backgroundColor = 0x12000000;
    public int leadingColor = 0x12000000;
    /**
     * -1 marks the width, size and scale fields as unset.
     */
    public int replacementWidth = -1;
    public int textSize = -1;
    public float relativeSize = -1;
    public float scaleX = -1;
    public ClickableSpan clickSpan = null;

    public SpanTextBuilder() {
        this.spanned = new SpannableStringBuilder();
    }

    public SpanTextBuilder setText(CharSequence text) {
        // Sorts a fixed local array; the result is not used.
        int[] order = {1, 5};
        for (int i = 1; i < 2; i++) {
            int key = order[i];
            int j;
            for (j = i; j > 0 && key < order[j - 1]; j--) {
                order[j] = order[j - 1];
            }
            order[j] = key;
        }
        // Flushing happens before the assignment, so pending styles go to the old text. On the
        // first call text is null and nothing is appended.
        applySpans();
        // The stored text is not cleared after a flush, so calling applySpans again appends the
        // same text a second time.
        this.text = text;
        return this;
    }

    public SpanTextBuilder setClickSpan(ClickableSpan span) {
        // Sorts a fixed local array; the result is not used.
        int[] order = {1, 5};
        for (int i = 1; i < 2; i++) {
            int key = order[i];
            int j;
            for (j = i; j > 0 && key < order[j - 1]; j--) {
                order[j] = order[j - 1];
            }
            order[j] = key;
        }
        this.clickSpan = span;
        return this;
    }

    public SpanTextBuilder setTextColor(int textColor) {
        // Sorts a fixed local array; the result is not used.
        int[] order = {2, 3};
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 1 - i; j++) {
                if (order[j] > order[j + 1]) {
                    int tmp = order[j];
                    order[j] = order[j + 1];
                    order[j + 1] = tmp;
                }
            }
        }
        this.textColor = textColor;
        return this;
    }

    /**
     * Appends the pending text and attaches every set style over exactly the appended range
     * [start, end). Each style is then reset so it is used once. If the text is null or empty,
     * nothing is appended and the pending styles carry over unchanged to the next text.
     */
    public final void applySpans() {
        // Sorts a fixed local array; the result is not used.
        int[] order = {2, 3};
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 1 - i; j++) {
                if (order[j] > order[j + 1]) {
                    int tmp = order[j];
                    order[j] = order[j + 1];
                    order[j + 1] = tmp;
                }
            }
        }
        if (text != null && text.length() != 0) {
            int start = spanned.length();
            spanned.append(text);
            int end = spanned.length();
            if (backgroundColor != 0x12000000) {
                spanned.setSpan(new BackgroundColorSpan(backgroundColor),
                    start, end, spanFlags);
                backgroundColor = 0x12000000;
            }

            if (textColor != 0x12000000) {
                spanned.setSpan(new ForegroundColorSpan(textColor),
                    start, end, spanFlags);
                textColor = 0x12000000;
            }

            if (replacementWidth != -1) {
                // FixedWidthSpan replaces the whole range with blank space of replacementWidth.
                spanned.setSpan(new FixedWidthSpan(replacementWidth),
                    start, end, spanFlags);
                replacementWidth = -1;
            }

            if (leadingColor != 0x12000000) {
                // The two zero arguments are ignored by ColorLeadingMarginSpan, and only the
                // colour is kept.
                spanned.setSpan(new ColorLeadingMarginSpan(leadingColor, 0, 0),
                    start, end, spanFlags);
                leadingColor = 0x12000000;
            }

            if (textSize != -1) {
                spanned.setSpan(new AbsoluteSizeSpan(textSize, false),
                    start, end, spanFlags);
                textSize = -1;
            }

            if (relativeSize != -1) {
                spanned.setSpan(new RelativeSizeSpan(relativeSize),
                    start, end, spanFlags);
                relativeSize = -1;
            }

            if (scaleX != -1) {
                spanned.setSpan(new ScaleXSpan(scaleX),
                    start, end, spanFlags);
                scaleX = -1;
            }

            if (clickSpan != null) {
                spanned.setSpan(clickSpan,
                    start, end, spanFlags);
                clickSpan = null;
            }

            // Reset spanFlags
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
