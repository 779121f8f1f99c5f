package com.ss.android.ugc.aweme.series.vip.serviceimpl

import Y.AfS0S1300100_22_I1
import Y.AfS133S0200000_22_I1
import Y.AfS179S0100000_22_I1
import Y.AfS40S1200000_22_I1
import Y.AfS94S0300000_22_I1
import Y.AkS1S1410000_22_I1
import Y.AkS90S1100000_22_I1
import shared.ApiServerException
import shared.CancelContractParser
import shared.ChangePlanResultHandler
import shared.ContractPollingRequest
import shared.ContractPollingResultMapper
import shared.ContractPollingStopPredicate
import shared.CreateContractResultHandler
import shared.DramaSubscribingOverride
import shared.IapProductDetail
import shared.IapPurchaseInfo
import shared.LiveBillingConfig
import shared.OrderPollingResultMapper
import shared.OrderPollingStopPredicate
import shared.PaymentBizType
import shared.PaymentLaunchedEvent
import shared.PipelineType
import shared.PriceRegionStore
import shared.ProductPrefetchSetting
import shared.ProductQueryCallback
import shared.ProductQueryParams
import app.ui.PurchaseAction
import shared.PurchaseCallback
import shared.PurchaseEventListener
import shared.PurchaseEventReporter
import shared.PurchaseFinishAction
import shared.PurchaseResultTracking
import shared.PurchaseStartSupplier
import shared.PurchaseStartTracking
import shared.PurchaseStartedEvent
import shared.PurchaseTrackInfo
import shared.RxBehaviorSubject
import shared.RxCompletable
import shared.RxCompletableAndThen
import shared.RxCompletableDefer
import shared.RxCompletableEmpty
import shared.RxCompletableFromSingle
import shared.RxCompletableObserveOn
import shared.RxMainScheduler
import shared.RxObservable
import shared.RxObservableHide
import shared.RxObservableLastSingle
import shared.RxPublishSubject
import shared.RxSchedulers
import shared.RxSingle
import shared.RxSingleDoOnError
import shared.RxSingleObserveOn
import shared.RxSingleSubject
import shared.SeriesPurchaseExtra
import shared.SeriesPurchaseTracker
import shared.SubscriptionDetailParser
import shared.SubscriptionErrorEvent
import shared.SubscriptionErrorResEvent
import shared.SubscriptionErrorTextEvent
import shared.SubscriptionEvent
import shared.SubscriptionIdleEvent
import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.series.vip.api.SeriesSubscriptionAPI
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.CancelContractRequest
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.CancelContractResponse
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.ChangePlanRequest
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.CreateContractRequest
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.MarketInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.MpIapInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.ReactivateContractRequest
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeBizLine
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeETInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeProductInfo
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService
import java.net.SocketTimeoutException
import java.util.ArrayList
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS237S0000000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1

class SeriesSubscriptionServiceImpl : SeriesSubscriptionService {
    @JvmField
    val eventSubject: RxBehaviorSubject<SubscriptionEvent> =
        RxBehaviorSubject.createDefault<SubscriptionEvent>(SubscriptionIdleEvent)

    override val state: RxObservable<SubscriptionEvent>
        get() = RxObservable.merge(
            RxObservableHide(eventSubject).distinctUntilChanged(),
            RxObservableHide(purchaseEventSubject)
        )

    @JvmField
    val purchaseEventSubject = RxPublishSubject<SubscriptionEvent>()

    @JvmField
    val environment = PurchaseEventReporter()

    @Volatile
    @JvmField
    var productDetails: Map<String, IapProductDetail> = emptyMap()

    @Volatile
    @JvmField
    var cachedSeriesSubject: RxSingleSubject<Map<String, IapProductDetail>>? = null

    @Volatile
    @JvmField
    var lastFetchTime: Long = 0

    override fun updateState(event: SubscriptionEvent) {
        eventSubject.onNext(event)
    }

    fun emitPurchaseEvent(event: SubscriptionEvent) {
        purchaseEventSubject.onNext(event)
    }

