/*
 * Holds one bulletin settings config built with both flags true, plus a lazy accessor that returns
 * that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxTechMobSettingConfig

object BulletinSettings {
    val settingConfig = BulletinLynxTechMobSettingConfig(true, true)
    val settingsLazy = LazyFactory.create { settingConfig }
}
