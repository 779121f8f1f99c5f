/*
 * Sets a chosen payment method as the primary one for a bidding-retry guide, as a suspend flow.
 * The public wrapper runs the inner function and turns any Throwable into a failure report plus a
 * logged error. The inner function checks the agreement id and token, fills seller and merchant
 * ids from the context defaults, and gets the priority region from the location service. It then
 * calls setPrimaryPI and acts on the risk decision. A pass or a missing decision calls onSuccess,
 * a review hands off to half-page biometry verification and VerifyResultHandler, and anything else
 * reports failure.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SetPrimaryPIRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SetPrimaryVerifyResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.guide.BiddingRetryMaterialContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.guide.BiddingRetryPaymentMethod
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService

/**
 * 将提供的支付方式设置为主支付方式。
 * 前置校验不通过时直接上报失败并结束。
 */
suspend fun savePrimaryPaymentMethod(
    content: BiddingRetryMaterialContent,
    method: BiddingRetryPaymentMethod,
    context: PaymentGuideContext,
    sourcePage: String,
    activity: HostActivity,
    onSuccess: () -> Unit
) {
    try {
        // The exception is not rethrown, so callers never see it; they only observe that onSuccess
        // was not invoked.
        trySavePrimaryPaymentMethod(content, method, context, sourcePage, activity, onSuccess)
    } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
        // 主入口的最后手段：捕获取消和意外
        PaymentGuideReporter.reportFailure(activity)
        Logger.reportError(e, "bidding_retry_save_primary_failed")
    }
}

/**
 * Every exit except onSuccess and the handed-off verification reports failure through
 * PaymentGuideReporter before returning.
 */
private suspend fun trySavePrimaryPaymentMethod(
    content: BiddingRetryMaterialContent,
    method: BiddingRetryPaymentMethod,
    context: PaymentGuideContext,
    sourcePage: String,
    activity: HostActivity,
    onSuccess: () -> Unit
) {
    // agreementId required
    val agreementId = content.agreementId?.takeIf { TextHelper.isNotEmpty(it) }
        ?: run {
            // Reached when agreementId is null or TextHelper judges it empty; return inside run
            // exits the whole function.
            PaymentGuideReporter.reportFailure(activity)
            return
        }
    // method.paymentMethodToken required
    val clientToken = method.paymentMethodToken?.takeIf { TextHelper.isNotEmpty(it) }
        ?: run {
            PaymentGuideReporter.reportFailure(activity)
            return
        }

    // Seller/merchant IDs fall back to the guide context defaults
    val sellerId = content.sellerId ?: context.defaults.sellerId
    val merchantUserId = content.merchantUserId ?: context.defaults.merchantUserId

    // Get priority region
    val locationService: IECommerceHostService?
    if (FeatureFlags.isEnabled()) {
        // The flagged path creates the location service through the plugin factory and reports the
        // lookup timing and result to the profiler.
        ServiceLocator.prepare()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        locationService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
        ServiceLoaderProfiler.report(
            elapsedRealtime,
            1,
            ILocationDependencyService::class.java.name,
            locationService?.javaClass?.name,
            locationService != null
        )
    } else {
        ServiceLocator.prepare()
        locationService = ServiceLocator.registry.resolve(ILocationDependencyService::class.java)
    }
    // The cast throws if the lookup produced null, and that exception is caught and reported by
    // the public wrapper.
    val priorityRegion = (locationService as ILocationDependencyService).getPriorityRegion()

    // call SetPrimaryPI via Retrofit
    val request = SetPrimaryPIRequest(
        sellerId,
        merchantUserId,
        agreementId,
        priorityRegion,
        clientToken,
        method.paymentMethodId,
        PaymentCommuteUtils.SCENE_ALIASES["auction"],
        sourcePage,
        null
    )
    // Retrofit builds a proxy for PaymentApi from the shared instance on each call.
    val api = PaymentRepository.retrofit.create(PaymentApi::class.java)
    // Suspends for the network call; any thrown error propagates to the wrapper's catch.
    val response: Response<SetPrimaryVerifyResponse> = api.setPrimaryPI(request)

    // outer response check
    if (!response.isCodeOK()) {
        PaymentGuideReporter.reportFailure(activity)
        return
    }

    val data = response.data
    // inner response check: data exists && data.errorCode === '0' || ''
    if (data == null) {
        PaymentGuideReporter.reportFailure(activity)
        return
    }
    // Only "0" or "" pass this check; a null errorCode differs from both, so it is reported as
    // failure.
    if (data.errorCode != "0" && response.data?.errorCode != "") {
        PaymentGuideReporter.reportFailure(activity)
        return
    }

    // Lowercased before comparing with the RiskDecision values below.
    val decision = data.decision?.lowercase()

    // PASS branch (a missing decision is treated the same way)
    if (decision == RiskDecision.PASS.value || decision == null) {
        onSuccess() // trigger onSuccess callback
        return
    }

    // REVIEW branch
    if (decision == RiskDecision.REVIEW.value) {
        // verifyId may be null; it is only passed on to the result handler.
        val verifyId = data.verifyId
        // Without riskVerifyInfo there is nothing to verify, so failure is reported instead of
        // starting verification.
        val riskVerifyInfo = data.riskVerifyInfo ?: run {
            PaymentGuideReporter.reportFailure(activity)
            return
        }

        // verify with HALF_PAGE biometry, then callback
        val bizData = BodyWrapper()
        val verifyParams = VerifyParams(bizData = bizData, riskVerifyInfo = riskVerifyInfo)
        val config = BiometryConfig(pageMode = VerifyPageMode.HALF_PAGE)
        val verifyRequest = VerifyRequest(verifyParams = verifyParams, config = config)
        // The lookup can return null when no implementation is available, which is reported rather
        // than thrown.
        val verifyCenterService = pluggableSpi(IPipoVerifyCenterService::class.java)
        if (verifyCenterService == null) {
            PaymentGuideReporter.reportFailure(activity)
            return
        }
        // Not awaited; the outcome arrives later in VerifyResultHandler while this function
        // returns at once.
        verifyCenterService.verify(
            activity,
            verifyRequest,
            VerifyResultHandler(activity, context, content, method, verifyId, onSuccess)
        )
        return
    }

    // all other non-null decisions
    PaymentGuideReporter.reportFailure(activity)
}
