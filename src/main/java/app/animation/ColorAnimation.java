/*
 * Animates a colour: between two keyframes the colour is blended in linear light (Lottie's gamma
 * evaluator). A value callback, when set, gives the colour instead.
 */
package app.animation;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ColorAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public ColorAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                    start, end, keyframeProgress, keyframeProgress, progress);
            if (value != null) {
                return value;
            }
        }
        return GammaEvaluator.evaluate(Math.max(0f, Math.min(1f, keyframeProgress)), start, end);
    }
}
