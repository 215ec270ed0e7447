/*
 * An animation with no keyframes whose value always comes from its value callback, starting from
 * the given value (may be null).
 */
package app.animation;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class ColorFilterAnimation<A> extends BaseKeyframeAnimation<A, A> {
    public final A initialValue;

    public ColorFilterAnimation(LottieValueCallback<A> valueCallback, A initialValue) {
        super(Collections.<Keyframe<A>>emptyList());
        this.valueCallback = valueCallback;
        this.initialValue = initialValue;
    }

    @Override
    public A getValue() {
        return valueCallback.getValueInternal(0f, 0f, initialValue, initialValue, progress, progress, progress);
    }

    @Override
    A getValue(Keyframe<A> keyframe, float keyframeProgress) {
        return getValue();
    }
}
