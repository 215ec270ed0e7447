/*
 * The layer that owns the animations of its contents: each content registers its animations here,
 * so the layer can move them all together.
 */
package app.layer;

import java.util.ArrayList;
import java.util.List;

import app.animation.BaseKeyframeAnimation;

public class AnimationHost {
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