    override fun clearState(event: SubscriptionEvent) {
        emitPurchaseEvent(event)
    }

    override fun updatePipelineType(type: PipelineType) {
        pipelineType = type
    }

    override fun reset() {
        resetState()
    }

    override fun queryProducts(storeProductIds: List<String>): RxCompletable {
        val smartSwitch =
            (ProductPrefetchSetting.lazyValue.value as Number).toInt()
        if (smartSwitch != 1) {
            return RxCompletableEmpty
        }
        val productIds = storeProductIds
            .filter { it.isNotEmpty() }
            .distinct()
        if (productIds.isEmpty()) return RxCompletableEmpty

        val currentUserId = getCurrentUserIdOrEmpty()
        val cached = cachedSeriesSubject
        if (cached != null) {
            return RxCompletableFromSingle(cached)
        }

        val subject = RxSingleSubject<Map<String, IapProductDetail>>()
        cachedSeriesSubject = subject
        lastFetchTime = System.currentTimeMillis()

        val pluggableService = pluggableSpi(ILiveOuterService::class.java)
        val publicService = pluggableService?.getLiveIapService()
        val serviceImpl = publicService?.getBillingManager()

        if (pluggableService != null && publicService != null && serviceImpl != null) {
            serviceImpl.queryProductDetails(
                ProductQueryCallback(this, subject),
                ProductQueryParams(
                    userId = currentUserId.toLongOrNull() ?: 0L,
                    scene = LiveBillingConfig.getScene(),
                    productIds = productIds,
                    expireTime = 0L
                )
            )
        } else {
            cachedSeriesSubject = null
            subject.onSuccess(emptyMap())
        }

        return RxCompletableFromSingle(subject)
    }

    override fun startPurchase(
        activity: Context,
        entranceInfo: TradeProductInfo,
        bizLine: TradeBizLine,
        etInfo: TradeETInfo?,
        iapSkuId: String?,
        urlSource: String?,
        extraParams: SeriesPurchaseExtra?,
        isMerch: Boolean,
        trackingParams: PurchaseCallback?,
    ): RxCompletableObserveOn {
        val action = PurchaseAction.CHANGE_PLAN
        val purchaseExtra = withPurchaseAction(extraParams, action)
        withPurchaseTracking(purchaseExtra, AFwS237S0000000_22_I1.`get$arr$`(17))
        val request = ChangePlanRequest(
            entranceInfo,
            MpIapInfo(PriceRegionStore.getPriceRegion(), null, iapSkuId),
            etInfo,
            bizLine,
            urlSource
        )
        val changePlan = SeriesSubscriptionAPI.changePlan(request)
            .subscribeOn(RxSchedulers.io())
            .doOnSubscribe(AfS133S0200000_22_I1(purchaseExtra, this, 28))
            .doOnError(AfS94S0300000_22_I1(trackingParams, purchaseExtra, this, 17))
            .flatMapCompletable(ChangePlanResultHandler(trackingParams, this, purchaseExtra, activity, isMerch))
            .doFinally(PurchaseFinishAction(this, 10))
        return RxCompletableDefer(PurchaseStartSupplier(this, action, activity))
            .doOnError(AfS179S0100000_22_I1(trackingParams, 161))
            .andThen(changePlan)
            .doOnError(AfS179S0100000_22_I1(this, 162))
            .observeOn(RxMainScheduler.mainThread())
    }

    @JvmField
    var pipelineType = PipelineType.UNKNOWN

