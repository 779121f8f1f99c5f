/*
 * Reads Boolean "enable_draw_safe_padding" once on first access, false by default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderE0 {
    val enableDrawSafePadding by lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_draw_safe_padding", Boolean::class.java, false) as Boolean }
}
