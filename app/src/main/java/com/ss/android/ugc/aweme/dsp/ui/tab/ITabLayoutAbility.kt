package com.ss.android.ugc.aweme.dsp.ui.tab

import android.animation.Animator
import app.ui.Ability

/** The tab layout of the DSP page, which moves back when the tag panel hides. */
interface ITabLayoutAbility : Ability {
    fun buildHideAnimator(): Animator?
}
