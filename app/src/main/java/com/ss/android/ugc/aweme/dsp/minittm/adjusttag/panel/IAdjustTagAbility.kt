package com.ss.android.ugc.aweme.dsp.minittm.adjusttag.panel

import app.ui.Ability

/** The tag panel, as the page's other parts see it: the height that it takes. */
interface IAdjustTagAbility : Ability {
    fun getVisibleHeight(): Float
}
