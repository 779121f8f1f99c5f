/*
 * Exposes one boolean setting through a LazyFactory delegate, defaulting to ENABLE (true);
 * FullWidthCarouselBottomComponent enables subtitles only when this and a positive subtitle count
 * agree.
 */
package com.ss.android.ugc.slideslip.ab

import X.LazyFactory
import com.bytedance.ies.abmock.SettingsManager

object SubtitleEffectPanelEntrance {
    const val ENABLE = true
    const val DISABLE = false

    private val isEnabledDelegate = LazyFactory.create {
        if (SettingsManager.instance().getValueSafely("subtitle_effect_panel_entrance_ab", ENABLE)) {
            ENABLE
        } else {
            DISABLE
        }
    }

    fun isEnabled(): Boolean {
        return isEnabledDelegate.getValue() as Boolean
    }
}
