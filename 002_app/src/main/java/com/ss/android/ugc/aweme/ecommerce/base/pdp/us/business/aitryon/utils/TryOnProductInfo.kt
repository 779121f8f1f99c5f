/*
 * One product entry in a try-on request, naming product, SKU and sale property; every field
 * defaults to null.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils

import X._02u2
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSaleProp

data class TryOnProductInfo(
    @_02u2("product_id")
    val productId: String? = null,
    @_02u2("sku_id")
    val skuId: String? = null,
    @_02u2("sale_prop")
    val saleProp: SkuSaleProp? = null
)
