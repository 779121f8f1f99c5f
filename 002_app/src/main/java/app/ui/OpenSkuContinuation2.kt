/*
 * Sets has_open_sku to true in the skuRequestAbility parameters of the PdpViewModel, wrapped in a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

suspend fun PdpViewModel.markOpenSku() {
    TraceLogger.beginSection("PdpViewModel@6cb1.openSku\$1\$1\$4")
    skuRequestAbility.updateParams(
        MapUtils.mapOfPair("has_open_sku" to true),
    )
    // Uses the same label as beginSection above, pairing the two calls.
    TraceLogger.endSection("PdpViewModel@6cb1.openSku\$1\$1\$4")
}
