/*
 * Per-card display and frequency rules in serialized form: show intervals, caps on negative
 * feedback, placement and timing. Fields that are not set keep their initializer values.
 */
package com.ss.android.ugc.feed.platform.cardinsert.data;

import app.ui.SerializedName;

import java.util.List;

public final class CardShowInfo {

    @SerializedName("is_avoid_backup_frequency")
    public boolean isAvoidBackupFrequency;

    @SerializedName("is_uid_frequency")
    public boolean isUidFrequency;

    @SerializedName("negative_dislike_max_times")
    public int negativeDislikeMaxTimes;

    @SerializedName("negative_skip_max_times")
    public int negativeSkipMaxTime;

    @SerializedName("negative_cooldown_time_interval")
    public int negativeTimeInterval;

    @SerializedName("time_interval")
    public int timeInterval;

    /**
     * The -1 initializers on card id, card type, flow index, interval show cap and flow interval
     * mark each value as unset, which keeps it apart from a real zero.
     */
    @SerializedName("card_id")
    public int cardId = -1;

    @SerializedName("card_type")
    public int cardType = -1;

    @SerializedName("flow_index")
    public int flowIndex = -1;

    @SerializedName("time_interval_max_show_times")
    public int intervalMaxShowCount = -1;

    @SerializedName("flow_interval")
    public int flowInterval = -1;

    @SerializedName("card_entry_type")
    public int cardEntryType = 0;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("timing_list")
    public List<String> timingList;

    @SerializedName("frequency_rule_type")
    public int ruleType;

    /**
     * Starts as "unknown" rather than null, so reading it without a null check is possible.
     */
    @SerializedName("business_type")
    public String businessType = "unknown";
    /**
     * Final and set to true with no serialized name, so this class gives every instance the value
     * true.
     */
    public final boolean enabled = true;
}
