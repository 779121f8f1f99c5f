/*
 * Bundles a SKU's nullable stock status, unavailability details and no-stock message.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo

internal data class SkuOutOfStockInfo(
    val stockStatus: Int?,
    val unavailableInfo: ProductUnavailableInfo?,
    val noStockMsg: String?,
)
