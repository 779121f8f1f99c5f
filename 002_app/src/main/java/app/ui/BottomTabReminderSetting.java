/*
 * Supplies, when invoked, the remote setting value that gates the friends bottom-tab reminder,
 * which the reminder helper reads lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BottomTabReminderSetting extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return RemoteSettings.getInstance().getValue(31744, 2, "tt_friends_bottom_tab_reminder", true);
    }

    public BottomTabReminderSetting() {
        super(0);
    }
}
