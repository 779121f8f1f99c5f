package com.ss.android.ugc.aweme.dsp.common.model

/** A tag that adjusts what the DSP player plays next (for you, a mood, a genre). */
data class PlayAdjustTag(val id: String?, val type: String?, val name: String?)
