/*
 * Exposes Boolean "enable_offscreen_render_util", read once, with default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderE3 {
    val enabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_offscreen_render_util", Boolean::class.java, false) as Boolean }
}
