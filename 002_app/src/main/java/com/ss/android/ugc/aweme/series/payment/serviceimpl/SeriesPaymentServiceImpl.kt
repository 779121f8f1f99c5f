package com.ss.android.ugc.aweme.series.payment.serviceimpl

import app.ui.AccountServiceHolder
import app.ui.AnchorInfo
import app.ui.ApiConstants
import app.ui.CallbackDisposable
import app.ui.CallbackStateConsumer
import app.ui.CollectionPaymentItem
import app.ui.CollectionSheetConfig
import app.ui.ComputationScheduler
import app.ui.ConfigParams
import app.ui.ContextUtils
import app.ui.CreateSessionState
import app.ui.DialogBuilder
import app.ui.DialogCancelListener
import app.ui.DialogPresenter
import app.ui.DramaProfileStateDialog
import app.ui.EmptyApiCall
import app.ui.EmptyMiniDramaCall
import app.ui.ExceptionUtils
import app.ui.ExtraPurchaseListener
import app.ui.FilterSubject
import app.ui.FlatMapCompletable
import app.ui.InitConfig
import app.ui.JsonUtils
import app.ui.ListUtils
import app.ui.LivePaymentLauncher
import app.ui.MenuTab
import app.ui.NormalPaymentEvent
import app.ui.ObservableDoOnLifecycle
import app.ui.OneStepPaymentRecorder
import app.ui.OrderApiProvider
import app.ui.PaymentCallback
import app.ui.PaymentEvent
import app.ui.PaymentPageParams
import app.ui.PaymentRequest
import app.ui.PaymentResult
import app.ui.PaymentSheetConfig
import app.ui.PaymentSheetParams
import app.ui.PaywallLogger
import app.ui.PaywallParams
import app.ui.PollPurchaseErrorConsumer
import app.ui.PollPurchaseSuccessRunnable
import app.ui.PurchaseConfirmMapper
import app.ui.PurchaseEnvironmentImpl
import app.ui.PurchaseEventListener
import app.ui.PurchaseState
import app.ui.PurchaseStatusEvent
import app.ui.PurchaseTrackEvent
import app.ui.RetryFunction
import app.ui.SchedulerProvider
import app.ui.SeriesEventListener
import app.ui.SeriesFeatureFlags
import app.ui.SheetBuilder
import app.ui.ShortDramaAbTest
import app.ui.SourceInfo
import app.ui.SourceWay
import app.ui.SubscriptionUtils
import app.ui.UserSubscriptionUtils
import app.ui.ViewUtils
import callbacks.ActionConsumer
import Y.LinkMicVisibilityFunction
import Y.ObserverDispatcher
import callbacks.OnDismiss
import callbacks.OrderCreatedConsumer
import callbacks.PurchaseEventRunnable
import callbacks.PurchaseFailureConsumer
import Y.PurchaseResubscribeCallback
import Y.PurchaseResultHandler
import Y.SeriesPaymentResultConsumer
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PurchaseCategory
import com.ss.android.ugc.aweme.series.payment.api.SeriesPaymentApi
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesPurchaseBlockFragment
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesPurchaseSummaryFragment
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesRefundFragment
import com.ss.android.ugc.aweme.series.singleepisode.fragment.SeriesPurchaseOptionFragment
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS118S1100000_22_I1
import kotlin.jvm.internal.AwS46S1000000_22_I1
import kotlin.jvm.internal.AwS49S0100100_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import org.json.JSONObject

class SeriesPaymentServiceImpl : MiniDramaPaymentService {

