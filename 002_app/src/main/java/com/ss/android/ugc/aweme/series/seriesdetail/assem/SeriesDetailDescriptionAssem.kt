package com.ss.android.ugc.aweme.series.seriesdetail.assem

import X.AccountServiceHolder
import X.ActivityScope
import X.AppContextHolder
import X.AssemBindingConfig
import X.AssemContextProvider
import X.AssemEventBinder
import X.AssemHost
import X.AssemLazyValue
import X.AssemLifecycleConfig
import X.AssemSchedulers
import X.AssemScopes
import X.AssemViewModelFactory
import X.AssemVmDefaults
import X.AssemVmStoreConfig
import X.AttrResolver
import X.AvatarImageView
import X.BannerLayout
import X.ClickableMovementMethod
import X.CollectionPurchasePanelArgs
import X.CollectionTrackInfo
import X.CollectionTrackInfoMapper
import X.CollectionUtils
import X.CompliancePolicyType
import X.ComputationScheduler
import X.ContactSelectionCallback
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.CountFormatter
import X.DefaultScope
import X.DensityUtils
import X.DescriptionLayoutListener
import X.DimensionUtils
import X.DispatcherHolder
import X.DisposableBag
import X.DurationFormatter
import X.EmptyUpdate
import X.EpisodePurchaseEvent
import X.EventParams3
import X.FeatureFlags9
import X.FragmentFinder
import X.IgnoreErrorConsumer
import X.ImageLoader
import X.InnerFeedStateProp
import X.InnerFeedStateUpdate
import X.IntentTrackUtils
import X.LazyFactory
import X.LazyValue
import X.LoadingButton
import X.LoadingOrderEvent
import X.MainDispatcher
import X.MiniDramaCacheServices
import X.MiniDramaETInjectServices
import X.Observable2
import X.OrderCreatedEvent
import X.OwnedItemError
import X.PagedListReset
import X.PaymentEvent2
import X.PaymentLoadingEvent
import X.PaymentLogParams
import X.PaywallClickSource
import X.PaywallLogger
import X.PermissionChecker2
import X.PricingRequest
import X.PurchaseCategorySwitch
import X.PurchaseEventListener
import X.PurchaseFailedEvent
import X.PurchaseListUtils
import X.PurchaseLoadingReducer
import X.PurchasePanelCallback
import X.PurchaseSuccessEvent
import X.PurchaseVmArguments
import X.RefundRatingProp
import X.SchedulerProvider
import X.SeriesDetailHierarchyData
import X.SeriesDetailListState
import X.SeriesDetailOptimizeSetting
import X.SeriesEntrySource
import X.SeriesPriceDisplay
import X.SeriesPricingServices
import X.SeriesPurchasePanelArgs
import X.ServerPurchaseError
import X.StateCombiner
import X.StateSubject
import X.SuperBindAssem
import X.TermsClickSpan
import X.TextChecks
import X.ToastBuilder
import X.VideoListDetailProp
import X.VideoListExtraProp
import X.VideoListItem
import X.VideoListResponseProp
import X.ViewSpacingUtils
import X.ViewUtils
import X.VoucherClaimResultProp
import X.VoucherClaimStateProp
import X.VoucherCountDownBlock
import X.VoucherCoverCallback
import X.VoucherInfoMapper
import X.VoucherThemeState
import X.VoucherVmArguments
import X.WrappedPurchaseError
import Y.ACListenerS103S0200000_22_I1
import Y.ACListenerS149S0100000_22_I1
import Y.ACListenerS68S0300000_22_I1
import Y.ACListenerS70S0300000_24_I1
import Y.AObjectS87S0100000_22_I1
import Y.AObserverS183S0200000_22_I1
import Y.AfS133S0200000_22_I1
import Y.AfS179S0100000_22_I1
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.anchor.service.IPaidContentAnchorAttachService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.feed.model.TvRatingInfo
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.refund.viewmodel.SeriesRefundRatingViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.ContinueStatus
import com.ss.android.ugc.aweme.model.PaidVideoItem
import com.ss.android.ugc.aweme.model.PurchaseCategory
import com.ss.android.ugc.aweme.model.PurchaseOption
import com.ss.android.ugc.aweme.model.VoucherUseStatus
import com.ss.android.ugc.aweme.paid.content.PaidContentAnchorAttachServiceImpl
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.series.payment.viewmodel.SeriesDetailPurchaseViewModel
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import com.ss.android.ugc.aweme.series.voucher.utils.SeriesCountDownTimer
import com.ss.android.ugc.aweme.series.voucher.viewmodel.SeriesVoucherClaimViewModel
import com.ss.android.ugc.aweme.service.ISeriesRefundService
import com.ss.android.ugc.aweme.service.MiniDramaPaymentService
import com.ss.android.ugc.aweme.views.RoundedFrameLayout
import java.util.Collections
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS15S0410000_22_I1
import kotlin.jvm.internal.AwS20S0010000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

class SeriesDetailDescriptionAssem : UIContentAssem(), PurchaseEventListener {

    @JvmField
    var anchorAttachService: IPaidContentAnchorAttachService? = null

    @JvmField
    var countDownTimer: SeriesCountDownTimer? = null

    @JvmField
    var miniDramaPaymentService: MiniDramaPaymentService? = null

    @JvmField
    var refundService: ISeriesRefundService? = null

    @JvmField
    var purchaseTitleView: TuxTextView? = null

    @JvmField
    var collectionRootView: RoundedFrameLayout? = null

    @JvmField
    var hasPendingFlag: Boolean = false

    @JvmField
    var scrollOffsetA: Long = 0L

    @JvmField
    var scrollOffsetB: Long = 0L

    @JvmField
    var descriptionView: TuxTextView? = null

    @JvmField
    var ratingView: TuxTextView? = null

    @JvmField
    var contentContainer: ViewGroup? = null

    @JvmField
    var voucherTitleView: TuxTextView? = null

    @JvmField
    var mainBanner: BannerLayout? = null

    @JvmField
    var voucherDescView: TuxTextView? = null

    @JvmField
    var purchaseSheet: TuxSheet? = null

    @JvmField
    var continueSheet: TuxSheet? = null

    @JvmField
    var refundSheet: TuxSheet? = null

    @JvmField
    var primaryButton: LoadingButton? = null

    @JvmField
    var secondaryButton: LoadingButton? = null

    @JvmField
    var voucherStatusView: TuxTextView? = null

    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var isRefreshPending: Boolean = false

    @JvmField
    val bindingFlag: Int = AssemBindingConfig.mode

    @JvmField
    val stateSubjectA: StateSubject<VoucherThemeState> = StateSubject<VoucherThemeState>()

    @JvmField
    val stateSubjectB: StateSubject<SeriesPriceDisplay> = StateSubject<SeriesPriceDisplay>()

    @JvmField
    val disposables = DisposableBag()

    @JvmField
    val hierarchyLazy = AssemLazyValue<SeriesDetailHierarchyData>(
        checkSupervisorPrepared(),
        SuperBindAssem(
            this,
            SeriesDetailHierarchyData::class.java,
            "paid_content_collection_detail_hierarchy_data_key"
        )
    )

    @JvmField
    val videoListDelegate = ContactSelectionCallback(
        SeriesDetailVideoListViewModel::class,
        AwS525S0100000_22_I1(this, 325),
        AssemVmStoreConfig(),
        AssemViewModelFactory.ownerProvider(this),
        AssemScopes.scopeOf(this),
        AFwS189S0000000_22_I1.`get$arr$`(60),
        AwS525S0100000_22_I1(this as AssemHost, 341),
        AssemLifecycleConfig(this, true, true),
        AssemContextProvider(this)
    )

