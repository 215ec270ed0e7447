/*
 * The model of one shape: its animated outline and whether it is hidden.
 */
package app.model;

import app.animation.PathKeyframeAnimation;

public class ShapeData {
    public boolean hidden;
    public AnimatableValue<PathKeyframeAnimation> pathData;
}
