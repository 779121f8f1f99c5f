/*
 * Builds checkout requests from a purchase intent and a stored user address, and sends them
 * through a cached CheckoutClient for three calls: create, update and complete. Each call first
 * turns the intent into draft line items, discount codes and a shipping destination, or for
 * completion into a payment instrument. It then wraps these in argument objects carrying the agent
 * profile from the config. Before sending, each call builds a snake_case map summary of the
 * request and runs every top-level value through a JSON encoder. The shared client is kept per
 * merchant domain and reset when the config's domain changes, and every network outcome is
 * converted into a CheckoutSuccess or CheckoutFailure.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutBuyerInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDestinationInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDiscountsInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDraft
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDraftItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutDraftLineItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutFulfillmentInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutFulfillmentMethodInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CompleteCheckoutArguments
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CompleteCheckoutInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CompleteCheckoutPaymentInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CreateCheckoutArguments
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CreateCheckoutMeta
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.PaymentCredentialInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.PaymentInstrumentInput
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.UCPAgent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.UpdateCheckoutArguments
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.UpdateCheckoutInput
import java.util.UUID

class CheckoutRepository2 : CheckoutDataSource {
    /**
     * Fixed defaults supply the shipping method type and the payment handler, credential,
     * instrument type and instrument id used by the request builders below.
     */
    private val defaults: ShopifyCheckoutDefaults = ShopifyCheckoutDefaults.DEFAULT
    /**
     * Holds the merchant domain together with the client built for it, so getClient can compare
     * domains without asking the client. It starts null, is replaced by getClient and is cleared
     * by onConfigChanged.
     */
    private var cachedClient: Pair<String, CheckoutClient>? = null
    override suspend fun createCheckout(
        config: ShopifyCheckoutConfig,
        intent: CheckoutIntent,
        address: CheckoutStoredUserAddress
    ): CheckoutResult2 {
        // Distinct coupon codes across all line items, or null when there are none
        val discountCodes = (intent.items ?: emptyList())
            .flatMap { item -> (item.appliedCoupons ?: emptyList()).mapNotNull { it.code } }
            .distinct()
            .takeIf { it.isNotEmpty() }
        val lineItems = toDraftLineItems(intent, "create_checkout")
        // Discounts are sent only when at least one code exists. For example, items with coupon
        // codes ["A", "B"] and ["B", null] give ["A", "B"], while an intent with no coupons sends
        // null instead of an empty list.
        val discountsInput = discountCodes?.let { CheckoutDiscountsInput(it) }
        // A missing email is sent as an empty string, so the buyer input always has a value.
        val buyerInput = CheckoutBuyerInput(address.email.orEmpty())
        val destinationInput = CheckoutDestinationMapper.toDestinationInput(address)
        // Sends a single fulfillment method of the default shipping type, with the stored address
        // as its only destination.
        val fulfillmentMethod = CheckoutFulfillmentMethodInput(
            type = defaults.shippingMethodType,
            destinations = listOf(destinationInput)
        )
        val fulfillmentInput = CheckoutFulfillmentInput(listOf(fulfillmentMethod))
        // Arguments are positional. The payment part is an empty DraftPaymentInput, because
        // payment details are only attached later by completeCheckout.
        val checkout = CheckoutDraft(
            config.currency,
            lineItems,
            discountsInput,
            buyerInput,
            fulfillmentInput,
            DraftPaymentInput(),
            null
        )
        // No idempotency key is passed here, unlike completeCheckout, which generates a new one
        // for each call.
        val meta = CreateCheckoutMeta(UCPAgent(config.agentProfile))
        val createArgs = CreateCheckoutArguments(meta = meta, checkout = checkout)
        createArgs.checkout?.lineItems?.size
        address.email.orEmpty().isBlank()
        // Rebuilds the fulfillment methods as plain maps. A null methods or destinations list
        // becomes an empty list, so the summary always has a list under each key.
        val mappedMethods = createArgs.checkout?.fulfillment?.methods?.map { m ->
            mapOf(
                "type" to m.type,
                "destinations" to (m.destinations?.map { d ->
                    mapOf(
                        "first_name" to d.firstName,
                        "last_name" to d.lastName,
                        "phone_number" to d.phoneNumber,
                        "street_address" to d.streetAddress,
                        "extended_address" to d.extendedAddress,
                        "address_locality" to d.addressLocality,
                        "address_region" to d.addressRegion,
                        "postal_code" to d.postalCode,
                        "address_country" to d.addressCountry
                    )
                } ?: emptyList<Map<String, Any?>>())
            )
        } ?: emptyList<Map<String, Any?>>()
        val mappedFulfillment = mapOf("methods" to mappedMethods)
        val mappedMeta = mapOf(
            "ucp-agent" to mapOf("profile" to createArgs.meta?.ucpAgent?.profile),
            "idempotency-key" to createArgs.meta?.idempotencyKey
        )
        // This uses the raw email, which can be null, while buyerInput above replaced null with an
        // empty string.
        val mappedBuyer = mapOf("email" to address.email)
        val mappedLineItems = createArgs.checkout?.lineItems?.map { li ->
            mapOf(
                "quantity" to li.quantity,
                "item" to mapOf("id" to li.item?.id)
            )
        } ?: emptyList<Map<String, Any?>>()
        val mappedPayments = emptyMap<String, Any?>()
        // linkedMapOf keeps the section order meta, buyer, line_items, fulfillment, payment while
        // each value is encoded.
        logEncodingErrors(
            linkedMapOf(
                "meta" to mappedMeta,
                "buyer" to mappedBuyer,
                "line_items" to mappedLineItems,
                "fulfillment" to mappedFulfillment,
                "payment" to mappedPayments
            )
        )
        // The client is fetched only after the request is fully built, so a failure while building
        // never creates or replaces the cached client.
        val client = getClient(config)
        return toResult(client.createCheckout(createArgs))
    }

    override suspend fun updateCheckout(
        config: ShopifyCheckoutConfig,
        checkoutId: String,
        intent: CheckoutIntent,
        address: CheckoutStoredUserAddress,
        session: CheckoutSession?
    ): CheckoutResult2 {
        // Distinct coupon codes across all line items, or null when there are none
        val discountCodes = (intent.items ?: emptyList())
            .flatMap { item -> (item.appliedCoupons ?: emptyList()).mapNotNull { it.code } }
            .distinct()
            .takeIf { it.isNotEmpty() }
        val lineItems = toDraftLineItems(intent, "update_checkout")
        val discountsInput = discountCodes?.let { CheckoutDiscountsInput(it) }
        val buyerInput = CheckoutBuyerInput(address.email.orEmpty())
        val destinationInput = CheckoutDestinationMapper.toDestinationInput(address)
        // Passes the server's line item ids from the previous session so the fulfillment method
        // can refer to them. For example, ids ["a", null, "b"] give ["a", "b"], and a null session
        // or one with no ids sends null.
        val orderedLineItemIds = session?.lineItems?.mapNotNull { li -> li.id }?.takeIf { it.isNotEmpty() }
        val fulfillmentMethod = CheckoutFulfillmentMethodInput(
            type = defaults.shippingMethodType,
            destinations = listOf(destinationInput),
            lineItemIDs = orderedLineItemIds
        )
        val fulfillmentInput = CheckoutFulfillmentInput(listOf(fulfillmentMethod))
        val checkout = UpdateCheckoutInput(
            config.currency,
            lineItems,
            discountsInput,
            buyerInput,
            fulfillmentInput,
            DraftPaymentInput(),
            null
        )
        // Uses the same meta shape as create, again without an explicit idempotency key.
        val meta = CreateCheckoutMeta(UCPAgent(config.agentProfile))
        val updateArgs = UpdateCheckoutArguments(id = checkoutId, meta = meta, checkout = checkout)
        updateArgs.checkout?.lineItems?.size
        address.email.orEmpty().isBlank()
        val mappedMeta = mapOf(
            "ucp-agent" to mapOf("profile" to updateArgs.meta?.ucpAgent?.profile),
            "idempotency-key" to updateArgs.meta?.idempotencyKey
        )
        val mappedBuyer = mapOf("email" to address.email)
        // A null line item list is summarized as an empty list rather than null.
        val mappedLineItems = (updateArgs.checkout?.lineItems ?: emptyList()).map { li ->
            mapOf(
                "quantity" to li.quantity,
                "item" to mapOf("id" to li.item?.id)
            )
        }
        // Unlike create, the fulfillment methods are placed in the summary as the input objects
        // themselves, so the encoder sees those types directly. This summary also has no payment
        // section.
        val mappedFulfillment = mapOf("methods" to updateArgs.checkout?.fulfillment?.methods)
        logEncodingErrors(
            linkedMapOf(
                "meta" to mappedMeta,
                "buyer" to mappedBuyer,
                "line_items" to mappedLineItems,
                "fulfillment" to mappedFulfillment
            )
        )
        val client = getClient(config)
        return toResult(client.updateCheckout(updateArgs))
    }

    override suspend fun completeCheckout(
        config: ShopifyCheckoutConfig,
        checkoutId: String,
        intent: CheckoutIntent,
        address: CheckoutStoredUserAddress,
        session: CheckoutSession?,
        paymentTokenOrNonce: String?,
        paymentMethod: String?,
        billingAddress: BillingAddress2?,
        threeDsSessionId: String?,
        instrumentId: String?
    ): CheckoutResult2 {
        // Lowercasing makes the match ignore case, and a null method becomes an empty string that
        // falls to the default branch.
        val normalizedMethod = paymentMethod?.lowercase().orEmpty()
        // For example, "Google Pay" becomes "google pay" and matches the first branch, giving the
        // "gpay" handler and a "google.token" credential. Values such as "card" or null use the
        // default handler and credential. The instrument type is the default in both branches.
        val (handlerId, credentialType, instrumentType) = when {
            normalizedMethod.startsWith("google") || normalizedMethod.startsWith("gpay") -> Triple(
                "gpay",
                "google.token",
                defaults.paymentInstrumentType
            )
            else -> Triple(
                defaults.paymentHandlerType,
                defaults.paymentCredentialType,
                defaults.paymentInstrumentType
            )
        }
        // The token may be null; it is passed through unchanged.
        val credential = PaymentCredentialInput(type = credentialType, token = paymentTokenOrNonce)
        // Each billing field is trimmed, and a field that ends up empty is sent as null. For
        // example, "  " becomes null and " 10115 " becomes "10115". Phone number and extended
        // address are not set on this path.
        val destinationInput = if (billingAddress != null) {
            CheckoutDestinationInput(
                firstName = billingAddress.firstName?.trim()?.takeIf { it.isNotEmpty() },
                lastName = billingAddress.lastName?.trim()?.takeIf { it.isNotEmpty() },
                streetAddress = billingAddress.streetAddress?.trim()?.takeIf { it.isNotEmpty() },
                addressLocality = billingAddress.cityLocality?.trim()?.takeIf { it.isNotEmpty() },
                addressRegion = billingAddress.addressRegion?.trim()?.takeIf { it.isNotEmpty() },
                postalCode = billingAddress.postalZipCode?.trim()?.takeIf { it.isNotEmpty() },
                addressCountry = billingAddress.addressCountry?.trim()?.takeIf { it.isNotEmpty() }
            )
        } else {
            // Without a separate billing address, the stored shipping address is used as the
            // billing address.
            CheckoutDestinationMapper.toDestinationInput(address)
        }
        val instrument = PaymentInstrumentInput(
            id = defaults.paymentInstrumentId,
            handlerID = handlerId,
            type = instrumentType,
            credential = credential,
            billingAddress = destinationInput
        )
        val payment = CompleteCheckoutPaymentInput(instruments = listOf(instrument))
        val checkout = CompleteCheckoutInput(payment = payment)
        // A new random UUID is generated on every call, so two calls to completeCheckout never
        // share an idempotency key.
        val meta = CreateCheckoutMeta(UCPAgent(config.agentProfile), idempotencyKey = UUID.randomUUID().toString())
        val completeArgs = CompleteCheckoutArguments(id = checkoutId, meta = meta, checkout = checkout)
        address.email.orEmpty().isBlank()
        completeArgs.checkout?.payment?.instruments?.size
        val mappedMeta = mapOf(
            "ucp-agent" to mapOf("profile" to completeArgs.meta?.ucpAgent?.profile),
            "idempotency-key" to completeArgs.meta?.idempotencyKey
        )
        // Only the token's length goes into the summary, not the token itself. For example, a
        // 40-character token gives token_len 40, and a null token gives 0.
        val mappedInstruments = completeArgs.checkout?.payment?.instruments?.map { inst ->
            mapOf(
                "id" to inst.id,
                "handler_id" to inst.handlerID,
                "type" to inst.type,
                "credential" to mapOf("type" to inst.credential?.type, "token_len" to (inst.credential?.token?.length ?: 0)),
                "billing_address" to mapOf(
                    "first_name" to inst.billingAddress?.firstName,
                    "last_name" to inst.billingAddress?.lastName,
                    "phone_number" to inst.billingAddress?.phoneNumber,
                    "street_address" to inst.billingAddress?.streetAddress,
                    "postal_code" to inst.billingAddress?.postalCode,
                    "address_country" to inst.billingAddress?.addressCountry
                )
            )
        }
        // session_id is always null in this summary.
        val mappedPayment = mapOf(
            "session_id" to null,
            "instruments" to mappedInstruments
        )
        logEncodingErrors(
            linkedMapOf(
                "meta" to mappedMeta,
                "payment" to mappedPayment
            )
        )
        val client = getClient(config)
        return toResult(client.completeCheckout(completeArgs))
    }

    /**
     * Only a change of merchant domain clears the client. A new config with the same domain but
     * other changed fields, such as the access token, keeps the cached client.
     */
    override fun onConfigChanged(oldConfig: ShopifyCheckoutConfig, newConfig: ShopifyCheckoutConfig) {
        val newMerchantDomain = newConfig.merchantDomain
        val oldMerchantDomain = oldConfig.merchantDomain
        if (oldMerchantDomain != newMerchantDomain) {
            cachedClient = null
        }
    }

    // Reuses the client while the merchant domain stays the same
    fun getClient(config: ShopifyCheckoutConfig): CheckoutClient {
        val merchantDomain = config.merchantDomain
        val cached = cachedClient
        if (cached != null && cached.first == merchantDomain) {
            return cached.second
        }
        // A cache miss builds a client from the domain and access token and replaces any earlier
        // pair. For example, switching from domain A to B and back to A builds a client three
        // times, because only one pair is kept.
        val newClient = CheckoutClient(merchantDomain, config.accessToken)
        cachedClient = merchantDomain to newClient
        return newClient
    }

    companion object {
        // Line items without a variant id are left out
        fun toDraftLineItems(
            intent: CheckoutIntent,
            tag: String
        ): List<CheckoutDraftLineItem> {
            val intentItems = intent.items ?: emptyList()
            // Blank ids are dropped as well as null ones. For example, variant ids ["v1", "",
            // null] give dropped indexes [1, 2], and only the "v1" item is kept.
            val droppedIndexes = intentItems.withIndex()
                .filter { it.value.variantId.isNullOrBlank() }
                .map { it.index }
            if (droppedIndexes.isNotEmpty()) {
                "[$tag] dropped ${droppedIndexes.size}/${intentItems.size} line item(s) without variant id at indexes=$droppedIndexes"
            }
            return intentItems
                .filter { !it.variantId.isNullOrBlank() }
                .map { item ->
                    CheckoutDraftLineItem(
                        item = CheckoutDraftItem(id = item.variantId),
                        quantity = item.quantity ?: 0
                    )
                }
        }

        /**
         * Maps the client's result type onto the repository's own result type. Any subtype other
         * than Success2 or Failure2 throws NoWhenBranchMatchedException.
         */
        private fun toResult(d: AbstractRegistry): CheckoutResult2 = when (d) {
            is Success2 -> CheckoutSuccess(d.data)
            is Failure2 -> CheckoutFailure(d.error)
            else -> throw NoWhenBranchMatchedException()
        }

        // Tries to JSON-encode every value of the request summary
        private fun logEncodingErrors(json: LinkedHashMap<*, *>) {
            // Keys are ignored, and each section is encoded on its own, so a failure in one
            // section does not stop the others from being tried.
            for ((_, value) in json) {
                // runCatching keeps any encoding exception inside this method, so the request is
                // still sent even when a summary value cannot be encoded.
                val error = runCatching { JsonParser3.encode(true, false, false, value) }
                    .exceptionOrNull()
                if (error != null) {
                    "<json_encode_failed:${error.message}>"
                }
            }
        }
    }
}
