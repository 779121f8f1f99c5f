/*
 * Builds and logs a product-detail enter event from a tracker's base params and the constructor
 * values. The invoke method reads known keys from tracker.baseParams, renaming some of them, and
 * fills defaults for enter_from_info and source_page_type. It derives product_type from
 * protocol_type and then adds the attribution keys through addEventParams. Last, it copies every
 * collected param into ad_extra_data before the event goes to logWithEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.pdp.AcShopProductDetailEnterUserEvent

class ProductDetailEnterEvent(
    val hasVariants: Long,
    val hasPromotion: Long,
    val shopifyVariantId: String?
) : (EventTracker7) -> Unit {

    override fun invoke(tracker: EventTracker7) {
        val event: AbstractEvent = AcShopProductDetailEnterUserEvent()

        // A missing enter_from is still sent, as an empty string, while most later keys are
        // skipped when absent.
        event.addParam(tracker.baseParams?.get("enter_from") ?: "", "enter_from")
        event.addParam(
            EventTracker7.normalizeAdType(tracker.baseParams?.get("ac_ad_type")),
            "ac_ad_type"
        )
        event.addParam("product_detail", "page_name")
        event.addParam(hasVariants, "has_variants")
        event.addParam(hasPromotion, "has_promotion")
        event.addParam(System.currentTimeMillis(), "track_now_time")

        tracker.baseParams?.get("root_enter_from")?.let {
            event.addParam(it, "root_enter_from")
        }
        tracker.baseParams?.get("tiktok_spu_id")?.let {
            // One tiktok_spu_id value is written under two names, spu_id and acshop_product_id.
            event.addParam(it, "spu_id")
            event.addParam(it, "acshop_product_id")
        }
        tracker.baseParams?.get("tiktok_shop_id")?.let {
            event.addParam(it, "shop_id")
        }
        tracker.baseParams?.get("external_product_id")?.let {
            event.addParam(it, "shopify_upid")
        }
        // The constructor's variant id takes precedence; the base param is only a fallback when it
        // is null.
        if (shopifyVariantId != null) {
            event.addParam(shopifyVariantId, "shopify_variant_id")
        } else {
            tracker.baseParams?.get("shopify_variant_id")?.let {
                event.addParam(it, "shopify_variant_id")
            }
        }

        tracker.baseParams?.get("attribution_info")?.let {
            event.addParam(it, "attribution_info")
        }
        tracker.baseParams?.get("open_loop_ucp_params")?.let {
            event.addParam(it, "open_loop_ucp_params")
        }
        tracker.baseParams?.get("enter_method")?.let {
            event.addParam(it, "enter_method")
        }

        tracker.baseParams?.get("source_aid")?.let {
            event.addParam(it, "source_content_id")
        }

        // Optional enter_from_info: default "homepage_mall" when not provided
        event.addParam(
            tracker.baseParams?.get("enter_from_info") ?: "homepage_mall",
            "enter_from_info"
        )

        // source_page_type with fallback candidates
        event.addParam(
            tracker.baseParams?.get("source_page_type")
                ?: TrackSession.pageName
                ?: "ecommerce_centre_page",
            "source_page_type"
        )

        // Always include content_type & product_type
        event.addParam("product", "content_type")
        // Only a protocol_type that parses to 1 gives "stripe_acp"; a missing or other value gives
        // "shopify".
        val protocolType =
            tracker.baseParams?.get("protocol_type")?.let { FieldNameMap.parseIntOrNull(it) }

        event.addParam(
            if (protocolType == 1) "stripe_acp" else "shopify",
            "product_type"
        )

        // Copy the shared attribution keys from the base params
        event.addEventParams(tracker.baseParams, null)

        // Mirror every param except ad_extra_data itself into ad_extra_data
        val extraParams = event.getParams().filterKeys { it != "ad_extra_data" }
        // This runs after all other addParam calls so the copy holds every param, while filtering
        // out any earlier ad_extra_data entry.
        event.addParam(extraParams, "ad_extra_data")

        tracker.logWithEvent(event) { }
    }
}
