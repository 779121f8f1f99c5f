/*
 * Lazily reads the homepage_coaching_config string setting and returns it unchanged.
 */
package app.ui

object LazySettingM {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("homepage_coaching_config")
    }
}
