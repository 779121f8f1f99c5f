/*
 * Sends the view model's isOneClickPay value as the only SKU request parameter, inside a trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

private suspend fun PdpViewModel.updateProductInfo() {
    TraceLogger.beginSection("PdpViewModel@6cb1.updateProductInfo$14")
    skuRequestAbility.request(mapOf("is_one_click_pay" to isOneClickPay));
    TraceLogger.endSection("PdpViewModel@6cb1.updateProductInfo$14")
}
