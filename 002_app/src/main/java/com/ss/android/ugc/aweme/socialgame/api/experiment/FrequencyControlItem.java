/*
 * Immutable frequency limit for one scene: a total show cap, a cap per interval and the interval
 * length in days. The no-arg form uses UNKNOWN_SCENE with 3 in total, 1 per interval and a 1-day
 * interval.
 */
package com.ss.android.ugc.aweme.socialgame.api.experiment;

import X._02u2;
import app.ui.FrequencyScene;

public final class FrequencyControlItem {
    public FrequencyControlItem() {
        this(FrequencyScene.UNKNOWN_SCENE.getValue(), 3, 1, 1);
    }
    public FrequencyControlItem(
        int i, int i2, int i3, int i4
    ) {
        scene = i;
        maxShowTimeInTotal = i2;
        maxShowTimeInInterval = i3;
        showIntervalDays = i4;
    }

    @_02u2("scene")
    public final int scene;
    @_02u2("max_show_time_in_total")
    public final int maxShowTimeInTotal;
    @_02u2("max_show_time_in_interval_days")
    public final int maxShowTimeInInterval;
    @_02u2("show_interval_days")
    public final int showIntervalDays;
}
