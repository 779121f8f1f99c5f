/*
 * Function0 that reads the boolean setting keyed live_public_screen_visible_count_log_setting from
 * SettingsManager on each call, passing LivePublicScreenVisibleLogSetting.DEFAULT as the second
 * argument to getBooleanValue.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibleLogSetting;

import kotlin.jvm.functions.Function0;

public final class VisibleLogEnabledGetter extends LambdaBase implements Function0 {
    public VisibleLogEnabledGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return SettingsManager.INSTANCE.getBooleanValue("live_public_screen_visible_count_log_setting", LivePublicScreenVisibleLogSetting.DEFAULT);
    }
}
