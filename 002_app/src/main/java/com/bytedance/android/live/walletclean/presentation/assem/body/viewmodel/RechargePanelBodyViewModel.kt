/*
 * Drives the body of a recharge panel by turning panel events, session streams and voucher updates
 * into one immutable RechargePanelBodyState. The package list is fetched through
 * IapListRepository, and the visible panel items are rebuilt with PanelItemBuilder. onPrepared
 * must run first: it starts the session manager and the collectors that feed handleEvent,
 * handleLoadError and refreshPanelState, and onCleared releases the session. A load runs from
 * LoadPanelEvent through processBalanceAndStrategy, fetchIapList and refreshPanelState into
 * selectPackageAndVoucher, and failures go through handleLoadError and reportLoadError. One-shot
 * UI effects travel in the state's effectEvent field, and tracking is reported next to the state
 * changes it describes.
 */
package com.bytedance.android.live.walletclean.presentation.assem.body.viewmodel

import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam
import com.bytedance.android.live.walletclean.presentation.assem.base.BaseWalletAssemViewModel
import com.bytedance.android.live.walletnew.BaseRechargeViewModel
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeHitCacheOptimizationSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeInsufficientPackageRecommendationTimeout
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeKycAnnualCapSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletDropRefreshFromKycSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletJsEventRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorAssemCoroutineEnableSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorOtpEnabledSetting
import com.bytedance.tracking.TrackingEventV3Data
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import webcast.api.profit.IapListResult
import shared.AmountPickerItem
import shared.AnnualCapChangedEvent
import shared.AssemDataFinder
import shared.AssemDataLazy
import shared.AutoPopupEffect
import shared.AutoPopupItem
import shared.BalanceEffect
import shared.BalanceUnavailableEffect
import shared.BooleanExt
import shared.CustomEntranceClickEvent
import shared.CustomEntranceItem
import shared.CustomEntranceShowEvent
import shared.CustomPackageItem
import app.ui.DiamondPriceFormatter
import shared.ErrorEffect
import shared.ErrorItem
import shared.FailureGuideEntranceItem
import shared.FetchSource
import shared.GuideToWebTracker
import shared.HideLoadingEffect
import shared.IapCacheStrategy
import shared.IapListException
import shared.IapListLoadResult
import shared.IapListRepository
import shared.IapListRepositoryImpl
import shared.IapListRequest
import shared.IapListResponse
import shared.LiveEvents
import shared.LoadPanelEvent
import shared.NoticeItem
import shared.OneTimeEvent
import shared.OpenUrlEffect
import shared.PackageClickEvent
import shared.PackageItem
import shared.PanelItem
import shared.PanelItemBuilder
import shared.PanelItemBuilderImpl
import shared.PanelItems
import shared.PanelListBuildParams
import shared.PanelListResult
import shared.PayResultEvent
import shared.RechargeDataStore
import shared.RechargeDataStoreImpl
import shared.RechargeFailureGuide
import shared.RechargePackage
import shared.RechargePanelBody
import shared.RechargePanelBodyParams
import shared.RechargePanelBodyState
import shared.RechargePanelEvent
import shared.RechargePanelTracker
import shared.RechargePerfMonitor
import shared.RechargeRecommendManager
import shared.RechargeRequest
import shared.RechargeSessionManager
import shared.RechargeSessionManagerImpl
import shared.RefreshBalanceEvent
import shared.RequestTimer
import shared.ResUtil
import shared.ShowLoadingEffect
import shared.TabSelectEvent
import shared.TimeProvider
import shared.UiEffect
import shared.VoucherEntryItem
import shared.VoucherToggleEvent
import shared.VouchersReceivedEvent
import shared.WalletCoroutineContext
import shared.WalletError
import shared.WalletErrorMapper
import shared.WalletRepository
import java.util.concurrent.TimeoutException

/**
 * Concrete implementations come in through the constructor but are kept below only as their
 * interface types, so the rest of the class works against RechargeSessionManager,
 * RechargeDataStore, IapListRepository and PanelItemBuilder.
 */
