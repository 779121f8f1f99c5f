/*
 * Builds the contentSizeEvent from a fresh ContentSizeSource over the assem on every read.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import X._02um
import common.ContentSizeSource

class LoadAbilityListener(val assem: PoiRevisitSheetAssem): IPoiRevisitSheetAssemAbility {
    override val contentSizeEvent: _02um<Int>
        get() = _02um.LJIJJLI(ContentSizeSource(assem))
}