    @JvmField
    val innerFeedDelegate = ContactSelectionCallback(
        SeriesInnerFeedViewModel::class,
        AwS525S0100000_22_I1(this, 326),
        AssemVmStoreConfig(),
        AssemViewModelFactory.ownerProvider(this),
        AssemScopes.scopeOf(this),
        AFwS189S0000000_22_I1.`get$arr$`(61),
        AwS525S0100000_22_I1(this as AssemHost, 342),
        AssemLifecycleConfig(this, true, true),
        AssemContextProvider(this)
    )

    @JvmField
    val listVmDelegate = ContactSelectionCallback(
        SeriesListAssemViewModel::class,
        AwS525S0100000_22_I1(this, 329),
        AssemVmStoreConfig(),
        AssemViewModelFactory.ownerProvider(this),
        AssemScopes.scopeOf(this),
        AFwS189S0000000_22_I1.`get$arr$`(62),
        AwS525S0100000_22_I1(this as AssemHost, 343),
        AssemLifecycleConfig(this, true, true),
        AssemContextProvider(this)
    )

    @JvmField
    val paymentServiceLazy: LazyValue<*>? =
        if (bindingFlag < 0) LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(112)) else null

    @JvmField
    val anchorServiceLazy: LazyValue<*>? =
        if (bindingFlag < 0) LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(111)) else null

    @JvmField
    val refundServiceLazy: LazyValue<*>? =
        if (bindingFlag < 0) LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(113)) else null

    @JvmField
    val refundVmDelegate = ContactSelectionCallback(
        SeriesRefundRatingViewModel::class,
        AwS525S0100000_22_I1(this, 330),
        AssemVmStoreConfig(),
        AssemViewModelFactory.ownerProvider(this),
        AssemScopes.scopeOf(this),
        AFwS189S0000000_22_I1.`get$arr$`(63),
        AwS525S0100000_22_I1(this as AssemHost, 345),
        AssemLifecycleConfig(this, true, true),
        AssemContextProvider(this)
    )

    init {
        // The purchase view model is created with the assem but never read here
        val purchaseModelClass = SeriesDetailPurchaseViewModel::class
        AssemViewModelFactory.assemViewModel(
            this,
            AssemViewModelFactory.keyOf(this, purchaseModelClass),
            DefaultScope.INSTANCE,
            AssemVmDefaults.defaultEvent,
            AObjectS87S0100000_22_I1(purchaseModelClass, 82),
            PurchaseVmArguments.INSTANCE,
            null,
            true
        )
    }

    @JvmField
    val voucherClaimVm = AssemViewModelFactory.assemViewModel(
        this,
        AssemViewModelFactory.keyOf(this, SeriesVoucherClaimViewModel::class),
        ActivityScope.INSTANCE,
        AssemVmDefaults.defaultEvent,
        AObjectS87S0100000_22_I1(SeriesVoucherClaimViewModel::class, 83),
        VoucherVmArguments.INSTANCE,
        null,
        true
    )

    @JvmField
    var pendingTag: String = PaywallClickSource.SDP_CLICK_PURCHASE_BUTTON.key

    @JvmField
    var isFirstLoad: Boolean = true

    @JvmField
    val continueButtonLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 324))

    @JvmField
    val episodePriceGroupLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 335))

    @JvmField
    val ratingLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 336))

    @JvmField
    val sectionLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 337))

    @JvmField
    val countDownLazy: LazyValue<*>? =
        if (bindingFlag < 0) LazyFactory.create(AwS525S0100000_22_I1(this, 333)) else null

    @JvmField
    val titleLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 328))

    @JvmField
    val descriptionLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 327))

    @JvmField
    val buttonLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 339))

    @JvmField
    val tvRatingLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 346))

    @JvmField
    val durationLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 331))

    @JvmField
    val seriesCountLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 334))

    @JvmField
    val watchCountGroupLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 332))

    @JvmField
    val footerLazy: LazyValue<*> = LazyFactory.create(AwS525S0100000_22_I1(this, 338))

    val refundVm: SeriesRefundRatingViewModel
        get() = (refundVmDelegate as LazyValue<*>).value as SeriesRefundRatingViewModel

    val miniDramaService: MiniDramaPaymentService?
        get() {
            if (bindingFlag < 0) {
                return paymentServiceLazy!!.value as MiniDramaPaymentService?
            }
            var service = miniDramaPaymentService
            if (service == null) {
                service = ServiceManager.get().getService(MiniDramaPaymentService::class.java)
                miniDramaPaymentService = service
            }
            return service
        }

    val continueWatchButton: LoadingButton?
        get() = continueButtonLazy.value as LoadingButton?

    override fun onPaymentEvent(event: PaymentEvent2) {
        if (event.getCollectionId() != seriesParams.collectionId) {
            return
        }
        when (event) {
            is LoadingOrderEvent -> {
                setLoadingState(true)
                val viewModel = videoListViewModel
                viewModel.lastLoadTime = System.currentTimeMillis()
                viewModel.setState(PurchaseLoadingReducer(true, true))
            }

            is OrderCreatedEvent -> {
                if (event.voucherStatus == VoucherUseStatus.VOUCHER_SUCCESS) {
                    updateVoucherStatus()
                    return
                }
            }

            is PaymentLoadingEvent -> {
                setLoadingState(true)
                return
            }

            is PurchaseSuccessEvent -> {
                pendingTag = event.clickSource?.key ?: ""
                hasPendingFlag = true
                scrollOffsetA = SystemClock.elapsedRealtime()
                val itemId = event.itemId
                val detail = collectionDetail
                if (detail == null || !detail.enableSingleVideoPurchase) {
                    MiniDramaCacheServices.get()?.getCache(seriesParams.collectionId)?.clear()
                    MiniDramaCacheServices.get()?.getCache(seriesParams.collectionId)?.setNeedRefresh(true)
                }
                contentContainer?.let { ViewUtils.setGroupVisibility(8, it) }
                val currentDetail = collectionDetail
                if (currentDetail != null && currentDetail.enableSingleVideoPurchase) {
                    val viewModel = videoListViewModel
                    viewModel.disposeOnClear(
                        viewModel.fetchUnlockedVideo(itemId)
                            .subscribeOn(ComputationScheduler.get())
                            .observeOn(SchedulerProvider.mainThread())
                            .subscribe(AfS179S0100000_22_I1(viewModel, 209), IgnoreErrorConsumer.INSTANCE)
                    )
                } else {
                    val viewModel = videoListViewModel
                    viewModel.resetList(PagedListReset())
                    viewModel.setState(AwS20S0010000_22_I1(5))
                    viewModel.manualListRefresh()
                    showPurchaseToast()
                }
                if (event.orderResult != null) {
                    showPurchaseToast()
                    val viewModel = videoListViewModel
                    val orderResult = event.orderResult
                    val numVideos = orderResult?.purchaseOption?.numVideos ?: 0
                    val purchaseCategory: PurchaseCategory? = orderResult?.purchaseOption?.purchaseCategory
                    val isOnePurchaseOption = purchaseCategory != null &&
                        when (PurchaseCategorySwitch.`$SwitchMap$com$ss$android$ugc$aweme$model$PurchaseCategory`[purchaseCategory.ordinal]) {
                            1, 2 -> true
                            else -> false
                        }
                    val items: List<VideoListItem>? =
                        (viewModel.getState_2() as SeriesDetailListState).listState.items
                    if (items != null) {
                        val purchaseVideos = PurchaseListUtils.pickLockedVideos(numVideos, items)
                        viewModel.setStateImmediate(AwS556S0100000_22_I1(purchaseVideos, 607))
                        viewModel.setState(AwS556S0100000_22_I1(purchaseVideos, 608))
                        viewModel.markVideosPurchased(isOnePurchaseOption, purchaseVideos)
                    }
                    setLoadingState(false)
                    videoListViewModel.setState(PurchaseLoadingReducer(false, false))
                    return
                }
            }

            is PurchaseFailedEvent -> {
                setLoadingState(false)
                videoListViewModel.setState(PurchaseLoadingReducer(false, false))
                val error = event.error
                if (error is ServerPurchaseError) {
                    videoListViewModel.manualListRefresh()
                    return
                }
                if (error is WrappedPurchaseError && error.reason is OwnedItemError) {
                    val viewModel = videoListViewModel
                    val prevList: List<VideoListItem>? =
                        (viewModel.getState_2() as SeriesDetailListState).listState.items
                    if (prevList != null) {
                        MiniDramaCacheServices.get()
                            ?.getCache(viewModel.getDetailParams().collectionId)
                            ?.updateUnlockState(
                                false,
                                false,
                                (viewModel.getState_2() as SeriesDetailListState).purchasedVideoIds
                            )
                        viewModel.listSetItems(
                            PurchaseListUtils.markPurchased(
                                prevList,
                                (viewModel.getState_2() as SeriesDetailListState).purchasedVideoIds,
                                false,
                                24
                            )
                        )
                    }
                    viewModel.setState(AFwS189S0000000_22_I1.`get$arr$`(318))
                    return
                }
            }

            is EpisodePurchaseEvent -> {
                val viewModel = videoListViewModel
                val videos = CollectionUtils.toSet(event.purchasedItems)
                val purchaseType = event.purchaseType
                viewModel.markVideosPurchased(purchaseType != null && purchaseType == 0, videos)
                viewModel.setState(AwS556S0100000_22_I1(event, 606))
                setLoadingState(false)
                videoListViewModel.setState(PurchaseLoadingReducer(false, false))
                return
            }
        }
    }

    val videoListViewModel: SeriesDetailVideoListViewModel
        get() = (videoListDelegate as LazyValue<*>).value as SeriesDetailVideoListViewModel

    val voucherClaimViewModel: SeriesVoucherClaimViewModel
        get() = voucherClaimVm.value as SeriesVoucherClaimViewModel

    val roundedRoot: RoundedFrameLayout?
        get() {
            var view: View? = collectionRootView
            if (view == null) {
                val root = LJJIZ()
                view = root?.findViewById<View>(2131402305)
                collectionRootView = view as RoundedFrameLayout?
            }
            return view as RoundedFrameLayout?
        }

    val purchaseTitle: TuxTextView?
        get() {
            var view: View? = purchaseTitleView
            if (view == null) {
                val root = LJJIZ()
                view = root?.findViewById<View>(2131402304)
                purchaseTitleView = view as TuxTextView?
            }
            return view as TuxTextView?
        }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    fun notifyAnchorAttach() {
        val context = getContext_2()
        if (context != null) {
            val service: IPaidContentAnchorAttachService?
            if (bindingFlag < 0) {
                service = anchorServiceLazy!!.value as IPaidContentAnchorAttachService?
            } else {
                var value = anchorAttachService
                if (value == null) {
                    value = PaidContentAnchorAttachServiceImpl.getInstance()
                    anchorAttachService = value
                }
                service = value
            }
            val list = Collections.singletonList(collectionDetail)
            service!!.attachAnchors(context, seriesParams.enterFrom, list)
        }
    }

    fun openRefundConfirmation(priceInUsd: String?) {
        if (!PermissionChecker2.check(FragmentFinder.findActivity(this), false)) {
            return
        }
        val route = SmartRouter.buildRoute(
            LJJIZ()!!.context,
            "aweme://paidcontent/collections/refundconfirmation"
        )
        route.withParam("price_in_usd", priceInUsd)
        route.withParam("collection_title", collectionDetail?.collectionName)
        route.open()
    }

    fun trackPurchaseClick(model: CollectionDetailModel) {
        val intent = seriesParams.intent
        val groupId = seriesParams.groupId
        val requestId = seriesParams.requestId
        val logPb = seriesParams.logPb
        val pageDepth: Int? = seriesParams.pageDepth
        val isMultiPage: Boolean? = seriesParams.pageDepth > 1
        val multiPageFlag = IntentTrackUtils.boolToInt(isMultiPage)
        val fromAppActivity = seriesParams.fromAppActivity
        val trackInfo = seriesParams.trackInfo
        PaywallLogger.logCollectionEvent(
            PaywallLogger.INSTANCE, "click_purchase_collection",
            if (intent != null) IntentTrackUtils.getExtra(intent, "enter_from") else null, null, null, null, null,
            IntentTrackUtils.getSourceInfo(intent),
            null, null, null, null, null, null, null, null, null, null, null, model, null, groupId, requestId, logPb,
            pageDepth, multiPageFlag, null, fromAppActivity, null, null, null, null, null, false, null, null, null,
            null, null, null, null, null, null, trackInfo, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null,
            -333971524, 1073733631
        )
        if (model.enableSingleVideoPurchase) {
            openPurchaseSheet(PaywallClickSource.SDP_CLICK_PURCHASE_BUTTON, null)
            withState(refundVm, AwS556S0100000_22_I1(this, 238))
            return
        }
        openCollectionSheet(null, true)
    }

    fun setLoadingState(isLoading: Boolean) {
        primaryButton?.setLoading(isLoading)
        secondaryButton?.setLoading(isLoading)
        primaryButton?.isClickable = !isLoading
        secondaryButton?.isClickable = !isLoading
    }

    fun updateVoucherStatus() {
        voucherTitleView?.setBackgroundResource(R.drawable.bhh)
        val theme = stateSubjectA.currentValue()
        if (theme != null) {
            val color = theme.color
            val background = voucherTitleView?.background
            if (background is GradientDrawable) {
                background.setColor(color)
            }
        }
        voucherTitleView?.text = getContext_2()?.getString(2131851928)
        voucherTitleView?.isClickable = false
    }

    fun bindDetail(model: CollectionDetailModel) {
        ViewUtils.setImageVisibility(0, titleLazy.value as SmartImageView)
        val isCoverLoaded = (titleLazy.value as SmartImageView).LIZLLL()
        if (!isCoverLoaded) {
            val coverUrl = model.collectionCover?.urlList
                ?.let { CollectionUtils.getOrNull(0, it) as String? } ?: ""
            val request = ImageLoader.load(coverUrl)
            request.into(titleLazy.value as SmartImageView)
            request.enableAutoPlay = true
            ViewUtils.submitImageRequest(request)
        }
        LJJIZ()!!.findViewById<TextView>(R.id.eet).text = model.collectionName
        if (FeatureFlags9.isPriceHidden()) {
            ratingView?.let { ViewUtils.setTextVisibility(it, 8) }
            descriptionView?.let { ViewUtils.setTextVisibility(it, 8) }
        } else {
            val context = getContext_2()
            if (context != null) {
                val priceInfo = model.priceInfo
                if (priceInfo != null) {
                    val service = SeriesPricingServices.get()
                    if (service != null) {
                        val data: LiveData<Map<Long, SeriesPriceDisplay>>? = service.queryPrices(
                            context,
                            Collections.singletonList(
                                PricingRequest(
                                    model.collectionId,
                                    priceInfo,
                                    model.discountedPriceInfo,
                                    model.singleVideoPriceInfo
                                )
                            )
                        )
                        data?.observe(this, AObserverS183S0200000_22_I1(model, this, 6))
                    }
                }
            }
        }
        val descriptionText = LJJIZ()!!.findViewById<TuxTextView>(R.id.eei)
        if (SeriesDetailOptimizeSetting.isEnabled()) {
            ViewUtils.addGlobalLayoutListener(
                descriptionText.viewTreeObserver,
                DescriptionLayoutListener(descriptionText, model)
            )
        } else {
            descriptionText.text = model.collectionDescription
        }
        ViewUtils.setViewVisibility(0, LJJIZ()!!.findViewById(R.id.qqt))
        val numWatched = model.numWatched
        if (numWatched > 100) {
            val formattedCount = CountFormatter.format(numWatched)
            if (formattedCount != null) {
                val watchedText = LJJIZ()!!.resources.getString(2131848944)
                    .replace("%d", formattedCount, false)
                (seriesCountLazy.value as TextView).text = watchedText
                ViewUtils.setViewVisibility(0, watchCountGroupLazy.value as View)
            } else {
                ViewUtils.setViewVisibility(8, seriesCountLazy.value as View)
            }
        } else {
            ViewUtils.setViewVisibility(8, seriesCountLazy.value as View)
        }
        val collectionTotalDuration = DurationFormatter.format(model.collectionTotalDuration, LJJIZ()!!.resources)
        (durationLazy.value as TextView).text = collectionTotalDuration
        LJJIZ()!!.findViewById<TextView>(R.id.een).text = "|"
        val avatarView = LJJIZ()!!.findViewById<AvatarImageView>(R.id.lx6)
        val creator = model.collectionCreator
        if (creator != null) {
            val avatarThumb = creator.avatarThumb
            if (avatarThumb != null) {
                val urlList = avatarThumb.urlList
                val avatarUrl: Any = urlList?.let { CollectionUtils.getOrNull(0, it) } ?: ""
                AvatarImageView.bindAvatar(
                    avatarView, avatarUrl, false, null, null, false, false, null, null, false, null, 1022
                )
            }
        }
        val nicknameView = LJJIZ()!!.findViewById<TextView>(R.id.eev)
        nicknameView.text = model.collectionCreator?.nickname
        ViewUtils.setLayoutClickListener(
            LJJIZ()!!.findViewById<LinearLayout>(R.id.qrn),
            ACListenerS103S0200000_22_I1(model, this, 55)
        )
        if (model.tvRatingInfo != null) {
            val separator = LJJIZ()!!.findViewById<TuxTextView>(R.id.eeo)
            separator.text = "|"
            ViewUtils.setTextVisibility(separator, 0)
            val ratingText = LJJIZ()!!.findViewById<TextView>(R.id.eeu)
            val tvRatingInfo: TvRatingInfo? = model.tvRatingInfo
            ratingText.text = tvRatingInfo?.tvRating
            val infoIcon = LJJIZ()!!.findViewById<TuxIconView>(R.id.tv_rating_info_circle)
            ViewUtils.setIconClickListener(infoIcon, ACListenerS70S0300000_24_I1(this, infoIcon, model, 7))
            ViewUtils.setLayoutVisibility(0, tvRatingLazy.value as LinearLayout)
        }
        val disclaimerView = LJJIZ()!!.findViewById<TextView>(R.id.u4x)
        disclaimerView.text = StringBuilder()
            .append(disclaimerView.resources.getString(2131849035))
            .append(" \u00b7 ")
            .append(disclaimerView.resources.getString(2131849038))
            .toString()
        val refundEntry = LJJIZ()!!.findViewById<LinearLayout>(R.id.qqp)
        ViewUtils.setLayoutClickListener(refundEntry, ACListenerS149S0100000_22_I1(this, 267))
        ViewUtils.setLayoutVisibility(0, refundEntry)
        val curUserId = AccountServiceHolder.get().curUserId
        val isCreator = curUserId == model.collectionCreator?.uid
        if (model.discountedPriceInfo != null) {
            val priceGroup = LJJIZ()!!.findViewById<View>(2131402307)
            ViewUtils.setViewVisibility(0, priceGroup)
            if (model.voucherDescription != null) {
                val claimViewModel = voucherClaimViewModel
                var voucherCoverUrl = ""
                val coverUrls = model.collectionCover?.urlList
                if (coverUrls != null) {
                    val firstUrl = CollectionUtils.getOrNull(0, coverUrls) as String?
                    if (firstUrl != null) {
                        voucherCoverUrl = firstUrl
                    }
                }
                ImageLoader.load(voucherCoverUrl).fetch(VoucherCoverCallback(claimViewModel))
                AssemEventBinder.subscribe(
                    this,
                    voucherClaimViewModel,
                    VoucherClaimResultProp.INSTANCE,
                    null,
                    AwS587S0100000_22_I1(this, 95),
                    6
                )
                ViewUtils.setViewVisibility(8, priceGroup)
                contentContainer?.let { ViewUtils.setGroupVisibility(0, it) }
                contentContainer?.setBackgroundResource(R.drawable.bhi)
                val titleView = contentContainer?.findViewById<TuxTextView>(2131402300)
                voucherTitleView = titleView
                if (isCreator) {
                    titleView?.setText(2131848952)
                } else if (titleView != null) {
                    ViewUtils.setTextClickListener(titleView, ACListenerS103S0200000_22_I1(model, this, 56))
                }
                val disposable = Observable2.combineLatest(stateSubjectA, stateSubjectB, StateCombiner.INSTANCE)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(AfS133S0200000_22_I1(model, this, 34))
                disposables.add(disposable)
            }
        }
        val curUserId1 = AccountServiceHolder.get().curUserId
        val isCreator2 = curUserId1 == model.collectionCreator?.uid
        val tosView = LJJIZ()!!.findViewById<TuxTextView>(R.id.qr_)
        val authorIntroContainer = LJJIZ()!!.findViewById<LinearLayout>(R.id.qrg)
        if (tosView != null) {
            val tos = LJJIZ()!!.context.resources.getString(2131849043)
            val full = LJJIZ()!!.context.resources.getString(2131849044, tos)
            val normalColor = AttrResolver.resolveColor(R.attr.a2a, LJJIZ()!!.context) ?: 0
            val pressedColor = AttrResolver.resolveColor(R.attr.a2a, LJJIZ()!!.context) ?: 0
            val span = TermsClickSpan(normalColor, pressedColor, this)
            val start = full.indexOf(tos)
            val builder = SpannableStringBuilder(full)
            val end = tos.length + start
            try {
                builder.setSpan(span, start, end, 34)
            } catch (e: Throwable) {
            }
            tosView.highlightColor = 0
            tosView.text = builder
            tosView.movementMethod = ClickableMovementMethod.get()
            val policyService = ComplianceServiceProvider.getPolicyService()
            if (policyService != null) {
                CompliancePolicyType.VIDEO_GIFT.value
                policyService.refreshPolicy()
            }
        }
        primaryButton = LJJIZ()!!.findViewById(R.id.qq8)
        val purchasePanel = LJJIZ()!!.findViewById<LinearLayout>(R.id.qqd)
        if (!model.hasPurchasedCollection && !isCreator2) {
            val cache = MiniDramaCacheServices.get()?.getCache(model.collectionId)
            val resumeItem: PaidVideoItem? = cache?.getResumeItem()
            if (resumeItem != null && !model.hasUserPartialPurchased) {
                ViewUtils.setLayoutVisibility(0, purchasePanel)
                val secondary = LJJIZ()!!.findViewById<LoadingButton>(R.id.qqb)
                secondaryButton = secondary
                if (secondary != null) {
                    ViewUtils.setButtonClickListener(secondary, ACListenerS103S0200000_22_I1(model, this, 53))
                }
                secondaryButton?.text = if (model.hasUserPartialPurchased) {
                    LJJIZ()!!.context.resources.getString(2131849089)
                } else {
                    LJJIZ()!!.context.resources.getString(seriesParams.purchaseButtonTextRes)
                }
                secondaryButton?.setLoading(false)
                secondaryButton?.isClickable = true
                val playButton = LJJIZ()!!.findViewById<LoadingButton>(R.id.qqg)
                if (playButton != null) {
                    ViewUtils.setButtonClickListener(playButton, ACListenerS68S0300000_22_I1(this, resumeItem, model, 16))
                    playButton.text = LJJIZ()!!.context.resources.getString(2131848957)
                    playButton.setButtonStartIcon(R.raw.icon_play_fill)
                }
            } else {
                primaryButton?.let {
                    ViewUtils.setButtonClickListener(it, ACListenerS103S0200000_22_I1(model, this, 54))
                }
                primaryButton?.text = if (model.hasUserPartialPurchased) {
                    LJJIZ()!!.context.resources.getString(2131849089)
                } else if (model.voucherId != null) {
                    LJJIZ()!!.context.resources.getString(2131851926)
                } else {
                    LJJIZ()!!.context.resources.getString(seriesParams.purchaseButtonTextRes)
                }
                primaryButton?.let { ViewUtils.setButtonVisibility(it, 0) }
                primaryButton?.setLoading(false)
                primaryButton?.isClickable = true
            }
            ViewUtils.setTextVisibility(tosView, 0)
            ViewUtils.setLayoutVisibility(0, authorIntroContainer)
        } else {
            primaryButton?.let { ViewUtils.setButtonVisibility(it, 8) }
            if (purchasePanel != null) {
                ViewUtils.setLayoutVisibility(8, purchasePanel)
            }
            ViewUtils.setTextVisibility(tosView, 8)
            ViewUtils.setLayoutVisibility(8, authorIntroContainer)
        }
        val paymentGroup = LJJIZ()!!.findViewById<LinearLayout>(R.id.qqh)
        if (isRefreshPending) {
            if (model.hasPurchasedCollection) {
                val detail = collectionDetail
                if (detail != null) {
                    val intent = seriesParams.intent
                    val errorInfo = ServerPurchaseError(0, 0, "", null, 16)
                    val clickType = pendingTag
                    val sourceItemId: Long? = seriesParams.sourceItemId
                    val currentUserId = ServiceManager.get().getService(IUserService::class.java).currentUserID
                    val groupId = seriesParams.groupId
                    val requestId = seriesParams.requestId
                    val logPb = seriesParams.logPb
                    val pageDepth: Int? = seriesParams.pageDepth
                    val multiPageFlag: Int? = if (seriesParams.pageDepth > 1) 1 else 0
                    val fromAppActivity = seriesParams.fromAppActivity
                    val voucherFlag = if (detail.hasVoucher && detail.enableSingleVideoPurchase) "1" else "0"
                    val category: SeriesCategory? = detail.category
                    val fromResume: Boolean? = true
                    val trackInfo = seriesParams.trackInfo
                    PaywallLogger.logCollectionEvent(
                        PaywallLogger.INSTANCE, "collection_in_app_purchase_confirmation",
                        if (intent != null) IntentTrackUtils.getExtra(intent, "enter_from") else null,
                        null, null, null, null,
                        IntentTrackUtils.getSourceInfo(intent), fromResume, errorInfo, null, clickType, sourceItemId,
                        currentUserId, null, null, null, null, "web_payment", detail, null, groupId, requestId, logPb,
                        pageDepth, multiPageFlag, null, fromAppActivity, null, null, null, null, null, false, null,
                        voucherFlag, null, null, null, null, category, null, fromResume, trackInfo, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        202491164, 1073203742
                    )
                }
            }
            isRefreshPending = false
        }
        val webPaymentLink = model.webPaymentLink
        if (!model.hasPurchasedCollection && webPaymentLink != null && webPaymentLink.length != 0) {
            val linkView = LJJIZ()!!.findViewById<TuxTextView>(R.id.qqi)
            voucherStatusView = linkView
            if (linkView != null) {
                linkView.text = getContext_2()?.resources?.getString(2131849165)
            }
            voucherStatusView?.let {
                ViewUtils.setTextClickListener(it, ACListenerS103S0200000_22_I1(model, this, 57))
            }
            ViewUtils.setLayoutVisibility(0, paymentGroup)
            val enterFrom = seriesParams.enterFrom
            val collectionId = model.collectionId.toString()
            val creatorId = model.collectionCreator?.uid
            val collectionName = model.collectionName
            val collectionPrice = model.priceInfo?.priceInUsd
            val collectionRating = model.collectionRating.toString()
            val eventParams = EventParams3()
            eventParams.appendParam("enter_from", enterFrom)
            eventParams.appendParam("collection_user_id", creatorId)
            eventParams.appendParam("collection_id", collectionId)
            eventParams.appendParam("collection_name", collectionName)
            eventParams.appendParam("collection_price", collectionPrice)
            eventParams.appendParam("collection_rating", collectionRating)
            MiniDramaETInjectServices.get()?.onEventV3("show_web_payment_series_url", eventParams.paramMap)
        } else {
            ViewUtils.setLayoutVisibility(8, paymentGroup)
        }
        val curUserId2 = AccountServiceHolder.get().curUserId
        if (curUserId2 == model.collectionCreator?.uid) {
            ViewUtils.setLayoutVisibility(0, LJJIZ()!!.findViewById<LinearLayout>(R.id.qrg))
            ViewUtils.setTextVisibility(LJJIZ()!!.findViewById<TuxTextView>(R.id.qr_), 8)
            val promoteButton = LJJIZ()!!.findViewById<LoadingButton>(R.id.jvs)
            ViewUtils.setButtonVisibility(promoteButton, 0)
            promoteButton.text = AppContextHolder.getContext().getString(2131849093)
            ViewUtils.setButtonClickListener(promoteButton, ACListenerS103S0200000_22_I1(model, this, 52))
            val enterFrom = seriesParams.enterFrom
            val collectionId = model.collectionId.toString()
            val collectionName = model.collectionName
            val collectionPrice = model.priceInfo?.priceInUsd
            val authorId = model.collectionCreator?.uid
            val eventParams = EventParams3()
            eventParams.appendParam("enter_from", enterFrom)
            eventParams.appendParam("collection_id", collectionId)
            eventParams.appendParam("collection_name", collectionName)
            eventParams.appendParam("collection_price", collectionPrice)
            eventParams.appendParam("author_id", authorId)
            MiniDramaETInjectServices.get()
                ?.onEventV3("show_series_promote_horn_pill_button", eventParams.paramMap)
        }
        refreshButtonState()
    }

    fun updateContinueButton(checkCache: Boolean) {
        var visibility = 8
        if (checkCache) {
            val cache = MiniDramaCacheServices.get()?.getCache(seriesParams.collectionId)
            if (cache != null && cache.hasContinueInfo()) {
                continueWatchButton?.setLoading(false)
            } else {
                continueWatchButton?.let { ViewUtils.setButtonVisibility(it, 8) }
                return
            }
        }
        val response = (videoListViewModel.getState_2() as SeriesDetailListState).videoListResponse.valueOrNull()
        if (response != null) {
            val curUserId = AccountServiceHolder.get().curUserId
            if (curUserId == collectionDetail?.collectionCreator?.uid) {
                return
            }
            val buttonText: TextView? = continueWatchButton
            if (buttonText != null) {
                val text = when (response.continueWatchingInfo.continueStatus) {
                    ContinueStatus.CONTINUE_WATCHING -> LJJIZ()!!.context.getString(2131848955)
                    ContinueStatus.NEXT_VIDEO -> LJJIZ()!!.context.getString(2131848956)
                    ContinueStatus.START_WATCHING -> LJJIZ()!!.context.getString(2131848954)
                    else -> "UNKNOWN"
                }
                buttonText.text = text
            }
            continueWatchButton?.let {
                ViewUtils.setButtonClickListener(it, ACListenerS103S0200000_22_I1(response, this, 22))
            }
            continueWatchButton?.setButtonStartIcon(R.raw.icon_play_fill)
            val button = continueWatchButton
            if (button != null) {
                val continueStatus = response.continueWatchingInfo.continueStatus
                if (continueStatus != ContinueStatus.UNKNOWN && continueStatus != ContinueStatus.SERIES_COMPLETED) {
                    if (collectionDetail?.hasPurchasedCollection == true) {
                        visibility = 0
                    }
                }
                ViewUtils.setButtonVisibility(button, visibility)
            }
            continueWatchButton?.isClickable = true
        }
    }

    fun showCountDown(model: CollectionDetailModel, discountText: String?) {
        if (model.voucherDescription == null) {
            return
        }
        val context = getContext_2() ?: return
        if (model.voucherIsCountdown) {
            val priceInUsd = model.priceInfo?.priceInUsd
            if (priceInUsd != null) {
                val fullPrice = CastFloatProtector.parseFloat(priceInUsd)
                val discountedPriceInUsd = model.discountedPriceInfo?.priceInUsd
                if (discountedPriceInUsd != null) {
                    val discountedPrice = CastFloatProtector.parseFloat(discountedPriceInUsd)
                    val voucherDescription = model.voucherDescription
                    if (voucherDescription != null) {
                        val descView: TextView? = voucherDescView
                        if (descView != null) {
                            val firstLine = CollectionUtils.firstOrNull(voucherDescription.split("\n")) as String?
                            val title = firstLine?.trim()?.toString() ?: ""
                            descView.text = String.format(
                                title,
                                StringBuilder()
                                    .append((discountedPrice / fullPrice * 100).toInt())
                                    .append('%')
                                    .toString()
                            )
                        }
                    }
                }
            }
            val timer: SeriesCountDownTimer?
            if (bindingFlag < 0) {
                timer = countDownLazy!!.value as SeriesCountDownTimer?
            } else {
                var value = countDownTimer
                if (value == null) {
                    value = SeriesCountDownTimer(lifecycle)
                    countDownTimer = value
                }
                timer = value
            }
            val voucherExpireTimestamp = model.voucherExpireTimestamp
            val onTick = AwS387S0200000_22_I1(this, context, 36)
            if (timer!!.countDownJob == null) {
                DispatcherHolder.dispatchers
                timer.countDownJob = CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(MainDispatcher.INSTANCE),
                    null,
                    null,
                    VoucherCountDownBlock(voucherExpireTimestamp, timer, onTick, null),
                    3
                )
            }
        } else {
            val voucherDescription = model.voucherDescription
            val parts = String.format(voucherDescription ?: "", discountText).split('\n')
            if (parts.size == 2) {
                val timeText = ListProtector.get(parts, 0) as String
                val title = ListProtector.get(parts, 1) as String
                voucherDescView?.text = timeText
                val titleView: TextView? = purchaseTitle
                if (titleView != null) {
                    titleView.text = title
                    return
                }
            }
        }
    }

    fun updateDiscountTexts(
        priceUsd: String?,
        hasPurchased: Boolean,
        hasExpired: Boolean,
        price: SeriesPriceDisplay,
        isPartial: Boolean
    ) {
        val originalPriceView: TextView? = ratingView
        if (originalPriceView != null) {
            ViewUtils.setViewVisibility(
                if (!price.hidePrice && TextChecks.hasText(price.originalPrice) && !hasExpired && !hasPurchased) 0 else 8,
                originalPriceView
            )
            originalPriceView.text = price.displayPrice
            if (TextChecks.hasText(price.originalPrice)) {
                originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        descriptionView?.let { ViewUtils.setTextVisibility(it, 8) }
        ViewUtils.setGroupVisibility(8, episodePriceGroupLazy.value as ViewGroup)
        if (isPartial && TextChecks.hasText(price.singleVideoPrice) && !hasExpired && !hasPurchased) {
            ViewUtils.setGroupVisibility(0, episodePriceGroupLazy.value as ViewGroup)
            (sectionLazy.value as TextView).text = String.format(
                AppContextHolder.getContext().getString(2131849091).replace("%1\$d", "%1\$s", false),
                price.singleVideoPrice
            )
            (ratingLazy.value as TextView).text = String.format(
                AppContextHolder.getContext().getString(2131849090).replace("%1\$d", "%1\$s", false),
                price.displayPrice
            )
        } else {
            val currentPriceView: TextView? = descriptionView
            if (currentPriceView != null) {
                ViewUtils.setViewVisibility(
                    if (!price.hidePrice && !hasExpired && !hasPurchased) 0 else 8,
                    currentPriceView
                )
                if (hasPurchased) {
                    currentPriceView.text = StringBuilder().append('$').append(priceUsd ?: "").toString()
                    return
                }
                if (TextChecks.hasText(price.originalPrice)) {
                    currentPriceView.text = price.originalPrice
                    return
                }
                currentPriceView.text = price.displayPrice
                return
            }
        }
    }

    fun showPurchaseToast() {
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            val toast = ToastBuilder(activity)
            toast.setText(activity.resources.getString(2131849055))
            toast.show()
            val model = collectionDetail
            if (model != null) {
                val intent = seriesParams.intent
                val clickType = pendingTag
                val trackInfo = seriesParams.trackInfo
                PaywallLogger.logCollectionEvent(
                    PaywallLogger.INSTANCE, "collection_in_app_purchase_toast",
                    if (intent != null) IntentTrackUtils.getExtra(intent, "enter_from") else null,
                    null, null, null, null,
                    IntentTrackUtils.getSourceInfo(intent), null, null, null, clickType, null, null, null, null, null,
                    null, null, model, null, null, null, null, null, null, null, false, null, null, null, null, null,
                    false, null, null, null, null, null, null, null, null, null, trackInfo, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    -526404, 1073733631
                )
            }
        }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    fun openCollectionSheet(episodePurchaseParams: String?, fromPurchaseButton: Boolean) {
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                val shownSheet: Fragment? = continueSheet
                if (shownSheet == null || !shownSheet.isVisible) {
                    val detail = collectionDetail
                    if (detail == null || !detail.hasPurchasedCollection) {
                        val service = miniDramaService
                        val sheet: TuxSheet?
                        if (service != null) {
                            val entrySource = seriesParams.entrySource
                            val isAnchor = seriesParams.entrySource == SeriesEntrySource.ANCHOR
                            val singleVideoPurchaseEnabled = seriesParams.singleVideoPurchaseEnabled
                            val compactPanel = seriesParams.compactPanel
                            val enterFrom = seriesParams.enterFrom
                            val pageDepth = seriesParams.pageDepth
                            val multiPageFlag = if (seriesParams.pageDepth > 1) 1 else 0
                            val hasPurchasedBefore: Boolean? =
                                MiniDramaCacheServices.get()?.getCache(seriesParams.collectionId)?.hasPurchasedBefore()
                            val currentDetail = collectionDetail
                            val trackInfo: CollectionTrackInfo?
                            if (currentDetail != null) {
                                val base = CollectionTrackInfoMapper.from(currentDetail)
                                val clickSource = if (fromPurchaseButton) {
                                    PaywallClickSource.SDP_CLICK_PURCHASE_BUTTON
                                } else {
                                    PaywallClickSource.SDP_CLICK_LOCKED_VIDEO
                                }
                                trackInfo = base.copy(
                                    base.collectionCover, base.collectionName, base.hasVoucher,
                                    base.numWatched, base.collectionId, base.hasPurchasedCollection,
                                    base.collectionUserId, base.collectionPrice, base.collectionVideoCnt,
                                    base.collectionRating, base.collectionDuration, base.category,
                                    base.voucherId, base.priceInfo, base.discountedPriceInfo,
                                    base.voucherExpireTimestamp, base.singleVideoPriceInfo,
                                    base.episodePurchaseParams, base.discountDescription, clickSource
                                )
                            } else {
                                trackInfo = null
                            }
                            val intent = seriesParams.intent
                            val enterFromExtra: String = if (intent != null) {
                                try {
                                    intent.getStringExtra("enter_from") ?: ""
                                } catch (e: Exception) {
                                    ""
                                }
                            } else {
                                ""
                            }
                            val logSinglePurchase = seriesParams.singleVideoPurchaseEnabled
                            val logCompactPanel = seriesParams.compactPanel
                            val logIsAnchor = seriesParams.entrySource == SeriesEntrySource.ANCHOR
                            val sourceItemId = seriesParams.sourceItemId
                            val logClickSource = if (fromPurchaseButton) {
                                PaywallClickSource.SDP_CLICK_PURCHASE_BUTTON
                            } else {
                                PaywallClickSource.SDP_CLICK_LOCKED_VIDEO
                            }
                            val fromAppActivity = seriesParams.fromAppActivity
                            val paymentTrackInfo = seriesParams.trackInfo
                            val isSeriesFeed =
                                ((innerFeedDelegate as LazyValue<*>).value as SeriesInnerFeedViewModel).isSeriesFeed()
                            val logDetail = collectionDetail
                            val logPageDepth = seriesParams.pageDepth
                            val groupId = seriesParams.groupId
                            val fromInnerMessage = seriesParams.fromInnerMessage
                            val fromDeepLink = seriesParams.fromDeepLink
                            val sceneId = seriesParams.sceneId
                            val dramaExtraTrackingParams = seriesParams.dramaExtraTrackingParams
                            val logParams = PaymentLogParams(
                                enterFromExtra, logSinglePurchase, logIsAnchor, fromAppActivity, true, sourceItemId,
                                logClickSource, null, true, false, paymentTrackInfo, isSeriesFeed, logDetail,
                                logPageDepth, groupId, fromInnerMessage, fromDeepLink, sceneId, null, null, null,
                                null, logCompactPanel, dramaExtraTrackingParams
                            )
                            val panelTrackInfo = seriesParams.trackInfo
                            val panelFromInnerMessage = seriesParams.fromInnerMessage
                            val panelFromDeepLink = seriesParams.fromDeepLink
                            val panelSceneId = seriesParams.sceneId
                            val panelTrackingParams = seriesParams.dramaExtraTrackingParams
                            sheet = service.showCollectionPurchasePanel(
                                fragmentManager,
                                CollectionPurchasePanelArgs(
                                    entrySource, fromPurchaseButton, isAnchor, singleVideoPurchaseEnabled, true,
                                    enterFrom, pageDepth, multiPageFlag, hasPurchasedBefore, episodePurchaseParams,
                                    trackInfo, logParams, false, panelTrackInfo, panelFromInnerMessage,
                                    panelFromDeepLink, panelSceneId, null, null, compactPanel, panelTrackingParams
                                ),
                                collectionDetail,
                                null
                            )
                        } else {
                            sheet = null
                        }
                        continueSheet = sheet
                    }
                }
            }
        }
        val model = collectionDetail
        val collectionInfo: CollectionTrackInfo? = if (model != null) CollectionTrackInfoMapper.from(model) else null
        val collectionUserId = collectionInfo?.collectionUserId
        val collectionId: Long? = collectionInfo?.collectionId
        val collectionPrice = collectionInfo?.collectionPrice
        val collectionVideoCnt = collectionInfo?.collectionVideoCnt
        val collectionRating = collectionInfo?.collectionRating
        val collectionDuration = collectionInfo?.collectionDuration
        val hasPurchasedBefore: Boolean? =
            MiniDramaCacheServices.get()?.getCache(collectionInfo?.collectionId)?.hasPurchasedBefore()
        val isAnchor: Boolean? = seriesParams.entrySource == SeriesEntrySource.ANCHOR
        val singleVideoPurchaseEnabled: Boolean? = seriesParams.singleVideoPurchaseEnabled
        val compactPanel: Boolean? = seriesParams.compactPanel
        val isSdp: Boolean? = true
        val enterFrom = seriesParams.enterFrom
        val pageDepth: Int? = seriesParams.pageDepth
        val multiPageFlag: Int? = if (seriesParams.pageDepth > 1) 1 else 0
        val clickKey = (
            if (fromPurchaseButton) PaywallClickSource.SDP_CLICK_PURCHASE_BUTTON else PaywallClickSource.SDP_CLICK_LOCKED_VIDEO
            ).key
        val category = collectionInfo?.category ?: SeriesCategory.DEFAULT
        val fromTransactionRecord: Boolean? = false
        val trackInfo = seriesParams.trackInfo
        val fromInnerMessage: Boolean? = seriesParams.fromInnerMessage
        val fromDeepLink: Boolean? = seriesParams.fromDeepLink
        val sceneId = seriesParams.sceneId
        val dramaExtraTrackingParams = seriesParams.dramaExtraTrackingParams
        PaywallLogger.logPurchasePanelShow(
            category, dramaExtraTrackingParams, trackInfo, null, hasPurchasedBefore, isAnchor,
            singleVideoPurchaseEnabled, compactPanel, isSdp, fromTransactionRecord, fromInnerMessage, fromDeepLink,
            collectionRating, collectionVideoCnt, pageDepth, multiPageFlag, collectionId, collectionDuration,
            collectionUserId, collectionPrice, enterFrom, clickKey, sceneId, null
        )
    }

    fun refreshButtonState() {
        val model = collectionDetail
        if (model != null && model.voucherUrgencyType == 1) {
            val theme = stateSubjectA.currentValue()
            if (theme != null && !theme.useDefaultColor) {
                // Bright background with a darker shade of the same hue for the title text
                val hsv = FloatArray(3)
                Color.colorToHSV(theme.color, hsv)
                hsv[2] = 1.0f
                val backgroundColor = Color.HSVToColor(hsv)
                hsv[2] *= 0.3f
                val titleColor = Color.HSVToColor(hsv)
                roundedRoot!!.setBackgroundColor(backgroundColor)
                purchaseTitle?.setTextColor(titleColor)
            }
            ViewSpacingUtils.setMargins(
                roundedRoot, null, DensityUtils.roundToPx(DimensionUtils.dpToPx(5)), null, null, false, 29
            )
            ViewSpacingUtils.setPaddings(
                roundedRoot,
                DensityUtils.roundToPx(DimensionUtils.dpToPx(5)),
                null,
                DensityUtils.roundToPx(DimensionUtils.dpToPx(5)),
                null,
                26
            )
            ViewSpacingUtils.setMargins(
                purchaseTitle,
                DensityUtils.roundToPx(DimensionUtils.dpToPx(5)),
                null,
                DensityUtils.roundToPx(DimensionUtils.dpToPx(5)),
                null,
                false,
                26
            )
            return
        }
        ViewSpacingUtils.setMargins(
            roundedRoot, null, DensityUtils.roundToPx(DimensionUtils.dpToPx(0)), null, null, false, 29
        )
        ViewSpacingUtils.setPaddings(
            roundedRoot,
            DensityUtils.roundToPx(DimensionUtils.dpToPx(0)),
            null,
            DensityUtils.roundToPx(DimensionUtils.dpToPx(0)),
            null,
            26
        )
        roundedRoot!!.setBackgroundColor(0)
        ViewSpacingUtils.setMargins(
            purchaseTitle,
            DensityUtils.roundToPx(DimensionUtils.dpToPx(0)),
            null,
            DensityUtils.roundToPx(DimensionUtils.dpToPx(0)),
            null,
            false,
            26
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        miniDramaService?.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) {
            videoListViewModel.manualListRefresh()
            isRefreshPending = true
            isPaused = false
        }
        val innerFeedViewModel = (innerFeedDelegate as LazyValue<*>).value as SeriesInnerFeedViewModel
        innerFeedViewModel.newState(InnerFeedStateUpdate(null, null, null, EmptyUpdate.INSTANCE, 7))
        innerFeedViewModel.feedController().positionData.update(0)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        scrollOffsetB = SystemClock.elapsedRealtime()
        if (SeriesDetailOptimizeSetting.isEnabled()) {
            val preloadedDetail = seriesParams.preloadedDetail
            if (preloadedDetail != null) {
                bindDetail(preloadedDetail)
            }
        }
        descriptionView = LJJIZ()!!.findViewById(R.id.ni8)
        ratingView = LJJIZ()!!.findViewById(R.id.eeq)
        val group = LJJIZ()!!.findViewById<ViewGroup>(2131402306)
        contentContainer = group
        voucherDescView = group?.findViewById(2131402302)
        mainBanner = LJJIZ()!!.findViewById(2131402301)
        miniDramaService?.addListener(this)
        videoListViewModel.asyncSubscribe(
            VideoListDetailProp.INSTANCE,
            AssemSchedulers.main(),
            AwS556S0100000_22_I1(this, 242),
            AwS525S0100000_22_I1(this, 323),
            AwS556S0100000_22_I1(this, 236)
        )
        AssemEventBinder.subscribe(
            this,
            videoListViewModel,
            VideoListResponseProp.INSTANCE,
            null,
            AwS587S0100000_22_I1(this, 25),
            6
        )
        videoListViewModel.asyncSubscribe(
            VideoListExtraProp.INSTANCE,
            AssemSchedulers.main(),
            AwS556S0100000_22_I1(this, 237),
            AwS525S0100000_22_I1(this, 340),
            AwS556S0100000_22_I1(this, 239)
        )
        AssemEventBinder.subscribe(
            this,
            refundVm,
            RefundRatingProp.INSTANCE,
            AssemSchedulers.main(),
            AwS587S0100000_22_I1(this, 26),
            4
        )
        voucherClaimViewModel.asyncSubscribe(
            VoucherClaimStateProp.INSTANCE,
            AssemSchedulers.main(),
            AwS556S0100000_22_I1(this, 240),
            AwS525S0100000_22_I1(this, 344),
            AwS556S0100000_22_I1(this, 241)
        )
        AssemEventBinder.subscribe(
            this,
            (innerFeedDelegate as LazyValue<*>).value as AssemViewModel<*>,
            InnerFeedStateProp.INSTANCE,
            AssemSchedulers.main(),
            AwS587S0100000_22_I1(this, 94),
            4
        )
    }

    fun openPurchaseSheet(clickSource: PaywallClickSource, videoId: String?) {
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                val state = videoListViewModel.getState_2() as SeriesDetailListState
                val options: List<PurchaseOption>? = state.purchaseOptions
                val selectedOptionIndex: Int? = state.selectedOptionIndex
                val isAnchor = seriesParams.entrySource == SeriesEntrySource.ANCHOR
                val shownSheet: Fragment? = purchaseSheet
                if ((shownSheet == null || !shownSheet.isVisible) && options != null && selectedOptionIndex != null) {
                    val service = miniDramaService
                    var sheet: TuxSheet? = null
                    if (service != null) {
                        val detail = state.collectionDetail.valueOrNull()
                        val isPartialOrder = detail != null && detail.hasUserPartialPurchased
                        val currentDetail = state.collectionDetail.valueOrNull()
                        val anchorEntry = seriesParams.entrySource == SeriesEntrySource.ANCHOR
                        val singleVideoPurchaseEnabled = seriesParams.singleVideoPurchaseEnabled
                        val enterFrom = seriesParams.enterFrom
                        val recommendOptionIndex = state.recommendOptionIndex
                        val voucherDetail = state.collectionDetail.valueOrNull()
                        val voucherInfo = if (voucherDetail != null) VoucherInfoMapper.map(voucherDetail) else null
                        val trackInfo = seriesParams.trackInfo
                        val fromInnerMessage = seriesParams.fromInnerMessage
                        val fromDeepLink = seriesParams.fromDeepLink
                        val sceneId = seriesParams.sceneId
                        val fromAppActivity = seriesParams.fromAppActivity
                        val isSeriesFeed =
                            ((innerFeedDelegate as LazyValue<*>).value as SeriesInnerFeedViewModel).isSeriesFeed()
                        val pageDepth = seriesParams.pageDepth
                        val groupId = seriesParams.groupId
                        val sourceItemId = seriesParams.sourceItemId
                        val dramaExtraTrackingParams = seriesParams.dramaExtraTrackingParams
                        sheet = service.showSeriesPurchasePanel(
                            fragmentManager,
                            SeriesPurchasePanelArgs(
                                selectedOptionIndex, options, isPartialOrder, recommendOptionIndex, clickSource,
                                currentDetail, anchorEntry, singleVideoPurchaseEnabled, true, enterFrom, true, null,
                                false, videoId, voucherInfo, 0, trackInfo, fromInnerMessage, fromDeepLink, sceneId,
                                fromAppActivity, false, isSeriesFeed, pageDepth, groupId, sourceItemId, null, null,
                                false, dramaExtraTrackingParams
                            ),
                            PurchasePanelCallback(this),
                            AwS15S0410000_22_I1(state, isAnchor, this, clickSource, options, 0),
                            null
                        )
                    }
                    purchaseSheet = sheet
                    return
                }
            }
        }
    }

    val collectionDetail: CollectionDetailModel?
        get() = (videoListViewModel.getState_2() as SeriesDetailListState).collectionDetail.valueOrNull()

    val seriesParams: SeriesDetailHierarchyData
        get() = hierarchyLazy.value as SeriesDetailHierarchyData
}
