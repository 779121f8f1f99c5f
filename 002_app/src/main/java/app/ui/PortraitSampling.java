/*
 * Shared sampling-bucket cache with its lock and range check.
 */
package app.ui;

public final class PortraitSampling {
    public static volatile int cachedBucketVersion = -1;
    public static volatile float cachedBucketValue = -1.0f;
    public static final Object lock = new Object();
    public static final PortraitSampling INSTANCE = new PortraitSampling();

    public static boolean isValidSampleRate(float value) {
        // Accepts 0.0 up to but excluding 1.0, so the -1.0 sentinels and NaN fail.
        return value >= 0.0f && value < 1.0f;
    }
}
