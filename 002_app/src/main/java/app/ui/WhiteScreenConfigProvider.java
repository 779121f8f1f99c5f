/*
 * Function0 that reads the explore_white_screen_exp setting from SettingsManager2 as an
 * ExploreWhiteScreenConfig, passing DEFAULT_CONFIG as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.experiment.ExploreWhiteScreenConfig;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class WhiteScreenConfigProvider extends _02pH implements Function0 {
        public WhiteScreenConfigProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            SettingsManager2 settingsManager = SettingsManager2.getInstance();
            Object exploreWhiteScreenConfig = settingsManager.get(ExploreWhiteScreenConfig.class, WhiteScreenConfigHolder.DEFAULT_CONFIG, "explore_white_screen_exp", true);
            // A null result from settings still yields DEFAULT_CONFIG, so this provider never
            // returns null.
            return exploreWhiteScreenConfig != null ? exploreWhiteScreenConfig : WhiteScreenConfigHolder.DEFAULT_CONFIG;
        }
    }
