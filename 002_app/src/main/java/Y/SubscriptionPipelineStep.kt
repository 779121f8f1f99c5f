package Y

import X._02um
import X._02vn
import X._06vh
import X._06vx
import X._0KCm
import X.AllowPath
import X.ErrorCode
import X.IapDetailFactory
import X.IapPerfReporter
import X.IapProductInfo
import X.IapResult
import X.IneligibleReason
import X.IneligibleResult
import X.MiniDramaETInjectServiceHolder
import X.NoopEffect
import X.NotSubscribedException
import X.PackageItem
import X.PanelEffect
import X.ParamBuilder
import X.PaymentComponentHolder
import X.PaymentComponentRequest
import X.PaywallDataSource
import X.PaywallScene
import X.PgcPaymentEnvelopeHolder
import X.PrecheckInfo
import X.ProductDetailMapper
import X.PurchaseAction
import X.PurchaseContext
import X.PurchaseTracker
import X.SkuQueryContext
import X.SkuQueryException
import X.StringResError
import X.SubscriptionException
import X.SubscriptionStateListener
import android.content.Context
import com.bytedance.android.live.network.response.BaseResponse
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.Ref
import alrelin.api.privilege.enigma.EnigmaUserDetailsResponse

// Several mapping steps of the subscription flow share this class;
// [caseIndex] selects the step and the captured values depend on it.
class SubscriptionPipelineStep(
    @JvmField var captured0: Any?,
    @JvmField var captured1: Any?,
    @JvmField var captured2: Any?,
    @JvmField val caseIndex: Int,
) : _02vn<Any?, Any?> {

    override fun apply(o: Any?): Any? = when (caseIndex) {
        // Checks the user details for an active subscription:
        //   * sub_status == 1 -> report success, notify the listener and emit the response,
        //   * else -> count the attempt and emit an error.
        // Captured: (purchaseContext, retryCount, stateListener).
        0 -> run {
            val response = o as BaseResponse<*>
            val data = response.data as EnigmaUserDetailsResponse.Data?
            val sub = data?.subInfo
            if (sub != null && sub.subStatus == 1) {
                val pc = captured0 as PurchaseContext
                PurchaseTracker.report(
                    pc.paywallPackage,
                    "success",
                    (captured1 as Ref.IntRef).element,
                    pc.source.sourceName,
                )
                (captured2 as SubscriptionStateListener).onSubscriptionActive()
                _02um.LJJJJZI(response)
            } else {
                (captured1 as Ref.IntRef).element++
                _02um.LJJIL(NotSubscribedException())
            }
        }

        // Collects the purchasable packages of a subscription paywall and
        // prefetches their product details.
        // Captured: (request, params, dataSource).
        1 -> run {
            val holder = o as PaymentComponentHolder
            val packages = if (
                (captured0 as PaymentComponentRequest).scene == PaywallScene.SUBSCRIPTION
            ) {
                holder.response?.let {
                    (captured2 as PaywallDataSource).javaClass
                    it.component?.props?.packageInfo?.packageGroups?.flatMap { pg ->
                        pg.packages.flatMap { pkg ->
                            pkg.options.mapNotNull { opt ->
                                val type = opt.optionType ?: return@mapNotNull null
                                val price = opt.price ?: return@mapNotNull null
                                val iapId = price.iapId
                                if (iapId.isNullOrEmpty()) null else PackageItem(
                                    type,
                                    iapId,
                                    price.discount?.discountIapId,
                                    price.googleBasePlanId,
                                    price.discount?.promotionOfferId,
                                    opt.cycleType,
                                    opt.isAutoRenew,
                                    null,
                                )
                            }
                        }
                    } ?: emptyList<PackageItem>()
                } ?: emptyList<PackageItem>()
            } else {
                emptyList<PackageItem>()
            }
            packages.map {
                "(optionType=${it.optionType}, iapId=${it.iapId}, discountIapId=${it.discountIapId}" +
                    ", basePlanId=${it.basePlanId}, offerId=${it.offerId}, cycleType=${it.cycleType}" +
                    ", isAutoRenew=${it.isAutoRenew})"
            }

            val perf = if (packages.isNotEmpty()) {
                val startTime = IapPerfReporter.startTrace(
                    "prefetch_iap_product_detail", null, null, null, captured1 as Map<*, *>, 30
                )
                IapDetailFactory.queryProductDetails(packages, (captured0 as PaymentComponentRequest).scene)
                    .LJIL(ProductDetailMapper.INSTANCE)
                    .LJIILL(PerfTraceStep(startTime, captured1 as Map<*, *>, 4))
                    .LJIIL(PerfTraceStep(startTime, captured1 as Map<*, *>, 5))
            } else _06vx.LJIJJLI(emptyList<IapProductInfo>())

            perf.LJIL(
                SubscriptionPipelineStep(
                    captured0 as PaymentComponentRequest,
                    captured2 as PaywallDataSource,
                    holder,
                    2,
                )
            )
        }

        // Caches the prefetched products for the subscription scene.
        // Captured: (request, dataSource, holder).
        2 -> run {
            val productList = o as List<IapProductInfo>
            productList.map {
                "(optionType=${it.optionType}, iapId=${it.iapId}, discountIapId=${it.discountIapId}" +
                    ", basePlanId=${it.basePlanId}, offerId=${it.offerId}" +
                    ", localPriceAmount=${it.localPriceAmount}" +
                    ", discountedLocalPriceAmount=${it.discountedLocalPriceAmount}" +
                    ", currencyCode=${it.currencyCode}, cycleType=${it.cycleType}" +
                    ", isAutoRenew=${it.isAutoRenew})"
            }
            val req = captured0 as PaymentComponentRequest
            if (req.scene == PaywallScene.SUBSCRIPTION && productList.isNotEmpty()) {
                val paywallPkg = PaywallScene.SUBSCRIPTION.value
                (captured1 as PaywallDataSource).cacheProducts(paywallPkg, productList)
            }
            PgcPaymentEnvelopeHolder(captured2 as PaymentComponentHolder)
        }

        // Evaluates the pre-check results for the purchase action, reports
        // them and shows an error when the action is not allowed.
        // Captured: (service, purchaseAction, context).
        3 -> run {
            val payments = o as Map<*, PrecheckInfo>
            if (payments.isEmpty()) {
                return@run _0KCm.LL
            }
            val service = captured0 as SeriesSubscriptionServiceImpl
            val action = captured1 as PurchaseAction
            val allowPath: AllowPath? = when (action) {
                PurchaseAction.SUBSCRIBE -> AllowPath.PURCHASES
                PurchaseAction.CHANGE_PLAN -> AllowPath.PLAN_CHANGE
                PurchaseAction.REACTIVATE -> AllowPath.RESIGN_UP
                PurchaseAction.CANCEL -> null
            }
            val paymentResult: PanelEffect = if (allowPath != null) {
                val values = payments.values
                val success = values.any {
                    it.status == ErrorCode.PRE_CHECK_SUCCESS && it.allowPaths?.contains(allowPath) == true
                }
                if (success) {
                    NoopEffect.INSTANCE
                } else {
                    val mismatch = values.firstOrNull {
                        it.status == ErrorCode.PRE_CHECK_ACCOUNT_MISMATCH ||
                            it.status == ErrorCode.PRE_CHECK_STORE_ACCOUNT_MISMATCH ||
                            it.status == ErrorCode.PRE_CHECK_PAYMENT_METHOD_MISMATCH
                    }
                    if (mismatch != null) {
                        val reason = when (mismatch.status) {
                            ErrorCode.PRE_CHECK_ACCOUNT_MISMATCH -> IneligibleReason.INCORRECT_TIKTOK_ACCOUNT
                            ErrorCode.PRE_CHECK_STORE_ACCOUNT_MISMATCH -> IneligibleReason.INCORRECT_GP_ACCOUNT
                            ErrorCode.PRE_CHECK_PAYMENT_METHOD_MISMATCH -> IneligibleReason.INCORRECT_PAYMENT_CHANNEL
                            else -> IneligibleReason.UNKNOWN_OR_FAILURE
                        }
                        IneligibleResult(reason, mismatch)
                    } else {
                        val anySuccess = values.any { it.status == ErrorCode.PRE_CHECK_SUCCESS }
                        val first = values.firstOrNull()
                        if (anySuccess) {
                            IneligibleResult(IneligibleReason.NOT_ALLOWED_FOR_ACTION, first)
                        } else {
                            IneligibleResult(IneligibleReason.UNKNOWN_OR_FAILURE, first)
                        }
                    }
                }
            } else NoopEffect.INSTANCE

            val startTime = service.precheckStartTime
            val duration = if (startTime > 0L) {
                System.currentTimeMillis() - service.precheckStartTime
            } else 0L
            val isIneligible = paymentResult is IneligibleResult
            val ineligibleResult = paymentResult as? IneligibleResult
            val components =
                ineligibleResult?.precheckInfo
                    ?: payments.values.firstOrNull()
            val allowPathStr = components?.allowPaths?.joinToString(
                ",",
                transform = AFwS189S0000000_22_I1.`get$arr$`(92) as (AllowPath) -> CharSequence,
            ) ?: ""
            val preCheckPassed = paymentResult is NoopEffect
            val errorCode = components?.status ?: ErrorCode.PRE_CHECK_UNKNOWN
            val errorCodeInt = errorCode.value
            val iapErrorCodeInt = components?.iapError?.code?.value ?: 0
            val source = SeriesSubscriptionServiceImpl.sourceOf(action)
            val count = payments.size
            val params = ParamBuilder()
            params.appendParam("is_success", if (preCheckPassed) "1" else "0")
            params.appendParam("duration", duration.toString())
            params.appendParam("pre_check_result_value", errorCodeInt.toString())
            params.appendParam("iap_error_code", iapErrorCodeInt.toString())
            params.appendParam("allow_path_str", allowPathStr)
            params.appendParam("source", source)
            params.appendParam("product_count", count.toString())
            val eventService: MiniDramaETInjectService? = MiniDramaETInjectServiceHolder.getService()
            eventService?.onEventV3("drama_subscription_precheck_result", params.paramMap)
            if (preCheckPassed) {
                return@run _0KCm.LL
            }
            if (!isIneligible) {
                throw NoWhenBranchMatchedException()
            }
            val service2 = captured0 as SeriesSubscriptionServiceImpl
            service2.postEffect(
                StringResError(
                    service2.currentPage,
                    R.string.series_vip_payment_unusual_retry,
                    listOf((captured2 as Context).getString(R.string.series_vip_payment_unusual_contact_cs)),
                )
            )
            _06vh.LJIIJ(SubscriptionException(null, null))
        }

        // Retry handling for the SKU query:
        //   * first failure: retry after 500 ms,
        //   * SkuQueryException: notify the callback and continue with the fallback,
        //   * else: wrap into a SkuQueryException, notify the callback and fail.
        // Captured: (retryCount, queryContext, fallback).
        4 -> run {
            val err = o as Throwable
            val rc = captured0 as Ref.IntRef
            val cur = rc.element
            when {
                cur < 1 -> {
                    rc.element = cur + 1
                    _02um.LJLJL(500L, TimeUnit.MILLISECONDS)
                }
                err is SkuQueryException -> {
                    (captured1 as SkuQueryContext).callback.onResult(err.result, null)
                    captured2 as _02um<*>
                }
                else -> {
                    val message = err.message ?: "exceptions"
                    val wrapped = SkuQueryException(IapResult(205, -1, message))
                    (captured1 as SkuQueryContext).callback.onResult(wrapped.result, null)
                    _02um.LJJIL(wrapped)
                }
            }
        }

        else -> null
    }
}
