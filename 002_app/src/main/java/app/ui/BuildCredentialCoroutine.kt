/*
 * Turns a checkout status into exactly one JSON-RPC response and hands it to
 * ctx.emitRequestOnSubscribe on the main dispatcher. Only a SUCCESS with non-null request data
 * yields the selected instrument with its credential. Every other combination first logs a
 * PaymentTracker event tagged "credential.build" and then yields an error response.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/*
 * Credential build coroutine for EC payment.
 *
 * Builds the response for success, error and cancel, and caches the
 * resolved billing address of the selected instrument.
 */
internal suspend fun CoroutineScope.buildCredential(
  status: CheckoutStatus2,
  data: CheckoutRequest?,
  ctx: HandlerContext2,
  message: String?,
) {
  // A SUCCESS status with null data does not enter this branch; it falls through to the
  // internal_error case below.
  val result = if (status == CheckoutStatus2.SUCCESS && data != null) {
    val instrumentId = ctx.instrument.id
    // Resolve the billing address of the selected instrument from the request.
    val billingAddress = CheckoutAddressResolver.resolveAddress(
      selectedInstrumentId = instrumentId,
      checkout = ctx.checkout,
      requestAddress = data.billingAddress,
    )

    // The address is cached only when the id is non-blank and an address was resolved, and it
    // replaces any earlier entry for the same id.
    if (!instrumentId.isNullOrBlank() && billingAddress != null) {
      internalBillingAddressCache[instrumentId] = billingAddress
    }

    successResponse(ctx.request.id, JSONObject().apply {
      put("checkout", JSONObject().apply {
        put("payment", JSONObject().apply {
          val instrument = ctx.instrument
          put("instruments", JSONArray().apply {
            put(JSONObject().apply {
              put("id", instrument.id)
              put("handler_id", instrument.handlerId)
              put("type", instrument.type)
              // A null selected flag is written as false, and a missing display writes empty
              // strings, so these keys are always present.
              put("selected", instrument.selected ?: false)
              put("display", JSONObject().apply {
                put("brand", instrument.display?.brand?.lowercase() ?: "")
                put("last_digits", instrument.display?.lastDigits ?: "")
              })
              // billing_address is left out of the instrument entirely when no address was
              // resolved; it is never written as null.
              if (billingAddress != null) {
                put("billing_address", billingAddress.toJson())
              }
              put("credential", JSONObject().apply {
                // Both of these `when` expressions list each PaymentChannel explicitly, so adding
                // a channel needs a branch here and in the token selection below.
                put("type", when (data.channel) {
                  PaymentChannel.GOOGLE_PAY -> "payment_gateway"
                  PaymentChannel.SHOPIFY -> "shopify_token"
                })

                val token = when (data.channel) {
                  // For Google Pay the token is a JSON string that wraps the key as "signature"
                  // with protocolVersion "ECv2"; for Shopify the raw key is sent as the token.
                  PaymentChannel.GOOGLE_PAY -> ViewUtils.jsonToString(
                    JSONObject().apply {
                      put("protocolVersion", "ECv2")
                      put("signature", data.key)
                    })
                  PaymentChannel.SHOPIFY -> data.key
                }
                put("token", token)
              })
            })
          })
          put("selected_instrument_id", instrument.id)
        })
      })
    })
  } else {
    when(status) {
      // This branch runs only when data was null, because a SUCCESS with data was handled above.
      CheckoutStatus2.SUCCESS -> {
        PaymentTracker.logEvent(ctx.request, "internal_error", message ?: "internal error", "credential.build", ctx.checkout, ctx.instrument.handlerId)
        errorResponse(ctx.request.id, message ?: "internal error")
      }

      CheckoutStatus2.CANCEL -> {
        PaymentTracker.logEvent(ctx.request, status.name, "user canceled payment credential request", "credential.build", ctx.checkout, ctx.instrument.handlerId)
        // A cancel is the only case that sends a coded "abort_error" instead of a plain error
        // message.
        codedErrorResponse(ctx.request.id, "abort_error", "user canceled payment credential request")
      }
      CheckoutStatus2.PAYMENT_ERROR, CheckoutStatus2.EXCEPTION_ERROR -> {
        PaymentTracker.logEvent(ctx.request, status.name, message ?: "internal error", "credential.build", ctx.checkout, ctx.instrument.handlerId)
        errorResponse(ctx.request.id, message ?: "internal error")
      }
      else -> {
        PaymentTracker.logEvent(ctx.request, status.name, message ?: "internal error", "credential.build", ctx.checkout, ctx.instrument.handlerId)
        errorResponse(ctx.request.id, message ?: "internal error")
      }
    }
  }

  // The response is emitted on the main dispatcher, whichever dispatcher built it.
  withContext(Dispatchers.Main) {
    ctx.emitRequestOnSubscribe(result)
  }
}
