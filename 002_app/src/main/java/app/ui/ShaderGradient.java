/*
 * Holds the gradient's color array and its stop positions, stored exactly as passed in.
 */
package app.ui;

public final class ShaderGradient {
    public final int[] colors;
    public final float[] positions;

    public ShaderGradient(float[] positions, int[] colors) {
        this.colors = colors;
        this.positions = positions;
    }
}
