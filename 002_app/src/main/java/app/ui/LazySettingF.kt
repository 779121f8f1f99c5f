/*
 * Lazily reads the for_you_following_entrance_show_rule string setting, using an empty string for
 * null.
 */
package app.ui

object LazySettingF {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("for_you_following_entrance_show_rule").orEmpty()
    }
}
