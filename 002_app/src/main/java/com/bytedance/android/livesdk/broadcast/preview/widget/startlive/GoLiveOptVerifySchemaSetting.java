/*
 * Reads the "go_live_opt_verify_schema" setting once, at class load, into a prefix and an encoded
 * inner URL. getSchema builds a popup schema from these plus three URL-encoded texts. If the
 * settings lookup returns null, DEFAULT is used, so value is never null once static init finishes.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.startlive;

import com.bytedance.android.live.annotation.SettingsKey;
import com.bytedance.android.live_settings.SettingsManager;

import java.net.URLEncoder;

@SettingsKey(
    value = "go_live_opt_verify_schema",
    preciseExperiment = false
)
public final class GoLiveOptVerifySchemaSetting {
    public static final GoLiveOptVerifySchemaSetting INSTANCE = new GoLiveOptVerifySchemaSetting();

    /**
     * Holds the same two strings as the adapter's no-arg constructor; keep both in step.
     */
    public static final GoLiveOptVerifySchemaSettingAdapter DEFAULT = new GoLiveOptVerifySchemaSettingAdapter(
        "aweme://webview_popup/?container_bg_color_dark=000000&container_bg_color_light=FFFFFF&disable_outside_click_close=0&enable_pull_down_close=1&enable_relative_calculation=1&gravity=bottom&height=300&keyboard_adjust=2&keyboard_compat=1&landscape_gravity=bottom&landscape_height=300&landscape_width=100%25&min_margin_top=10%25&radius=12&show_mask=1",
        "url=https%3A%2F%2Fwallet.example%2Fucenter_web%2Fidv_core%2Fwallet%3Fpassport_ticket%3Ddefault_1p_bind_scene%26page%3Dpublish%26use_spark%3D1%26view%3Dmobile_only"
    );

    public static final GoLiveOptVerifySchemaSettingAdapter value;

    static {
        GoLiveOptVerifySchemaSettingAdapter valueSafely = SettingsManager.INSTANCE.getValueSafely("go_live_opt_verify_schema", DEFAULT);
        // Assigned once in the static block, so later setting changes are not seen for the life of
        // the class.
        value = valueSafely != null ? valueSafely : DEFAULT;
    }

    public final String getSchema(String title, String description, String btnText) {
        // Each part falls back to its raw value when encoding fails.
        String encodeTitle;
        try {
            // Form encoding with UTF-8 turns spaces into "+" and reserved characters into escapes,
            // so "a b&c" becomes "a+b%26c".
            encodeTitle = URLEncoder.encode(title, "UTF-8");
        } catch (Throwable th) {
            encodeTitle = title;
        }

        String encodeDescription;
        try {
            encodeDescription = URLEncoder.encode(description, "UTF-8");
        } catch (Throwable th) {
            encodeDescription = description;
        }

        String encodeBtnText;
        try {
            encodeBtnText = URLEncoder.encode(btnText, "UTF-8");
        } catch (Throwable th) {
            encodeBtnText = btnText;
        }

        // The separators are already escaped (%26 for "&", %3D for "="), so the texts are appended
        // inside the originUrl value rather than as top-level parameters. For example, title "Hi"
        // adds "%26phoneTitle%3DHi". The prefix and originUrl are joined by a plain "&".
        return value.preFix + "&" + value.originUrl + "%26phoneTitle%3D" + encodeTitle + "%26phoneDescription%3D" + encodeDescription + "%26phoneBtnText%3D" + encodeBtnText;
    }
}