    @JvmField
    val observers: MutableList<SeriesEventListener> = mutableListOf<SeriesEventListener>().also {
        it.add(PurchaseEnvironmentImpl())
        if (ShortDramaAbTest.isEnabled()) {
            it.add(ExtraPurchaseListener())
        }
    }
    @JvmField
    val pendingKeys: List<String> = mutableListOf()
    @JvmField
    val callbacks: MutableSet<PurchaseEventListener> = mutableSetOf()
    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())
    @JvmField
    val appId = "8026BWJ41401"
    @JvmField
    val resultLiveData = FilterSubject<PaymentResult>()
    @JvmField
    val liveService: LivePaymentLauncher? =
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveService().getPaymentLauncher()
    @JvmField
    val settings: Lazy<*>? =
        if (InitConfig.mode < 0) lazy(AFwS139S0000000_18_I1.`get$arr$`(163)) else null

    override fun createPaymentRequest(
        context: Context,
        entityId: Long,
        categoryId: Long?,
        collectionId: String?,
        paymentItem: CollectionPaymentItem,
        sourceWay: SourceWay?,
        seriesCategory: SeriesCategory?,
        groupId: String?,
        coverUrl: String?,
        paymentPageParams: PaymentPageParams?,
        entranceInfo: String?,
        iapTrackingParams: CreateSessionState,
        anchorInfo: AnchorInfo?,
        sourceInfo: SourceInfo?,
    ): PaymentRequest {
        // the purchase option's own discount id wins over the passed one
        var discountId = categoryId
        val eventParam = buildTrackingParams(iapTrackingParams, paymentPageParams, groupId)
        observers.forEach {
            it.onCreateOrderRequest(eventParam)
        }
        val user = ServiceManager.get().getService(IUserService::class.java).currentUser
        MutableLiveData<Map<String, Any>>().also {
            it.value = emptyMap()
        }
        val purchaseOption = paymentPageParams?.purchaseOption
        if (purchaseOption?.discountId != null) {
            discountId = purchaseOption.discountId
        }
        val unpurchasedSeqId = paymentPageParams?.firstUnpurchasedSeqId
        val getPurchaseType = paymentPageParams?.purchaseOption?.numVideos
        val getPurchaseCategory = paymentPageParams?.purchaseOption?.purchaseCategory

        val httpResponse = try {
            val api = OrderApiProvider.getApi()
            if (api != null) {
                val itemValue = paymentItem.value
                val categoryValue = getPurchaseCategory?.value
                val paramMap = mapOf(
                    "source_group_id" to (anchorInfo?.anchorGroupId ?: sourceInfo?.sourceGroupId ?: ""),
                    "source_video_id" to (anchorInfo?.anchorVideoId ?: sourceInfo?.sourceVideoId ?: ""),
                    "source_author_id" to (anchorInfo?.anchorAuthorId ?: sourceInfo?.sourceAuthorId ?: ""),
                    "series_anchor_type" to (anchorInfo?.anchorType ?: ""),
                    "series_video_type" to (sourceInfo?.sourceVideoType ?: "")
                )
                api.createOrder(0, entityId, itemValue, discountId, "",
                    unpurchasedSeqId, getPurchaseType, categoryValue, coverUrl, JsonUtils.toJsonString(paramMap)
                )
            } else {
                EmptyMiniDramaCall.INSTANCE
            }
        } catch (e: ExecutionException) {
            ExceptionUtils.getCompatibleException(e)
            EmptyMiniDramaCall.INSTANCE
        }
        val orderStream = httpResponse
            .doOnSubscribe(SeriesPaymentResultConsumer(entityId, seriesCategory, paymentPageParams, eventParam, this, entranceInfo, 0))
            .doOnNext(SeriesPaymentResultConsumer(entityId, seriesCategory, paymentPageParams, eventParam, this, entranceInfo, 1))
            .doOnError(SeriesPaymentResultConsumer(entityId, seriesCategory, paymentPageParams, eventParam, this, entranceInfo, 2))
            .subscribeOn(ComputationScheduler.get())
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext(OrderCreatedConsumer(this, entityId, seriesCategory, sourceWay, context, paymentPageParams, collectionId, groupId, eventParam, 1))
            .flatMap(LinkMicVisibilityFunction(this, 10))
            .take(1L)
        val resultHandler = PurchaseResultHandler(this, sourceWay, paymentPageParams, entityId,
            user, eventParam, coverUrl, seriesCategory, anchorInfo, sourceInfo, context, 1)
        return PaymentRequest(
            FlatMapCompletable(orderStream, resultHandler)
                .doOnError(PurchaseFailureConsumer(entityId, this, context, 1))
                .onErrorComplete()
                .subscribe()
        )
    }

    override fun launchPaymentPage(
        context: Context,
        packageName: String,
        params: Map<String, Any?>,
        callback: (PaymentEvent) -> Unit
    ) {
        liveService?.launch(ContextUtils.getActivity(context), ConfigParams(packageName, HashMap(params)), CallbackStateConsumer(callback))
    }

    override fun newRefundFragment(
        collectionDetailModel: CollectionDetailModel?,
        b: Bundle?
    ): SeriesRefundFragment {
        return SeriesRefundFragment(collectionDetailModel).also {
            it.arguments = b
        }
    }

    override fun reset() {
    }

    override fun bindAweme(param: Aweme?) {
        observers.forEach {
            it.onBindAweme(param)
        }
    }

    override fun isPaymentAvailable(): Boolean {
        return SeriesFeatureFlags.isEnabled()
    }

    override fun registerCallback(callback: PurchaseEventListener) {
        callbacks.add(callback)
    }

    override fun unregisterCallback(callback: PurchaseEventListener) {
        callbacks.remove(callback)
    }

    override fun updatePurchaseState(
        status: PurchaseState,
        param: Long?
    ) {
        when (status) {
            PurchaseState.URL_LESS_REQUEST_START -> {
                observers.forEach {
                    it.onUrlLessRequest(param)
                }
            }
            PurchaseState.URL_LESS_REQUEST_SUCCESS -> {
                observers.forEach {
                    it.onUrlLessRequestSuccess(param)
                }
            }
            PurchaseState.URL_LESS_REQUEST_FAILED -> {
                observers.forEach {
                    it.onUrlLessRequestFailed(param, "", "")
                }
            }
            else -> {}
        }
    }

    override fun showCollectionSheet(
        fm: FragmentManager,
        param: CollectionSheetConfig,
        collectionDetailModel: CollectionDetailModel?,
        callback: (() -> Unit)?
    ): TuxSheet {
        if (SeriesFeatureFlags.isEnabled()) {
            val summaryModel = param.fullSeriesPurchaseSheetModel
            val pageParams = SheetBuilder(false).let { sheetBuilder ->
                val coverUrls = summaryModel?.collectionCover?.urlList
                val coverUrl = if (coverUrls != null) ListUtils.firstItem(coverUrls) else null
                val arguments = Bundle().apply {
                    ViewUtils.putString("collection_cover_url", coverUrl, this)
                    ViewUtils.putString("collection_name", summaryModel?.collectionName, this)
                }
                val fragment: Fragment = SeriesPurchaseBlockFragment(null).also {
                    it.arguments = arguments
                }
                sheetBuilder.sheet.run {
                    contentFragment = fragment
                    callback?.let {
                        onDismissListener = OnDismiss(it, 6)
                    }
                }
                sheetBuilder.setStyle(0)
                sheetBuilder.sheet.also {
                    it.canceledOnTouchOutside = true
                    it.show(fm, "purchase_option_sheet")
                }
            }
            return pageParams
        } else {
            val pageParams = SheetBuilder(false).let { sheetBuilder ->
                val arguments = Bundle().apply {
                    ViewUtils.putValue(this, "purchase_summary_sheet_params", param)
                    ViewUtils.putValue(this, "purchase_summary_sheet_collection_detail", collectionDetailModel)
                }
                val fragment: Fragment = SeriesPurchaseSummaryFragment().also {
                    it.arguments = arguments
                }
                sheetBuilder.sheet.run {
                    contentFragment = fragment
                    draggable = false
                }
                sheetBuilder.setStyle(0)
                sheetBuilder.sheet.also {
                    it.canceledOnTouchOutside = true
                    it.onDismissListener = OnDismiss(callback, 7)
                    it.onCancelListener = DialogCancelListener(callback)
                    it.show(fm, "purchase_summary_sheet")
                }
            }
            return pageParams
        }
    }

    override fun showPurchaseOptionSheet(
        fm: FragmentManager,
        param: PaymentSheetConfig,
        purchaseOptionSheetParams: PaymentSheetParams?,
        onCanceledCallback: (() -> Unit)?,
        onCloseCallback: (() -> Unit)?
    ): TuxSheet {
        if (SeriesFeatureFlags.isEnabled()) {
            val collectionDetailModel = param.collectionDetailModel
            val pageParams = SheetBuilder(false).let { sheetBuilder ->
                val coverUrls = collectionDetailModel?.collectionCover?.urlList
                val coverUrl = if (coverUrls != null) ListUtils.firstItem(coverUrls) else null
                val arguments = Bundle().apply {
                    ViewUtils.putString("collection_cover_url", coverUrl, this)
                    ViewUtils.putString("collection_name", collectionDetailModel?.collectionName, this)
                }
                val fragment: Fragment = SeriesPurchaseBlockFragment(onCloseCallback).also {
                    it.arguments = arguments
                }
                sheetBuilder.sheet.run {
                    contentFragment = fragment
                    onCanceledCallback?.let {
                        onDismissListener = OnDismiss(it, 8)
                    }
                }
                sheetBuilder.setStyle(0)
                sheetBuilder.sheet.also {
                    it.canceledOnTouchOutside = true
                    it.show(fm, "purchase_option_sheet")
                }
            }
            return pageParams
        } else {
            val pageParams = SheetBuilder(false).let { sheetBuilder ->
                val arguments = Bundle().apply {
                    ViewUtils.putValue(this, "purchase_option_sheet_params", param)
                }
                val fragment: Fragment = SeriesPurchaseOptionFragment(purchaseOptionSheetParams, onCloseCallback).also {
                    it.arguments = arguments
                }
                sheetBuilder.sheet.run {
                    contentFragment = fragment
                    onCanceledCallback?.let {
                        onDismissListener = OnDismiss(it, 9)
                    }
                }
                sheetBuilder.setStyle(0)
                sheetBuilder.sheet.also {
                    it.canceledOnTouchOutside = true
                    it.show(fm, "purchase_option_sheet")
                }
            }
            return pageParams
        }
    }

    fun runOnMainThread(event: PurchaseStatusEvent) {
        val runnable = PurchaseEventRunnable(this, event, 20)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
            return
        }
        ViewUtils.post(handler, runnable)
    }

    fun trackPurchaseClick(
        action: String?,
        seriesEntranceInfo: String?,
        categoryId: SeriesCategory?,
        sourceWay: SourceWay?,
        context: Context,
        params: PaymentPageParams?,
        mainSeriesEnterMethod: String?,
        enterFrom: String?,
        itemId: String?,
        param: CreateSessionState,
        entityId: Long
    ) {
        val eventParams = hashMapOf<String, Any>("series_category" to (categoryId?.ordinal ?: 0)).apply {
            if (itemId.isNullOrEmpty()) {
                put("one_step_payment", 0)
                param.isOneStepPayment = false
                NormalPaymentEvent()
                return@apply
            }
            put("one_step_payment", 1)
            param.isOneStepPayment = true
            OneStepPaymentRecorder.record(itemId)
            SubscriptionUtils.save(itemId, AccountServiceHolder.getUserService().curUserId)
        }
        runOnMainThread(
                PurchaseTrackEvent(
                        entityId,
                        params,
                        sourceWay,
                        enterFrom
                )
        )
        // the last two values are bit masks telling the logger which arguments take their defaults
        PaywallLogger.logEventWithDefaults(
            PaywallLogger.INSTANCE,
            "show_collection_in_app_purchase",
            param.seriesParams?.enterFrom,
            null,
            null,
            null,
            params?.groupId,
            param.seriesParams?.isFromAnchor,
            null,
            null,
            null,
            param.seriesParams?.sourceWay?.key.orEmpty(),
            param.seriesParams?.roomId,
            AccountServiceHolder.getUserService().curUserId,
            null,
            null,
            null,
            params?.index,
            null,
            param.seriesParams?.collectionDetailModel,
            null,
            null,
            null, null,
            param.seriesParams?.anchorNumber,
            param.seriesParams?.anchorNumber?.takeIf { it > 1 }?.let { 1 } ?: 0,
            null,
            false,
            params?.purchaseOption?.price?.priceInUsd,
            params?.purchaseOption?.numVideos,
            params?.isAutoDisplay,
            params?.purchaseOption?.purchaseCategory == PurchaseCategory.PURCHASE_CATEGORY_ENTIRE_COLLECTION,
            param.seriesParams?.isFromBottomBanner,
            false,
            null,
            param.seriesParams?.ifOfferBundleDiscount,
            if (params?.purchaseOption != null && params.purchaseOption?.discountId != null)
                if (params.purchaseOption?.discountId == 0L) "0" else "1"
            else "0",
            params?.purchaseOption?.bundleTitle ?: params?.purchaseOption?.title,
            params?.purchaseOption?.discountedPrice?.priceInUsd,
            null,
            categoryId,
            null,
            param.seriesParams?.isFromSDP,
            param.seriesParams?.anchorInfo,
            param.seriesParams?.isLimitedFree,
            param.seriesParams?.isFromHotZone,
            null, param.seriesParams?.sourceCard, param.seriesParams?.sourceInfo, param.seriesParams?.seriesEnterEntrance, param.seriesParams?.iapETParams,
            null, null,
            null,
            null,
            params?.purchaseOption?.let { if (it.discountPercentage > 0) it.discountPercentage.toString() else null },
            params?.purchaseOption?.price?.priceInUsd,
            null,
            null,
            485869468,
            971049498
        )
        observers.forEach {
            it.onClick(param)
        }
        launchPaymentPage(
                context,
            itemId ?: "",
                eventParams,
                AwS49S0100100_22_I1(
                        this@SeriesPaymentServiceImpl,
                        entityId,
                        0
                )
        )
    }

    override fun createOrderRequest(
        context: Context,
        entityId: Long,
        orderExtraParams: Map<String, Any?>,
        collectionId: String?,
        sourceWay: SourceWay?,
        seriesCategory: SeriesCategory?,
        groupId: String?,
        coverUrl: String?,
        param: PaymentPageParams?,
        entranceInfo: String?,
        iapTrackingParams: CreateSessionState,
        anchorInfo: AnchorInfo?,
        sourceInfo: SourceInfo?,
        callback: PaymentCallback?,
    ): PaymentRequest {
        val eventParam = buildTrackingParams(iapTrackingParams, param, groupId)
        observers.forEach {
            it.onCreateOrderRequest(eventParam)
        }
        val httpResponse = if (orderExtraParams.isEmpty()) {
            EmptyMiniDramaCall.INSTANCE
        } else {
            try {
                OrderApiProvider.getApi()?.createOrderByParams(orderExtraParams) ?: EmptyMiniDramaCall.INSTANCE
            } catch (e: ExecutionException) {
                ExceptionUtils.getCompatibleException(e)
                EmptyMiniDramaCall.INSTANCE
            }
        }
        val orderStream = httpResponse.doOnSubscribe(
            SeriesPaymentResultConsumer(
                entityId,
                seriesCategory,
                param,
                eventParam,
                this,
                entranceInfo,
                3
            )
        ).doOnNext(
            PurchaseResubscribeCallback(
                callback,
                entranceInfo,
                param,
                seriesCategory,
                entityId,
                this,
                eventParam,
                1
            )
        ).doOnError(
            PurchaseResubscribeCallback(
                callback,
                entranceInfo,
                param,
                seriesCategory,
                entityId,
                this,
                eventParam,
                0
            )
        ).subscribeOn(
            ComputationScheduler.get()
        ).observeOn(
            SchedulerProvider.mainThread()
        ).doOnNext(
            OrderCreatedConsumer(this, entityId, seriesCategory, sourceWay,
                context, param, collectionId, groupId, eventParam, 0)
        ).flatMap(LinkMicVisibilityFunction(this, 8))
            .take(1L)
        val resultHandler = PurchaseResultHandler(
            callback,
            this,
            sourceWay,
            entityId,
            param,
            eventParam,
            coverUrl,
            seriesCategory,
            anchorInfo,
            sourceInfo,
            context,
            0
        )
        return PaymentRequest(
            FlatMapCompletable(orderStream, resultHandler).doOnError(
                PurchaseFailureConsumer(
                    entityId,
                    this,
                    context,
                    0
                )
            ).onErrorComplete().subscribe()
        )
    }

    fun confirmPurchase(
        entityId: Long,
        orderId: String?,
        enterFrom: String?,
        iapTrackingParams: CreateSessionState,
        callback: PaymentCallback?,
    ): ObservableDoOnLifecycle {
        val startTime = System.currentTimeMillis()
        observers.forEach {
            it.onConfirmPurchase(iapTrackingParams)
        }
        val httpResponse = OrderApiProvider.getApi()?.confirmPurchase(entityId, orderId) ?: EmptyApiCall.INSTANCE
        val confirmStream = httpResponse.doOnSubscribe(ActionConsumer(this, 112))
            .subscribeOn(ComputationScheduler.get())
            .observeOn(SchedulerProvider.mainThread())
            .flatMap(
                PurchaseConfirmMapper(this, orderId, entityId, iapTrackingParams)
            )
        val retryTimes = SettingsManager.getInstance().getIntValue("paid_content_retry_times_after_purchase", 6)
        return confirmStream.retryWhen(RetryFunction(retryTimes))
            .doOnComplete(
                PollPurchaseSuccessRunnable(
                    callback,
                    this,
                    enterFrom,
                    entityId,
                    startTime,
                    orderId
                )
            ).doOnError(
                PollPurchaseErrorConsumer(
                    callback,
                    this,
                    enterFrom,
                    entityId,
                    startTime,
                    orderId,
                    iapTrackingParams
                )
            )
    }

    override fun submitRefund(
        entityId: Long,
        refundType: Int,
        refundReason: String?,
        startListener: AwS525S0100000_22_I1,
        successListener: AwS118S1100000_22_I1,
        errorListener: AwS118S1100000_22_I1
    ): CallbackDisposable {
        val httpResponse = try {
            if (SeriesPaymentApi.submitRefundApi == null) {
                SeriesPaymentApi.submitRefundApi = ServiceManager.get().getService(IRetrofitFactory::class.java)
                    .createBuilder(ApiConstants.HOST)
                    .create(SeriesPaymentApi.SubmitRefundApi::class.java)
            }
            SeriesPaymentApi.submitRefundApi?.submitRefund(1, entityId, "", refundType, refundReason)
                ?: EmptyMiniDramaCall.INSTANCE
        } catch (e: ExecutionException) {
            ExceptionUtils.getCompatibleException(e)
            EmptyMiniDramaCall.INSTANCE
        }
        return httpResponse.doOnSubscribe(
            ActionConsumer(startListener, 113)
        ).subscribeOn(
            ComputationScheduler.get()
        ).observeOn(
            SchedulerProvider.mainThread()
        ).subscribe(
            ActionConsumer(successListener, 114),
            ObserverDispatcher(errorListener, 155)
        ) as CallbackDisposable
    }

    companion object {

        @JvmStatic
        fun showPurchaseErrorDialog(context: Context) {
            val title = context.getString(2131836000)
            val message = context.getString(2131835998)
            val confirmText = context.getString(2131835997)
            val cancelText = context.getString(2131835999)
            val builder = DialogBuilder(context)
            builder.setTitle(title)
            builder.setMessage(message)

            MenuTab.setPositiveButton(builder, confirmText, AwS556S0100000_22_I1(context, 234))

            DramaProfileStateDialog.setNegativeButton(builder, AwS46S1000000_22_I1(cancelText, 1))

            DialogPresenter(builder).show()
        }

        @JvmStatic
        fun buildTrackingParams(
            param: CreateSessionState,
            params: PaymentPageParams?,
            groupId: String?
        ): CreateSessionState {
            val baseParams = param.seriesParams ?: return param
            val extraParams = LinkedHashMap<String, Any>().also {
                val purchaseOption = params?.purchaseOption
                if (purchaseOption != null) {
                    val title = purchaseOption.bundleTitle ?: purchaseOption.title
                    if (!title.isNullOrEmpty()) {
                        it["bundle_title"] = title
                    }
                    it.putIfNotNull("bundle_price", purchaseOption.discountedPrice?.priceInUsd)
                    it.putIfNotNull("bundle_price_no_discount", purchaseOption.price?.priceInUsd)

                    val discountPercentage = purchaseOption.discountPercentage
                    if (discountPercentage > 0) {
                        it["tag_type"] = discountPercentage.toString()
                    }
                    // only fill the discount rate when the tracking data lacks one
                    val discountRate = baseParams.iapETParams?.iapTrackingData?.get("discount_rate")?.toString()
                    if (discountRate.isNullOrEmpty()) {
                        if (discountPercentage > 0) {
                            it["discount_rate"] = discountPercentage.toString()
                        }
                    }
                    val discountId = purchaseOption.discountId
                    it["if_click_bundle_discount"] = if (discountId != null && discountId.toLong() != 0L) "1" else "0"
                }
                val groupIdValue = params?.groupId ?: groupId
                if (!groupIdValue.isNullOrEmpty()) {
                    it["group_id"] = groupIdValue
                }
                val businessType = baseParams.iapETParams?.iapTrackingData?.get("business_type")?.toString()
                if (businessType.isNullOrEmpty()) {
                    it["business_type"] = "short_drama"
                }
                it["purchase_action"] = "episode_purchase"
                val entranceLogExtra = baseParams.sourceInfo?.entranceLogExtra
                val isDramaSubscribing: String? = if (!entranceLogExtra.isNullOrEmpty()) {
                    runCatching { JSONObject(entranceLogExtra).optString("is_drama_subscribing") }.getOrNull()
                } else {
                    null
                }
                it["is_drama_subscribing"] = if (UserSubscriptionUtils.isSubscribing(AccountServiceHolder.getUserService().curUserId))
                    "1"
                else if (!isDramaSubscribing.isNullOrEmpty()) isDramaSubscribing
                else "0"
            }
            if (extraParams.isEmpty()) return param
            val trackingData = baseParams.iapETParams
                ?: PaywallParams("half", false, null, emptyMap())
            return CreateSessionState().apply {
                this.sessionInfo = param.sessionInfo
                this.isOneStepPayment = param.isOneStepPayment
                this.seriesParams = baseParams.copy(
                    iapETParams = trackingData.copy(
                        iapTrackingData = trackingData.iapTrackingData + extraParams
                    )
                )
            }
        }

        private fun MutableMap<String, Any>.putIfNotNull(key: String, value: Any?) {
            value?.let { put(key, it) }
        }
    }
}
