/*
 * Reads the typing recommendation config from the settings manager under
 * dm_typing_recommendation_config. A fixed default serves both as the manager's fallback and as
 * the value used when the manager returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.experiment.DMTypingRecommendationConfig;

public final class TypingRecommendationConfigHolder {
    public static final DMTypingRecommendationConfig DEFAULT_CONFIG = new DMTypingRecommendationConfig(100L, 200L, 3, 5, 20, 0.815f, 50, 4, 400L, 50L, 50L, 10, 1);

    public static DMTypingRecommendationConfig getConfig() {
        DMTypingRecommendationConfig dMTypingRecommendationConfig = (DMTypingRecommendationConfig) SettingsManager.getInstance().getValue("dm_typing_recommendation_config", DMTypingRecommendationConfig.class, DEFAULT_CONFIG);
        // Callers never receive null, even if the manager returns null despite being given the
        // default.
        return dMTypingRecommendationConfig != null ? dMTypingRecommendationConfig : DEFAULT_CONFIG;
    }
}
