/*
 * Decides whether a duet shoot runs in the full-width horizontal carousel. Both the
 * enable_fwhc_in_duet setting and EffectFullWidthHorizontalCarouselAB must be on, and the context
 * must be in full-width carousel mode with shootWay "duet".
 */
package com.ss.android.ugc.gamora.recorder.sticker.abtest

import app.ui.SettingsManager2
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB

object EnableHCInDuetExperiment {

    const val DISABLE = false
    const val ENABLE = true

    @JvmStatic
    fun isDuetInFWHC(context: ShortVideoContext): Boolean {
        // The && chain short-circuits left to right, so the settings are checked before the
        // context is looked at.
        return isEnabled() && context.isFullWidthCarouselMode() && context.shootWay == "duet"
    }

    private fun isEnabled(): Boolean {
        return SettingsManager2.getInstance().getBooleanValue(31744, "enable_fwhc_in_duet", true, false) && EffectFullWidthHorizontalCarouselAB.isEnabled()
    }
}
