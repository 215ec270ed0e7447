/*
 * A value that moves through a list of keyframes (Lottie's keyframe type). progress is the place
 * in the whole animation, from 0 to 1; the keyframe holding it gives the value through the
 * subclass. Contents listen through listeners, and a value callback may override the value.
 */
package app.animation;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public final List<Keyframe<K>> keyframes;
    public LottieValueCallback<A> valueCallback;
    public float progress;

    public BaseKeyframeAnimation(List<Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * The keyframe whose range holds progress; past the last range, the last keyframe.
     */
    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
    }

    /**
     * progress within the current keyframe, from 0 to 1, passed through its interpolator.
     */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic() || keyframe.interpolator == null) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        float linear = span == 0f ? 0f : (progress - keyframe.getStartProgress()) / span;
        return keyframe.interpolator.getInterpolation(Math.max(0f, Math.min(1f, linear)));
    }

    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
