/*
 * Forwards the given full-screen flag to the SKU request ability as its only parameter, between
 * the trace begin and end.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

internal suspend fun PdpViewModel.setFullScreen(isFullScreen: Boolean) {
    TraceLogger.beginSection("PdpViewModel@6cb1.setFullScreen$3")
    skuRequestAbility.request(mapOf("full_screen_mode" to isFullScreen))
    TraceLogger.endSection("PdpViewModel@6cb1.setFullScreen$3")
}
