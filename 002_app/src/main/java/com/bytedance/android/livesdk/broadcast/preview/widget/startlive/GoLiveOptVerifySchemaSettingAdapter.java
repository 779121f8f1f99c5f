/*
 * Holds the two string parts of the verify-schema setting, bound to the keys "pre_fix" and
 * "origin_url", and exposes a static Gson TypeAdapter for reading it. Both fields are public and
 * mutable.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.startlive;

import common.SerializedKey;

import com.bytedance.android.live_settings.NormalGson;
import com.google.gson.TypeAdapter;

public final class GoLiveOptVerifySchemaSettingAdapter {
    public static final TypeAdapter ADAPTER;

    static {
        // Called before the adapter is built; its return value is discarded.
        NormalGson.singleton();
        ADAPTER = new GoLiveOptVerifySchemaSettingAdapter_OptTypeAdapter();
    }

    @SerializedKey("pre_fix")
    public String preFix;
    @SerializedKey("origin_url")
    public String originUrl;

    public GoLiveOptVerifySchemaSettingAdapter() {
        // These defaults match GoLiveOptVerifySchemaSetting.DEFAULT.
        this("aweme://webview_popup/?container_bg_color_dark=000000&container_bg_color_light=FFFFFF&disable_outside_click_close=0&enable_pull_down_close=1&enable_relative_calculation=1&gravity=bottom&height=300&keyboard_adjust=2&keyboard_compat=1&landscape_gravity=bottom&landscape_height=300&landscape_width=100%25&min_margin_top=10%25&radius=12&show_mask=1",
            "url=https%3A%2F%2Fwallet.example%2Fucenter_web%2Fidv_core%2Fwallet%3Fpassport_ticket%3Ddefault_1p_bind_scene%26page%3Dpublish%26use_spark%3D1%26view%3Dmobile_only");
    }

    public GoLiveOptVerifySchemaSettingAdapter(String preFix, String originUrl) {
        // The values are stored as given, without checks; getSchema concatenates them as they are.
        this.preFix = preFix;
        this.originUrl = originUrl;
    }
}
