/*
 * Origin pair that AnimationPlayer posts to the target view with its animation.
 */
package app.ui;

public final class TransformOrigin {
    public String originX;
    public String originY;
}
