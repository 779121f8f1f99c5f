/*
 * Caches a built texture matrix, two rebuild flags and its input.
 */
package app.ui;

public final class MatrixState {
    public float[] transformMatrix = null;
    public boolean dirty;
    public boolean stale;
    public float[] lastInput;
}
