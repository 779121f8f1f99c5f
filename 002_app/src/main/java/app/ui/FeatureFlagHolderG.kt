/*
 * Caches Boolean "enable_new_pana_debug_options", default false, on first read.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderG {
    val isEnabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_new_pana_debug_options", Boolean::class.java, false) as Boolean }
}
