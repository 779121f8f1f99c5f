/*
 * Decides from two settings whether an event's aweme goes to the post-roll ad holder. The aweme
 * must be an ad or commerce item and the player fix setting must be on. Paid content passes only
 * when the drama commerce setting is also on.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function1;

public final class PostRollAdFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object input) {
        WrappedEvent event = (WrappedEvent) input;
        FeedConfig.config.getClass();
        boolean enabled = true;
        boolean fixEnabled;
        try {
            SettingsManager.LIZLLL().getClass();
            fixEnabled = SettingsManager.LIZ("ad_post_roll_player_fix_setting_3", true);
        } catch (Throwable e) {
            Logger5.report(e);
            fixEnabled = true;
        }
        // For example, a paid commerce aweme yields false with the drama setting off and true with
        // it on; a non-ad, non-commerce aweme is always false.
        if (fixEnabled && (AdAwemeUtils.isAd(event.aweme) || AdAwemeUtils.isCommerce(event.aweme))) {
            SettingsManager.LIZLLL().getClass();
            // Paid content is left to the commerce view holder unless the drama setting is on
            if (!SettingsManager.LIZ("drama_use_commerce_view_holder_settings", false) && event.aweme.isPaidContent) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        return enabled;
    }

    public PostRollAdFilter() {
        super(1);
    }
}
