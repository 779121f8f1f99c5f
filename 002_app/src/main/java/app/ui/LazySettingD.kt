/*
 * Lazily reads the for_you_following_entrance_text_config string setting, using an empty string
 * for null.
 */
package app.ui

object LazySettingD {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("for_you_following_entrance_text_config").orEmpty()
    }
}
