package Y

import X.ErrorInfoConverter
import X.ErrorReportInfo
import X.ExchangeErrorHandler
import X.FansClubAnchorEntranceWidget
import X.KycExchangeViewModel
import X.KycPrecheckResult
import X.MonitorParams
import X.PurchaseTrackingParams
import X.ResubscribeContext
import X.ResultBox
import X.ResumableCallback
import X.SchemaParamsBuilder
import X.ServiceLocator
import X.SubscriptionErrorLogger
import X.SubscriptionMonitor
import X.ThrowableInfo
import X.TraceLogger
import X.TrendingLiveChannel
import X.ValueConsumer
import android.content.Context
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl
import kotlin.jvm.internal.AFwS237S0000000_22_I1

/**
 * Consumer shared by several fans club and subscription callbacks; [dispatchIndex] selects the handler.
 */
class DispatchingConsumer5 : ValueConsumer<Any?> {
    @JvmField
    val dispatchIndex: Int

    @JvmField
    var primary: Any?

    @JvmField
    var tag: String?

    @JvmField
    var secondary: Any?

    constructor(
        primary: Any?,
        tag: String?,
        secondary: Any?,
        dispatchIndex: Int
    ) {
        this.dispatchIndex = dispatchIndex
        this.primary = primary
        this.tag = tag
        this.secondary = secondary
    }

    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        when (dispatchIndex) {
            0 -> accept0(t)
            1 -> accept1(t)
            2 -> accept2(t)
            3 -> accept3(t)
        }
    }

    /**
     * Dispatch 0: FansClubAnchorEntranceController::openFansClubGuidePage.
     */
    @Throws(Throwable::class)
    private fun accept0(it: Any?) {
        TraceLogger.begin("FansClubAnchorEntranceController@473.openFansClubGuidePage\$1")
        val fansClubAnchorEntranceWidget = this.primary as FansClubAnchorEntranceWidget
        val entranceFrom = tag
        val view = secondary as View?

        // Build fans club panel schema with source params
        val paramsBuilder = SchemaParamsBuilder(entranceFrom)

        // Determine enter source
        val dataChannel = fansClubAnchorEntranceWidget.dataChannel
        val isFromTrending = dataChannel != null &&
                (dataChannel.get(TrendingLiveChannel::class.java) as Boolean?) == true

        paramsBuilder.appendParam(
            "is_enter_from_trendinglive",
            if (isFromTrending) "1" else "0"
        )

        paramsBuilder.appendParam("show_entrance", "entrance")
        paramsBuilder.appendTimestamp(System.currentTimeMillis(), "entrance_click_ts")

        paramsBuilder.appendParam("direct_source_page", "entrance")

        if (view != null) {
            val context = view.context
            if (context != null) {
                ServiceLocator
                    .get(IActionHandlerService::class.java)
                    .handle(context, UriProtector.parse(paramsBuilder.build()))
            }
        }

        TraceLogger.end("FansClubAnchorEntranceController@473.openFansClubGuidePage\$1")
    }

    /**
     * Dispatch 1: KycExchangeViewModel::checkKycLimitPassed. Reports and rethrows a failed check.
     */
    @Throws(Throwable::class)
    private fun accept1(it: Any?) {
        TraceLogger.begin("KycExchangeViewModel@1af.checkKycLimitPassed\$1")
        val error = (it as KycPrecheckResult).error
        if (error != null) {
            val kycExchangeViewModel = this.primary as KycExchangeViewModel
            val context = secondary as Context?
            val orderId = tag

            if (error is Exception) {
                val reportType = if (kycExchangeViewModel.cachedResult != 18) 11 else 18

                val info = ErrorReportInfo().apply {
                    scene = reportType
                    collectionId = kycExchangeViewModel.collectionId
                    exception = error
                    retryable = false
                }
                val errorInfo = ErrorInfoConverter.convert(info)
                ExchangeErrorHandler.getInstance().handle(context, errorInfo, "exchange_fail_block", orderId)
            }
            throw error
        }
        TraceLogger.end("KycExchangeViewModel@1af.checkKycLimitPassed\$1")
    }

    /**
     * Dispatch 2: SeriesSubscriptionServiceImpl::pollContractStatus.
     */
    @Throws(Throwable::class)
    private fun accept2(it: Any?) {
        TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.pollContractStatusReached\$4")
        if (this.tag != null) {
            (this.primary as SeriesSubscriptionServiceImpl).queryProducts(
                this.secondary as PurchaseTrackingParams?,
                AFwS237S0000000_22_I1.`get$arr$`(16)
            )
        }
        TraceLogger.end("SeriesSubscriptionServiceImpl@3758.pollContractStatusReached\$4")
    }

    /**
     * Dispatch 3: FansResubscribeStrategy::tryRecoverContract (doOnError).
     */
    @Throws(Throwable::class)
    private fun accept3(it: Any?) {
        TraceLogger.begin("FansResubscribeStrategy@14ed.tryRecoverContract\$response\$1\$result\$2")
        val throwable = it as Throwable
        val callback = this.primary as ResumableCallback<Any?>
        ResultBox.constructor_impl(null)
        callback.resumeWith(null)

        val resubscribeContext = this.secondary as ResubscribeContext
        SubscriptionErrorLogger.log(resubscribeContext.request, throwable)

        val monitorParams = MonitorParams.from(resubscribeContext.request)
        val rpcLogId = ""
        val entryPoint = "recover_sub"
        val channelName = tag

        SubscriptionMonitor.logStart(
            true,
            rpcLogId,
            entryPoint,
            channelName,
            monitorParams,
            null
        )

        SubscriptionMonitor.logResult(
            true,
            System.currentTimeMillis(),
            ThrowableInfo.errorCode(throwable),
            entryPoint,
            tag,
            monitorParams,
            0,
            ThrowableInfo.errorMessage(throwable),
            throwable,
            null
        )

        TraceLogger.end("FansResubscribeStrategy@14ed.tryRecoverContract\$response\$1\$result\$2")
    }

}
