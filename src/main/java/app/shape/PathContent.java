/*
 * Builds and caches the Android Path for one shape layer from a keyframe path animation. The
 * constructor registers the animation with the host and subscribes to it. setContents then sorts
 * earlier sibling contents: trims of type 1 feed trimPaths and notify this object, and other shape
 * modifiers go to the animation. Any value change clears the cache and invalidates the drawable,
 * and the next getPath call rebuilds the path.
 */
package app.shape;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.LottieDrawable;

import app.model.ShapeData;
import app.layer.AnimationHost;
import app.animation.BaseKeyframeAnimation;
import app.animation.PathKeyframeAnimation;

public class PathContent implements PathProvider, BaseKeyframeAnimation.AnimationListener {
    /**
     * Reused across rebuilds and returned directly, so a caller holding it sees its contents
     * change on the next rebuild.
     */
    public final Path path = new Path();
    public final PathBuilder trimPaths = new PathBuilder();
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final PathKeyframeAnimation pathAnimation;

    /**
     * True while path matches the current animation and trim values; onValueChanged clears it.
     */
    public boolean pathCached;

    public PathContent(LottieDrawable drawable, AnimationHost contentHost, ShapeData shapeData) {
        this.hidden = shapeData.hidden;
        this.drawable = drawable;
        pathAnimation = shapeData.pathData.createAnimation();
        contentHost.addAnimation(pathAnimation);
        pathAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        pathCached = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<ShapeModifier> modifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                // TrimPathContent is not a ShapeModifier, so a trim of any other type passes both
                // checks and is skipped.
                if (trimPathContent.type == 1) {
                    trimPaths.trimPathContents.add(trimPathContent);
                    trimPathContent.listeners.add(this);
                    continue;
                }
            }
            if (content instanceof ShapeModifier) {
                if (modifiers == null) {
                    modifiers = new ArrayList<>();
                }

                ShapeModifier modifier = (ShapeModifier) content;
                modifiers.add(modifier);
            }
        }
        // Stays null, not an empty list, when no modifier was found.
        pathAnimation.shapeModifiers = modifiers;
    }

    @Override
    public Path getPath() {
        if (pathCached) {
            return path;
        }
        path.reset();
        if (hidden) {
            pathCached = true;
            return path;
        }
        Path pathValue = pathAnimation.getValue();
        // The cache flag stays false here, so the next call tries again instead of keeping the
        // empty path.
        if (pathValue == null) {
            return path;
        }

        path.set(pathValue);
        path.setFillType(Path.FillType.EVEN_ODD);
        // Trims run on the copy after its fill type is set, never on the animation's own value.
        trimPaths.apply(path);
        pathCached = true;
        return path;
    }
}
