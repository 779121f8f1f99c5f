/*
 * Holds a product page card's price data as nullable, null-by-default fields: a product price,
 * per-SKU and keyed price maps, a SKU id, a schema string and a state key builder.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.price

import app.ui.CardData2
import app.ui.SerializedName
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.utils.SeaPdpStateKeyBuilder

data class SeaPriceBffVO(
    @SerializedName("product_price")
    val productPrice: PDPSeaBffPrice? = null,
    @SerializedName("sku_prices")
    val skuPrices: Map<String, PDPSeaBffPrice>? = null,
    @SerializedName("schema")
    val schema: String? = null,
    @SerializedName("sku_id")
    val skuId: String? = null,
    @SerializedName("price_map")
    val priceMap: Map<String, PDPSeaBffPrice>? = null,
    @SerializedName("price_key_builder")
    val priceKeyBuilder: SeaPdpStateKeyBuilder? = null,
) : CardData2()
