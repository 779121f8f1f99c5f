/*
 * Immutable usage record for one upload date, with separate day and night usage values.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;

public final class ScreenTimeDailyUsage implements Serializable {
    @_02u2("day_usage")
    public final int dayUsage;
    @_02u2("night_usage")
    public final int nightUsage;
    @_02u2("upload_date")
    public final int uploadDate;

    public ScreenTimeDailyUsage() {
        this(0, 0, 0);
    }

    /**
     * The date comes first, then day and night usage; the no-argument form sets all three to zero.
     */
    public ScreenTimeDailyUsage(int uploadDate, int dayUsage, int nightUsage) {
        this.uploadDate = uploadDate;
        this.dayUsage = dayUsage;
        this.nightUsage = nightUsage;
    }
}
