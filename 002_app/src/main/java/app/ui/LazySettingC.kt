/*
 * Lazily reads the for_you_following_entrance_emoji_config string setting, using an empty string
 * for null.
 */
package app.ui

object LazySettingC {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("for_you_following_entrance_emoji_config").orEmpty()
    }
}
