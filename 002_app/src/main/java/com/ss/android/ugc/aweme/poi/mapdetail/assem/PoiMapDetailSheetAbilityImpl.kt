/*
 * Adapts PoiMapDetailSheetAssem to the sheet ability. Collapsed and peek heights come from the
 * assem's live layout math, and expanded height is the fixed companion value. Every read of
 * sheetStateObservable builds a new stream over the assem.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import app.ui.EventStream
import app.ui.SheetStateSource

class PoiMapDetailSheetAbilityImpl(private val assem: PoiMapDetailSheetAssem) : IPoiMapDetailSheetAssemAbility {

    override val sheetStateObservable: EventStream<Int>
        get() = EventStream.create(
            SheetStateSource(assem)
        )

    override fun getSheetCollapsedHeight(): Int {
        return assem.getAvailableHeight()
    }

    override fun getSheetExpandedHeight(): Int {
        return PoiMapDetailSheetAssem.getSheetMaxHeight()
    }

    override fun getSheetPeekHeight(): Int {
        return assem.getPeekHeight()
    }
}
