/*
 * Holds a matrix, two rebuild flags and the last input.
 */
package app.ui;

public final class TransformState {
    public float[] matrix;
    public boolean dirty;
    public boolean stale;
    public float[] lastInput;
}
