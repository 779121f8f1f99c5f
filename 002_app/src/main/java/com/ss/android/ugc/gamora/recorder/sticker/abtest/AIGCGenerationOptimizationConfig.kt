/*
 * Turns the integer setting aigc_generation_optimization into a flag: any value other than CONTROL
 * (0), such as V1 or V2, counts as enabled.
 */
package com.ss.android.ugc.gamora.recorder.sticker.abtest

import app.ui.LazyFactory
import app.ui.SettingsManager2

object AIGCGenerationOptimizationConfig {

    const val CONTROL = 0
    const val V1 = 1
    const val V2 = 2

    val isEnabled: Boolean by LazyFactory.create {
        SettingsManager2.getInstance().getIntValue(31744, "aigc_generation_optimization", true, CONTROL) != CONTROL
    }
}
