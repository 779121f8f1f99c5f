/*
 * Request body for a try-on result: a try-on type defaulting to 0 and an optional product list.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils

import X._02u2

data class GetTryOnResultRequest(
    @_02u2("tryon_type")
    val tryOnType: Int? = 0,
    @_02u2("tryon_product_list")
    val tryOnProductList: List<TryOnProductInfo>? = null,
)
