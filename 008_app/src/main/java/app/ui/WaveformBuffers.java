/*
 * Holds three float arrays for samples, peaks and timestamps. Each starts empty, not null.
 */
package app.ui;

public final class WaveformBuffers {
    public float[] samples = new float[0];
    public float[] peaks = new float[0];
    public float[] timestamps = new float[0];
}
