/*
 * Parses checkout order details from JSON text or from a URI query string, and serializes them
 * back to JSON. parseOrderDetails tries the raw text and then its URL-decoded form. It
 * deserializes the text into CheckoutOrderDetails, then reads the same text as a generic
 * JsonObject to backfill fields the typed model left empty. Those fields are the session id, the
 * ucp values status, tiktok_order_id and jwt_token, and the intent's protocol_type and
 * sellerProfileId. parseOrderDetailsFromUri falls back to extracting an order_details query
 * parameter and passing it back through parseOrderDetails.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.CheckoutOrderDetails
import java.net.URI

object CheckoutOrderParser {

    @JvmStatic
    fun parseOrderDetails(json: String): CheckoutOrderDetails? {
        // The candidates are tried in order. A later one is used only when an earlier one is empty
        // or fails to deserialize, because the first successful parse returns even if nothing is
        // enriched.
        for (input in listOf(json, CheckoutJsonUtils.maybeDecodeUrlEncodedJson(json))) {
            if (input.isEmpty()) continue

            // If this generic parse fails while the typed parse succeeds, a non-UCP order is
            // returned unchanged and session enrichment is skipped.
            val root = runCatching { JsonUtils.fromJson(input, JsonObject::class.java) }.getOrNull()
            val order = runCatching { JsonUtils.fromJson(input, CheckoutOrderDetails::class.java) }.getOrNull() ?: continue
            // 非 UCP 意图时，只接受原始 JSON 中 protocol_type 为 1 的数据
            if (!CheckoutIntentUtils.isUcpIntent(order.checkoutIntent)) {
                // For non-UCP intents, enrichment happens only when the raw JSON has protocol_type
                // equal to 1. For example, "2", "abc" or a missing value returns the order as
                // parsed.
                if (root == null) return order
                val ci = getJsonObject(root, "checkout_intent")
                val pt = ci?.let { getJsonObject(it, "pass_through") }?.let { getString(it, "protocol_type") }
                    ?: ci?.let { getJsonObject(it, "passThrough") }?.let { getString(it, "protocol_type") }
                    ?: ci?.let { getString(it, "protocol_type") }
                    ?: getString(root, "protocol_type") ?: return order
                val p = pt.toIntOrNull() ?: return order
                if (p != 1) return order
            }
            val enrichedSession = order.checkoutSession?.let { session ->
                val r = root ?: return@let session
                val cs = getJsonObject(r, "checkout_session") ?: return@let session
                // An existing non-blank session id wins; checkout_id is only a fallback.
                val id = session.id?.takeIf { it.isNotBlank() } ?: getString(cs, "checkout_id")
                val ucp = CheckoutJsonUtils.toUcpMap(session.ucp).toMutableMap()
                // As a last resort, the mere presence of checkout_id in checkout_session implies
                // status "success".
                var decoupledState = ucp["status"]?.toString()?.takeIf { it.isNotBlank() }
                    ?: getString(r, "ucp_status") ?: getString(cs, "ucp_status")
                    ?: getJsonObject(r, "ucp")?.let { getString(it, "status") }
                    ?: getJsonObject(cs, "ucp")?.let { getString(it, "status") }
                    ?: if (cs.has("checkout_id")) "success" else null

                val cr = getJsonObject(r, "checkout_request")
                // Ids read from the JSON must be positive, so 0 or -5 moves on to the next source.
                // The value from getTiktokOrderId is taken as returned.
                val orderId = (CheckoutJsonUtils.getTiktokOrderId(ucp)
                    ?: parseOrderId(r)?.takeIf { it > 0 }
                    ?: parseOrderId(cs)?.takeIf { it > 0 }
                    ?: cr?.let { parseOrderId(it) }?.takeIf { it > 0 })

                val jwt = ucp["jwt_token"]?.toString()?.takeIf { it.isNotBlank() }
                    ?: getJsonObject(r, "session_extra")?.let { getString(it, "jwt_token") }
                    ?: getString(cs, "jwt_token")
                    ?: getJsonObject(cs, "session_extra")?.let { getString(it, "jwt_token") }
                    ?: cr?.let { getJsonObject(it, "pipo_fp_request") }?.let { getString(it, "jwt_token") }
                // Only values that were found overwrite keys, so existing ucp entries stay when no
                // fallback exists.
                if (decoupledState != null) ucp["status"] = decoupledState
                if (orderId != null) ucp["tiktok_order_id"] = orderId
                if (jwt != null) ucp["jwt_token"] = jwt

                // An empty map keeps the original ucp object. The equality check can then return
                // the same session instance, and the outer comparison sees no change.
                val newUcp = ucp.ifEmpty { session.ucp }
                if (id == session.id && newUcp == session.ucp) return@let session
                session.copy(
                    ucp = newUcp,
                    id = id
                )
            }

            // 从 checkout_intent 或会话数据回填 protocol_type 与 sellerProfileId
            val enrichedIntent = order.checkoutIntent?.let { intent ->
                val fb = root?.let { getJsonObject(it, "checkout_intent") }
                val passThrough = intent.passThrough ?: emptyMap()
                // The final fallback infers protocol_type "1" whenever the enriched session
                // carries a non-blank jwt_token or tiktok_order_id.
                val type = passThrough["protocol_type"]?.takeIf { it.isNotBlank() }
                    ?: fb?.let { obj ->
                        getJsonObject(obj, "pass_through")?.let { getString(it, "protocol_type") }
                            ?: getJsonObject(obj, "passThrough")?.let { getString(it, "protocol_type") }
                            ?: getString(obj, "protocol_type")
                    } ?: root?.let { getString(it, "protocol_type") }
                    ?: enrichedSession?.let { session ->
                        val sessionUcp = CheckoutJsonUtils.toUcpMap(session.ucp)
                        val sessionJwt = sessionUcp["jwt_token"]?.toString() ?: ""
                        val sessionOrderId = sessionUcp["tiktok_order_id"]?.toString() ?: ""
                        if (sessionJwt.isNotBlank() || sessionOrderId.isNotBlank()) "1" else null
                    }
                val seller = intent.sellerProfileId?.takeIf { it.isNotBlank() }
                    ?: fb?.let { getString(it, "seller_profile_id") }
                when {
                    // A copy is made only when the resolved type differs from the stored one. The
                    // seller is carried in the same copy so that neither update is lost.
                    type != null && type.isNotBlank() && type != passThrough["protocol_type"] ->
                        intent.copy(passThrough = passThrough.toMutableMap().apply { this["protocol_type"] = type }, sellerProfileId = seller)
                    seller != intent.sellerProfileId -> intent.copy(sellerProfileId = seller)
                    else -> intent
                }
            }

            // The original order instance is returned when neither part changed.
            if (enrichedSession != order.checkoutSession || enrichedIntent != order.checkoutIntent) {
                return order.copy(checkoutSession = enrichedSession, checkoutIntent = enrichedIntent)
            }
            return order
        }
        // Reached only when neither candidate deserializes.
        return null
    }

    @JvmStatic
    fun buildOrderDetails(session: CheckoutSession?, intent: CheckoutIntent?): CheckoutOrderDetails {
        val fixedIntent = intent?.let { item ->
            val hasEntrance = EntranceUtils.normalizeEntranceForm(item.passThrough?.get("entrance_form")).isNotEmpty()
            if (hasEntrance) item else {
                val src = EntranceUtils.entranceFormOf(item.source)
                if (src.isEmpty()) item else {
                    item.copy(passThrough = (item.passThrough ?: emptyMap()) + ("entrance_form" to src))
                }
            }
        }
        return CheckoutOrderDetails(checkoutSession = session, checkoutIntent = fixedIntent)
    }

    @JvmStatic
    fun buildOrderJson(checkoutSession: CheckoutSession?, checkoutIntent: CheckoutIntent?): String? {
        // Any serialization error yields null instead of propagating.
        return runCatching {
            JsonUtils.toJson(
                false,
                false,
                false,
                buildOrderDetails(checkoutSession, checkoutIntent)
            )
        }.getOrNull()
    }

    @JvmStatic
    fun parseOrderDetailsFromUri(uri: String): CheckoutOrderDetails? {
        if (uri.isEmpty()) return null
        parseOrderDetails(uri)?.let { return it }
        val candidates = listOf(uri, CheckoutJsonUtils.maybeDecodeUrlEncodedJson(uri))
        for (candidate in candidates) {
            val trimmed = candidate.trim()
            if (trimmed.isEmpty()) continue
            // Text without '?' is treated as a bare query string. For example, "order_details=..."
            // becomes parseable once a dummy URL is put in front of it.
            val temp = if (trimmed.contains("?")) trimmed else "https://placeholder.local?$trimmed"
            val query = runCatching {
                // A malformed URI throws and the candidate is skipped. A URI with no query gives
                // null and is also skipped.
                URI(temp).query
            }.getOrNull() ?: continue
            // The first order_details pair with a non-empty value wins. The limit of 2 keeps any
            // '=' inside the value.
            val value = query.split("&").firstNotNullOfOrNull { q ->
                val parts = q.split("=", limit = 2)
                if (parts.size == 2 && ListProtector.get(parts, 0) == "order_details" && ListProtector.get(parts, 1).isNotEmpty()) {
                    ListProtector.get(parts, 1)
                } else {
                    null
                }
            }
            // Returns the result for the first value found, even if it is null; the remaining
            // candidates are not tried.
            if (value != null) return parseOrderDetails(value)
        }
        return null
    }

    @JvmStatic
    fun getJsonObject(obj: JsonObject, key: String): JsonObject? =
        obj.get(key)?.takeIf { it is JsonObject }?.asJsonObject

    @JvmStatic
    fun getString(obj: JsonObject, key: String): String? =
        obj.get(key)?.takeIf { it !is JsonNull }?.asString?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun parseOrderId(obj: JsonObject): Long? {
        val orderIdElement = obj.get("tiktok_order_id")?.takeIf { it !is JsonNull } ?: return null
        // A numeric read is tried first, then a string parse through CastLongProtector. If both
        // fail, the result is null.
        return runCatching { orderIdElement.asLong }.getOrNull()
            ?: runCatching { CastLongProtector.parseLong(orderIdElement.asString) }.getOrNull()
    }
}
