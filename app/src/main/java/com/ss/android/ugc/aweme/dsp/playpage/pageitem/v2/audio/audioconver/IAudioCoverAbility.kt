package com.ss.android.ugc.aweme.dsp.playpage.pageitem.v2.audio.audioconver

import android.animation.Animator
import app.ui.Ability

/** The audio cover of the player page, which moves out of the tag panel's way. */
interface IAudioCoverAbility : Ability {
    fun getHideAnimator(panelHeight: Float): Animator?
}
