/*
 * Caches Boolean "enable_new_pana_skin_animate" after first read, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderX {
    val isEnabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_new_pana_skin_animate", Boolean::class.java, false) as Boolean }
}
