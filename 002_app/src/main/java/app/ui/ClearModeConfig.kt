/*
 * Lazily reads the "monster_clear_mode_enabled" setting once on first access, defaulting to false.
 */
package app.ui

object ClearModeConfig {
    val clearModeConfigValue = lazy {
        SettingsReader.get().getValue("monster_clear_mode_enabled", false)
    }
}
