/*
 * Base of a content that paints the outlines after it (see setContents) with one Paint: fill rule,
 * line cap, join, miter limit and width; a width above 0 strokes, 0 fills. A subclass sets the
 * colour before draw, which scales the alpha by the layer's and the parent's alpha. Any change of
 * a watched animation redraws the drawable.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

import app.animation.BaseKeyframeAnimation;
import app.layer.AnimationHost;

public abstract class BaseLayer implements Content, BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable drawable;
    public final Path.FillType fillType;
    public final int alpha;
    public final List<PathProvider> paths = new ArrayList<>();
    public final Path path = new Path();

    public BaseLayer(LottieDrawable drawable, AnimationHost host, Path.FillType fillType, Paint.Cap cap,
                     Paint.Join join, float miterLimit, float strokeWidth, int alpha, int color) {
        this.drawable = drawable;
        this.fillType = fillType;
        this.alpha = alpha;
        paint.setStyle(strokeWidth > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        paint.setAlpha(paint.getAlpha() * alpha / 255 * parentAlpha / 255);
        path.reset();
        for (PathProvider provider : paths) {
            path.addPath(provider.getPath(), parentMatrix);
        }
        path.setFillType(fillType);
        canvas.drawPath(path, paint);
    }

    /**
     * The base values are fixed, so no property of the base takes a callback; subclasses handle
     * their own.
     */
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    }

    public abstract String getName();
}
