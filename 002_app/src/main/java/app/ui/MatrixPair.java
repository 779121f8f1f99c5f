/*
 * Plain holder for two mutable float arrays, transform and inverse, with no logic.
 */
package app.ui;

public final class MatrixPair {
    public float[] inverse;
    public float[] transform;
}
