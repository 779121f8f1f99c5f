/*
 * Data model for JSON: activity_list is read as an untyped list, and is_show_banner as a flag.
 */
package com.bytedance.android.livesdk.wallet.model.recharge;

import app.ui.SerializedName;

import java.util.List;

public final class ExtraActivityInfo {
    @SerializedName("activity_list")
    public List<Object> activityDetail;
    @SerializedName("is_show_banner")
    public boolean isShowBanner;
}
