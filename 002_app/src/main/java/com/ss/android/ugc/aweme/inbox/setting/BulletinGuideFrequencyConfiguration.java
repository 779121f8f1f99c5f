/*
 * Holds how often the bulletin guide may be shown, with defaults for when no values are supplied.
 */
package com.ss.android.ugc.aweme.inbox.setting;

import X._02u2;

public final class BulletinGuideFrequencyConfiguration {
    public static final int $stable = 0;
    @_02u2("show_interval_day")
    public final int intervalMillisecond;
    @_02u2("show_times_all")
    public final int timesAll;
    @_02u2("show_times_once")
    public final int timesOnce;

    public BulletinGuideFrequencyConfiguration() {
        // Arguments go in the order (interval, timesOnce, timesAll), which differs from the field
        // order. The defaults therefore give intervalMillisecond 7, timesOnce 3 and timesAll 5.
        this(7, 3, 5);
    }

    public BulletinGuideFrequencyConfiguration(int intervalMillisecond, int timesOnce, int timesAll) {
        this.intervalMillisecond = intervalMillisecond;
        this.timesOnce = timesOnce;
        this.timesAll = timesAll;
    }
}
