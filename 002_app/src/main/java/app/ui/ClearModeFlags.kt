/*
 * Exposes the "monster_clear_mode_enabled" setting as a Boolean, read from settings on first call
 * and then cached.
 */
package app.ui

object ClearModeFlags {
    val clearModeFlag = lazy {
        SettingsReader.get().getValue("monster_clear_mode_enabled", false)
    }

    fun isClearModeEnabled(): Boolean {
        return clearModeFlag.value as Boolean
    }
}
