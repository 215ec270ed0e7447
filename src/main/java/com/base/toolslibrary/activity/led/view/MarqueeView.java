/*
 * The LED marquee: one line of text scrolling across the view, left (scroll type 0) or right
 * (type 1), by `speed` pixels a frame, in a solid colour or a left-to-right gradient (colour
 * resources), with the given size (px) and typeface.
 */
package com.base.toolslibrary.activity.led.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int scrollType;
    private float speed;
    /** How far the text has moved in; below 0 until the first frame, which starts it centred. */
    private float offset = -1;
    private int startColorRes;
    private int endColorRes;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(104);
        paint.setColor(Color.WHITE);
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text.toString();
        offset = -1;
        updateShader();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
        offset = -1;
        invalidate();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        invalidate();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        updateShader();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        updateShader();
        invalidate();
    }

    public void setTextColors(int startColorRes, int endColorRes) {
        this.startColorRes = startColorRes;
        this.endColorRes = endColorRes;
        updateShader();
        invalidate();
    }

    private void updateShader() {
        if (startColorRes == 0) return;
        int start = getContext().getColor(startColorRes);
        int end = getContext().getColor(endColorRes);
        paint.setColor(start);
        paint.setShader(start == end ? null
                : new LinearGradient(0, 0, Math.max(1, paint.measureText(text)), 0, start, end, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = paint.measureText(text);
        float span = getWidth() + width;
        if (offset < 0) offset = span / 2;
        // type 0 enters at the right edge and moves left; type 1 enters at the left and moves right
        float x = scrollType == 1 ? offset - width : getWidth() - offset;
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.save();
        canvas.translate(x, y);
        canvas.drawText(text, 0, 0, paint);
        canvas.restore();
        if (speed > 0 && span > 0) {
            offset = (offset + speed) % span;
            postInvalidateOnAnimation();
        }
    }
}
