/*
 * Exposes a settings key that SettingsKeyFactory creates lazily on first access.
 */
package app.ui

internal object TaskSettingsHolder {
    val SETTINGS_KEY: ISettingsKey by lazy { SettingsKeyFactory.fromSettings() }
}
