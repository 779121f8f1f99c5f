/*
 * Lazily reads the sticker_privacy_modes_config string setting, using an empty string for null.
 */
package app.ui

object LazySettingO {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("sticker_privacy_modes_config").orEmpty()
    }
}