    override fun startSubscription(
        activity: Context,
        storeProductId: String,
        etInfo: TradeETInfo?,
        iapSkuId: String?,
        explicitExtra: SeriesPurchaseExtra?,
        showPendingToast: Boolean,
        trackingParams: PurchaseCallback?,
    ): RxCompletableObserveOn {
        val action = PurchaseAction.REACTIVATE
        val purchaseExtra = withPurchaseAction(explicitExtra, action)
        withPurchaseTracking(purchaseExtra, AFwS237S0000000_22_I1.`get$arr$`(23))
        val request = ReactivateContractRequest(
            storeProductId,
            MpIapInfo(PriceRegionStore.getPriceRegion(), null, iapSkuId),
            etInfo
        )
        val reactivate = SeriesSubscriptionAPI.reactivateContract(request)
            .subscribeOn(RxSchedulers.io())
            .doOnSubscribe(AfS133S0200000_22_I1(purchaseExtra, this, 32))
            .doOnError(AfS94S0300000_22_I1(trackingParams, purchaseExtra, this, 21))
            .flatMapCompletable(
                AkS1S1410000_22_I1(trackingParams, storeProductId, this, purchaseExtra, showPendingToast, activity, 2)
            )
            .doFinally(PurchaseFinishAction(this, 9))
        return RxCompletableDefer(PurchaseStartSupplier(this, action, activity))
            .doOnError(AfS179S0100000_22_I1(trackingParams, 166))
            .andThen(reactivate)
            .doOnError(AfS179S0100000_22_I1(this, 167))
            .observeOn(RxMainScheduler.mainThread())
    }

    override fun startMarketPurchase(
        activity: Context,
        entranceInfo: TradeProductInfo,
        bizLine: TradeBizLine,
        marketInfo: MarketInfo?,
        etInfo: TradeETInfo?,
        popupWindows: String,
        iapSkuId: String,
        explicitExtra: SeriesPurchaseExtra?,
        trackingParams: PurchaseCallback?,
    ): RxCompletableObserveOn {
        val action = PurchaseAction.SUBSCRIBE
        val purchaseExtra = withPurchaseAction(explicitExtra, action)
        withPurchaseTracking(purchaseExtra, AFwS237S0000000_22_I1.`get$arr$`(18))
        val request = CreateContractRequest(
            entranceInfo,
            MpIapInfo(PriceRegionStore.getPriceRegion(), null, iapSkuId),
            etInfo,
            bizLine,
            marketInfo,
            popupWindows
        )
        val createContract = SeriesSubscriptionAPI.createContract(request)
            .subscribeOn(RxSchedulers.io())
            .doOnSubscribe(AfS133S0200000_22_I1(purchaseExtra, this, 29))
            .doOnError(AfS94S0300000_22_I1(trackingParams, purchaseExtra, this, 18))
            .flatMapCompletable(CreateContractResultHandler(trackingParams, this, purchaseExtra, activity))
            .doFinally(PurchaseFinishAction(this, 11))
        return RxCompletableDefer(PurchaseStartSupplier(this, action, activity))
            .doOnError(AfS179S0100000_22_I1(trackingParams, 163))
            .andThen(createContract)
            .doOnError(AfS179S0100000_22_I1(this, 164))
            .observeOn(RxMainScheduler.mainThread())
    }

    override fun startLiveBilling(context: Context, purchaseInfo: IapPurchaseInfo) {
        val pluggableService = pluggableSpi(ILiveOuterService::class.java)
        val publicService = pluggableService?.getLiveIapService()
        val serviceImpl = publicService?.getBillingManager()
        serviceImpl?.launchBilling(context, purchaseInfo, LiveBillingConfig.getScene(), null)
    }

