/*
 * Lazily reads the only_show_shortcuts_under_logo_config string setting, using an empty string for
 * null.
 */
package app.ui

object LazySettingK {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("only_show_shortcuts_under_logo_config").orEmpty()
    }
}
