/*
 * Reads "save_personal_dict_enable" once on first access, with default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderF {
    val savePersonalDictEnable by lazy { SettingsManager.LIZLLL().LJIIIIZZ("save_personal_dict_enable", Boolean::class.java, false) as Boolean }
}
