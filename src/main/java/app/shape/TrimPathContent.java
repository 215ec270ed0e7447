/*
 * Holds the animated start, end and offset of a path trim and forwards their changes. The
 * constructor registers all three animations with the host and listens to each. onValueChanged
 * relays every change to the entries in listeners, such as a PathContent that uses this trim.
 */
package app.shape;

import java.util.ArrayList;
import java.util.List;

import app.model.TrimPathData;
import app.layer.AnimationHost;
import app.animation.BaseKeyframeAnimation;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final int type;
    public final BaseKeyframeAnimation<?, Float> startAnimation;
    public final BaseKeyframeAnimation<?, Float> endAnimation;
    public final BaseKeyframeAnimation<?, Float> offsetAnimation;
    /**
     * Filled by other contents, for example PathContent for trims of type 1. Entries are called in
     * order on each change.
     */
    public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(AnimationHost host, TrimPathData trimPath) {
        hidden = trimPath.hidden;
        type = trimPath.type;
        startAnimation = trimPath.start.createAnimation();
        endAnimation = trimPath.end.createAnimation();
        offsetAnimation = trimPath.offset.createAnimation();
        host.addAnimation(startAnimation);
        host.addAnimation(endAnimation);
        host.addAnimation(offsetAnimation);
        startAnimation.listeners.add(this);
        endAnimation.listeners.add(this);
        offsetAnimation.listeners.add(this);
    }

    /**
     * Empty, so a trim takes nothing from its sibling contents.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
