/*
 * Reads an integer setting with DEFAULT 0 as fallback; count converts through Number, and
 * FullWidthCarouselBottomComponent needs it above 0 to enable subtitles.
 */
package com.ss.android.ugc.slideslip.ab

import X.LazyFactory
import com.bytedance.ies.abmock.SettingsManager

object SubtitleCountEffectPanelEntrance {
    const val DEFAULT = 0

    private val countDelegate = LazyFactory.create {
        SettingsManager.instance().getValueSafely("subtitle_count_effect_panel_entrance_ab", DEFAULT)
    }

    val count: Int
        get() = (countDelegate.getValue() as Number).toInt()
}
