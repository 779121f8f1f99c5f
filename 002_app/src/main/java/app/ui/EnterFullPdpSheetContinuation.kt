/*
 * Asks the SKU request ability to switch into full-screen mode, always sending true, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

private suspend fun PdpViewModel.enterFullPdpSheet() {
    TraceLogger.beginSection("PdpViewModel@6cb1.enterFullPDPSheet$2")
    skuRequestAbility.request(mapOf("full_screen_mode" to true))
    TraceLogger.endSection("PdpViewModel@6cb1.enterFullPDPSheet$2")
}
