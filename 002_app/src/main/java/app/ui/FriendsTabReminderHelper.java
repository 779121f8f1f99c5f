/*
 * Decides whether to show the friends-tab reminder. The tab must be shown, the reminder must not
 * be disabled, the remote setting must be positive, and the current user must have registered at
 * least the exemption number of days ago.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FriendsTabReminderHelper {

    public static final FriendsTabReminderHelper INSTANCE = new FriendsTabReminderHelper();
    public static final LazyValue bottomTabReminder = LazyFactory.create(new BottomTabReminderSetting());

    public static boolean shouldShowReminder() {
        FeedPersonalizationManager feedSettings = FeedPersonalizationManager.INSTANCE;
        // The && chain stops at the first failing check, so the registration lookup runs only when
        // the earlier two checks pass.
        return feedSettings.shouldShowFriendsTab() && !feedSettings.isFriendsTabReminderDisabled() && isRegisteredLongEnough();
    }

    public static boolean isRegisteredLongEnough() {
        // A setting of zero or less turns the reminder off before the user service is touched.
        if (((Number) bottomTabReminder.getValue()).intValue() <= 0) {
            return false;
        }
        FriendsTabConfig.INSTANCE.getClass();
        UserService curUserService = (UserService) ServiceLocator3.getUserService();
        long registerTime = curUserService.getCurUser().getRegisterTime(); // seconds
        // The registration time is in seconds, so the clock is converted to seconds before
        // subtracting.
        long currentTime = System.currentTimeMillis() / 1000;
        long userRegisterTime = currentTime - registerTime;

        // Falls back to 3 days when the setting can't be read
        int exemptionDays = 3;
        try {
            SettingsManager.getInstance().getClass();
            exemptionDays = SettingsManager.getIntValue("tt_friends_tab_avatar_exemption_new_user_days", 3);
        } catch (Exception e) {
        }

        long millisPerDay = 86400000L; // 1000 * 60 * 60 * 24
        // Converts the days to seconds. With the default of 3 days, 86400000 * 3 / 1000 = 259200.
        long registerDuration = (millisPerDay * exemptionDays) / 1000;

        return userRegisterTime >= registerDuration;
    }
}
