/*
 * Lazily reads the for_you_following_entrance_show_rule_for_specific_places string setting, empty
 * string for null.
 */
package app.ui

object LazySettingG {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("for_you_following_entrance_show_rule_for_specific_places").orEmpty()
    }
}