    override fun getSubscriptionConfig(): RxSingleObserveOn {
        val priceRegion = PriceRegionStore.getPriceRegion()
        val detail = SeriesSubscriptionAPI.getApi()
            ?.getSubscriptionDetail(priceRegion ?: "")
            ?.map(SubscriptionDetailParser)
            ?: RxSingle.just(VipSubscriptionDetailResponse())
        return detail
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxMainScheduler.mainThread())
    }

    override fun queryOrder(contractId: String): RxCompletableObserveOn {
        val request = CancelContractRequest(contractId)
        // Any failure while building the request falls back to an empty response.
        val response = runCatching {
            SeriesSubscriptionAPI.getApi()?.cancelContract(request.contractId)?.map(CancelContractParser)
                ?: RxObservable.just(CancelContractResponse(0, null, null))
        }.getOrElse {
            RxObservable.just(CancelContractResponse(0, null, null))
        }
        val cancelled = response
            .subscribeOn(RxSchedulers.io())
            .flatMapCompletable(AfS179S0100000_22_I1(this, 157))
        return RxCompletableAndThen(cancelled, AkS90S1100000_22_I1(this, contractId, 0))
            .doFinally(PurchaseFinishAction(this, 8))
            .observeOn(RxMainScheduler.mainThread())
    }

    fun startMiniDramaPayment(context: Context, paymentInfo: String): RxSingle<IapPurchaseInfo> {
        val paymentService = pluggableSpi(MiniDramaPaymentService::class.java)
            ?: return RxSingle.error(IllegalStateException("MiniDramaPaymentService not found"))
        val subject = RxSingleSubject<IapPurchaseInfo>()
        val startedEvent = eventSubject.value as? PurchaseStartedEvent
        val action = startedEvent?.action ?: PurchaseAction.SUBSCRIBE
        val type = startedEvent?.pipelineType ?: PipelineType.UNKNOWN
        emitPurchaseEvent(PaymentLaunchedEvent(action, type))
        paymentService.startPayment(context, paymentInfo, emptyMap(), AwS387S0200000_22_I1(this, subject, 41))
        return subject
    }

    fun trackPurchaseEvent(
        businessName: String,
        extraParams: SeriesPurchaseExtra?,
        sourceInfo: String? = null,
        extraTrackingParams: String? = null,
        seriesEnterEntrance: String? = null,
    ) {
        val seriesId = extraParams?.seriesId?.toLongOrNull() ?: 0L
        SeriesPurchaseTracker.trackSubscribeStart(
            businessName,
            sourceInfo,
            extraTrackingParams,
            seriesId,
            "",
            extraParams?.businessName,
            extraParams?.category,
            seriesEnterEntrance,
            "subscription"
        )
        withPurchaseTracking(extraParams, PurchaseStartTracking(businessName, sourceInfo, extraTrackingParams))
    }

    fun trackPurchaseResult(
        status: String,
        extraParams: SeriesPurchaseExtra?,
        isSuccessful: Boolean,
        isTimeout: Boolean,
        errorCode: String,
        isRetried: Boolean,
        attemptCount: Int,
        startTimeMs: Long,
        errorMsg: String,
    ) {
        SeriesPurchaseTracker.trackSubscribeResult(
            isSuccessful,
            extraParams?.businessName,
            extraParams?.seriesId,
            isTimeout,
            errorCode,
            System.currentTimeMillis() - startTimeMs,
            status,
            attemptCount,
            isRetried,
            "subscription"
        )
        withPurchaseTracking(extraParams, PurchaseResultTracking(isSuccessful, errorCode, errorMsg))
    }

    fun resetState() {
        PriceRegionStore.switchBizType(PaymentBizType.SHORT_DRAMA.value)

        val currentUserId = getCurrentUserIdOrEmpty()
        if (SettingsManager.getInstance().getBooleanValue(
                "drama_is_drama_subscribing_local_override_enabled",
                true
            ) && currentUserId.isNotEmpty()
        ) {
            DramaSubscribingOverride.userId = currentUserId
        }
        productDetails = emptyMap()
        cachedSeriesSubject = null
    }

    // Falls back to a generic error string resource when no message is given.
    fun buildErrorMessage(errMsg: String?): SubscriptionErrorEvent =
        if (errMsg.isNullOrBlank()) {
            SubscriptionErrorResEvent(pipelineType, 2131835924)
        } else {
            SubscriptionErrorTextEvent(pipelineType, errMsg)
        }

    fun withPurchaseTracking(
        extra: SeriesPurchaseExtra?,
        tracking: (PurchaseEventListener, PurchaseTrackInfo) -> Unit,
    ) {
        extra?.iapInfo?.let { tracking.invoke(environment, it) }
    }

    // Polls at most 40 times until the stop predicate matches.
    fun retryUntilSuccess(
        sourceInfo: String,
        extraParams: SeriesPurchaseExtra?,
        status: String,
        request: Function1<*, *>,
    ): RxSingleDoOnError {
        val startTime = System.currentTimeMillis()
        val attempt = AtomicInteger(0)
        val polling = RxObservable.range(0, 40)
            .concatMap(ContractPollingRequest(attempt, sourceInfo, request))
            .takeUntil(ContractPollingStopPredicate)
        return RxObservableLastSingle(polling)
            .map(ContractPollingResultMapper)
            .doOnSubscribe(AfS40S1200000_22_I1(this, status, extraParams, 2))
            .doOnSuccess(AfS0S1300100_22_I1(startTime, extraParams, this, status, attempt, 0))
            .doOnError(AfS0S1300100_22_I1(startTime, extraParams, this, status, attempt, 1))
    }

    // Polls at most 40 times until the stop predicate matches.
    fun retryQueryOrder(
        sourceInfo: String,
        extraParams: SeriesPurchaseExtra?,
    ): RxSingleDoOnError {
        val start = System.currentTimeMillis()
        val attemptCounter = AtomicInteger(0)
        val polling = RxObservable.range(0, 40)
            .concatMap(AkS90S1100000_22_I1(attemptCounter, sourceInfo, 1))
            .takeUntil(OrderPollingStopPredicate)
        return RxObservableLastSingle(polling)
            .map(OrderPollingResultMapper)
            .doOnSubscribe(AfS133S0200000_22_I1(extraParams, this, 30))
            .doOnSuccess(AfS0S1300100_22_I1(start, extraParams, this, sourceInfo, attemptCounter, 2))
            .doOnError(AfS0S1300100_22_I1(start, extraParams, this, sourceInfo, attemptCounter, 3))
    }

    companion object {
        const val NO_FLAGS = 0

        private const val UNKNOWN_CODE = "-1"

        @JvmStatic
        fun extractErrorInfo(throwable: Throwable): Pair<String, String> {
            return when (throwable) {
                is ApiServerException -> throwable.errorCode.toString() to (throwable.errorMsg
                    ?: "unknown message")

                else -> UNKNOWN_CODE to (throwable.message ?: "unknown message")
            }
        }

        @JvmStatic
        fun isTimeoutException(throwable: Throwable): Boolean {
            return when (throwable) {
                is TimeoutException -> true
                is SocketTimeoutException -> true
                else -> {
                    throwable.cause?.let {
                        it is TimeoutException || it is SocketTimeoutException
                    } ?: false
                }
            }
        }

        @JvmStatic
        fun getCurrentUserIdOrEmpty(): String {
            return runCatching { pluggableSpi(IUserService::class.java)?.getCurrentUserID() }.getOrNull().orEmpty()
        }

        @JvmStatic
        fun actionToString(action: PurchaseAction): String = when (action) {
            PurchaseAction.SUBSCRIBE -> "subscribe"
            PurchaseAction.CHANGE_PLAN -> "change_plan"
            PurchaseAction.REACTIVATE -> "resubscribe"
            PurchaseAction.CANCEL -> "cancel"
        }

        // Returns a copy whose tracking data carries the given purchase action.
        @JvmStatic
        fun withPurchaseAction(extraParams: SeriesPurchaseExtra?, action: PurchaseAction): SeriesPurchaseExtra? {
            if (extraParams != null) {
                val trackingContext = extraParams.iapInfo
                if (trackingContext != null) {
                    val purchaseParams = trackingContext.purchaseParams ?: return extraParams
                    val oldParams = purchaseParams.iapETParams ?: return extraParams
                    val newTrackingContext = PurchaseTrackInfo()
                    newTrackingContext.entryInfo = trackingContext.entryInfo
                    newTrackingContext.extraInfo = trackingContext.extraInfo
                    val updatedParams = oldParams.copy(
                        iapTrackingData = oldParams.iapTrackingData + ("purchase_action" to actionToString(action))
                    )
                    newTrackingContext.purchaseParams = purchaseParams.copy(iapETParams = updatedParams)
                    return SeriesPurchaseExtra(
                        extraParams.seriesId,
                        extraParams.businessName,
                        extraParams.category,
                        newTrackingContext
                    )
                }
            }
            return extraParams
        }
    }
}
