/*
 * Loads the redesign setting from SettingsManager under friend_recommendation_list_ui_redesign and
 * serves as the loader behind FriendRecListExperiment.redesignSettingLazy.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.experiment.FriendRecListRedesignSetting;

import kotlin.jvm.functions.Function0;

public final class FriendRecListSettingLoader extends Lambda implements Function0 {
    public FriendRecListSettingLoader() {
        super(0);
    }

    // Falls back to the default setting when none is configured.
    @Override
    public Object invoke() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Class<FriendRecListRedesignSetting> settingClass = FriendRecListRedesignSetting.class;
        FriendRecListRedesignSetting friendRecListRedesignSetting = FriendRecListExperiment.defaultSetting;
        // Passing defaultSetting as the settings fallback and returning it on null keeps
        // getRedesignSetting non-null, which the group checks rely on because they read its group
        // directly.
        Object value = settingsManager.getObjectValue(settingClass, friendRecListRedesignSetting, "friend_recommendation_list_ui_redesign", true);
        if (value != null) {
            return value;
        }
        return friendRecListRedesignSetting;
    }
}
