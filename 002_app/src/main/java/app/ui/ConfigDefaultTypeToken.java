package app.ui;

/**
 * Key for a ReminderConfigModel whose explicit default is null.
 */
public final class ConfigDefaultTypeToken extends DefaultValueKey<ReminderConfigModel> {
    public ConfigDefaultTypeToken() {
        super(null);
    }
}
