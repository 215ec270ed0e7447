/*
 * The model of a path trim: animated start and end (percent of the length), offset (degrees), and
 * its type, 1 trimming all shapes as one, 2 each shape on its own.
 */
package app.model;

import app.animation.BaseKeyframeAnimation;

public class TrimPathData {
    public boolean hidden;
    public int type;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> start;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> end;
    public AnimatableValue<? extends BaseKeyframeAnimation<?, Float>> offset;
}
