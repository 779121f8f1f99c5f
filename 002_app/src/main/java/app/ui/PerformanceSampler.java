package app.ui;

import java.security.SecureRandom;

/**
 * Decides once whether performance metrics are collected for the search
 * player.
 *
 * <p>When {@code LogConfig.isDebug()} is set, sampling is always on.
 * Otherwise a random value is compared with the sample rate read from
 * `search_player_performance_sample_rate` (default 0.06). The result is
 * cached in {@link PlayerSessionState#sampled}.
 */
public final class PerformanceSampler {

    public static boolean shouldSample() {
        Boolean cached = PlayerSessionState.sampled;
        // Decided once per process, and later calls return the cached result.
        if (cached != null) {
            return cached;
        }

        boolean enabled = true;
        if (!LogConfig.isDebug()) {
            float nextFloat = new SecureRandom().nextFloat();
            // Loaded lazily. A negative rate means the setting has not been read yet.
            if (SampleRateHolder.sampleRate < 0.0f) {
                SampleRateHolder.sampleRate =
                        SettingsManager2.getInstance().getFloat(31744, "search_player_performance_sample_rate", true, 0.06f);
            }
            // nextFloat lies in [0, 1), so a rate of 0.06 samples about 6% of processes and a rate
            // of 0 never samples.
            if (!(nextFloat < SampleRateHolder.sampleRate)) {
                enabled = false;
            }
        }

        PlayerSessionState.sampled = enabled;
        return enabled;
    }
}
