/*
 * Reads "enable_new_pana_collect_to_personal_dic" once as a Boolean, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderK {
    val isEnabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_new_pana_collect_to_personal_dic", Boolean::class.java, false) as Boolean }
}
