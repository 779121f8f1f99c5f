/*
 * Lazily reads the app_grow_enable_multiple_tab_background_config string setting, using empty
 * string for null.
 */
package app.ui

object LazySettingL {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("app_grow_enable_multiple_tab_background_config").orEmpty()
    }
}
