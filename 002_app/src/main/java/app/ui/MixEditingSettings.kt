/*
 * Lazily obtains the shared settings manager on first access, then reuses it.
 */
package app.ui

internal object MixEditingSettings {
    val settingsHolder = lazy { SettingsManager.getInstance() }
}
