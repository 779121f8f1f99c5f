/*
 * Holds the settings for watching inbox list changes, and each field is bound through _02u2 to the
 * key named in its annotation.
 */
package com.ss.android.ugc.aweme.inbox.widget.change;

import X._02u2;

public final class InboxListChangeConfigModel {

    @_02u2("enable")
    public final boolean enable;

    @_02u2("monitor_duration")
    public final long monitorDuration;

    @_02u2("single_change_period_threshold")
    public final long singleChangePeriodThreshold;

    @_02u2("img_change_weight")
    public final float imgChangeWeight;

    @_02u2("image_load_threshold")
    public final int imgLoadThreshold;

    @_02u2("list_change_weight")
    public final float listChangeWeight;

    @_02u2("item_change_weight")
    public final float itemChangeWeight;

    /**
     * Defaults: disabled, monitor duration 3000, change period threshold 200, list weight 0.7,
     * item and image weights 0.3 each, image load threshold 300.
     */
    public InboxListChangeConfigModel() {
        this(false, 3000L, 200L, 0.7f, 0.3f, 0.3f, 300);
    }

    /**
     * Parameters do not follow field order: after the two durations come the list, item and image
     * weights, then the image load threshold, so callers must pass them in this order.
     */
    public InboxListChangeConfigModel(boolean enable, long monitorDuration, long singleChangePeriodThreshold,
            float listChangeWeight, float itemChangeWeight, float imgChangeWeight, int imgLoadThreshold) {
        this.enable = enable;
        this.monitorDuration = monitorDuration;
        this.singleChangePeriodThreshold = singleChangePeriodThreshold;
        this.listChangeWeight = listChangeWeight;
        this.itemChangeWeight = itemChangeWeight;
        this.imgChangeWeight = imgChangeWeight;
        this.imgLoadThreshold = imgLoadThreshold;
    }
}
