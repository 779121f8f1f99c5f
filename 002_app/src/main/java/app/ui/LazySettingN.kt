/*
 * Lazily reads the user_interaction_use_lite_bubble_list_config string setting, using empty string
 * for null.
 */
package app.ui

object LazySettingN {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("user_interaction_use_lite_bubble_list_config").orEmpty()
    }
}
