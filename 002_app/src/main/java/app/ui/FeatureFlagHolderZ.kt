/*
 * Reads two Int settings, "network_speed_speed_threshold" and "network_speed_number_threshold",
 * each once on first access with default 0.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderZ {
    val NetworkSpeedThreshold by lazy { SettingsManager.LIZLLL().LJIIIIZZ("network_speed_speed_threshold", Int::class.java, 0) as Int }
    val NetworkSpeedNumberThreshold by lazy { SettingsManager.LIZLLL().LJIIIIZZ("network_speed_number_threshold", Int::class.java, 0) as Int }
}
