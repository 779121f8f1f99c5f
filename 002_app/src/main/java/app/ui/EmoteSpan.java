/*
 * Immutable value holding a visibility flag and x and y offsets. The no-argument constructor gives
 * false, 0.0 and 0.0.
 */
package app.ui;

public final class EmoteSpan {
    public final boolean visible;
    public final double offsetX;
    public final double offsetY;

    public EmoteSpan() {
        this(false, 0.0, 0.0);
    }

    public EmoteSpan(boolean visible, double offsetX, double offsetY) {
        this.visible = visible;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
