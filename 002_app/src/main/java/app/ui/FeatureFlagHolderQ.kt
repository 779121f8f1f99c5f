/*
 * Reads Boolean "func_asr_input_id_bugfix_enable" once, falling back to false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderQ {
    val funcAsrInputIdBugFixEnable by lazy { SettingsManager.LIZLLL().LJIIIIZZ("func_asr_input_id_bugfix_enable", Boolean::class.java, false) as Boolean }
}
