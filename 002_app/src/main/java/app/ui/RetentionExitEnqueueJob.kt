/*
 * Adds checkout items back to the cart. A price map keyed by normalized id is built from the
 * checkout session, and the shop identity is resolved from the intent's pass-through values. One
 * add payload is built per target item whose variant has a price, and the payloads are added in
 * turn through CartKeyHelper.enqueueAll. Nothing is added when no session item has an id and a
 * price, or when a required shop field is missing. When onDemand is true, variants already in the
 * cart are filtered out before payloads are built.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.model.UCPCartAdExtra
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.cart.model.UCPCartShopExtra
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession

internal class RetentionExitEnqueueJob(
    private val session: CheckoutSession?,
    private val intent: CheckoutIntent,
    private val onDemand: Boolean,
) {

    suspend fun enqueue() {
        val lineItems = session?.lineItems ?: emptyList()
        // Keys go through normalizeId so they match intent variant ids normalized the same way
        // below; if two line items share a normalized id, toMap keeps the later price.
        val priceMap = lineItems
            .mapNotNull { li ->
                val item = li.item ?: return@mapNotNull null
                val id = item.id
                // Line items with no item, a blank id or a null price are dropped from the map.
                if (id.isNullOrBlank()) return@mapNotNull null
                val price = item.price ?: return@mapNotNull null
                CartKeyHelper.normalizeId(id!!) to price.toLong()
            }
            .toMap()

        if (priceMap.isEmpty()) return

        val pt = intent.passThrough ?: emptyMap()
        val externalShopId = CartKeyHelper.passThroughValue("external_shop_id", pt)
        val externalShopName = CartKeyHelper.passThroughValue("external_shop_name", pt)
        val shopDomain = CartKeyHelper.passThroughValue("shop_domain", pt)
        // A shop id of "0" is treated the same as a missing one.
        if (externalShopId.isNullOrBlank() ||
            externalShopId == "0" ||
            externalShopName.isNullOrBlank() ||
            shopDomain.isNullOrBlank()
        ) return

        // The display domain falls back to shopDomain, and the logo URL may stay null.
        val shopIdentity = ShopIdentity(
            externalShopId = externalShopId,
            shopName = externalShopName,
            shopDomain = shopDomain,
            domainForDisplay = CartKeyHelper.passThroughValue("domain_for_display", pt)
                ?: shopDomain,
            shopLogoUrl = CartKeyHelper.passThroughValue("external_shop_logo_url", pt),
        )

        val cartApi = ShopServiceLocator.getService()
        val allItems = intent.items ?: emptyList()
        val targets =
            if (!onDemand) {
                allItems
            } else {
                // On demand, variants that are already in the cart are skipped.
                val inCartVariantIds = cartApi.getCartData()
                    ?.groups
                    ?.flatMap { group -> group.cartItems }
                    ?.map { CartKeyHelper.normalizeId(it.variantId) }
                    ?.toSet()
                    .orEmpty()
                // A null cart response gives an empty set, so no item is skipped; items with a
                // null variantId are kept here but are dropped later because no price can be
                // found.
                allItems.filterNot { item ->
                    val vid = item.variantId
                    vid != null && CartKeyHelper.normalizeId(vid) in inCartVariantIds
                }
            }

        // Only variants with a price in the checkout session are enqueued.
        val payloads = targets.mapNotNull { li ->
            val vid = li.variantId
            // Example: variantId "X?ABC" normalizes to "abc" and is looked up in priceMap; a miss
            // gives null and the item gets no payload.
            val price = vid?.let { priceMap[CartKeyHelper.normalizeId(it)] }
            if (vid != null && price != null) {
                // The item's own pass-through map replaces the intent's rather than merging, so a
                // key present only at intent level is not seen when the item has its own map.
                val itemPt =
                    li.passThrough ?: intent.passThrough ?: emptyMap()
                // Each payload carries a copy of the intent that holds only this one item.
                val payloadIntent = intent.copy(
                    items = listOf(li),
                )
                // The extras read the item's pass-through map. Source page defaults to
                // "product_detail", a shop id of "0" becomes null and a non-numeric ad type
                // becomes null. Several fields try a primary key and then an alternate key, and
                // the external product id falls back to the item's productId.
                CartAddBuilder.build(
                    intent = payloadIntent,
                    externalShopId = shopIdentity.externalShopId,
                    shopName = shopIdentity.shopName,
                    shopDomain = shopIdentity.shopDomain,
                    domainForDisplay = shopIdentity.domainForDisplay,
                    shopLogoUrl = shopIdentity.shopLogoUrl,
                    itemPrice = price,
                    null,
                    shopExtra = UCPCartShopExtra(
                        sourcePage = CartKeyHelper.passThroughValue("source_page", itemPt)
                            ?: "product_detail",
                        null,
                        null,
                        null,
                        null,
                        null,
                    ),
                    adExtra = UCPCartAdExtra(
                        tiktokShopId = CartKeyHelper.passThroughValue("tiktok_shop_id", itemPt)
                            ?.takeIf { it != "0" },
                        tiktokSpuId = CartKeyHelper.passThroughValue("tiktok_spu_id", itemPt),
                        acAdType = CartKeyHelper.passThroughValue("ac_ad_type", itemPt)
                            ?.toIntOrNull(),
                        webUrl = CartKeyHelper.passThroughValue("web_url", itemPt)
                            ?: CartKeyHelper.passThroughValue("open_loop_url", itemPt),
                        advId = CartKeyHelper.passThroughValue("adv_id", itemPt)
                            ?: CartKeyHelper.passThroughValue("open_loop_adv_id", itemPt),
                        openLoopCid = CartKeyHelper.passThroughValue("open_loop_cid", itemPt)
                            ?: CartKeyHelper.passThroughValue("creative_id", itemPt),
                        pid = CartKeyHelper.passThroughValue("pid", itemPt)
                            ?: CartKeyHelper.passThroughValue("open_loop_pid", itemPt),
                        openLoopProductPlatformId = CartKeyHelper.passThroughValue(
                            "product_platform_id",
                            itemPt,
                        ) ?: CartKeyHelper.passThroughValue(
                            "open_loop_product_platform_id",
                            itemPt,
                        ),
                        externalProductId = CartKeyHelper.passThroughValue("external_product_id", itemPt)
                            ?: li.productId,
                    ),
                    null,
                )
            } else {
                null
            }
        }

        CartKeyHelper.enqueueAll(cartApi, payloads)
    }
}
