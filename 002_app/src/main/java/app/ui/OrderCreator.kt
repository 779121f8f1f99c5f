/*
 * Builds and sends a shop order-create request from a checkout intent and session, and returns the
 * new order id wrapped in a Result. createOrder first passes the intent through normalizeIntent
 * and then buildOrderRequest, which validates both models and serializes them; the URI is parsed
 * only when either model is missing. It then turns the intent-level and per-item pass-through
 * string maps into an optional extra JSON payload. Finally it posts the body through
 * OrderApiHolder.service and checks the response. The companion helpers keep no state of their
 * own; the only outside setting read is TrimItemAdPayloadFlagSettings.enabled, once per
 * buildOrderRequest call.
 */
package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.CheckoutOrderDetails
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.ShopOrderCreateRequestBody
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.ShopOrderDisplayModelV2

class OrderCreator {
    suspend fun createOrder(
        tenant: String,
        startTime: Long,
        endTime: Long,
        uri: String,
        intent: CheckoutIntent?,
        session: CheckoutSession?,
    ): Result<Long> {
        // runCatching turns every exception thrown here into Result.failure, including the
        // validation errors from buildOrderRequest and the response checks at the end, so callers
        // never see a throw.
        return runCatching {
            val orderRequest = buildOrderRequest(uri, normalizeIntent(intent), session)
            // The validated intent and session from the bundle are used from here on, not the raw
            // arguments, because either one may have come from the URI instead.
            val safeIntent = orderRequest.intent
            val safeSession = orderRequest.session
            val routeMeta = safeIntent.passThrough ?: emptyMap()
            val tiktokShopId = routeMeta["tiktok_shop_id"]
            val tiktokShopName = routeMeta["tiktok_shop_name"]
            val externalShopId = routeMeta["external_shop_id"]
            val externalShopName = routeMeta["external_shop_name"]
            // log_extra wins; ad_extra is used only when log_extra is missing or blank, and
            // logExtra is null when both are blank.
            val logExtra = routeMeta["log_extra"].takeIf { !it.isNullOrBlank() }
                ?: routeMeta["ad_extra"].takeIf { !it.isNullOrBlank() }
            val extraPayload = mutableMapOf<String, Any>()
            // The raw value is kept as payment_type_msg, and its mapped code goes under
            // payment_type, so "ccdc" gives payment_type "4" and payment_type_msg "ccdc".
            routeMeta["payment_type"]?.takeIf { it.isNotBlank() }?.let {
                extraPayload["payment_type"] = mapPaymentType(it)
                extraPayload["payment_type_msg"] = it
            }
            routeMeta["shop_domain"]?.takeIf { it.isNotBlank() }?.let {
                extraPayload["shop_domain"] = it
            }
            routeMeta["domain_for_display"]?.takeIf { it.isNotBlank() }?.let {
                extraPayload["display_shop_domain"] = it
            }
            // Only values that parse as a Long are sent, so "abc" is dropped silently and "1700"
            // is sent as the number 1700.
            routeMeta["order_complete_pay_time"]?.toLongOrNull()?.let {
                extraPayload["order_complete_pay_time"] = it
            }
            routeMeta["source_page_type"]?.takeIf { it.isNotBlank() }?.let {
                extraPayload["source_page_type"] = it
            }
            val entranceInfo = mutableMapOf<String, String>()
            // Each pair is read as target to source, so the route value under ucp_track_id is
            // written to entrance_info as track_id, and keys with missing or blank values are
            // skipped.
            listOf(
                "first_source_page_type" to "first_source_page_type",
                "source_page_type" to "source_page_type",
                "first_track_id" to "ucp_first_track_id",
                "track_id" to "ucp_track_id",
                "pdp_unique_id" to "pdp_unique_id",
                "entrance_form" to "entrance_form",
            ).forEach { (targetKey, sourceKey) ->
                routeMeta[sourceKey]?.takeIf { it.isNotBlank() }?.let {
                    entranceInfo[targetKey] = it
                }
            }
            if (entranceInfo.isNotEmpty()) {
                extraPayload["entrance_info"] = entranceInfo
            }
            // Product extras are driven by the session's line items, not the intent's items. A
            // line is skipped when it has no id or when no intent item matches it under
            // isVariantMatch, and the first matching intent item wins.
            val sourceLineItems = safeSession.lineItems.orEmpty()
            val productExtraMap = linkedMapOf<String, Any>()
            sourceLineItems.forEach { line ->
                val variantId = line.item?.id?.takeIf { it.isNotBlank() } ?: return@forEach
                val itemContext = safeIntent.items?.firstOrNull { isVariantMatch(variantId, it.variantId) } ?: return@forEach
                val itemPass = itemContext.passThrough ?: emptyMap()
                val perItemExtra = mutableMapOf<String, Any>()
                val itemTiktokSpuId = itemPass["tiktok_spu_id"]?.toLongOrNull()
                val itemTiktokSpuName = itemPass["tiktok_spu_name"].takeIf { !it.isNullOrBlank() }
                // The image falls back to the item's product snapshot URL when the pass-through
                // has no non-blank image.
                val itemTiktokSpuImage = itemPass["tiktok_spu_image"].takeIf { !it.isNullOrBlank() }
                    ?: itemContext.productSnapshot?.imageUrl.takeIf { !it.isNullOrBlank() }
                itemTiktokSpuId?.let { perItemExtra["tiktok_spu_id"] = it }
                itemTiktokSpuName?.let { perItemExtra["tiktok_spu_name"] = it }
                itemTiktokSpuImage?.let { perItemExtra["tiktok_spu_image"] = it }
                val itemTiktokShopId = itemPass["tiktok_shop_id"].takeIf { !it.isNullOrBlank() }
                val itemTiktokShopName = itemPass["tiktok_shop_name"].takeIf { !it.isNullOrBlank() }
                val itemExternalShopId = itemPass["external_shop_id"].takeIf { !it.isNullOrBlank() }
                val itemExternalShopName = itemPass["external_shop_name"].takeIf { !it.isNullOrBlank() }
                itemTiktokShopId?.let { perItemExtra["tiktok_shop_id"] = it }
                itemTiktokShopName?.let { perItemExtra["tiktok_shop_name"] = it }
                itemExternalShopId?.let { perItemExtra["external_shop_id"] = it }
                // The same external shop name is written under two keys, external_shop_name and
                // external_brand.
                itemExternalShopName?.let {
                    perItemExtra["external_shop_name"] = it
                    perItemExtra["external_brand"] = it
                }
                itemContext.selectedOptions?.takeIf { it.isNotEmpty() }?.let {
                    perItemExtra["selected_options"] = it
                }
                // Only a positive add-to-cart time is sent; null, zero or negative values leave
                // the key out.
                itemContext.addedToCartTime?.takeIf { it > 0 }?.let {
                    perItemExtra["add_cart_time"] = it
                }
                val itemAdExtra = itemPass["log_extra"].takeIf { !it.isNullOrBlank() }
                    ?: itemPass["ad_extra"].takeIf { !it.isNullOrBlank() }
                itemAdExtra?.let { perItemExtra["ad_extra"] = it }
                val itemAcAdType = itemPass["ac_ad_type"].takeIf { !it.isNullOrBlank() }
                itemAcAdType?.let {
                    // At item level a non-numeric ac_ad_type becomes 0. At intent level (see
                    // acAdType below) the same input gives null and is not sent.
                    perItemExtra["ac_ad_type"] = it.toIntOrNull() ?: 0
                }
                val itemExtra = mutableMapOf<String, Any>()
                sanitizePixelPayload(itemPass["open_loop_ucp_params"])?.let {
                    itemExtra["open_loop_ucp_params"] = it
                }
                itemPass["related_pid_info"]?.takeIf { it.isNotBlank() }?.let {
                    itemExtra["related_pid_info"] = it
                }
                itemPass["attribution_info"]?.takeIf { it.isNotBlank() }?.let {
                    itemExtra["attribution_info"] = it
                }
                // Nested fields go under "extra" only when at least one of them survived the blank
                // checks.
                if (itemExtra.isNotEmpty()) perItemExtra["extra"] = itemExtra
                OrderLog.i("OrdersV2Api", "createOrder per-item[$variantId]: tiktokShopId=$itemTiktokShopId, acAdType=${itemAcAdType ?: "null(not sent)"}, hasAdExtra=${itemAdExtra != null}, hasExtra=${itemExtra.isNotEmpty()}, ptSource=item")
                // Entries are keyed by the session line item's id, which can differ from the
                // intent's variantId when the two only match through the '/' rule.
                if (perItemExtra.isNotEmpty()) productExtraMap[variantId] = perItemExtra
            }
            OrderLog.i("OrdersV2Api", "createOrder product_extra built: lineItems=${sourceLineItems.size}, entries=${productExtraMap.size}")
            if (productExtraMap.isNotEmpty()) extraPayload["product_extra"] = productExtraMap
            val openLoopParams = sanitizePixelPayload(routeMeta["open_loop_ucp_params"])
            if (openLoopParams != null) extraPayload["open_loop_ucp_params"] = openLoopParams
            routeMeta["related_pid_info"]?.takeIf { it.isNotBlank() }?.let {
                extraPayload["related_pid_info"] = it
            }
            routeMeta["attribution_info"]?.takeIf { it.isNotBlank() }?.let {
                extraPayload["attribution_info"] = it
            }
            // If serialization throws or returns null, extra is left out and the order still
            // proceeds rather than failing.
            val extraJson = if (extraPayload.isNotEmpty()) {
                runCatching { JsonParser3.toJson(false, false, false, extraPayload) }.getOrNull()
            } else {
                null
            }
            // Blank or non-numeric values give null, and the body then carries no ac_ad_type.
            val acAdType = routeMeta["ac_ad_type"].takeIf { !it.isNullOrBlank() }?.toIntOrNull()
            OrderLog.i("OrdersV2Api", "createOrder acAdType resolved: acAdType=${acAdType ?: "null(not sent)"}, source=passThrough")
            OrderLog.i("OrdersV2Api", "createOrder request context: tenant=$tenant, tiktokShopId=$tiktokShopId, externalShopId=$externalShopId, externalShopName=$externalShopName, adExtraPresent=${!logExtra.isNullOrBlank()}, extraPresent=${extraJson != null}, sourcePageType=${routeMeta["source_page_type"].orEmpty()}")
            val url = OrderCreateUrlBuilder.buildCreateOrderUrl()
            val headers = mapOf("Content-Type" to "application/json")
            // The session JSON and the intent JSON travel in separate fields, because
            // buildOrderRequest serializes the session with its intent set to null.
            val payload = ShopOrderCreateRequestBody(
                tenant = tenant,
                logExtra = logExtra,
                targetTiktokShopId = tiktokShopId,
                targetTiktokShopName = tiktokShopName,
                targetExternalShopId = externalShopId,
                targetExternalShopName = externalShopName,
                startTime = startTime,
                endTime = endTime,
                checkoutSessionJson = orderRequest.requestJson,
                checkoutIntentLineItemsJson = orderRequest.extraJson,
                acAdType = acAdType,
                extra = extraJson,
            )
            // This is the only network call. It suspends, and any exception it throws is caught by
            // the outer runCatching.
            val response = OrderApiHolder.service.createOrder(url, headers, payload)
            if (!response.isSuccess()) {
                // A blank server message is replaced with a fixed text, so the failure always
                // carries a readable message next to the status code.
                val message = response.message?.takeIf { it.isNotBlank() } ?: "Create order failed"
                throw IllegalStateException("createOrder failed: statusCode=${response.statusCode}, message=$message")
            }
            // A null data block or an order id of 0 or less is treated as a failure, so a success
            // Result always holds a positive id.
            response.data?.tiktokOrderId?.takeIf { it > 0 }
                ?: throw IllegalStateException("createOrder failed: invalid tiktok_order_id")
        }
    }

