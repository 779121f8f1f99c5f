/*
 * Decides whether the voice-input bugfix applies, from one of two settings.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.tako.setting.TakoVoiceInputBugfixParams

object VoiceInputBugfixSettings {
    private val lazyValue = lazy { SettingsManager.LIZLLL().LJIIIIZZ("enable_tako_voice_input_bugfix", Boolean::class.java, false) as Boolean }

    fun isVoiceInputBugfixEnabled(): Boolean {
        // With SettingsOverride.enabled, the cached "enable_tako_voice_input_bugfix" flag decides.
        // Otherwise the config is read again on every call.
        if (SettingsOverride.enabled) return lazyValue.value
        // A null result falls back to defaultParams.
        val params = SettingsManager.LIZLLL()
            .LJIIIIZZ("tako_voice_input_bugfix_config", TakoVoiceInputBugfixParams::class.java, defaultParams) as TakoVoiceInputBugfixParams?
        return (params ?: defaultParams).enable
    }

    private val defaultParams = TakoVoiceInputBugfixParams(true)
}
