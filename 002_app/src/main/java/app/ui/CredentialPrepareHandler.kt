/*
 * Handles the ec.payment.credential_request method by checking the request and then starting the
 * credential pipeline. handle parses the params and needs both a selected payment instrument and a
 * bridge from the PaymentDataSource. Each missing piece is logged with its own error code and
 * answered with an abort result. When everything is present, the start is logged, HandlerContext2
 * runs as a single source and its result goes through CredentialGate. Errors are swapped for an
 * abort that says "internal error".
 */
package app.ui

import com.ss.android.ugc.aweme.ad.ecp.model.ShopifyEcpRequestParams

import java.util.Locale
import java.util.UUID

class CredentialPrepareHandler(private val bridge: PaymentDataSource) : EcHandler {
    override fun getMethod(): String {
        return "ec.payment.credential_request"
    }

    override fun handle(request: CheckoutContext2): AssetObservable<CheckoutCallback2> {
        // A null result means the params could not be parsed; that case is logged with no checkout
        // and no handler id.
        val params: ShopifyEcpRequestParams? = ShopifyParamsParser.parse(request.`params`)
        if (params == null) {
            CheckoutLogger.logError(
                request = request,
                errorCode = "invalid_request_params",
                errorMsg = "invalid request params",
                phase = "credential.prepare",
                checkout = null,
                handlerId = null
            )
            return AssetObservable.just(AbortResult.abort(request.id, "invalid request params"))
        }
        val checkout = params.checkout
        // Picks the first instrument whose selected is true, so null or false entries are skipped;
        // a null checkout, payment or instrument list also gives null.
        val selected = checkout?.payment?.instruments?.find { it.selected == true }
        if (selected == null) {
            CheckoutLogger.logError(
                request = request,
                errorCode = "missing_selected_instrument",
                errorMsg = "missing selected payment instrument",
                phase = "credential.prepare",
                checkout = params.checkout,
                handlerId = null
            )
            return AssetObservable.just(
                AbortResult.abort(
                    request.id,
                    "missing selected payment instrument"
                )
            )
        }
        // The caller gets only "internal error", while the log keeps the bridge_unavailable code
        // and the selected instrument's handler id.
        val findBridge = bridge.findBridge(request)
        if (findBridge == null) {
            CheckoutLogger.logError(
                request = request,
                errorCode = "bridge_unavailable",
                errorMsg = "internal error",
                phase = "credential.prepare",
                checkout = params.checkout,
                handlerId = selected.handlerId
            )
            return AssetObservable.just(AbortResult.abort(request.id, "internal error"))
        }
        val logCheckout = params.checkout
        val info = CheckoutLogger.checkoutInfo(request)
        // Each prepare attempt gets a new lowercase UUID request id. Status 0 and phase 1 mark
        // this start entry, which differs from the status 1 that CredentialGate writes when no
        // callback is found.
        info.requestId = UUID.randomUUID().toString().lowercase(Locale.ROOT)
        info.status = "0"
        info.phase = "1"
        val payment = CheckoutLogger.checkoutPayment(request)
        CheckoutLogger.log(request) {
            CheckoutLogJson2(
                checkout = logCheckout,
                payment = payment,
                info = info
            )
        }
        // The doOn steps only log. onErrorResumeNext at the end replaces any upstream error,
        // including one raised in CredentialGate, with an abort that carries the request id.
        return AssetObservable.fromSingle(HandlerContext2(request, params.checkout, selected, findBridge))
            .doOnSubscribe {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("credential.prepare subscribe: containerId=").append(request.containerId))
            }
            .flatMap(CredentialGate(request, params))
            .doOnSuccess {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("credential.prepare success: containerId=").append(request.containerId))
            }
            .doOnError {
                CheckoutLogger.logError(
                    request = request,
                    errorCode = "credential_error",
                    errorMsg = it.message,
                    phase = "credential.prepare"
                )
            }
            .onErrorResumeNext { AssetObservable.just(AbortResult.abort(request.id, "internal error")) }
    }
}
