/*
 * Picks one shop product detail from shop data for a list of candidate product ids, after cleaning
 * the ids.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDetailDto

/**
 * For example, " 42 " gives "42", while null, "  " and " 0 " all give null.
 */
internal fun normalizeId(productId: String?): String? {
    return productId?.trim()?.takeIf { it.isNotEmpty() && it != "0" }
}

internal fun selectDetail(
    dto: AcShopDataDto?,
    productIds: List<String>,
): AcShopDetailDto? {
    val products = dto?.products
    if (products == null) return null
    val normalized = productIds.mapNotNull { normalizeId(it) }
    // Prefer a product keyed by one of the ids, then one whose productId matches, then any product.
    normalized
        .asSequence()
        .mapNotNull { id ->
            products[id]
        }
        .firstOrNull()
        ?.let { return it }

    // If every id normalizes to null, normalized is empty, so the result is the map's first
    // product, or null when the map is empty.
    return products.values.firstOrNull { product -> normalizeId(product.productId) in normalized }
        ?: products.values.firstOrNull()
}