class RechargePanelBodyViewModel(
    val walletRepository: WalletRepository,
    iapListRepositoryImpl: IapListRepositoryImpl,
    sessionManagerImpl: RechargeSessionManagerImpl,
    dataStoreImpl: RechargeDataStoreImpl,
    itemBuilderImpl: PanelItemBuilderImpl,
    val trackingReporter: RechargePanelTracker,
    val walletService: IWalletService
) : BaseWalletAssemViewModel<RechargePanelBodyState, RechargePanelEvent>() {

    val iapListRepository: IapListRepository = iapListRepositoryImpl
    val sessionManager: RechargeSessionManager = sessionManagerImpl
    val dataStore: RechargeDataStore = dataStoreImpl
    val itemBuilder: PanelItemBuilder = itemBuilderImpl

    /**
     * Looks up the RechargePanelBodyParams registered under the
     * "wallet_recharge_panel_body_params" key. getBodyParams reads this value, and most loading
     * and tracking paths return early when it is null.
     */
    val bodyParamsHolder = AssemDataLazy<RechargePanelBodyParams>(
        true,
        AssemDataFinder(this, RechargePanelBodyParams::class.java, "wallet_recharge_panel_body_params")
    )

    /**
     * Starts with empty panel items, a default body, a OneTimeEvent that carries no effect and
     * null for the last field.
     */
    override fun defaultState(): RechargePanelBodyState =
        RechargePanelBodyState(PanelItems(), RechargePanelBody(), OneTimeEvent(null), null)

    /**
     * Wires every input stream into this view model, so it must run before any event is expected.
     * Each stream is collected in its own coroutine in the assem scope, so one suspended collect
     * does not hold up the others.
     */
    override fun onPrepared() {
        super.onPrepared()
        // The JS event stream is only subscribed when the refactor setting is on; otherwise those
        // events never reach handleEvent from here.
        if (LiveWalletJsEventRefactorSetting.getValue()) {
            getAssemVMScope().launch {
                walletRepository.jsEvents.collect { event ->
                    handleEvent(event)
                }
            }
        }

        // The session is started before its events, load errors and retry requests are collected
        // below.
        sessionManager.start()
        getAssemVMScope().launch {
            sessionManager.events.collect { event ->
                handleEvent(event)
            }
        }

        getAssemVMScope().launch {
            sessionManager.loadErrors.collect { error ->
                handleLoadError(error)
            }
        }

        getAssemVMScope().launch {
            dataStore.vouchers.collect { vouchers ->
                handleEvent(VouchersReceivedEvent(vouchers))
            }
        }

        getAssemVMScope().launch {
            // Each package update triggers a full item rebuild from the current body, with no
            // error and no fallback selection.
            dataStore.packageUpdates.collect {
                refreshPanelState(getState().body, null, null)
            }
        }

        getAssemVMScope().launch {
            // A retry request from the session re-enters the normal load path as a LoadPanelEvent
            // built with fixed flags, so retry tracking and loading stay in one place.
            sessionManager.retryRequests.collect {
                handleEvent(LoadPanelEvent(false, true))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the session started in onPrepared, after the base class has cleared.
        sessionManager.release()
    }

    /**
     * Central dispatcher for panel events. Branches that only change state use setStateImmediate
     * so the next getState() in the same branch sees the change. Branches that call suspending
     * session methods launch a coroutine instead.
     */
    fun handleEvent(event: RechargePanelEvent) {
        when (event) {
            is LoadPanelEvent -> {
                // The retry flag is stored first, because reportLoadError and refreshPanelState
                // read body.isRetry later in this same load.
                val updatedBody = getState().body.copy(isRetry = event.isRetry)
                setStateImmediate {
                    copy(body = updatedBody)
                }
                if (event.isRetry) {
                    // On a retry, the error kept from the previous attempt is mapped and reported
                    // before the new load starts, so the report describes the failure being
                    // retried.
                    val retryRequest = getBodyParams()?.request
                    if (retryRequest != null) {
                        var walletError: WalletError? = null
                        val error = getState().body.error
                        if (error != null) {
                            walletError = WalletErrorMapper.toWalletError(error)
                            walletError?.getInternalCode()
                        }
                        trackingReporter.reportRetry(retryRequest, walletError)
                    }
                }
                processBalanceAndStrategy(event.forceRecommend)
            }
            is TabSelectEvent -> {
                val index = event.index
                getAssemVMScope().launch {
                    sessionManager.selectTab(index)
                }
            }
            is PackageClickEvent -> {
                val clickedItem = event.item
                // A click is ignored when the current channel has no package list or no package
                // with the clicked iapId. Selection tracking is reported before the state is
                // written, so voucher params come from the body as it was before the click.
                val packages = getState().body.packages[getState().body.channel] ?: return
                val clicked = packages.firstOrNull { it.iapId == clickedItem.iapId } ?: return
                val panelBody = getState().body
                val voucherParams = buildVoucherTrackingParams(panelBody, clicked.isWebPrice, clicked, true, false)
                val params = getBodyParams()
                val recommended = panelBody.recommendedPackage
                val quickCharge = panelBody.isQuickChargeEnabled()
                val trackingData = buildTrackingData(false)
                trackingReporter.reportPackageSelected(
                    params, true, clicked, recommended, quickCharge, voucherParams,
                    trackingData?.toParams(), false, getQuickChargeStatus()
                )
                setStateImmediate {
                    copy(body = panelBody.copy(selectedPackage = clicked))
                }
            }
            is PayResultEvent -> {
                val code = event.code
                getAssemVMScope().launch {
                    sessionManager.onPayResult(code)
                }
            }
            is RefreshBalanceEvent -> {
                val center = walletService.walletCenter()
                // A negative balance is treated as unavailable. Otherwise the effect carries the
                // balance and the frozen diamonds, which default to 0 when wallet info is missing.
                if (center.getBalance() < 0L) {
                    emitEffect(BalanceUnavailableEffect, false)
                    return
                }
                emitEffect(BalanceEffect(center.getBalance(), center.getWalletInfo()?.frozenDiamond ?: 0L), false)
            }
            is CustomEntranceShowEvent -> {
                val entrance = event.entrance
                val panelBody = getState().body
                val selected = panelBody.selectedPackage
                val extra = panelBody.extra
                val hasError = panelBody.error != null
                // A missing selection is tracked as 0 coins and no currency.
                val coins = selected?.coins ?: 0
                val hasCurrency = !selected?.customPriceCurrency.isNullOrEmpty()
                var bannerType: String? = null
                // The banner type is only sent for entrances that are not the failure guide and
                // only when extra data exists; otherwise it stays null.
                if (entrance !is FailureGuideEntranceItem && extra != null) {
                    bannerType = extra.customEntranceBannerConfig?.bannerType
                }
                val trackEvent = LiveEvents.create("livesdk_iap_guide_to_web_show")
                GuideToWebTracker.fillParams(trackEvent, coins, hasCurrency, bannerType, hasError)
                trackEvent.send()
            }
            is CustomEntranceClickEvent -> {
                val entrance = event.entrance
                val panelBody = getState().body
                val extra = panelBody.extra
                val isFailureGuide = entrance is FailureGuideEntranceItem
                val url: String? = if (!isFailureGuide) {
                    // Prefer the cashback/gift button, fall back to the plain "try now" one
                    val buttons = extra?.customEntranceBannerConfig?.buttons
                    val button = buttons?.firstOrNull { it.id == "try_now_cashback" || it.id == "try_now_gift" }
                        ?: buttons?.firstOrNull { it.id == "try_now" }
                    // Only a link whose entrance equals 2 is used. When no URL is found, no effect
                    // is emitted, but the click is still tracked below.
                    button?.links?.firstOrNull { it.entrance == 2L }?.url
                } else {
                    extra?.iapCustomData?.tryNowIntermediateUrl
                }
                if (url != null) {
                    emitEffect(OpenUrlEffect(url), false)
                }
                val selected = panelBody.selectedPackage
                val trackExtra = panelBody.extra
                val hasError = panelBody.error != null
                val coins = selected?.coins ?: 0
                val hasCurrency = !selected?.customPriceCurrency.isNullOrEmpty()
                var bannerType: String? = null
                if (!isFailureGuide && trackExtra != null) {
                    bannerType = trackExtra.customEntranceBannerConfig?.bannerType
                }
                val trackEvent = LiveEvents.create("livesdk_iap_guide_to_web_click")
                GuideToWebTracker.fillParams(trackEvent, coins, hasCurrency, bannerType, hasError)
                trackEvent.send()
            }
            is AnnualCapChangedEvent -> handleAnnualCapChanged()
            is VoucherToggleEvent -> {
                val templateId = event.voucherTemplateId
                val panelBody = getState().body
                // A null template id is ignored. A toggle only acts when it targets the currently
                // selected template; any other id leaves state and tracking untouched.
                if (templateId == null) {
                    return
                }
                if (panelBody.selectedVoucherTemplateId == templateId) {
                    val channel = panelBody.channel
                    val vouchers = panelBody.vouchers[channel]
                    val useVoucher = panelBody.useVoucher
                    // Items and body change in one immediate update, so the rebuilt voucher entry
                    // and the useVoucher flag always agree. The tracking below reports the new,
                    // inverted value.
                    setStateImmediate {
                        copy(
                            items = items.rebuildVoucherItems(
                                panelBody.selectedPackage, itemBuilder, channel,
                                panelBody.selectedVoucherTemplateId, vouchers, !useVoucher
                            ),
                            body = panelBody.copy(useVoucher = !useVoucher)
                        )
                    }
                    val voucher = panelBody.findVoucher(templateId)
                    if (voucher != null) {
                        trackingReporter.reportVoucherToggle(voucher, !useVoucher)
                    }
                }
            }
            is VouchersReceivedEvent -> {
                val received = event.vouchers
                val panelBody = getState().body
                // The received vouchers are merged into both fixed channel keys through
                // list_operate. Received entries come first and duplicates by template id are
                // dropped, so a received voucher replaces an older one with the same id. For
                // example, old [A, B] plus received [B', C] gives [B', C, A].
                val merged = LinkedHashMap(panelBody.vouchers)
                merged["google_play"] = list_operate(merged["google_play"], received)
                merged["tiktok"] = list_operate(merged["tiktok"], received)
                setStateImmediate {
                    copy(body = panelBody.copy(vouchers = merged))
                }
                // State is read again after each immediate write, so each step works on the body
                // the previous step just stored.
                val updatedBody = getState().body
                val channelVouchers = updatedBody.vouchers[updatedBody.channel] ?: emptyList()
                // The e-mail incentive voucher wins, otherwise the first one is preselected
                val selectedTemplateId: String? = if (channelVouchers.isNotEmpty()) {
                    val emailTemplateId = LiveEmailIncentiveSetting.getValue().emailVoucherTemplateId
                    // The isNotEmpty guard keeps the setting from being used when no email
                    // template is configured; in that case the first voucher is preselected.
                    if (emailTemplateId.isNotEmpty() && channelVouchers.any { it.voucherTemplateId == emailTemplateId }) {
                        emailTemplateId
                    } else {
                        channelVouchers.firstOrNull()?.voucherTemplateId
                    }
                } else {
                    null
                }
                setStateImmediate {
                    copy(body = updatedBody.copy(selectedVoucherTemplateId = selectedTemplateId))
                }
                val latestBody = getState().body
                val channel = latestBody.channel
                val newItems = getState().items.rebuildVoucherItems(
                    latestBody.selectedPackage, itemBuilder, channel, selectedTemplateId,
                    latestBody.vouchers[channel], latestBody.useVoucher
                )
                // Auto-selection is tried only once per body. When voucherAutoSelected is already
                // set, trySelectVoucher is not called and no selection is tracked again.
                val autoSelected = !latestBody.voucherAutoSelected && trySelectVoucher(latestBody, newItems.items)
                setStateImmediate {
                    copy(
                        items = newItems,
                        body = if (autoSelected) latestBody.copy(voucherAutoSelected = true) else latestBody
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Starts a package load, and returns before showing loading when no request is available. The
     * loading effect is emitted immediately, so it lands in state before the fetch coroutine
     * starts.
     */
    private fun processBalanceAndStrategy(forceRecommend: Boolean) {
        val request = getBodyParams()?.request ?: return
        if (RechargePerfMonitor.enabled) {
            RechargePerfMonitor.loadStartTime = TimeProvider.currentTimeMillis()
        }
        emitEffect(ShowLoadingEffect, true)

        val shouldRecommend = RechargeRecommendManager.getInstance().shouldRecommend()
        // Recommendation runs when it is forced or when the recommend manager asks for it;
        // otherwise the cached list is used.
        if (forceRecommend || shouldRecommend) {
            val balance = walletService.walletCenter().getBalance()
            val recommendParam = RecommendStrategyParam()
            recommendParam.scene = request.scene
            recommendParam.chargeReason = request.chargeReason
            recommendParam.giftIds = mutableListOf(request.giftId)
            recommendParam.giftTotalCoins = request.giftTotalCoins
            // The gap is the gift cost minus the current balance. For example, a 500-coin gift
            // with a 120 balance gives a gap of 380.
            recommendParam.coinsGap = recommendParam.giftTotalCoins - balance
            // Only an unforced recommendation can take the cache shortcut. With the optimization
            // enabled and a threshold of 400, a gap of 380 is small enough to load from cache
            // instead of running a cache-free recommendation.
            if (!forceRecommend) {
                val setting = LiveRechargeHitCacheOptimizationSetting
                if (setting.getValue().enable && recommendParam.coinsGap <= setting.getValue().coinsThreshold) {
                    fetchIapList(request, IapCacheStrategy.USE)
                    return
                }
            }
            // The cache-free recommendation passes the strategy param, the timeout from settings
            // and the force flag.
            fetchIapList(
                request, IapCacheStrategy.NON_USE_AND_NON_CACHE, recommendParam,
                LiveRechargeInsufficientPackageRecommendationTimeout.getValue(), forceRecommend
            )
            return
        }
        fetchIapList(request, IapCacheStrategy.USE)
    }

    /**
     * Re-applies the KYC annual cap to the current selection and items, then reports panel, item
     * and selection tracking.
     */
    private fun handleAnnualCapChanged() {
        val panelBody = getState().body
        val params = getBodyParams() ?: return
        val annualCap = params.liveStates.kycAnnualCap?.value
        val selected = panelBody.selectedPackage
        val selectedUsdPrice = selected?.usdPrice
        // Move the selection to the first package within the KYC annual cap
        val newSelected = if (LiveRechargeKycAnnualCapSetting.getValue() && annualCap != null && selected != null &&
            selectedUsdPrice != null && selectedUsdPrice > annualCap
        ) {
            (getState().body.packages[getState().body.channel] ?: emptyList()).firstOrNull {
                it.iapId.isNotEmpty() && it.coins > 0 && (it.usdPrice ?: 0L) <= annualCap
            }
        } else {
            selected
        }
        // Compared by iapId, so replacing a package with an equal iapId does not count as a
        // change.
        val changed = newSelected?.iapId != selected?.iapId
        val currentItems = getState().items
        val extra = panelBody.extra
        val vouchers = panelBody.vouchers
        val channel = panelBody.channel
        val builder = itemBuilder
        val useVoucher = panelBody.useVoucher
        val newSelectedId = newSelected?.iapId
        // Custom entrance and voucher entries are rebuilt for the new selection, and the old item
        // is kept when the builder returns null. Package items get their selected flag and
        // within-cap flag; a null cap or null price counts as within the cap.
        val rebuilt = currentItems.items.map { item ->
            when (item) {
                is CustomEntranceItem -> builder.buildCustomEntrance(extra, newSelected) ?: item
                is VoucherEntryItem -> PanelItems.buildVoucherItem(
                    newSelected, builder, channel, item.voucherId, vouchers[channel], useVoucher
                ) ?: item
                is PackageItem -> {
                    val isSelected = item.iapId == newSelectedId
                    val usdPrice = item.usdPrice
                    val withinCap = annualCap == null || usdPrice == null || usdPrice <= annualCap
                    item.copy(selected = isSelected, withinAnnualCap = withinCap)
                }
                else -> item
            }
        }
        val newItems = PanelItems(rebuilt)
        setState {
            copy(items = newItems, body = if (changed) panelBody.copy(selectedPackage = newSelected) else panelBody)
        }

        val reportParams = getBodyParams()
        if (reportParams != null) {
            val state = getState()
            val stateItems = state.items.items
            val stateBody = state.body
            val recommended = stateBody.recommendedPackage
            val quickCharge = stateBody.isQuickChargeEnabled()
            val trackingParams = buildTrackingData(false)?.toParams()
            val cap = reportParams.liveStates.kycAnnualCap?.value
            // The value is 1 when any package item costs more than the cap (a missing price counts
            // as 0), and 0 otherwise or without a cap.
            val overCap = if (cap != null && stateItems.any { it is PackageItem && (it.usdPrice ?: 0L) > cap }) 1 else 0
            val hasAmountPicker = stateItems.find { it is AmountPickerItem } != null
            trackingReporter.reportPanelShow(
                reportParams.request, reportParams.dataChannel, recommended?.diamond, quickCharge, hasAmountPicker,
                reportParams.liveStates.voucherTracking.buildParams(recommended != null && recommended.isWebPrice, false, false),
                null, getQuickChargeStatus(), overCap
            )
            // The position only counts package and custom package items, in list order. Other
            // items are skipped and do not advance it. Custom packages are reported with 0 coins
            // and a 0 USD price.
            var position = 0
            for (item in stateItems) {
                val isPackage = item is PackageItem
                val isCustomPackage: Boolean
                if (isPackage) {
                    isCustomPackage = false
                } else {
                    if (item !is CustomPackageItem) {
                        continue
                    }
                    isCustomPackage = true
                }
                val currentSelected = getState().body.selectedPackage
                val voucherParams = buildVoucherTrackingParams(
                    getState().body, currentSelected != null && currentSelected.isWebPrice, currentSelected, true, false
                )
                val coins = if (item is PackageItem) item.coins else 0
                val usdPrice = if (item is PackageItem) item.usdPrice ?: 0L else 0L
                trackingReporter.reportItemShow(
                    reportParams, position, recommended, quickCharge, voucherParams, trackingParams,
                    isCustomPackage, coins, usdPrice, getQuickChargeStatus()
                )
                position++
            }
        }
        // A changed selection is reported with the new package, but with voucher params built from
        // the body and selection as they were before the change.
        if (changed) {
            val oldSelected = panelBody.selectedPackage
            val voucherParams = buildVoucherTrackingParams(
                panelBody, oldSelected != null && oldSelected.isWebPrice, oldSelected, true, false
            )
            val selectParams = getBodyParams()
            val recommended = panelBody.recommendedPackage
            val quickCharge = panelBody.isQuickChargeEnabled()
            val trackingData = buildTrackingData(false)
            trackingReporter.reportPackageSelected(
                selectParams, false, newSelected, recommended, quickCharge, voucherParams,
                trackingData?.toParams(), false, getQuickChargeStatus()
            )
        }
    }

    /**
     * Launches the package load in the assem scope. Any throwable, including the TimeoutException
     * from fetchStrategyWithTimeout, is routed to handleLoadError.
     */
    fun fetchIapList(
        request: RechargeRequest,
        strategy: IapCacheStrategy,
        param: RecommendStrategyParam? = null,
        timeoutSeconds: Long = BaseRechargeViewModel.DEFAULT_RECOMMEND_TIMEOUT,
        forceRecommend: Boolean = false
    ) {
        getAssemVMScope().launch {
            try {
                val iapRequest = IapListRequest(
                    request.scene, strategy, request.giftId, request.giftTotalCoins, param,
                    RequestTimer.startTime(), FetchSource.STRATEGY_TASK, 0
                )
                val result = fetchStrategyWithTimeout(iapRequest, timeoutSeconds)
                // The channel is read when the response arrives. Only that channel's entry in the
                // package map is replaced; the other channels keep their lists.
                val channel = getState().body.channel
                // Hidden diamonds are kept here, since excludeHidden is false.
                val packages = toPackageItems(channel, result.response, false)
                val updatedBody = getState().body.copy(packages = getState().body.packages + (channel to packages))
                setState {
                    copy(body = updatedBody)
                }
                refreshPanelState(updatedBody, null, null)
            } catch (error: Throwable) {
                handleLoadError(error)
            }
        }
    }

    /**
     * Builds its own request that always uses IapCacheStrategy.USE with no strategy param, keeping
     * only the scene, gift data and retry count from the given request. A null response becomes a
     * TimeoutException whose message shows the seconds in milliseconds, for example 5 becomes
     * "5000 ms". On success the recommend manager is notified before the result is wrapped.
     */
    suspend fun fetchStrategyWithTimeout(request: IapListRequest, timeoutSeconds: Long): IapListLoadResult {
        val strategyRequest = IapListRequest(
            request.scene, IapCacheStrategy.USE, request.giftId, request.giftTotalCoins, null,
            RequestTimer.startTime(), FetchSource.STRATEGY_TASK, request.retryCount
        )
        val response = iapListRepository.fetchIapList(strategyRequest)
            ?: throw TimeoutException("Timed out waiting for " + timeoutSeconds * 1000L + " ms")
        RechargeRecommendManager.onRecommendLoaded()
        return IapListLoadResult(response, true, true, emptyMap())
    }

    /**
     * Maps the builder's selected and recommended PackageItem back to RechargePackage objects of
     * the current channel by iapId; each is null when no match exists. Then it stores the new
     * items and selection and runs tracking.
     */
    suspend fun selectPackageAndVoucher(
        params: RechargePanelBodyParams,
        panelList: PanelListResult,
        body: RechargePanelBody,
        error: Throwable?
    ) {
        val selectedId = (panelList.items.firstOrNull { it is PackageItem && it.selected } as? PackageItem)?.iapId
        val selected = body.packages[body.channel]?.firstOrNull { it.iapId == selectedId }

        val recommendedId = (panelList.items.firstOrNull { it is PackageItem && it.recommended } as? PackageItem)?.iapId
        val recommended = body.packages[body.channel]?.firstOrNull { it.iapId == recommendedId }

        // When either setting is off, tracking runs inside the state reducer and sees the new
        // state before it is returned.
        if (!LiveWalletRefactorOtpEnabledSetting.getValue() || !LiveWalletRefactorAssemCoroutineEnableSetting.getValue()) {
            setState {
                val newState = copy(
                    items = PanelItems(panelList.items),
                    body = body.copy(selectedPackage = selected, recommendedPackage = recommended)
                )
                trackPanelResult(params, panelList, selected, recommended, error, newState)
                newState
            }
            return
        }

        // Otherwise tracking runs first on the main thread with the wallet error handler, using
        // the state from before the update.
        withContext(WalletCoroutineContext.errorHandler + Dispatchers.Main.immediate) {
            trackPanelResult(params, panelList, selected, recommended, error, getState())
        }
        // The new items are not stored once the calling coroutine has been cancelled.
        if (!coroutineContext.isActive) {
            return
        }
        withContext(Dispatchers.Main.immediate) {
            setState {
                copy(
                    items = PanelItems(panelList.items),
                    body = body.copy(selectedPackage = selected, recommendedPackage = recommended)
                )
            }
        }
    }

    /**
     * Rebuilds the panel item list from the given body and applies the resulting selection.
     */
    suspend fun refreshPanelState(body: RechargePanelBody, error: Throwable?, fallbackSelected: RechargePackage?) {
        // Without body params it returns before emitting HideLoadingEffect or any other effect.
        val params = getBodyParams() ?: return
        val annualCap = params.liveStates.kycAnnualCap?.value
        val items = getState().items.items
        val packages = body.packages
        val extra = body.extra
        val request = params.request
        val insufficient = BooleanExt.orFalse(body.insufficient)
        val channel = body.channel
        val hasQuickChargeInfo = getBodyParams()?.liveStates?.quickChargeInfo?.value != null
        val quickCharge = body.isQuickChargeEnabled()
        // The body's own selection wins, and the fallback package is only used when the body has
        // none.
        val selectedIapId = body.selectedPackage?.iapId ?: fallbackSelected?.iapId

        val buildParams = PanelListBuildParams(
            items, packages, error, extra, channel, hasQuickChargeInfo, fallbackSelected,
            request, insufficient, quickCharge, body.expanded, body.showAllPackages,
            body.coinsByChannel, body.requiredCoins, body.vouchers, body.selectedVoucherTemplateId,
            body.useVoucher, selectedIapId, body.isRetry, annualCap
        )

        // The builder gets the current items, all channel packages, vouchers, the error and the
        // annual cap. Selection is applied before loading is hidden, so the panel shows the
        // finished list.
        val panelList = itemBuilder.buildPanelList(buildParams)
        selectPackageAndVoucher(params, panelList, body, error)
        emitEffect(HideLoadingEffect, false)

        // The auto-popup effect is only emitted when the built list contains an AutoPopupItem.
        panelList.items.find { it is AutoPopupItem }?.let {
            emitEffect(AutoPopupEffect, false)
        }

        // The notice show is only reported for a NoticeItem flagged with reportOnShow.
        panelList.items.find { it is NoticeItem && it.reportOnShow }?.let {
            val bodyParams = getBodyParams()
            trackingReporter.reportNoticeShow(bodyParams?.dataChannel)
        }
    }

    fun trackPanelResult(
        params: RechargePanelBodyParams,
        panelList: PanelListResult,
        selected: RechargePackage?,
        recommended: RechargePackage?,
        error: Throwable?,
        state: RechargePanelBodyState
    ) {
        // Show and selection tracking runs when the drop-refresh setting is on or the panel is
        // known to be shown. It is skipped for retries and for loads that ended with an error.
        if (LiveWalletDropRefreshFromKycSetting.getValue() ||
            BooleanExt.isTrue(params.liveStates.panelShowState.value?.shown)
        ) {
            val panelBody = state.body
            if (!panelBody.isRetry && error == null) {
                val voucherParams = buildVoucherTrackingParams(
                    panelBody, recommended != null && recommended.isWebPrice, selected, true, false
                )
                val bodyParams = getBodyParams()
                val quickCharge = state.body.isQuickChargeEnabled()
                val trackingData = buildTrackingData(false)
                trackingReporter.reportPackageSelected(
                    bodyParams, false, selected, recommended, quickCharge, voucherParams,
                    trackingData?.toParams(), false, getQuickChargeStatus()
                )
                val diamond = recommended?.diamond
                val hasAmountPicker = panelList.items.find { it is AmountPickerItem } != null
                val voucherParams2 = buildVoucherTrackingParams(
                    state.body, recommended != null && recommended.isWebPrice, selected, true, false
                )
                val isQuickCharge = state.body.isQuickChargeEnabled()
                val quickChargeStatus = getQuickChargeStatus()
                // The over-cap flag comes from the items' withinAnnualCap flags, not from a fresh
                // price comparison.
                val hasOverCapPackage = panelList.items.any { it is PackageItem && !it.withinAnnualCap }
                trackingReporter.reportPanelShow(
                    params.request, params.dataChannel, diamond, isQuickCharge, hasAmountPicker,
                    voucherParams2, null, quickChargeStatus, if (hasOverCapPackage) 1 else 0
                )
            }
        }
        val stateBody = state.body
        // Voucher auto-selection runs whether or not tracking ran. Inside the reducer, body refers
        // to the state's current body, not to stateBody.
        if (!stateBody.voucherAutoSelected && trySelectVoucher(stateBody, panelList.items)) {
            setState {
                copy(body = body.copy(voucherAutoSelected = true))
            }
        }
    }

    /**
     * Returns 1 when the quick charge contract is valid, 0 when it is not and -1 without quick charge config.
     */
    fun getQuickChargeStatus(): Int {
        val extra = getState().body.extra
        if (extra != null && extra.quickChargeConfig != null) {
            val quickChargeConfig = getState().body.extra?.quickChargeConfig
            if (quickChargeConfig != null && quickChargeConfig.hasValidBizContract) {
                return 1
            }
            return 0
        }
        return -1
    }

    /**
     * Null until the params are available through bodyParamsHolder.
     */
    fun getBodyParams(): RechargePanelBodyParams? = bodyParamsHolder.value

    /**
     * The flag is passed through unchanged. A null firstRecharge counts as false.
     */
    fun buildTrackingData(flag: Boolean): TrackingEventV3Data? {
        val bodyParams = getBodyParams()
        return trackingReporter.buildTrackingData(
            bodyParams?.request,
            getState().body.source.value,
            BooleanExt.orFalse(getState().body.firstRecharge),
            flag,
            getState().body.channel,
            getState().body.expanded
        )
    }

    /**
     * Returns true without reporting when auto-selection already happened. Otherwise it needs a
     * VoucherEntryItem in the list and a non-empty selected template id that the body can resolve,
     * and it reports the selection only in that case.
     */
    fun trySelectVoucher(state: RechargePanelBody, panelList: List<PanelItem>): Boolean {
        if (state.voucherAutoSelected) return true
        if (panelList.none { it is VoucherEntryItem }) return false
        val voucherTemplateId = state.selectedVoucherTemplateId
        if (voucherTemplateId.isNullOrEmpty()) return false
        val voucher = state.findVoucher(voucherTemplateId)
        if (voucher != null) {
            trackingReporter.reportVoucherSelected(voucher)
            return true
        }
        return false
    }

    /**
     * Each effect is wrapped in a new OneTimeEvent in effectEvent. The flag chooses between
     * setStateImmediate and the regular setState.
     */
    fun emitEffect(effect: UiEffect, isImmediate: Boolean) {
        if (!isImmediate) {
            setState {
                copy(effectEvent = OneTimeEvent(effect))
            }
        } else {
            setStateImmediate {
                copy(effectEvent = OneTimeEvent(effect))
            }
        }
    }

    /**
     * An IapListException whose extra enables the failure entrance guide and carries a
     * package-unavailable config is kept in the panel through reportLoadError. When the failure
     * guide is enabled, every other error goes the same way. Only the remaining errors become an
     * ErrorEffect.
     */
    suspend fun handleLoadError(exception: Throwable) {
        if (exception is IapListException) {
            val resultExtra = exception.getResultExtra()
            if (resultExtra != null) {
                val iapCustomData = resultExtra.iapCustomData
                if (iapCustomData != null && iapCustomData.enableFailureCustomEntranceGuide &&
                    exception.getResultExtra()?.packageUnavailableConfig != null
                ) {
                    reportLoadError(exception)
                    return
                }
            }
        }
        if (RechargeFailureGuide.isEnabled()) {
            reportLoadError(exception)
            return
        }
        emitEffect(ErrorEffect(exception), false)
    }

    suspend fun reportLoadError(exception: Throwable) {
        // Without body params the error is neither stored nor reported.
        val params = getBodyParams() ?: return
        // Only IapListException carries result extra, so any other error clears the body's extra.
        val resultExtra = if (exception is IapListException) exception.getResultExtra() else null
        val updatedBody = getState().body.copy(extra = resultExtra, error = exception)
        setState {
            copy(body = updatedBody)
        }

        trackingReporter.reportLoadFailure(
            exception, params.request, updatedBody.isRetry,
            updatedBody.recommendedPackage, params.dataChannel, getQuickChargeStatus()
        )

        // A retry only rebuilds the existing ErrorItem entries in place and keeps the old one when
        // the builder returns null. A first failure instead rebuilds the whole list with the
        // error.
        if (updatedBody.isRetry) {
            val extra = updatedBody.extra
            val request = params.request
            val rebuilt = getState().items.items.map { item ->
                if (item is ErrorItem) {
                    itemBuilder.buildErrorItem(exception, extra, request) ?: item
                } else item
            }
            setState {
                copy(items = PanelItems(rebuilt))
            }
            return
        }
        refreshPanelState(updatedBody, exception, null)
    }

    companion object {

        /**
         * Returns a new list with extraVouchers first and vouchers after, keeping the first
         * voucher for each template id. Either list may be null; two nulls give an empty list.
         */
        @JvmStatic
        fun list_operate(
            vouchers: List<IapListResult.VoucherItem>?,
            extraVouchers: List<IapListResult.VoucherItem>?
        ): List<IapListResult.VoucherItem> {
            val items = mutableListOf<IapListResult.VoucherItem>()
            extraVouchers?.let { items.addAll(it) }
            vouchers?.let { items.addAll(it) }
            return items.distinctBy { it.voucherTemplateId }
        }

        /**
         * Builds the voucher tracking map. When there is no selected template id, or it cannot be
         * resolved, the map holds only voucher_show_type set to "no_voucher".
         */
        @JvmStatic
        fun buildVoucherTrackingParams(
            body: RechargePanelBody,
            isWebPrice: Boolean,
            selectedPackage: RechargePackage?,
            withShowType: Boolean,
            withUsage: Boolean
        ): Map<String, String?> {
            val voucherTemplateId = body.selectedVoucherTemplateId
            val selectedVoucher = body.findVoucher(voucherTemplateId)
            // The second comparison reads the same field, so this reduces to useVoucher with a
            // non-null template id.
            val isUseVoucher = body.useVoucher && voucherTemplateId != null &&
                body.selectedVoucherTemplateId == voucherTemplateId

            if (voucherTemplateId != null && selectedVoucher != null) {
                val cashbackPercentage = selectedVoucher.cashbackInfo?.cashbackPercentage
                val cashbackPercent = (if (isWebPrice) cashbackPercentage?.webapp else cashbackPercentage?.iap) ?: ""
                val params = HashMap<String, String?>()
                // With the refactor setting on, the web-app or IAP percentage is chosen by
                // isWebPrice; otherwise the IAP percentage is always used. A value like "15"
                // becomes "0.15". A missing or unparsable value leaves voucher_back_rate out.
                if (LiveRechargePanelRefactorSetting.getValue()) {
                    cashbackPercent.toDoubleOrNull()?.let {
                        params["voucher_back_rate"] = (it / 100).toString()
                    }
                } else {
                    selectedVoucher.cashbackInfo?.cashbackPercentage?.iap?.toDoubleOrNull()?.let { parsed ->
                        params["voucher_back_rate"] = (parsed / 100).toString()
                    }
                }
                if (withShowType) {
                    // Status 2 counts as occupied only while the current time in seconds is before
                    // lockExpiryUnix.
                    val isOccupied = selectedVoucher.voucherStatus == 2 &&
                        TimeProvider.currentTimeMillis() / 1000 < selectedVoucher.lockExpiryUnix
                    val coins = selectedPackage?.coins?.toLong() ?: 0L
                    // The package is usable when its coins lie within the voucher's inclusive
                    // range. For example, min 100 and max 1000 accept 500, and a missing selection
                    // counts as 0 coins.
                    val packagePriceUsable = coins <= selectedVoucher.maxOrderCoinsAmount &&
                        coins >= selectedVoucher.minOrderCoinsAmount
                    params["voucher_show_type"] = if (!isOccupied && packagePriceUsable) "show_usable" else "show_not_usable"
                }
                // The voucher token is only added when the voucher is in use, not occupied and the
                // package coins fit its range.
                if (withUsage) {
                    params["is_use_voucher"] = if (isUseVoucher) "1" else "0"
                    if (isUseVoucher) {
                        val isOccupied = selectedVoucher.voucherStatus == 2 &&
                            TimeProvider.currentTimeMillis() / 1000 < selectedVoucher.lockExpiryUnix
                        val coins = (selectedPackage?.coins ?: 0).toLong()
                        if (!isOccupied && coins <= selectedVoucher.maxOrderCoinsAmount &&
                            coins >= selectedVoucher.minOrderCoinsAmount
                        ) {
                            params["voucher_id"] = selectedVoucher.voucherToken
                        }
                    }
                }

                // Matching the email incentive template adds the voucher_biz marker.
                if (selectedVoucher.voucherTemplateId == LiveEmailIncentiveSetting.getValue().emailVoucherTemplateId) {
                    params["voucher_biz"] = "email_authorize"
                }

                return params
            } else {
                return mapOf("voucher_show_type" to "no_voucher")
            }
        }

        @JvmStatic
        fun toPackageItems(
            channel: String,
            response: IapListResponse,
            excludeHidden: Boolean
        ): List<RechargePackage> {
            // A channel with no diamonds gives an empty list in both branches; with excludeHidden
            // set, hidden diamonds are filtered out first.
            var diamonds = response.getDiamonds(channel)
            if (excludeHidden) {
                if (diamonds == null) {
                    return emptyList()
                }
                diamonds = diamonds.filter { !it.isHidden() }
            } else if (diamonds == null) {
                return emptyList()
            }
            return diamonds.map { diamond ->
                val count = diamond.count
                // The count selects the plural form and is also passed with the raw price as the
                // format arguments.
                val title = ResUtil.getQuantityString(2131755846, count, count, diamond.price)
                val countText = diamond.count.toString()
                // Web-priced diamonds get a formatted web price; others keep their raw price
                // string.
                val priceText = if (diamond.isWebPrice()) DiamondPriceFormatter.formatWebPrice(diamond) else diamond.price
                val originalPrice = DiamondPriceFormatter.formatOriginalPrice(diamond)
                val usdPrice = diamond.usdPrice?.price
                // A missing SKU becomes an empty string, and the source diamond is kept as the
                // last constructor argument.
                val sku = diamond.sku ?: ""
                RechargePackage(
                    diamond.id,
                    diamond.iapId,
                    title,
                    countText,
                    priceText,
                    diamond.label,
                    diamond.exchangeRate,
                    diamond.count,
                    diamond.subtitle,
                    diamond.isWebPrice(),
                    originalPrice,
                    diamond.customPriceCurrency,
                    usdPrice,
                    sku,
                    diamond
                )
            }
        }
    }
}
