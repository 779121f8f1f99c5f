/*
 * Reads Boolean "voice_one_click_collection_enable" once, with false as default.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object FeatureFlagHolderP {
    val isEnabled by lazy { SettingsManager.LIZLLL().LJIIIIZZ("voice_one_click_collection_enable", Boolean::class.java, false) as Boolean }
}
