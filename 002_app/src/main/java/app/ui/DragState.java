/*
 * Mutable holder for a drag's offset, scale, and dragging and animating flags, all starting at
 * zero or false.
 */
package app.ui;

public final class DragState {
    public float offsetX = 0f;
    public float offsetY = 0f;
    public float scaleX = 0f;
    public float scaleY = 0f;
    public boolean isDragging = false;
    public boolean isAnimating = false;

    public DragState(int i) {
    }

    public DragState() {
        this(0);
    }
}
