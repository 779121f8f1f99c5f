/*
 * Maps progress through a table of y samples taken at evenly spaced x, interpolating linearly
 * between neighbours; with no table it returns the input unchanged.
 */
package app.ui;

import android.view.animation.Interpolator;

public class LookupInterpolator implements Interpolator {
    public ConcreteSampleTable table;

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        SampleTable sampleTable = this.table;
        if (sampleTable != null) {
            // Inputs above 1 are treated as 1.
            if ((input < 0.0f ? 0.0f : input) > 1.0f) {
                input = 1.0f;
            }
            float[] samples = sampleTable.samples;
            int last = samples.length - 1;
            float step = 1.0f / last;
            // With 100 samples, input 0.5 gives index 49 and returns the midpoint of samples[49]
            // and samples[50]. Input 1 gives index 99 and returns samples[99].
            int index = (int) (last * input);
            int upper = Math.min(index + 1, last);
            if (index != upper) {
                float lower = index * step;
                return samples[index] + (((input - lower) / ((lower + step) - lower)) * (samples[upper] - samples[index]));
            }
            return samples[last];
        }
        return input;
    }
}
