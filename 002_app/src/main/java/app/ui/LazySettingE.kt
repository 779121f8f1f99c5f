/*
 * Lazily reads the for_you_following_entrance_show_function_flow_config string setting, with an
 * empty string for null.
 */
package app.ui

object LazySettingE {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("for_you_following_entrance_show_function_flow_config").orEmpty()
    }
}
