/*
 * A value of a shape model that can animate: each content that draws it creates its own animation.
 */
package app.model;

public interface AnimatableValue<T> {
    T createAnimation();
}
