/*
 * Caches Boolean setting "privacy_config_data" on first access, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object PrivacyConfigHolder {
    val config by lazy { SettingsManager.LIZLLL().LJIIIIZZ("privacy_config_data", Boolean::class.java, false) as Boolean }
}
