/*
 * Lazily reads the carrier_release_go_home_toast_text_locate_google_play string setting, empty
 * string for null.
 */
package app.ui

object LazySettingJ {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("carrier_release_go_home_toast_text_locate_google_play").orEmpty()
    }
}
