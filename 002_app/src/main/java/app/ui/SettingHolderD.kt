/*
 * Loads VoiceInputWhitelistConfig once; the result is nullable, with null as the default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object SettingHolderD {
    val config by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ("voice_input_whitelist_config", VoiceInputWhitelistConfig::class.java, null) as VoiceInputWhitelistConfig?
    }
}
