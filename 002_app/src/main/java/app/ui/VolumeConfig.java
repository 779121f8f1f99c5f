/*
 * Immutable volume settings whose constructor takes the minimum and maximum first, then the
 * enabled and fade flags.
 */
package app.ui;

public final class VolumeConfig {
    public final boolean enabled;
    public final boolean fadeEnabled;
    public final float maxVolume;
    public final float minVolume;

    public VolumeConfig(float f, float f2, boolean z, boolean z2) {
        this.enabled = z;
        this.minVolume = f;
        this.maxVolume = f2;
        this.fadeEnabled = z2;
    }

}
