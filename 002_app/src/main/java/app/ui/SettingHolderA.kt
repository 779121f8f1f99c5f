/*
 * Reads Boolean "antidote_setting_loaded_flag" once, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object SettingHolderA {
    val loaded by lazy { SettingsManager.LIZLLL().LJIIIIZZ("antidote_setting_loaded_flag", Boolean::class.java, false) as Boolean }
}
