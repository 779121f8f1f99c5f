/*
 * Exposes Boolean "userHistoryEnable", read once, with default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderJ {
    val userHistoryEnable by lazy { SettingsManager.LIZLLL().LJIIIIZZ("userHistoryEnable", Boolean::class.java, false) as Boolean }
}
