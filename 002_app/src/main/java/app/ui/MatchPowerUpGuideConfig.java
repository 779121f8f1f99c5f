/*
 * Static constants for the power-up guide: one Keva repo opened once when the class loads, two key
 * names for use within it and an interval.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class MatchPowerUpGuideConfig {
    public static final Keva repo;
    public static final String guideTimesKeyPrefix;
    public static final String guideLastTimeKey;
    public static final int guideIntervalMillis;

    static {
        Object current = MatchPowerUpGuideConfig.repo;
        Keva repo2 = Keva.getRepo("match_power_up_top23");
        repo = repo2;
        guideTimesKeyPrefix = "match_power_up_top23_guide_times_";
        guideLastTimeKey = "match_power_up_top23_guide_last_time";
        // 3,600,000 equals 60 × 60 × 1000.
        guideIntervalMillis = 3600000;
    }
}
