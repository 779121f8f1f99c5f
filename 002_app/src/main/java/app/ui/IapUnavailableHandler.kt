/*
 * Implements IapProvider for when IAP cannot be used. initialize and triggerInAppMessages do
 * nothing, and every query or purchase call answers at once with a failure. Each failure carries
 * the code 9901001 and a message built from UNAVAILABLE_PREFIX, either as a DetailsError or as an
 * ErrorInfo5 with INTEGRATION_ERROR. Every result goes through runOnMainThread.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * IAP 不可用时的统一异常处理。
 */
internal object IapUnavailableHandler : IapProvider {
    private const val UNAVAILABLE_CODE = "9901001"
    private const val UNAVAILABLE_PREFIX = "subscription_iap_not_available($UNAVAILABLE_CODE)"

    /**
     * Built on the main looper, and runOnMainThread posts to it when called from other threads.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    override fun initialize(settings: IapSettings, context: Context) {
        // IAP unavailable
    }

    override fun queryDetails(callback: DetailsCallback) {
        val outcome = createFailedPurchase()
        runOnMainThread { callback.onDetailsQueried(outcome) }
    }

    override fun querySkus(callback: SkuRequestCallback, params: SeriesRequestParams) {
        // Gives one PRE_CHECK_FAILURE entry per requested id, keyed by that id. An empty skuIds
        // list yields an empty map that is still delivered.
        val result = params.skuIds.associateWith { id ->
            ProductInfo3(
                status = ProductStatus.PRE_CHECK_FAILURE,
                errorInfo = createIntegrationError(),
                productInfos = emptyList(),
                productId = id,
                basePlanId = "",
                detailedMessage = buildUnavailableMessage(null)
            )
        }
        runOnMainThread { callback.onSkusQueried(result) }
    }

    override fun queryProducts(request: MarketplaceRequest, listener: MarketplaceListener) {
        val result = DetailsSuccess(false, HashMap(), createIntegrationError())
        runOnMainThread { listener.onProductsQueried(result) }
    }

    override fun startPurchase(
        activity: Activity,
        request: PurchaseRequest,
        listener: StateListener4
    ) {
        val result = PaymentResult4(
            status = PaymentStatus.FAILED,
            errorInfo = createIntegrationError(),
            details = createFailedPurchase()
        )
        runOnMainThread { listener.onPurchaseResult(result) }
    }

    override fun triggerInAppMessages(activity: Activity, purchaseToken: String) {
        // IAP unavailable
    }

    private fun createFailedPurchase(): DetailsError {
        return DetailsError().apply {
            flag = 0
            errorCode = 9901001
            subCode = 9901001
            // message is set first because detail and errorMessage below copy it.
            message = buildUnavailableMessage()
            code = UNAVAILABLE_CODE
            detail = message
            extraCode = 9901001
            errorMessage = message
            status = PaymentStatus.FAILED
        }
    }

    private fun createIntegrationError(): ErrorInfo5 {
        return ErrorInfo5(
            errorCode = ErrorCode2.INTEGRATION_ERROR,
            errorMessage = buildUnavailableMessage()
        )
    }

    /**
     * With no extra or a blank one, the prefix is returned alone. An extra of "x" gives the prefix
     * followed by ": x".
     */
    private fun buildUnavailableMessage(extra: String? = null): String {
        val base = UNAVAILABLE_PREFIX
        if (extra.isNullOrBlank()) {
            return base
        }
        return buildString {
            append(base)
            append(": ")
            append(extra)
        }
    }

    private fun runOnMainThread(block: () -> Unit) {
        // Runs the block inline when already on the main looper, so the callback completes before
        // the calling method returns. Otherwise it posts to mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            HandlerUtils.post(mainHandler, Runnable { block() })
        }
    }
}
