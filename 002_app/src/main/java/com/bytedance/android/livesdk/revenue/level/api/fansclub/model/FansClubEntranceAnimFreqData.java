/*
 * A mutable holder for a frequency-control key, a last-show timestamp and a show count; each field
 * is tagged with a snake_case key.
 */
package com.bytedance.android.livesdk.revenue.level.api.fansclub.model;

import X._02u2;

public final class FansClubEntranceAnimFreqData {

    @_02u2("freq_control_key")
    public String freqControlKey;

    @_02u2("last_show_time")
    public long lastShowTimeTs;

    @_02u2("show_times")
    public long showTimes;

    /**
     * The constructor takes the timestamp first and the key second, unlike the order the fields
     * are declared in.
     */
    public FansClubEntranceAnimFreqData(long lastShowTimeTs, String freqControlKey, long showTimes) {
        this.lastShowTimeTs = lastShowTimeTs;
        this.freqControlKey = freqControlKey;
        this.showTimes = showTimes;
    }
}
