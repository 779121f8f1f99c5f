package com.ss.android.ugc.aweme.dsp.minittm.multpage

/** A page of the DSP player, and the key of the player that it plays with. */
data class PageContext(val playerKey: String?)
