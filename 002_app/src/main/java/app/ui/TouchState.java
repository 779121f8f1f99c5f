/*
 * Holds one gesture's down point, its scaled touch slop, and whether it moved past that slop.
 */
package app.ui;

public final class TouchState {
    public int slop;
    public boolean moved;
    public float downX;
    public float downY;
}
