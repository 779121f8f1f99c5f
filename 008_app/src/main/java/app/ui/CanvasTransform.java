/*
 * Mutable pan and zoom state that starts at scale 1 with no offset; the touch controller reads it.
 */
package app.ui;

public final class CanvasTransform {
    public float scale = 1.0f;
    public int translateX = 0;
    public int translateY = 0;
}
