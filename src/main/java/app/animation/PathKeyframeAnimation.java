/*
 * Animates a shape outline: the two keyframe shapes are blended, each shape modifier in turn
 * changes the result, and the outline becomes an Android Path (one Path, reused).
 */
package app.animation;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.shape.ShapeModifier;

public class PathKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    public final Path path = new Path();
    /** Null when the shape has no modifiers. */
    public List<ShapeModifier> shapeModifiers;

    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData shape = new ShapeData();
        shape.interpolateBetween(keyframe.startValue,
                keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, keyframeProgress);
        if (shapeModifiers != null) {
            for (ShapeModifier modifier : shapeModifiers) {
                shape = modifier.modify(shape);
            }
        }
        MiscUtils.getPathFromData(shape, path);
        return path;
    }
}
