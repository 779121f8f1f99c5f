/*
 * Here the default lives in a field named config, and lazyConfig passes it to SettingsReader.get
 * on its first access only.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.setting.BulletinGuideFrequencyConfiguration

object BulletinGuideFrequencyHolder {
    val config: BulletinGuideFrequencyConfiguration = BulletinGuideFrequencyConfiguration(7, 3, 5)
    val lazyConfig = lazy { SettingsReader.get(BulletinGuideFrequencyConfiguration::class.java, config) }
}