    companion object {
        // Copies the intent-level pass-through onto a single line item that has none of its own.
        @JvmStatic
        fun normalizeIntent(intent: CheckoutIntent?): CheckoutIntent? {
            // Example: intent pass-through {a=1} with exactly one item that has no pass-through
            // gives that item {a=1}. With two items, or when the single item already has its own
            // map, the intent is returned unchanged.
            if (intent == null) return null
            val intentPass = intent.passThrough
            if (intentPass.isNullOrEmpty()) return intent
            val items = intent.items
            if (items.isNullOrEmpty()) return intent
            if (items.size != 1) return intent
            val firstItem = items.first()
            val firstPass = firstItem.passThrough
            if (!firstPass.isNullOrEmpty()) return intent
            // New intent and item objects are built with copy, so the caller's intent object is
            // not modified.
            val normalizedItem = firstItem.copy(passThrough = intentPass)
            return intent.copy(items = listOf(normalizedItem))
        }

        @JvmStatic
        fun buildOrderRequest(
            uri: String,
            intent: CheckoutIntent?,
            session: CheckoutSession?,
        ): OrderRequestBundle {
            // Explicit arguments take priority; the URI is parsed only if at least one model is
            // null, and when both are given the uri is ignored.
            val details = if (intent == null || session == null) {
                ShopOrderDisplayModelV2.parseOrderDetailsFromUri(uri)
            } else null

            val safeSession = session ?: details?.checkoutSession
            val safeIntent = intent ?: details?.checkoutIntent

            // The session is checked before the intent, so when both are missing the error reports
            // the missing checkout_session.
            val sessionModel = safeSession
                ?: throw IllegalStateException("createOrder failed: missing checkout_session")
            // The intent is nulled out here because it is sent separately, through extraJson.
            val requestJson = JsonParser3.toJson(
                false,
                false,
                false,
                CheckoutOrderDetails(
                    checkoutSession = sessionModel,
                    checkoutIntent = null
                )
            ) ?: throw IllegalStateException("createOrder failed: missing checkout_session")

            val intentModel = safeIntent ?: throw IllegalStateException("createOrder failed: missing checkout_intent")

            val source = intentModel.source?.trim().orEmpty()
            if (source.isEmpty()) {
                throw IllegalStateException("createOrder failed: empty source")
            }
            val trimItemAdPayload = TrimItemAdPayloadFlagSettings.enabled
            OrderLog.i("OrdersV2Api", "createOrder trimItemAdPayload=$trimItemAdPayload")
            val lineItemsMap = n_2()
            // Duplicates are detected on the untrimmed variant id, while the emptiness check uses
            // the trimmed id.
            val seenVariantIds = mutableSetOf<String>()
            intentModel.items.orEmpty().forEach { item ->
                val variantId = item.variantId.orEmpty()
                if (variantId.trim().isEmpty()) {
                    throw IllegalStateException("createOrder failed: empty variant_id")
                }
                if (!seenVariantIds.add(variantId)) {
                    throw IllegalStateException("createOrder failed: duplicate variant_id")
                }
                // When the flag is on, log_extra and ad_extra are removed from a modifiable copy
                // of the item's pass-through, and the copy goes into the item's JSON. createOrder
                // still reads these keys from the untrimmed intent for product_extra.
                val itemForJson = if (trimItemAdPayload) {
                    val itemPassThrough = item.passThrough
                    if (itemPassThrough.isNullOrEmpty()) {
                        item
                    } else {
                        val trimmedPass = itemPassThrough.toMutableMap().apply {
                            remove("log_extra")
                            remove("ad_extra")
                        }
                        item.copy(passThrough = trimmedPass)
                    }
                } else {
                    item
                }
                // Each item is serialized on its own and passed to LJJIII together with its
                // variant id. An intent with no items yields an empty lineItemsMap rather than an
                // error.
                lineItemsMap.LJJIII(variantId, JsonParser3.toJson(false, false, false, itemForJson))
            }
            OrderLog.i("OrdersV2Api", "createOrder lineItems serialized: count=${lineItemsMap.size()}, trimItemAdPayload=$trimItemAdPayload")
            // The bundle's extraJson is built from three inputs: lineItemsMap through LJJI, and
            // the sanitized intent pass-through (as JSON) and the source through LJJIII.
            val extraJson = n_2().apply {
                LJJI("checkout_intent_line_items", lineItemsMap)
                LJJIII(
                    "pass_through",
                    JsonParser3.toJson(
                        false,
                        false,
                        false,
                        PassThroughSanitizer.sanitize(intentModel.passThrough.orEmpty())
                    )
                )
                LJJIII("source", intentModel.source.orEmpty())
            }
            return OrderRequestBundle(
                requestJson = requestJson,
                extraJson = extraJson,
                intent = intentModel,
                session = sessionModel,
            )
        }

        // Ids match when equal or when one contains the other after a '/'.
        @JvmStatic
        fun isVariantMatch(targetVariantId: String, itemVariantId: String?): Boolean {
            // Both ids are trimmed, and a blank id on either side never matches. Example:
            // "shop/variant/42" and "42" match because the first contains "/42".
            val target = targetVariantId.trim()
            if (target.isEmpty()) return false
            val current = itemVariantId?.trim().orEmpty()
            if (current.isEmpty()) return false
            return target == current || target.contains("/$current") || current.contains("/$target")
        }

        // Strips event fields and user ip/gaid from pixel params and keeps the pixel id only as a number;
        // falls back to the trimmed input when it cannot be rewritten.
        @JvmStatic
        fun sanitizePixelPayload(raw: String?): String? {
            // Null, empty and whitespace-only input all return null, so callers can skip the key.
            val payload = raw?.trim().orEmpty()
            if (payload.isEmpty()) return null
            return try {
                // A null parse result also returns the trimmed input unchanged.
                val root = JsonParser3.gson().fromJson(payload, n_2::class.java) ?: return payload
                root.LJJIJIL("event")
                root.LJJIJIL("event_id")
                root.LJJIJIL("timestamp")
                root.LJJIJIL("properties")
                root.LJJIIZI("pixel")?.let { pixel ->
                    val idStr = pixel.LJJIIJZLJL("id")?.LJIJJLI()?.trim().orEmpty()
                    // An id that does not parse as a Long, such as "px-1", goes to LJJIJIL instead
                    // of LJJII.
                    val idValue = idStr.toLongOrNull()
                    if (idValue != null) pixel.LJJII(idValue, "id") else pixel.LJJIJIL("id")
                }
                root.LJJIIZI("user")?.let { user ->
                    user.LJJIJIL("ip")
                    user.LJJIJIL("gaid")
                    val phoneNumber = user.LJJIIJZLJL("phone_number")?.LJIJJLI()?.trim().orEmpty()
                    // phone_number is passed to LJJIJIL only when its trimmed text is empty; a
                    // non-blank number is left as it is.
                    if (phoneNumber.isEmpty()) user.LJJIJIL("phone_number")
                }
                JsonParser3.gson().toJson(root)
            } catch (e: Throwable) {
                // Any Throwable during parsing or rewriting, such as malformed JSON, returns the
                // trimmed input rather than failing the order.
                payload
            }
        }

        @JvmStatic
        fun mapPaymentType(rawPaymentType: String): String {
            // The match ignores case, and any unlisted or empty value maps to "0".
            return when (rawPaymentType.uppercase()) {
                "CCDC" -> "4"
                "GOOGLEPAY" -> "26"
                else -> "0"
            }
        }
    }
}
