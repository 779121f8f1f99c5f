/*
 * Holds the y samples that CubicBezierInterpolator writes and LookupInterpolator reads.
 */
package app.ui;

public abstract class SampleTable {
    public float[] samples;
}
