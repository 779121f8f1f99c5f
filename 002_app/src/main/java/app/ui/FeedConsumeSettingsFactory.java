/*
 * Supplies the feed-consumption config from the setting use_real_time_feed_consume_info_settings.
 * FeedFlags.config serves as both the lookup default and the null fallback.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.consumption.FeedConsumeParamsWithRequestConfig;

import kotlin.jvm.functions.Function0;

public final class FeedConsumeSettingsFactory extends LambdaBase implements Function0 {
    public FeedConsumeSettingsFactory() {
        super(0);
    }

    public final Object invoke() {
        Object settingsValue = SettingsManager.getInstance().getValue("use_real_time_feed_consume_info_settings", FeedConsumeParamsWithRequestConfig.class, FeedFlags.config);
        // A null from settings is replaced by the same defaults, so callers never receive null.
        if (settingsValue != null) {
            return settingsValue;
        }
        return FeedFlags.config;
    }
}
