/*
 * Forwards list ability calls to the transport assem's verticalList: scroll to item 0 or clear
 * local state, doing nothing while the list is null.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

class PoiMapDetailTransportAbilityImpl(private val assem: PoiMapDetailTransportVerticalListAssem) :
    PoiMapDetailCommonVerticalListAssem.PoiMapDetailVerticalListAbility {
    override fun scrollToTop() {
        assem.verticalList?.scrollToPosition(0)
    }

    override fun clearState() {
        assem.verticalList?.state?.clearLocalState(null)
    }
}
