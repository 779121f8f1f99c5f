/*
 * Holds checkout tracking fields and merges them into a fresh parameter map in buildParams, which
 * starts from trackingContextParams, drops several keys and adds optional values only when they
 * are non-blank, through putIfNotBlank. equals, hashCode and toString cover all eight constructor
 * fields.
 */
package app.ui

class EcpCheckoutCommonParams(val isOneStepCheckout: Int, val checkoutId: String?, val placeOrderSessionId: String?, val ecpSessionId: String?, val paymentDurationMs: String?, val paymentMethod: String?, val isAfterCredentialSuccess: String, val trackingContextParams: Map<String, String>) {

    /**
     * Builds a new map on each call; trackingContextParams is copied, not changed, and its entries
     * come first in their own order.
     */
    fun buildParams(checkoutId: String?, paymentMethod: String?): Map<String, String> {
        val linkedHashMap = LinkedHashMap<String, String>(trackingContextParams)
        linkedHashMap["page_name"] = "ecp_checkout"
        // These keys are removed even when trackingContextParams has them, so they never reach the
        // result, and page_name is always overwritten with ecp_checkout.
        linkedHashMap.remove("checkout_type")
        linkedHashMap.remove("source")
        linkedHashMap.remove("ecp_source")
        linkedHashMap.remove("error_code")
        linkedHashMap.remove("error_message")
        linkedHashMap["is_one_step_checkout"] = isOneStepCheckout.toString()
        // The stored checkout id wins over the given one unless it is blank
        val ownCheckoutId = this.checkoutId
        // If both ids are blank nothing is written, and a checkout_id already in
        // trackingContextParams stays, since that key is not removed above; e.g. a stored "" and a
        // given "c1" give "c1".
        putIfNotBlank("checkout_id", if (!ownCheckoutId.isNullOrBlank()) ownCheckoutId else checkoutId, linkedHashMap)
        putIfNotBlank("place_order_session_id", placeOrderSessionId, linkedHashMap)
        putIfNotBlank("ecp_session_id", ecpSessionId, linkedHashMap)
        putIfNotBlank("payment_duration_ms", paymentDurationMs, linkedHashMap)
        // Here the argument wins whenever it is non-null: a given "card" over a stored "wallet"
        // gives "card", and a given "" does not fall back to the stored value, so the key is left
        // unwritten.
        putIfNotBlank("payment_method", paymentMethod ?: this.paymentMethod, linkedHashMap)
        // isAfterCredentialSuccess is non-null and is written even when blank.
        linkedHashMap["is_after_credential_success"] = isAfterCredentialSuccess
        return linkedHashMap
    }

    companion object {
        const val DEFAULT_ONE_STEP_CHECKOUT = 0

        @JvmStatic
        fun putIfNotBlank(key: String, value: String?, target: MutableMap<String, String>) {
            if (!value.isNullOrBlank()) {
                target[key] = value
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is EcpCheckoutCommonParams) {
            return false
        }
        val params = obj as EcpCheckoutCommonParams
        // All eight fields are compared, strings by value, with null equal only to null.
        if (trackingContextParams != params.trackingContextParams) {
            return false
        }
        if (checkoutId != params.checkoutId) {
            return false
        }
        if (placeOrderSessionId != params.placeOrderSessionId) {
            return false
        }
        if (ecpSessionId != params.ecpSessionId) {
            return false
        }
        if (paymentDurationMs != params.paymentDurationMs) {
            return false
        }
        if (paymentMethod != params.paymentMethod) {
            return false
        }
        return isAfterCredentialSuccess == params.isAfterCredentialSuccess && isOneStepCheckout == params.isOneStepCheckout
    }

    override fun hashCode(): Int {
        // A 31-multiplier chain over the same fields as equals, with nulls adding 0, so equal
        // objects hash equally; Int overflow simply wraps.
        val hashCode = trackingContextParams.hashCode() * 31 + (if (checkoutId == null) 0 else checkoutId.hashCode())
        val hashCode2 = (hashCode * 31 + (if (placeOrderSessionId == null) 0 else placeOrderSessionId.hashCode())) * 31
        val hashCode3 = (hashCode2 + (if (ecpSessionId == null) 0 else ecpSessionId.hashCode())) * 31
        val hashCode4 = (hashCode3 + (if (paymentDurationMs == null) 0 else paymentDurationMs.hashCode())) * 31
        val hashCode5 = hashCode4 + (if (paymentMethod != null) paymentMethod.hashCode() else 0)
        return ((hashCode5 * 31 + isAfterCredentialSuccess.hashCode()) * 31 + isOneStepCheckout).toInt()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilderUtils.newBuilder()
        stringBuilder.append("EcpCheckoutCommonParams(trackingContextParams=").append(trackingContextParams)
        stringBuilder.append(", checkoutId=").append(checkoutId)
        stringBuilder.append(", placeOrderSessionId=").append(placeOrderSessionId)
        stringBuilder.append(", ecpSessionId=").append(ecpSessionId)
        stringBuilder.append(", paymentDurationMs=").append(paymentDurationMs)
        stringBuilder.append(", paymentMethod=").append(paymentMethod)
        stringBuilder.append(", isAfterCredentialSuccess=").append(isAfterCredentialSuccess)
        stringBuilder.append(", isOneStepCheckout=").append(isOneStepCheckout)
        stringBuilder.append(')')
        return StringBuilderUtils.build(stringBuilder)
    }
}
