/*
 * Sampling settings built from a flag and a mask.
 */
package app.ui;

public final class SamplingConfig {
    public final boolean enabled;
    public int count;
    public int limit;

    // Set bits of i select the default for the matching value.
    public SamplingConfig(boolean z, int i) {
        this.enabled = (i & 1) != 0 ? false : z;
        // count always starts at 0. Mask 7 gives enabled false and limit 100.
        this.count = 0;
        this.limit = (i & 4) != 0 ? 100 : 0;
    }
}
