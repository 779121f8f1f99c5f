/*
 * Immutable count of app opens during the day and during the night for one upload date; the
 * no-argument constructor sets all three values to zero.
 */
package com.ss.android.ugc.tiktok.pns.screen.network;

import X._02u2;

import java.io.Serializable;

public final class AppOpenTimes implements Serializable {
    @_02u2("day_open_times")
    public final int dayOpenTimes;
    @_02u2("night_open_times")
    public final int nightOpenTimes;
    @_02u2("upload_date")
    public final int uploadDate;

    public AppOpenTimes() {
        this(0, 0, 0);
    }

    /**
     * The date comes first, then the day and night counts, which is not the order the fields are
     * declared in.
     */
    public AppOpenTimes(int uploadDate, int dayOpenTimes, int nightOpenTimes) {
        this.uploadDate = uploadDate;
        this.dayOpenTimes = dayOpenTimes;
        this.nightOpenTimes = nightOpenTimes;
    }
}
