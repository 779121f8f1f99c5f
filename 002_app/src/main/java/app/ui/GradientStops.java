/*
 * Holds start and end ratios for a gradient plus mutable color arrays and an offset; colors starts
 * as a one-element array, stopColors as null.
 */
package app.ui;

public final class GradientStops {
    public final float startRatio;
    public final float endRatio;
    public int[] colors;
    public int[] stopColors;
    public float offset;

    public GradientStops(float startRatio, float endRatio) {
        this.startRatio = startRatio;
        this.endRatio = endRatio;
        this.colors = new int[1];
    }
}
