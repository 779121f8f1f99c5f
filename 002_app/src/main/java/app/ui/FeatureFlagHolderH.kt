/*
 * Reads Boolean "restart_safety_enabled" a single time, falling back to false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderH {
    val restartSafetyEnable by lazy { SettingsManager.LIZLLL().LJIIIIZZ("restart_safety_enabled", Boolean::class.java, false) as Boolean }
}
