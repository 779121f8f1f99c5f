/*
 * Gives access to VoiceInputService and four voice-input Boolean flags.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object ServiceProvider3 {
    /**
     * A getter, so ServiceLocator33 is asked again on every access rather than cached.
     */
    val service get() = ServiceLocator33.getInstance().getService(VoiceInputService::class.java)

    /**
     * Each of the four flags is read once from SettingsManager, with default false, and then
     * cached.
     */
    val detachedEnabled by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ("voice_input_detached_enable", Boolean::class.java, false) as Boolean
    }

    val coveredEnabled by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ("voice_input_covered_enable", Boolean::class.java, false) as Boolean
    }

    val attachedEnabled by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ("voice_input_attached_enable", Boolean::class.java, false) as Boolean
    }

    val startedEnabled by lazy {
        SettingsManager.LIZLLL().LJIIIIZZ("voice_input_started_enable", Boolean::class.java, false) as Boolean
    }
}
