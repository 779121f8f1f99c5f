/*
 * Reads the Boolean setting "avoid_restart_audio_device_enable" once, defaulting to false.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderE {
    val avoidRestartAudioDeviceEnable by lazy { SettingsManager.LIZLLL().LJIIIIZZ("avoid_restart_audio_device_enable", Boolean::class.java, false) as Boolean }
}
