/*
 * Exposes the boolean setting fast_mobile_effect_check as isEnabled, passing OFF as the last
 * argument of the read.
 */
package com.ss.android.ugc.gamora.recorder.sticker.abtest

import app.ui.LazyFactory
import app.ui.SettingsManager2

object FastMobileEffectCheckConfig {

    const val OFF = false
    const val ON = true

    val isEnabled: Boolean by LazyFactory.create {
        SettingsManager2.getInstance().getBooleanValue(31744, "fast_mobile_effect_check", true, OFF)
    }
}
