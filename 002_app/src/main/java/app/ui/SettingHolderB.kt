/*
 * Loads IAWVoiceInputStateMachineConfig for "voice_input_state_machine_config" once; the default
 * is null, so callers must handle null.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object SettingHolderB {
    val stateMachineConfig by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ("voice_input_state_machine_config", IAWVoiceInputStateMachineConfig::class.java, null) as IAWVoiceInputStateMachineConfig?
    }
}
