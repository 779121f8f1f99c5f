/*
 * A default delay model, held in a field named config, backs a lazy one-time settings lookup of
 * the same type.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.IMUserPortraitDelaySettingsModel

object IMUserPortraitDelayHolder {
    val config: IMUserPortraitDelaySettingsModel = IMUserPortraitDelaySettingsModel(8000L, 30000L)
    val lazyConfig = lazy { SettingsReader.get(IMUserPortraitDelaySettingsModel::class.java, config) }
}
