/*
 * Reads Boolean "user_history_for_dict_enable" once on first access, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderY {
    val userHistoryForDictEnable by lazy { SettingsManager.LIZLLL().LJIIIIZZ("user_history_for_dict_enable", Boolean::class.java, false) as Boolean }
}
