/*
 * Lazily reads the e_entrance_slide_jump_douyin_rule string setting, using an empty string for
 * null.
 */
package app.ui

object LazySettingB {

    val settingLazy = LazyFactory.createCurrent {
        SettingsManager2.getInstance().getString("e_entrance_slide_jump_douyin_rule").orEmpty()
    }
}
