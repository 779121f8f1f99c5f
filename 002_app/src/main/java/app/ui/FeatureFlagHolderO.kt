/*
 * Caches Boolean "pana_new_settings_show_new_view" after first read, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderO {
    val isEnabledNewPanaView by lazy { SettingsManager.LIZLLL().LJIIIIZZ("pana_new_settings_show_new_view", Boolean::class.java, false) as Boolean }
}
