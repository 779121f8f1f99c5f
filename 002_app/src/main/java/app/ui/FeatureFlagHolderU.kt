/*
 * Reads Boolean "pana_enable_comment_keyboard_fix" once on first access, default false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderU {
    val enableCommentKeyboardFix by lazy { SettingsManager.LIZLLL().LJIIIIZZ("pana_enable_comment_keyboard_fix", Boolean::class.java, false) as Boolean }
}
