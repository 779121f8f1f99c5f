package app.ui;

import android.content.Context;

public abstract class NotificationSettingsFactoryBase implements CheckerFactory {
    public abstract SettingsChecker createChecker(Context context, NotificationSettingsItem item);

    @Override
    public final KycEnableChecker create(Context context, SettingsItem settingsItem, String str) {
        if (settingsItem instanceof NotificationSettingsItem) {
            return createChecker(context, (NotificationSettingsItem) settingsItem);
        }
        return NoopChecker.create();
    }
}
