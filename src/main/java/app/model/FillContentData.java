/*
 * The model of one fill layer: its fill rule and line cap codes (as in the animation file), line
 * join, miter limit, stroke width, alpha, colour, name, hidden flag and the animated colour.
 */
package app.model;

import android.graphics.Paint;

import app.animation.ColorAnimation;

public class FillContentData {
    public int fillType;
    public int lineCap;
    public Paint.Join lineJoin = Paint.Join.MITER;
    public float miterLimit = 4f;
    public float strokeWidth;
    public int alpha = 255;
    public int color;
    public String name;
    public boolean hidden;
    public AnimatableValue<ColorAnimation> animatedColor;
}
