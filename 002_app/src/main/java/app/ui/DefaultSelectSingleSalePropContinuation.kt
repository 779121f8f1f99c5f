/*
 * Sends a single SKU request with the checked SKU ids held in a reference and a quantity, inside a
 * named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.jvm.internal.Ref

internal suspend fun PdpViewModel.defaultSelectSingleSalePropGlobal(
    ckIds: Ref.ObjectRef<Array<String>>,
    result: Int?,
) {
    TraceLogger.beginSection("GlobalProductInfoFeatureKt@bf17.defaultSelectSingleSalePropGlobal$3")
    // The ids are read from the reference when the request is made, and a null result sends
    // quantity 1.
    skuRequestAbility.request(
        mapOf(
            "checked_sku_ids" to ckIds.element,
            "quantity" to (result ?: 1),
        ),
    )
    TraceLogger.endSection("GlobalProductInfoFeatureKt@bf17.defaultSelectSingleSalePropGlobal$3")
}
