/*
 * Exposes a settings key that SettingsKeyFactory creates lazily on first access.
 */
package app.ui

internal object TaskFlagsHolder {
    val FLAGS_KEY: ISettingsKey by lazy { SettingsKeyFactory.fromSettings() }
}
