/*
 * Forwards each Lynx data emission for an item to the view model's onLynxDataLoaded, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.lazyload.PdpLynxItemVM

suspend fun runPdpLynxItemBound(vm: PdpLynxItemVM, itemId: String, trackUrl: String, item: ComponentData2) {
    TraceLogger.beginSection("PdpLynxItemVM@bff4.onItemBound\$3")
    try {
        vm.lynxRepository.observeLynxData(itemId).collect { lynxData: ComponentData2 ->
            vm.onLynxDataLoaded(trackUrl, item, lynxData)
        }
    } finally {
        // This sits in finally, so the section closes even when collection is cancelled or throws.
        TraceLogger.endSection("PdpLynxItemVM@bff4.onItemBound\$3")
    }
}
