/*
 * Reads Boolean "enable_tako_use_high_priority_for_async" a single time, with false as the
 * fallback.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderW {
    val useHighPriorityForAsync by lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_tako_use_high_priority_for_async", Boolean::class.java, false) as Boolean }
}
