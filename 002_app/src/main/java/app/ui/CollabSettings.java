/*
 * Reads collab feature settings from the SettingsManager singleton, each getter passing a settings
 * key and a fallback value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.CollabHistoryFollowerCountExperiment;

public final class CollabSettings {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isFeatureEnabled() {
        SettingsManager obj = SettingsManager.LIZLLL();
        // LIZ returns a boolean here and LJ an int, as the return types show; the feature's
        // fallback is enabled.
        return obj.LIZ("collab_feature_enable", true);
    }

    public static int getPostFrequency() {
        SettingsManager obj = SettingsManager.LIZLLL();
        return obj.LJ("collab_post_freq", 4);
    }

    public static int getDisplayStyle() {
        SettingsManager obj = SettingsManager.LIZLLL();
        return obj.LJ("collab_item_display_style", 1);
    }

    public static int getHistoryFollowerCount() {
        // The returned count comes from the settings call below, with 1000000 as its fallback.
        CollabHistoryFollowerCountExperiment experiment = CollabHistoryFollowerCountExperiment.INSTANCE;
        SettingsManager obj = SettingsManager.LIZLLL();
        return obj.LJ("collab_history_follower_count", 1000000);
    }
}
