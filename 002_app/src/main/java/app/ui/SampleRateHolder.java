package app.ui;

/** Cached performance sample rate. */
public final class SampleRateHolder {
    /** Cached sample rate; {@code -1} means not yet loaded. */
    public static float sampleRate = -1.0F;
}
