/*
 * Fill layer that paints with a color from an animated value and an optional color filter. The
 * constructor turns the raw fill data into BaseLayer settings through the fill type and line cap
 * parsers. It then registers the color animation with the host and listens for its changes. draw
 * sets the paint's color and filter before handing off to BaseLayer. addValueCallback lets callers
 * override the color or replace the filter animation while running.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import app.model.FillContentData;
import app.model.FillTypeParser;
import app.model.LineCapParser;
import app.layer.AnimationHost;
import app.animation.BaseKeyframeAnimation;
import app.animation.ColorAnimation;
import app.animation.ColorFilterAnimation;

public class FillLayer extends BaseLayer {

    public final String name;
    public final boolean hidden;
    /**
     * Drives the paint color. draw casts it to ColorAnimation, so fillShape.animatedColor must create
     * that type or drawing throws ClassCastException.
     */
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    /**
     * Null until a COLOR_FILTER callback is added; set back to null when that callback is replaced
     * with null.
     */
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final AnimationHost host;

    public FillLayer(LottieDrawable drawable, AnimationHost host, FillContentData fillShape) {
        super(drawable, host,
                FillTypeParser.parse(fillShape.fillType),
                LineCapParser.parse(fillShape.lineCap),
                fillShape.lineJoin,
                fillShape.miterLimit,
                fillShape.strokeWidth,
                fillShape.alpha,
                fillShape.color);
        this.host = host;
        name = fillShape.name;
        hidden = fillShape.hidden;
        colorAnimation = fillShape.animatedColor.createAnimation();
        colorAnimation.listeners.add(this);
        host.addAnimation(colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden fill skips BaseLayer drawing entirely.
        if (hidden) {
            return;
        }
        ColorAnimation animation = (ColorAnimation) colorAnimation;
        // The color is read from the current keyframe at the interpolated progress.
        paint.setColor(animation.getIntValue(animation.getCurrentKeyframe(),
                animation.getInterpolatedProgress()));
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // The base class sees the callback first; then this class handles the two properties it
        // owns.
        super.addValueCallback(property, callback);
        if (property == LottieProperty.COLOR) {
            colorAnimation.valueCallback = (LottieValueCallback<Integer>) callback;
        } else if (property == LottieProperty.COLOR_FILTER) {
            if (colorFilterAnimation != null) {
                // The previous filter animation is dropped from the host's list before it is
                // replaced.
                host.animations.remove(colorFilterAnimation);
            }
            // A null callback clears the filter animation.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ColorFilterAnimation<>((LottieValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                host.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
