/*
 * Exposes Boolean "materialdesign", read once, with default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderR {
    val isEnabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("materialdesign", Boolean::class.java, false) as Boolean }
}
