/*
 * Exposes one boolean setting, read through a LazyFactory delegate with ENABLE (true) as the
 * getValueSafely default; the if/else passes the setting's value through unchanged.
 */
package com.ss.android.ugc.slideslip.ab

import X.LazyFactory
import com.bytedance.ies.abmock.SettingsManager

object ColorGradientEffectPanelEntrance {
    const val ENABLE = true
    const val DISABLE = false

    private val isEnabledDelegate = LazyFactory.create {
        if (SettingsManager.instance().getValueSafely("color_gradient_effect_panel_entrance_ab", ENABLE)) {
            ENABLE
        } else {
            DISABLE
        }
    }

    fun isEnabled(): Boolean {
        return isEnabledDelegate.getValue() as Boolean
    }
}
