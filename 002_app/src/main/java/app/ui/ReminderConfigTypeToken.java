package app.ui;

/**
 * Key typed to AdminSettingState with no default of its own.
 */
public final class ReminderConfigTypeToken extends DefaultValueKey<AdminSettingState> {
}
