/*
 * Runs a recharge panel: it picks the selected package, builds the ordered list of panel items
 * around the packages, opens the cashier for a purchase or first routes to a KYC page, and sends
 * tracking events for clicks and exchange entrances. The base view model holds listResult and
 * openCashier, and many list and cache calls go straight to the injected repository delegate.
 * Values derived from the scene, such as request page, charge reason and entrance names, are
 * computed once, through Lazy fields when LazyInitConfig.mode is negative and through nullable
 * cache fields otherwise, so both paths must give the same results. The selection lives in
 * selectedDiamondLiveData and is limited by the KYC annual cap in kycAnnualCapLiveData. A cashier
 * request parked in pendingCashier waits until the user comes back from the KYC page.
 */
package com.bytedance.android.live.walletnew

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam
import com.bytedance.android.live.wallet.viewmodel.recharge.component.banner.VaultRechargeUnlockGiftViewModel
import com.bytedance.android.live.wallet.viewmodel.recharge.component.incentive.KycIncentiveFooterViewModel
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyAssemAbility
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeHitCacheOptimizationSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeInsufficientPackageRecommendationTimeout
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeKycAnnualCapSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomFixedBodyRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomRefactorRechargeButtonOptSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelLoadDataSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletCashierPreloadConfigSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargeDuplicateOrderCompletionGateSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelKycVoucherRefactoringSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorOtpEnabledSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.android.livesdk.wallet.datachannel.FCRechargePackageSelectedEvent
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tracking.TrackingEventV3Data
import common.ActivityHelper
import common.AutoDisposeHelper
import common.BannerManager
import common.BannerRepository
import common.BannerType
import common.BoundObservable
import app.ui.CachePolicy
import common.CashierListener
import common.CashierRequest
import common.CashierReuseConfig
import common.CashierStrategy
import common.CollectionUtils
import common.CustomEntranceBannerItem
import common.CustomOptionItem
import common.CustomRechargeInfo
import common.DiamondPicker
import common.DiamondPrices
import common.DismissReason
import common.DisposableBag
import common.EventCenter
import common.EventLogger
import common.ExchangeComponent
import common.ExchangeDialogHelper
import common.ExchangeHelper
import common.ExchangeRouteEvent
import common.GoogleErrorHelper
import common.GsonHolder
import common.KycActivityHelper
import common.KycEventObserver
import common.KycFooterConfig
import common.KycIncentiveClickEvent
import app.ui.KycIncentiveNotice
import common.KycLevel
import common.KycPromotion
import common.KycUserGroup
import common.LazyInitConfig
import common.LiveEnterInfoChannel
import common.LiveEventBus
import common.LiveLogger
import common.LiveTracking
import common.LiveUtils
import common.NoticeMiddleware
import common.NoticePresenter
import common.NoticeReducer
import common.NoticeState
import common.NoticeStore
import common.OrderCache
import common.OrderCheckResult
import common.PackageUnavailableItem
import common.PanelComponent
import common.PanelItem
import common.PanelListData
import common.PanelStateHolder
import common.PayProductType
import common.RechargeCashierListener
import common.RechargeEntrance
import common.RechargeError
import common.RechargeListDelegate
import common.RechargeListResult
import common.RechargeLogger
import common.RechargeMode
import common.RechargeOrderType
import common.RechargePanelCallback
import common.RechargePanelHost
import common.RechargePanelState
import common.RechargePanelType
import app.ui.RechargeParams
import common.RechargeRequestEvent
import common.RechargeSession
import common.RechargedDiamondChannel
import common.RecommendConfig
import common.RoomIdChannel
import common.SchedulerTransformer
import common.ServiceManager
import common.SessionIdGenerator
import common.StoreFactory
import common.TaskHandle
import common.TemplateMapper
import common.TemplateTextParser
import app.ui.ToastUtils
import common.TrackEvent
import common.TrackParamsBuilder
import common.TrackingMiddleware
import common.UnknownPurchaseException
import common.WalletConfig
import common.WalletFeature
import common.WalletRefactorConfig
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import alrelin.api.wallet.tiktok.QueryOrderResult
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

/**
 * Gives the base class the room id and the room owner's user id read from the data channel, each 0
 * when the channel or the value is missing. The class also implements RechargeListDelegate itself,
 * and most of those methods pass through to repository.
 */
class RechargeViewModel(
    args: Bundle?,
    rechargeParams: RechargeParams,
    panelCallback: RechargePanelCallback?,
    dataChannel: DataChannel?,
    rechargeHost: RechargePanelHost?,
    repository: RechargeListDelegate,
) : BaseRechargeViewModel(panelCallback,
    channelOwnerId(dataChannel),
    channelRoomOwnerId(dataChannel),
    rechargeParams.scene), RechargeListDelegate {
  /**
   * Read once at construction. When it is negative every Lazy field below is built and the getters
   * dereference them with !!. Otherwise those fields are null and the getters fill the nullable
   * cache fields instead, so a getter must never mix the two modes.
   */
  val sceneFlag: Int = LazyInitConfig.mode
  val args: Bundle? = args
  val rechargeParams: RechargeParams = rechargeParams
  /**
   * Mutable because onDestroy sets it to null, after which tracking calls receive a null channel.
   */
  var dataChannel: DataChannel? = dataChannel
  val rechargeHost: RechargePanelHost? = rechargeHost
  val repository: RechargeListDelegate = repository

  /**
   * Idempotency guard set.
   * Using a concurrent hash set to ensure thread safety.
   */
  val duplicateOrderIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

  /**
   * Evaluated on first read, so the host context is looked up at that moment and not at
   * construction.
   */
  val canOpenLazy: Lazy<Boolean>? = if (sceneFlag < 0) lazy {
    isFromSwitch() || ExchangeDialogHelper.canShow(this.rechargeHost?.getContext())
  } else null
  /**
   * Each of these Lazy fields copies one rechargeParams value on first read and backs the getter
   * of the same purpose in negative mode.
   */
  val requestPageLazy: Lazy<String?>? = if (sceneFlag < 0) lazy { this.rechargeParams.requestPage } else null
  val rechargeSceneLazy: Lazy<Int>? = if (sceneFlag < 0) lazy { this.rechargeParams.scene } else null
  /**
   * Holds rechargeParams.chargeReason and is what getChargeReason returns in negative mode.
   */
  val pendingTaxLabel: Lazy<String?>? = if (sceneFlag < 0) lazy { this.rechargeParams.chargeReason } else null
  val giftEnterFromLazy: Lazy<String?>? = if (sceneFlag < 0) lazy { this.rechargeParams.giftEnterFrom } else null
  val panelSourceLazy: Lazy<String?>? = if (sceneFlag < 0) lazy { this.rechargeParams.panelSource } else null
  /**
   * Scene 4 maps to the video entrance and scene 5 to the promote entrance; any other scene, for
   * example 7, gives the room entrance. getRechargeEntrance repeats this mapping for the other
   * mode, so both must change together.
   */
  val rechargeEntranceLazy: Lazy<String>? = if (sceneFlag < 0) lazy {
    when (getRechargeScene()) {
      4 -> "video_normal_recharge_entrance"
      5 -> "promote_normal_recharge_entrance"
      else -> "room_normal_recharge_entrance"
    }
  } else null
  /**
   * Scenes 4 and 5 pass through unchanged and every other scene becomes 100, the same mapping
   * getRechargeButtonType uses in the other mode.
   */
  val rechargeButtonTypeLazy: Lazy<Int>? = if (sceneFlag < 0) lazy {
    when (getRechargeScene()) {
      4 -> 4
      5 -> 5
      else -> 100
    }
  } else null
  /**
   * Strategy task type -2 gives "anchor_income", -1 gives "ug_exchange" and any other value an
   * empty string, matching getExchangeType.
   */
  val exchangeTypeLazy: Lazy<String>? = if (sceneFlag < 0) lazy {
    when (getStrategyTaskType()) {
      -2 -> "anchor_income"
      -1 -> "ug_exchange"
      else -> ""
    }
  } else null
  val strategyTaskTypeLazy: Lazy<Int>? = if (sceneFlag < 0) lazy { this.rechargeParams.exchangeEntryType } else null
  /**
   * Compared with 2 to fill the "could_exchange" tracking value in the click and exchange events.
   */
  var rechargeSource: Int = rechargeParams.exchangeStatus
  val anchorIdLazy: Lazy<Long>? = if (sceneFlag < 0) lazy { this.rechargeParams.anchorId } else null
  /**
   * False when args is null or the key is missing, because Bundle.getBoolean defaults to false.
   */
  val isFromSwitchLazy: Lazy<Boolean>? = if (sceneFlag < 0) lazy {
    this.args?.getBoolean("key_bundle_is_from_switch") ?: false
  } else null
  /**
   * Holds one component per class, filled on demand by getComponent.
   */
  val componentsLazy: Lazy<HashMap<Class<*>, PanelComponent>>? =
      if (sceneFlag < 0) lazy { HashMap<Class<*>, PanelComponent>() } else null
  /**
   * The ExchangeHelper receives this view model and the host's lifecycle owner, which is null when
   * there is no host.
   */
  val repositoryLazy: Lazy<ExchangeHelper>? = if (sceneFlag < 0) lazy {
    ExchangeHelper(this, this.rechargeHost?.getLifecycleOwner())
  } else null

  /**
   * Taken from the host's ViewModelStoreOwner, so it is the instance any other user of that owner
   * sees; null when the host or owner is missing. vaultGiftId is written only when the bundle
   * carries the vault gift key.
   */
  val vaultGiftViewModel: VaultRechargeUnlockGiftViewModel? =
      rechargeHost?.getViewModelStoreOwner()?.let { owner ->
        ViewModelProvider(owner).get(VaultRechargeUnlockGiftViewModel::class.java).also { model ->
          if (args != null && args.containsKey("key_bundle_vault_gift_id")) {
            model.vaultGiftId = args.getInt("key_bundle_vault_gift_id")
          }
        }
      }

  /**
   * Asks the wallet service for the config of the current recharge scene on first read.
   */
  val walletCenterLazy: Lazy<WalletConfig?>? = if (sceneFlag < 0) lazy {
    ServiceManager.getService(IWalletService::class.java).walletCenter().getWalletConfig(getRechargeScene())
  } else null
  /**
   * Unlike the other Lazy fields this one exists in both modes; onDestroy reads it to unregister
   * its two EventCenter subscribers when registered is true.
   */
  val kycAnnualLazy: Lazy<KycEventObserver> = lazy { KycEventObserver(this) }
  /**
   * Null when the host or its ViewModelStoreOwner is missing, which callers treat as "no KYC
   * footer".
   */
  val kycFooterLazy: Lazy<KycIncentiveFooterViewModel?>? = if (sceneFlag < 0) lazy {
    this.rechargeHost?.getViewModelStoreOwner()?.let { owner ->
      ViewModelProvider(owner).get(KycIncentiveFooterViewModel::class.java)
    }
  } else null

  /**
   * Replaced by the caller's map on each recharge button click and reused later by
   * onCustomRechargeClicked and logging.
   */
  var trackingParams: MutableMap<String, String> = LinkedHashMap()
  val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * Returned by getCashierListener; it receives this view model so cashier results can reach it.
   */
  var cashierDelegate: CashierListener? = RechargeCashierListener(this)
  val coinBalanceLiveData: MutableLiveData<Long> = MutableLiveData()
  val selectedDiamondLiveData: MutableLiveData<Diamond> = MutableLiveData()
  /**
   * Starts true so the panel is not shown as capped before updateAnnualCapState has run.
   */
  val withinCapLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
  /**
   * A null value means there is no cap; isWithinAnnualCap then accepts every price.
   */
  val kycAnnualCapLiveData: MutableLiveData<Int> = MutableLiveData()
  val panelStateLiveData: MutableLiveData<RechargePanelState> = MutableLiveData()

  /**
   * These nullable caches back the getters when sceneFlag is not negative. A null result is never
   * stored as cached, so a getter whose source yields null reads the source again on each call.
   */
  var rechargeSceneCache: Int? = null
  var exchangeHelper: ExchangeHelper? = null
  var orderSourceCache: String? = null
  var kycFooterModel: KycIncentiveFooterViewModel? = null
  var giftEnterFromCache: String? = null
  var ownerId: Long? = null
  var strategyTaskTypeCache: Int? = null
  var panelSourceCache: String? = null
  var canOpenCache: Boolean? = null
  var requestPageCache: String? = null
  var entranceCache: String? = null
  var componentsCache: HashMap<Class<*>, PanelComponent>? = null
  var currentTag: String? = null
  var isFromSwitchCache: Boolean? = null
  var rechargeButtonTypeCache: Int? = null
  var walletConfigCache: WalletConfig? = null
  /**
   * When set and returning non-null, it supplies voucher ids, voucher params and the selected
   * package from the panel body instead of the ExchangeHelper or the LiveData.
   */
  var bodyAbilityProvider: (() -> RechargePanelBodyAssemAbility?)? = null
  /**
   * Passed with the failure's internal code to GoogleErrorHelper.shouldGoToStore in
   * handleRechargeFailure.
   */
  var googleStoreErrorCode: Int = 0
  var isAutoRecharge: Boolean = false
  /**
   * Set on every recharge click, before the check for a current package.
   */
  var shouldPreload: Boolean = false
  var lastRequestTime: Long = 0L
  /**
   * Set when a click is routed to the KYC page; onKycAnnualLimitPageContinueRechargeClicked opens
   * and clears it, and a JSB recharge request clears it.
   */
  var pendingCashier: CashierRequest? = null
  /**
   * Disposed and cleared in onDestroy.
   */
  var restoredSubscription: TaskHandle? = null
  var pendingTaxFlag: Boolean = false
  /**
   * The raw pick, which may differ from selectedDiamondLiveData because the LiveData holds the
   * value after the annual cap check.
   */
  var selectedDiamond: Diamond? = null
  /**
   * Set when the exchange panel cannot open directly and a route event is posted instead.
   */
  var pendingExchangeOpen: Boolean = false

  @Volatile
  var panelStateHolder: PanelStateHolder? = null

  /**
   * Volatile so the unlocked first read in onNoticesLoaded sees a presenter published by another
   * thread inside the synchronized block.
   */
  @Volatile
  var rechargePanelPresenter: NoticePresenter? = null

  /**
   * Starts a purchase for the current package: it records session and tracking state, then either
   * opens the cashier right away or, when the KYC incentive can show, parks the cashier request
   * and routes to the KYC page.
   */
  fun onRechargeButtonClicked(
      context: Context?,
      trackingExtra: MutableMap<String, String> = LinkedHashMap(),
      v3Data: TrackingEventV3Data? = null,
      selected: Diamond? = null,
      isReuse: Boolean = false,
  ) {
    // A passed package only updates selectedDiamond; the package actually bought still comes from
    // getCurrentDiamond.
    if (selected != null) {
      selectedDiamond = selected
    }
    // The caller's map is kept as is, not copied, so the "is_from_kyc" entry added next also lands
    // in the caller's map.
    trackingParams = trackingExtra

    getKycFooterModel()?.let {
      trackingParams.putAll(
          LinkedHashMap<String, String>().apply {
            if (it.canShowIncentive()) {
              put("is_from_kyc", "1")
            }
          }
      )
    }
    shouldPreload = true
    // With no current package nothing else happens, so the session fields below are only written
    // when a purchase can start.
    val selectedData = getCurrentDiamond() ?: return
    val requestPage = getRequestPage()
    val chargeReason = getChargeReason()
    val isFirstRecharge = RechargeLogger.getFirstRechargeFlag() == "1"
    // RechargeSession is global; each click gets a fresh session id and overwrites the previous
    // click's values.
    RechargeSession.active = true
    RechargeSession.requestPage = requestPage
    RechargeSession.sessionId = SessionIdGenerator.next()
    RechargeSession.chargeReason = chargeReason
    RechargeSession.productType = PayProductType.current()
    RechargeSession.isFirstRecharge = isFirstRecharge
    // A reused cashier skips the click log so one purchase is not counted twice.
    if (!isReuse) {
      RechargeLogger.logRechargeClick(
          rechargeParams,
          selectedData.count,
          isAutoRecharge,
          dataChannel,
          selectedDiamond,
          isListFromCache(),
          pendingTaxFlag,
          rechargeSource == 2,
          BaseRechargeViewModel.isNewCashier(),
          getVoucherParams(selectedData.hasVoucher(), true, true),
          trackingParams,
          v3Data?.toMap(),
          getBizContractStatus(),
      )
    }
    // Build the cashier request and open it, or route to the KYC page first
    if (context != null) {
      // With the voucher experiment on, the body's list is used even when empty. With it off, a
      // non-empty body list wins, else the ExchangeHelper's voucher ids are used.
      val bodyVoucherIds = bodyAbilityProvider?.invoke()?.getVoucherIds() ?: emptyList()
      val bridgeList = if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
        ArrayList(bodyVoucherIds)
      } else if (bodyVoucherIds.isNotEmpty()) {
        ArrayList(bodyVoucherIds)
      } else {
        getExchangeHelper().getVoucherIds()
      }
      val cashier = CashierRequest(
          context,
          selectedData,
          getRechargeScene(),
          bridgeList,
          rechargeParams.chargeReason,
          rechargeParams.requestPage,
          CashierStrategy.useNewCashier(rechargeParams.scene),
          vaultGiftViewModel?.vaultGiftId,
          KycPromotion.getCategories(),
      )
      // The cashier is opened directly unless the KYC incentive is shown
      val footerModel = getKycFooterModel()
      // A missing footer model or no incentive means no KYC detour; preloadCashier(true) returns
      // early when retry preload is turned off in config.
      if (footerModel == null || !footerModel.canShowIncentive()) {
        preloadCashier(true)
        // The tracking data is sent to the cashier as a JSON string; false asks for the data of a
        // non-success state.
        val payloadContract = GsonProtectorUtils.toJson(
            GsonHolder.GSON,
            getTrackingData(false)
        )
        openCashier(
            cashier,
            CashierReuseConfig(
                ServiceManager.getService(IWalletService::class.java)
                    .isSupportPreloadReuseCashier(getRechargeScene(), false),
                PayProductType.current()
            ),
            null,
            payloadContract
        )
        // Stops here so the KYC branch below never runs after the cashier was opened.
        return
      }
      // KYC incentive scenario
      getKycFooterModel()?.let { it1 ->
        var isNewUser = 0
        // Notice group NEW gives is_new_user 1, anything else or a missing notice gives 0.
        val notice = it1.getNoticeLiveData().value as KycIncentiveNotice?
        if (notice != null) {
          isNewUser = if (LiveUtils.isTrue(notice.group == KycUserGroup.NEW)) 1 else 0
        }
        if (it1.canShowIncentive()) {
          val event: TrackEvent = KycIncentiveClickEvent()
          event.put("banner_type", "level3_incentive")
          event.put("kyc_incentive_level", KycLevel.L3.levelValue.toString())
          event.put("is_new_user", isNewUser.toString())
          event.send()
        } else {
          // Logs an error when the incentive cannot show, then still routes to the KYC page below.
          LiveLogger.error("KycIncentiveFooterViewModel", "onRechargeButtonClickedForPreRechargePopup(): NOTREACHED")
        }
        // Lets the continue button on the KYC page mark continueRecharge later.
        it1.jumpedToKyc = true
        // Kept until the user taps continue on the KYC page, which opens it without a reuse
        // config.
        pendingCashier = cashier
        // l3SchemaUrl comes from the first L3 notice found by onNoticesLoaded and may be null if
        // no such notice arrived.
        SmartRouter.buildRoute(
            context,
            it1.l3SchemaUrl
        )
            .open()
      }
    }
  }

  /**
   * Skips repeated success callbacks for one order when the gate setting is on, copies the order's
   * vault gift info into the vault gift view model, then runs the base handling and publishes the
   * purchased package id.
   */
  override fun onChargeCheckOrderSuccess(ln: OrderCheckResult) {
    val orderId = ln.order.orderId

    // Idempotency guard: prevent duplicate onChargeCheckOrderSuccess calls
    if (LiveWalletRechargeDuplicateOrderCompletionGateSetting.getValue() &&
        !orderId.isNullOrEmpty() && !duplicateOrderIds.add(orderId)) {
      LiveLogger.info(logTag, "Skip duplicate onChargeCheckOrderSuccess, orderId=$orderId")
      return
    }

    // The vault gift info is read from the shared OrderCache entry for this order and stored under
    // the same order id.
    val vaultGiftV = vaultGiftViewModel
    if (vaultGiftV != null && orderId != null) {
      val cache = OrderCache.getInstance().get(orderId)
      val extra =
          cache?.response?.extra as QueryOrderResult.ChargeOrderExtra?
      extra?.vaultGiftInfo?.let {
        vaultGiftV.vaultGiftInfos[orderId] = it
      }
    }
    // The id is published globally after super has run, using purchasedDiamond from the base
    // class.
    super.onChargeCheckOrderSuccess(ln)
    DataChannelGlobal
        .put(RechargedDiamondChannel::class.java,
            purchasedDiamond?.id)
  }

  /**
   * When the list request fails and the server extra enables the failure guide with a config, it
   * rebuilds the panel with a failure card; the base failure handling always runs afterwards.
   */
  override fun onPackageListFailed(
      e: Throwable,
      rechargeOrderType: RechargeOrderType,
      extra: IapListResult.ListResultExtra?,
  ) {
    val config = extra?.packageUnavailableConfig
    val isTryEnterOn = extra?.iapCustomData?.enableFailureCustomEntranceGuide
    if (isTryEnterOn == true && config != null) {
      // Loading is shown only in the guide branch; the else branch turns it off.
      loadingLiveData.value = true
      // Rebuild the panel with the failure card placed after the entrance items
      val diamondList = LinkedList<PanelItem>()
      val mainN = buildCustomEntrance(null)
      mainN?.let {
        diamondList.addFirst(it)
      }
      val popIndex = getPopupType()
      if (popIndex != 0) {
        val pop = Diamond()
        pop.itemType = popIndex
        diamondList.addFirst(PanelItem(popIndex, pop))
      }
      val rechargeParams = rechargeParams
      // A RechargeError keeps all its codes; any other Exception gets zero codes with "0" and its
      // message; a Throwable that is not an Exception is wrapped in UnknownPurchaseException.
      val rechargeResult = if (e is RechargeError) {
        buildPurchaseError(
            e.errorCode,
            e.detailCode,
            e.internalCode,
            e.mappedErrorCode,
            e.mappedErrorMessage,
            e.exception
        )
      } else if (e is Exception) {
        buildPurchaseError(
            0,
            0,
            0,
            "0",
            e.message.toString(),
            e
        )
      } else {
        buildPurchaseError(
            0,
            0,
            0,
            "0",
            e.message.toString(),
            UnknownPurchaseException("unknow ${e.message}")
        )
      }
      // Only the first title, subtitle and button of the config are shown; an empty list gives
      // null for that part.
      val title = config.titles.firstOrNull()
      val subTitle = config.subTitles.firstOrNull()
      val button = config.buttons.firstOrNull()
      val successData =
          PackageUnavailableItem(
              rechargeParams,
              rechargeResult,
              if (title != null) TemplateTextParser.parse(title, null, null) else null,
              if (subTitle != null) TemplateTextParser.parse(subTitle, null, null) else null,
              if (button != null) TemplateMapper.toButton(button) else null
          )
      diamondList.add(PanelItem(9, successData))
      // The lambda ignores the result passed to it and always returns the list built here.
      refreshPackageList("google_play", false, null, true) { diamondList }
    } else {
      loadingLiveData.value = false
    }
    // Called on both branches, after the panel list has been rebuilt.
    super.onPackageListFailed(e, rechargeOrderType, extra)
  }

  /**
   * Pushes the notices into the presenter's store, splits them between the KYC page url and the
   * footer notice, and reloads the package list when they matter.
   */
  override fun onNoticesLoaded(noticeList: List<NoticesResult.Notice>) {
    // The presenter is created once, guarded by double-checked locking
    val presenter = rechargePanelPresenter ?: synchronized(this) {
      rechargePanelPresenter ?: run {
        val state = NoticeState()
        // The reducer starts from a new NoticeState, and the cast requires the factory to return a
        // NoticeStore.
        val store = StoreFactory.create(
            NoticeReducer(state),
            StoreFactory.mainDispatcher(),
            StoreFactory.defaultScope(),
            StoreFactory.logger(),
            StoreFactory.errorHandler(),
            StoreFactory.middlewares(NoticeMiddleware(), TrackingMiddleware())
        ) as NoticeStore
        NoticePresenter(store).also { rechargePanelPresenter = it }
      }
    }
    presenter.store.updateNotices(noticeList)
    getKycFooterModel()?.let { footerModel ->
      var otherNotice: KycIncentiveNotice? = null
      // Both fields are reset on every call so values from an earlier notice list never remain.
      footerModel.l3SchemaUrl = null
      footerModel.continueRecharge = false
      // The first L3 notice gives the KYC page url, the first other notice is shown in the footer
      for (notice in noticeList) {
        // Notices whose id does not map to a KycIncentiveNotice are skipped.
        val parsed = KycIncentiveNotice.fromId(notice.id) ?: continue
        // Only the first L3 notice sets the url and an L3 notice never becomes the footer notice:
        // for [L3 a, L3 b, L2 c] the url comes from a and c is shown.
        if (footerModel.l3SchemaUrl == null && parsed.level == KycLevel.L3) {
          footerModel.l3SchemaUrl = notice.schemaUrl
          continue
        }
        if (otherNotice == null && parsed.level != KycLevel.L3) {
          parsed.title = notice.title
          parsed.schemaUrl = notice.schemaUrl
          otherNotice = parsed
        }
      }
      // Set to null when no non-L3 notice exists, which clears the footer.
      footerModel.getNoticeLiveData().value = otherNotice
    }
    // With the setting on, a missing footer model returns without a reload and otherwise a reload
    // needs an incentive notice or a showable incentive; with it off, any notice triggers a
    // reload.
    val needLoadData = if (LiveRechargePanelLoadDataSetting.getValue()) {
      val kycFooterModel = getKycFooterModel() ?: return
      kycFooterModel.hasIncentiveNotice() || kycFooterModel.canShowIncentive()
    } else {
      noticeList.isNotEmpty()
    }
    if (needLoadData) {
      reloadPackageList(false)
    }
  }

  override fun getGiftId(): Long {
    return rechargeParams.giftId
  }

  /**
   * Stores the result in the base field and caches it in the repository keyed by request page,
   * charge reason and scene.
   */
  override fun onListResultLoaded(listResult: RechargeListResult?) {
    this.listResult = listResult
    repository.cacheListResult(getRequestPage(), getChargeReason(), getRechargeScene(), listResult)
  }

  override fun isRequesting(): Boolean {
    return repository.isRequesting()
  }

  /**
   * Adds the exchange tracking fields to the builder; "source" is always 0 and "sub_source" is the
   * given goto cause.
   */
  fun appendExchangeParams(
      builder: TrackParamsBuilder,
      entranceType: String,
      gotoCause: Int,
  ) {
    builder.put("exchange_type", getExchangeType())
    builder.put("request_page", getRequestPage())
    builder.put("exchange_scenario", entranceType)
    builder.put("charge_reason", getChargeReason())
    builder.put("gift_enter_from", getGiftEnterFrom())
    builder.put("live_scene", LiveTracking.getLiveScene())
    builder.putInt(0, "source")
    builder.put("is_first_recharge", RechargeLogger.getFirstRechargeFlag())
    builder.putInt(gotoCause, "sub_source")

    // Entrance fields are added only when the global enter info channel has a value, and anchor_id
    // falls back to -1.
    DataChannelGlobal.get(LiveEnterInfoChannel::class.java)?.let {
      builder.put("enter_from_merge", it.enterParams?.enterFromMerge)
      builder.put("enter_method", it.enterParams?.enterMethod)
      builder.put("action_type", it.enterParams?.actionType)
      builder.putLong(it.anchorId ?: -1L, "anchor_id")
    }
  }

  /**
   * Keeps the selected package if it is within the KYC annual cap,
   * otherwise picks the first valid package within the cap.
   */
  fun pickWithinAnnualCap(
      selectedData: Diamond,
      diamondData: List<Diamond>,
  ): Diamond? {
    if (!LiveRechargeKycAnnualCapSetting.getValue()) {
      return selectedData
    }
    val selectedPrice = DiamondPrices.getPrice(selectedData)
    if (isWithinAnnualCap(selectedPrice)) {
      return selectedData
    }
    for (it in diamondData) {
      if (it.iapId == null || it.iapId.isEmpty() || it.count <=
          0) {
        continue
      }
      val diamondPrice = DiamondPrices.getPrice(it)
      if (isWithinAnnualCap(diamondPrice)) {
        return it
      }
    }
    return null
  }

  override fun getCustomDiamond(): Diamond? {
    return repository.getCustomDiamond()
  }

  /**
   * Wraps the packages with extra items: the priority item, custom entrance and popup are put in
   * front and the custom option and voucher items at the end. For packages [P1, P2] with all
   * options on the result is [popup, entrance, item 6, P1, P2, item 7, item 4].
   */
  fun buildPanelList(
      selectDiamondId: String?,
      diamondList: List<PanelItem>?,
      isShowPriority: Boolean,
      showPopTip: Boolean,
  ): LinkedList<PanelItem> {
    if (diamondList == null) {
      return LinkedList()
    }
    val finalList = LinkedList(
        diamondList
    )
    if (isShowPriority) {
      val exchangeDiamond = Diamond()
      exchangeDiamond.itemType = 6
      finalList.addFirst(
          PanelItem(
              6,
              exchangeDiamond
          )
      )
    }
    // The first Diamond in the list fills the custom entrance texts; null is passed when the list
    // holds none.
    val defaultData = diamondList.firstOrNull { it.data is Diamond }?.data as? Diamond
    buildCustomEntrance(defaultData)?.let {
      finalList.addFirst(it)
    }
    // Added after the entrance so it becomes the first item.
    val popIndex = getPopupType()
    if (popIndex != 0) {
      val pop = Diamond()
      pop.itemType = popIndex
      finalList.addFirst(PanelItem(popIndex, pop))
    }

    val customOption =
        listResult?.getExtra()?.iapCustomData?.enableCustomOption
    if (customOption == true) {
      val customDiamond = Diamond()
      customDiamond.itemType = 7
      finalList.addLast(
          PanelItem(
              7,
              customDiamond
          )
      )
    }

    // Updates the voucher state of the ExchangeHelper as a side effect, so the check below sees
    // the voucher for the selected package id.
    getExchangeHelper().updateVoucher(
        listResult?.getVoucherInfo(selectDiamondId),
        showPopTip)

    if (getExchangeHelper().selectedVoucher != null) {
      val exchangeDiamondV2 = Diamond()
      exchangeDiamondV2.itemType = 4
      finalList.addLast(
          PanelItem(
              exchangeDiamondV2.itemType,
              exchangeDiamondV2
          )
      )
    }
    return finalList
  }

  override fun refreshPackageList(
      id: String?,
      isCopy: Boolean,
      exchangeDiamond: Diamond?,
      isExchange: Boolean,
      getModels: (RechargeListResult?) -> LinkedList<PanelItem>,
  ) {
    repository.refreshPackageList(id, isCopy, exchangeDiamond, isExchange, getModels)
  }

  /**
   * Chooses the selected package after a new list arrives. It keeps the previous selection when
   * asked and still present, otherwise it uses the recommended or default package ids; the result
   * always passes the annual cap check.
   */
  fun selectDefaultDiamond(
      ooj: PanelListData,
  ) {
    val diamondList = ArrayList<Diamond>()
    for (item in ooj.items) {
      val data = item.data
      if (data is Diamond) {
        diamondList.add(data)
      }
    }
    val updatedList = ArrayList(diamondList)
    // Runs before the selection so withinCapLiveData matches the new list.
    updateAnnualCapState()
    val exchangeDiamond = if (ooj.keepSelection) selectedDiamondLiveData.value else null

    val wallet = ServiceManager.getService(
        IWalletService::class.java
    )
    // Keep the previous selection if the same package is still in the list
    if (wallet.isValidForRechargeV3() && exchangeDiamond != null) {
      // Matched by coin count, not by identity: a previous 100-coin pick selects the new list's
      // 100-coin package object.
      val existsDiamond = updatedList.firstOrNull {
        it.count == exchangeDiamond.count
      }
      if (existsDiamond != null) {
        selectedDiamond = existsDiamond
        selectedDiamondLiveData.value =
            pickWithinAnnualCap(existsDiamond, updatedList)
        refreshCustomEntrance(selectedDiamondLiveData.value)
        return
      }
    }

    // Both package ids come from listResult and are narrowed to Int; they are null when no result
    // is loaded.
    val recommendPlanId = listResult?.getRecommendedPackageId(ooj.recommendKey)?.toInt()
    val defaultPlanId =
        listResult?.getDefaultPackageId()?.toInt()
    val picked = DiamondPicker.pick(
        updatedList,
        recommendPlanId,
        defaultPlanId,
        rechargeParams
    )
    // May be null while the LiveData below still gets the first package as a fallback.
    selectedDiamond = picked
    // If nothing was picked, fall back to the first package
    val diamond = picked ?: DiamondPicker.pickFirst(updatedList) ?: return
    selectedDiamondLiveData.value = pickWithinAnnualCap(diamond, updatedList)
    refreshCustomEntrance(selectedDiamondLiveData.value)
  }

  /**
   * Packages for the current panel channel without exchange entries; empty when no list result is
   * loaded.
   */
  fun getRechargeDiamonds(): List<Diamond> {
    val excludeExchangeDiamondList =
        listResult?.getDiamonds(
            getPanelChannel()
        )?.let { list ->
          val nonExchangeList = list.filterNot { it.isExchange() }
          nonExchangeList
        }
    return excludeExchangeDiamondList ?: emptyList()
  }

  /**
   * Type of the item shown above the packages, 0 for none
   */
  fun getPopupType(): Int {
    // An active activity or an incentive notice suppresses the popup entirely.
    if (LiveUtils.orFalse(ActivityHelper.hasActivity(
            getWalletConfig(),
            listResult?.getExtra()?.activityInfo
        )) || getKycFooterModel()?.hasIncentiveNotice() == true
    ) {
      return 0
    }
    // A global KYC activity gives 3; otherwise the strategy task type itself is used, so values
    // such as -1 or -2 can come back.
    return if (KycActivityHelper.isGlobalKyc(listResult?.getExtra()?.activityInfo)) {
      3
    } else {
      getStrategyTaskType()
    }
  }

  fun getChargeReason(): String? {
    // Both modes return rechargeParams.chargeReason; the other getters of this form follow the
    // same two-mode pattern.
    if (sceneFlag < 0) return pendingTaxLabel!!.value
    return (currentTag ?: rechargeParams.chargeReason.also {
      currentTag = it
    })
  }

  override fun getPanelListData(): LiveData<PanelListData>? {
    return repository.getPanelListData()
  }

  fun getRechargeScene(): Int {
    if (sceneFlag < 0) return rechargeSceneLazy!!.value
    return rechargeSceneCache ?: rechargeParams.scene.also {
      rechargeSceneCache = it
    }
  }

  fun getWalletConfig(): WalletConfig? {
    // In the cache mode a null config is not remembered, so the service is queried again on each
    // call until it returns one.
    if (sceneFlag < 0) return walletCenterLazy!!.value
    return walletConfigCache ?: ServiceManager.getService(IWalletService::class.java).walletCenter()
        .getWalletConfig(
            getRechargeScene()
        ).also {
        walletConfigCache = it
    }
  }

  fun getRechargeEntrance(): String {
    if (sceneFlag < 0) return rechargeEntranceLazy!!.value
    return entranceCache ?: when (getRechargeScene()) {
        4 -> "video_normal_recharge_entrance"
        5 -> "promote_normal_recharge_entrance"
        else -> "room_normal_recharge_entrance"
    }.also {
        entranceCache = it
    }
  }

  fun getRechargeButtonType(): Int {
    if (sceneFlag < 0) return rechargeButtonTypeLazy!!.value
    return rechargeButtonTypeCache ?: when (getRechargeScene()) {
        4 -> 4
        5 -> 5
        else -> 100
    }.also {
        rechargeButtonTypeCache = it
    }
  }

  fun getExchangeType(): String {
    if (sceneFlag < 0) return exchangeTypeLazy!!.value
    // Uses orderSourceCache as its cache field in the non-negative mode.
    return orderSourceCache ?: when (getStrategyTaskType()) {
        -2 -> "anchor_income"
        -1 -> "ug_exchange"
        else -> ""
    }.also {
        orderSourceCache = it
    }
  }

  /**
   * With the voucher experiment on and a body ability present, the body supplies the params;
   * otherwise the ExchangeHelper does.
   */
  fun getVoucherParams(hasVoucher: Boolean, withSelected: Boolean, withExtra: Boolean): Map<String, String> {
    val ability = bodyAbilityProvider?.invoke()
    if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn() && ability != null) {
      return ability.getVoucherParams(hasVoucher, withSelected, withExtra)
    }
    return getExchangeHelper().getVoucherParams(hasVoucher, withSelected, withExtra)
  }

  override fun getListV3Extra(): ListV3Result.Extra? {
    return repository.getListV3Extra()
  }

  /**
   * Biz contract status: 1 with a valid contract, 0 without, -1 when there is no quick charge config
   */
  fun getBizContractStatus(): Int {
    return when {
      getListResultExtra()?.quickChargeConfig == null -> -1
      getListResultExtra()?.quickChargeConfig?.hasValidBizContract == true -> 1
      else -> 0
    }
  }

  fun getExchangeHelper(): ExchangeHelper {
    if (sceneFlag < 0) return repositoryLazy!!.value
    return exchangeHelper ?: ExchangeHelper(this,
        rechargeHost?.getLifecycleOwner()).also {
      exchangeHelper = it
    }
  }

  override fun getTrackingData(isSuccess: Boolean): TrackingEventV3Data? {
    return repository.getTrackingData(isSuccess)
  }

  override fun getPanelSessionId(): String {
    return repository.getPanelSessionId()
  }

  fun getKycFooterModel(): KycIncentiveFooterViewModel? {
    if (sceneFlag < 0) return kycFooterLazy!!.value
    // Null when the host or its owner is missing; that null is not cached, so the lookup is
    // repeated on later calls.
    return kycFooterModel ?: rechargeHost?.getViewModelStoreOwner()
        ?.let { owner ->
          ViewModelProvider(owner)
              .get(
                  KycIncentiveFooterViewModel::class.java
              )
        }.also {
          kycFooterModel = it
        }
  }

  fun getAnchorId(): Long {
    if (sceneFlag < 0) return anchorIdLazy!!.value
    return ownerId ?: rechargeParams.anchorId.also {
      ownerId = it
    }
  }

  fun getRequestPage(): String? {
    if (sceneFlag < 0) return requestPageLazy!!.value
    return requestPageCache ?: rechargeParams.requestPage.also {
      requestPageCache = it
    }
  }

  /**
   * Get the current recharge package used to open the cashier
   */
  fun getCurrentDiamond(): Diamond? {
    // All three settings must be on; the body's selected package is used, falling back to the
    // LiveData when the body state or its selection is null.
    if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled() &&
        LiveRechargePanelBottomRefactorRechargeButtonOptSetting.getValue() &&
        LiveRechargePanelRefactorSetting.getValue()) {
      val data = bodyAbilityProvider?.invoke()?.getBodyState()
          ?: return selectedDiamondLiveData.value
      return data.selectedDiamond ?: return selectedDiamondLiveData.value
    }
    return selectedDiamondLiveData.value
  }

  fun getListResultExtra(): IapListResult.ListResultExtra? {
    // Prefers the loaded list result and falls back to the wallet center's last list extra.
    return listResult?.getExtra()
        ?: ServiceManager.getService(
            IWalletService::class.java
        ).walletCenter().getListResultExtra()
  }

  fun getStrategyTaskType(): Int {
    if (sceneFlag < 0) return strategyTaskTypeLazy!!.value
    return strategyTaskTypeCache ?: rechargeParams.exchangeEntryType.also {
      strategyTaskTypeCache = it
    }
  }

  /**
   * Returns the component for the class, creating it on first use through the public no-argument
   * constructor that Class.newInstance needs. The unchecked cast relies on each key mapping to an
   * instance of that same class.
   */
  fun <T : PanelComponent> getComponent(clazz: Class<T>): T {
    val components = if (sceneFlag < 0) componentsLazy!!.value else (componentsCache ?: HashMap<Class<*>, PanelComponent>().also {
        componentsCache = it
    })
    // A missing entry is created inside synchronized(this) and stored in whichever map the current
    // mode uses.
    val component = components[clazz] ?: synchronized(this) {
      val created: PanelComponent = clazz.newInstance()
      val latest = if (sceneFlag < 0) componentsLazy!!.value else (componentsCache ?: HashMap<Class<*>, PanelComponent>().also {
          componentsCache = it
      })
      latest[clazz] = created
      created
    }
    @Suppress("UNCHECKED_CAST")
    return component as T
  }

  /**
   * Builds the custom amount item. It returns null unless custom options are enabled with a
   * non-empty try-now url. With a banner config and a matching subtitle it gives a banner item of
   * type 10, otherwise an option card of type 8.
   */
  fun buildCustomEntrance(mainPriceData: Diamond?): PanelItem? {
    val listExtra = getListResultExtra() ?: return null
    val customData = listExtra.iapCustomData
    if (customData == null || !customData.enableCustomOption ||
        !LiveUtils.isNotEmpty(customData.tryNowIntermediateUrl)) {
      return null
    }
    val config = listExtra.customEntranceBannerConfig
    if (config != null) {
      val titleInfo =
          ListProtector.get(config.titles, 0)
      // The two suppliers fill the title with the main package's coin count and its price
      // difference text, each empty when no package is given.
      val title = TemplateTextParser.parse(titleInfo,
          { mainPriceData?.count?.toString() ?: "" },
          { mainPriceData?.let { DiamondPrices.getPriceDiffText(it) } ?: "" })

      val subTitles = config.subTitles
      // A package priced in its own custom currency asks for the "price_diff" subtitle, any other
      // case for "save_percentage"; "default" and then an empty id are the fallbacks.
      val isCashback = mainPriceData != null && isCustomCurrency(mainPriceData)
      val id = if (isCashback) "price_diff" else "save_percentage"
      val subTitleInfo = subTitles.firstOrNull { it.id == id }
          ?: subTitles.firstOrNull { it.id == "default" }
          ?: subTitles.firstOrNull { it.id.isEmpty() }
      // Without a matching subtitle the code falls through to the option card below even though a
      // banner config exists.
      if (subTitleInfo != null) {
        val subTitle = TemplateTextParser.parse(subTitleInfo,
            { mainPriceData?.let { DiamondPrices.getPriceDiffText(it) } ?: "" },
            { mainPriceData?.currency ?: "" })
        val buttonInfo = config.buttons.firstOrNull { it.id == "try_now" }
        val data = CustomEntranceBannerItem(
            title,
            subTitle,
            buttonInfo?.let { button -> TemplateMapper.toButton(button) },
            config.buttons.firstOrNull { it.id == "try_now_cashback" || it.id == "try_now_gift" }
                ?.let { it.placeholders.values.firstOrNull() }?.icon?.resourceUrl)
        return PanelItem(
            10,
            data
        )
      }
    }
    // Without a banner config the custom option card shows the discount or the price difference
    val discountRate = customData.discountRate
    val price: Long
    val priceDiffText: String
    val discountText: String
    val showDiscount: Boolean
    // When the package currency equals its custom price currency, for example "USD" and "USD", the
    // card shows the coin count and price difference; otherwise it shows the discount rate with
    // price 0.
    if (mainPriceData != null && isCustomCurrency(mainPriceData)) {
      price = mainPriceData.count.toLong()
      priceDiffText = DiamondPrices.getPriceDiffText(mainPriceData)
      discountText = ""
      showDiscount = false
    } else {
      discountText = discountRate.toString()
      priceDiffText = ""
      price = 0L
      showDiscount = true
    }
    return PanelItem(
        8,
        CustomOptionItem(price, discountText, priceDiffText, showDiscount)
    )
  }

  /**
   * Ignored while the cap setting is off. The LiveData is written only when the cap changes, but
   * the list reload and cap state update run on every call.
   */
  fun onAnnualCapChanged(annualCap: Int) {
    if (!LiveRechargeKycAnnualCapSetting.getValue()) {
      return
    }
    val current = kycAnnualCapLiveData.value
    if (current == null || current != annualCap) {
      kycAnnualCapLiveData.value = annualCap
    }
    reloadPackageList(false)
    updateAnnualCapState()
  }

  fun getGiftEnterFrom(): String? {
    if (sceneFlag < 0) return giftEnterFromLazy!!.value
    return (giftEnterFromCache ?: rechargeParams.giftEnterFrom.also {
      giftEnterFromCache = it
    })
  }

  fun onKycAnnualLimitPageContinueRechargeClicked() {
    val kycFooterModel = getKycFooterModel()
    // continueRecharge is set only when this flow really went to the KYC page.
    if (kycFooterModel != null && kycFooterModel.jumpedToKyc) {
      kycFooterModel.continueRecharge = true
    }
    // The parked request opens without a reuse config or custom info, and it is cleared so a
    // second tap finds nothing and logs an error.
    pendingCashier?.let { ooq1 ->
      openCashier(
          ooq1,
          null,
          null,
          GsonProtectorUtils.toJson(
              GsonHolder.GSON,
              getTrackingData(false)
          )
      )
      pendingCashier = null
    } ?: run {
      LiveLogger.error(logTag, "onKycAnnualLimitPageContinueRechargeClicked")
    }
  }

  /**
   * Handles a recharge request from the web bridge: it dismisses the panel and posts a recharge
   * event for the package id.
   */
  fun onJsbRechargeRequested(packageIdText: String?) {
    val packageId =
        LiveUtils.toLongOrNull(
            packageIdText
        ) ?: return
    // Text that does not parse, and id 0, are ignored.
    if (packageId == 0L) return
    val event = RechargeRequestEvent()
    event.packageId = packageId
    event.mode = RechargeMode.DEFAULT
    event.source = "jsb"
    event.showLoading = false
    panelCallback?.dismiss(
        DismissReason.PROGRAMMATIC_EXTERNAL
    )
    LiveEventBus.getInstance()
        .post(
            event
        )
    // A cashier parked for the KYC page is dropped because the new request replaces it.
    pendingCashier = null
  }

  /**
   * 年度上限
   */
  fun isWithinAnnualCap(annualCap: Long): Boolean {
    // The argument is a price compared with the cap: with cap 500, 500 is within and 501 is not;
    // no cap means true.
    return kycAnnualCapLiveData.value
        ?.let { annualCap <= it } ?: true
  }

  fun isFromSwitch(): Boolean {
    if (sceneFlag < 0) return isFromSwitchLazy!!.value
    return isFromSwitchCache
        ?: (args?.getBoolean(
            "key_bundle_is_from_switch"
        ) ?: false).also {
            isFromSwitchCache = it
        }
  }

  /**
   * Opens the cashier for the repository's custom amount package. The click is logged first, so it
   * is logged even when no custom package exists and nothing opens.
   */
  override fun onCustomRechargeClicked(
      initRechargeOrderStatus: Int?,
      loadingTimeout: Int?,
      loadingDuration: Int?,
      cashierBridgeList: List<String>,
  ) {
    RechargeLogger.logRechargeClick(
        rechargeParams,
        initRechargeOrderStatus ?: 0,
        isAutoRecharge,
        dataChannel,
        selectedDiamond,
        isListFromCache(),
        pendingTaxFlag,
        rechargeSource == 2,
        BaseRechargeViewModel.isNewCashier(),
        getVoucherParams(
            selectedDiamondLiveData.value?.hasVoucher() == true,
            true, true),
        trackingParams,
        getTrackingData(true)?.toMap(),
        getBizContractStatus(),
    )
    getCustomDiamond()?.also {
      // The initial order status, 0 when absent, is stored on the custom package before the
      // request is built.
      it.rechargeStatus = initRechargeOrderStatus ?: 0
      // The request carries no context, and the bridge list is copied so later changes to the
      // caller's list do not reach it.
      val ooq = CashierRequest(
          null,
          it,
          getRechargeScene(),
          ArrayList(cashierBridgeList),
          rechargeParams.chargeReason,
          rechargeParams.requestPage,
          CashierStrategy.useNewCashier(rechargeParams.scene),
          vaultGiftViewModel?.vaultGiftId,
          KycPromotion.getCategories(),
      )
      // Carries the initial status and loading timing to the cashier for the custom flow.
      val customInfo = CustomRechargeInfo(
          initRechargeOrderStatus,
          loadingTimeout,
          loadingDuration,
      )
      val payloadContract = GsonProtectorUtils.toJson(
          GsonHolder.GSON,
          getTrackingData(true)
      )
      openCashier(
          ooq,
          CashierReuseConfig(
              ServiceManager.getService(IWalletService::class.java)
                  .isSupportPreloadReuseCashier(getRechargeScene(), false),
              PayProductType.current()
          ),
          customInfo,
          payloadContract,
      )
    }
  }

  fun canOpenExchangeDirectly(): Boolean {
    if (sceneFlag < 0) return canOpenLazy!!.value
    if (canOpenCache != null) {
      return canOpenCache!!
    }
    val canOpen =
        isFromSwitch() || ExchangeDialogHelper.canShow(rechargeHost?.getContext())
    canOpenCache = canOpen
    return canOpen
  }

  /**
   * Requests the package list again, with a recommendation strategy when one applies
   */
  fun reloadPackageList(isRetry: Boolean) {
    val exchangeFlag =
        if (getStrategyTaskType() == -1) 0 else 1
    getComponent(ExchangeComponent::class.java).report(
        18,
        exchangeFlag,
        getRechargeButtonType(),
    )
    if (LiveRechargePanelRefactorSetting.getValue()) {
      return
    }
    val fetchStatus = RecommendConfig.getInstance().isEnabled()
    if (isRetry || fetchStatus) {
      val coinsOwn = ServiceManager.getService(
          IWalletService::class.java
      ).walletCenter().getCoinBalance()
      val recommendParams = RecommendStrategyParam().apply {
        scene = rechargeParams.recommendScene
        chargeReason = rechargeParams.chargeReason
        giftIds = arrayListOf(rechargeParams.giftId)
        giftTotalCoins = rechargeParams.giftTotalCoins
        // Uses giftTotalCoins just assigned above, so these two lines must stay in this order; for
        // a gift total of 1000 with a balance of 800 the gap is 200.
        coinsGap = giftTotalCoins - coinsOwn
      }
      // Not on retry: when the optimization is enabled and the gap is at most the threshold, for
      // example gap 200 with threshold 300, the cached list is used without recommendation.
      if (!isRetry && LiveRechargeHitCacheOptimizationSetting.getValue().let {
            it.enable && recommendParams.coinsGap <= it.coinsThreshold
          }) {
        requestRechargeList(
            null,
            CachePolicy.USE,
            BaseRechargeViewModel.DEFAULT_TIMEOUT,
            0
        )
      } else {
        // Retries always end up here, skipping the cache with the recommendation timeout from
        // settings.
        requestRechargeList(
            recommendParams,
            CachePolicy.NON_USE_AND_NON_CACHE,
            LiveRechargeInsufficientPackageRecommendationTimeout.getValue(),
            0
        )
      }
    } else {
      requestRechargeList(
          null,
          CachePolicy.USE,
          BaseRechargeViewModel.DEFAULT_TIMEOUT,
          0
      )
    }
  }

  /**
   * Sends the entrance show event with the same fields as the click event in
   * onExchangeEntranceClicked.
   */
  fun logExchangeEntranceShow() {
    val exchangeType = getExchangeType()
    val requestPage = getRequestPage()
    val entranceType = getRechargeEntrance()
    val chargeReason = getChargeReason()
    val giftEnterFrom = getGiftEnterFrom()
    val couldExchange = rechargeSource == 2
    val isFromSwitch = isFromSwitch()
    val gotoCause = getRechargeScene()
    val panelChannel = getPanelChannel()
    val sceneParams = HashMap<String, Any>()
    RechargeLogger.appendScene(gotoCause, sceneParams)
    val builder = EventLogger.event("livesdk_exchange_entrance_show")
    builder.withCommonParams()
    builder.put(exchangeType, "exchange_type")
    builder.put(requestPage, "request_page")
    builder.put(entranceType, "exchange_scenario")
    builder.put(chargeReason, "charge_reason")
    builder.put(giftEnterFrom, "gift_enter_from")
    builder.put(LiveTracking.getLiveScene(), "live_scene")
    builder.put(LiveTracking.isFirstRecharge(), "is_first_recharge")
    builder.put(if (couldExchange) "1" else "0", "could_exchange")
    builder.put(if (!isFromSwitch) "0" else "1", "is_from_switch")
    builder.put(panelChannel, "panel_channel")
    builder.put(
        ServiceManager.getService(IWalletService::class.java).getRechargeService().getVersion(),
        "recharge_v3_version"
    )
    builder.putAll(sceneParams)
    LiveTracking.appendCommonParams(builder)
    LiveTracking.appendGiftEnterFrom(builder, giftEnterFrom)
    builder.send()
  }

  override fun cacheListResult(
      requestPage: String?,
      chargeReason: String?,
      from: Int,
      result: RechargeListResult?,
  ) {
    repository.cacheListResult(requestPage, chargeReason, from, result)
  }

  override fun getPanelChannel(): String {
    return repository.getPanelChannel()
  }

  /**
   * Runs the base teardown, clears the duplicate order guard, unregisters the KYC event
   * subscribers when they were registered, disposes the restored subscription and drops the data
   * channel.
   */
  override fun onDestroy() {
    super.onDestroy()
    duplicateOrderIds.clear()
    kycAnnualLazy.value.apply {
      if (registered) {
        EventCenter.unregister(
            "KYC_ANNUAL_LIMIT_EVENT",
            annualLimitSubscriber
        )
        EventCenter.unregister(
            "submitKYC",
            submitKycSubscriber
        )
      }
    }
    restoredSubscription?.dispose()
    restoredSubscription = null
    dataChannel = null
  }

  /**
   * Sends the user to the Google store for matching errors, otherwise runs the failure action
   * or reloads the package list
   */
  fun handleRechargeFailure(
      result: RechargeError?, failureActionOperation: () -> Unit,
  ) {
    val errorCode = result?.internalCode ?: 0
    // A store-worthy error only logs the failure with the store flag and does not run the action
    // or reload.
    if (GoogleErrorHelper.shouldGoToStore(errorCode, googleStoreErrorCode)) {
      RechargeLogger.logRechargeFail(
          rechargeParams,
          "go_to_google_store", true, result
      )
      return
    }
    // With the refactor setting on, the caller's action replaces the reload.
    if (LiveRechargePanelRefactorSetting.getValue()) {
      failureActionOperation.invoke()
      return
    }
    reloadPackageList(false)
  }

  override fun getCashierListener(): CashierListener? {
    return cashierDelegate
  }

  /**
   * Logs two exchange entrance events, then acts on exchangeStatus: 2 opens or routes to the
   * exchange panel, and other values show a string resource picked by entry type, revenue and
   * periodic payout.
   */
  fun onExchangeEntranceClicked(
      entryType: Int,
      exchangeStatus: Int,
      context: Context?,
      taskType: Int?,
  ) {
    val exchangeType = getExchangeType()
    val requestPage = getRequestPage()
    val entranceType = getRechargeEntrance()
    val chargeReason = getChargeReason()
    val giftEnterFrom = getGiftEnterFrom()
    val couldExchange = rechargeSource == 2
    val isFromSwitch = isFromSwitch()
    val gotoCause = getRechargeScene()
    val panelChannel = getPanelChannel()
    val sceneParams = HashMap<String, Any>()
    RechargeLogger.appendScene(gotoCause, sceneParams)
    val builder = EventLogger.event("livesdk_exchange_entrance_click")
    builder.withCommonParams()
    builder.put(exchangeType, "exchange_type")
    builder.put(requestPage, "request_page")
    builder.put(entranceType, "exchange_scenario")
    builder.put(chargeReason, "charge_reason")
    builder.put(giftEnterFrom, "gift_enter_from")
    builder.put(LiveTracking.getLiveScene(), "live_scene")
    builder.put(LiveTracking.isFirstRecharge(), "is_first_recharge")
    builder.put(if (couldExchange) "1" else "0", "could_exchange")
    builder.put(if (isFromSwitch) "1" else "0", "is_from_switch")
    builder.put(panelChannel, "panel_channel")
    builder.put(
        ServiceManager.getService(IWalletService::class.java).getRechargeService().getVersion(),
        "recharge_v3_version"
    )
    builder.putAll(sceneParams)
    LiveTracking.appendCommonParams(builder)
    LiveTracking.appendGiftEnterFrom(builder, giftEnterFrom)
    builder.send()

    val trackParams = rechargeParams.trackParams
    val channel = dataChannel
    // LiveUtils.isAnchor decides from the data channel, which may be null.
    val isAnchorInChannel = if (LiveUtils.isAnchor(channel)) 1 else 0
    // Without a data channel the anchor flag comes from the tracking params
    val isAnchor = if (channel == null && trackParams != null && trackParams.containsKey("is_anchor")) {
      // Only the exact string "1" counts as anchor.
      if (trackParams["is_anchor"].equals("1", ignoreCase = false)) 1 else 0
    } else {
      isAnchorInChannel
    }
    val displayInfo = ServiceManager.getService(IWalletService::class.java).walletCenter().getExchangeDisplayInfo()
    val entranceBuilder = EventLogger.event("livesdk_recharge_exchange_entrance")
    entranceBuilder.withChannel(channel)
    entranceBuilder.put("live_detail", "request_page")
    // This event reads could_exchange from the exchangeStatus argument, while the first event uses
    // rechargeSource.
    entranceBuilder.put(if (exchangeStatus == 2) 1 else 0, "could_exchange")
    entranceBuilder.put(if (entryType == -1) "ug_exchange" else "anchor_income", "charge_reason")
    entranceBuilder.put(isAnchor, "is_anchor")
    entranceBuilder.put(RechargeLogger.getFirstRechargeFlag(), "is_first_recharge")
    entranceBuilder.put(RechargeLogger.getStrategyTaskType(taskType), "strategy_task_type")
    entranceBuilder.put("package", "first_recharge_exchange_entrance_page")
    entranceBuilder.put(if (!displayInfo.isFirstExchange) 1 else 0, "is_exchange_before")
    entranceBuilder.put(if (displayInfo.isTaxInfoFinished()) 1 else 0, "is_tax_info_finished")
    entranceBuilder.send()

    var isPeriodicPayout: Boolean? = null
    // Any status other than 1 and 2 only shows a toast or nothing, depending on the entry and
    // strategy task types.
    if (exchangeStatus != 1) {
      if (exchangeStatus == 2) {
        // When direct opening is not allowed, a pad still opens the dialog; other devices mark
        // pendingExchangeOpen and post a route event.
        if (!canOpenExchangeDirectly()) {
          if (ServiceManager.getService(IHostPad::class.java).isPad()) {
            openExchangeDialog(context, false)
            return
          }
          pendingExchangeOpen = true
          LiveEventBus.getInstance().post(ExchangeRouteEvent(1))
          return
        }
        openExchangeDialog(context, false)
        return
      }
      // isPeriodicPayout stays null when the wallet struct is missing, which picks the
      // non-periodic strings.
      val wallet = ServiceManager.getService(IWalletService::class.java).walletCenter().getWalletStruct()
      if (wallet != null) {
        isPeriodicPayout = wallet.isPeriodicPayout
      }
      if (entryType == -1) {
        ToastUtils.show(2131842903)
      } else if (getStrategyTaskType() == -2) {
        val revenue = ServiceManager.getService(IWalletService::class.java).walletCenter()
            .getWalletStruct()?.revenue
        if (revenue != null && revenue.isRevenue()) {
          ToastUtils.show(if (isPeriodicPayout == true) 2131842846 else 2131843278)
          return
        }
        ToastUtils.show(if (isPeriodicPayout == true) 2131842856 else 2131843277)
        return
      }
    } else {
      val wallet = ServiceManager.getService(IWalletService::class.java).walletCenter().getWalletStruct()
      if (wallet != null) {
        isPeriodicPayout = wallet.isPeriodicPayout
      }
      if (entryType == -1) {
        ToastUtils.show(2131842902)
        return
      }
      if (getStrategyTaskType() == -2) {
        val revenue = ServiceManager.getService(IWalletService::class.java).walletCenter()
            .getWalletStruct()?.revenue
        if (revenue != null && revenue.isRevenue()) {
          ToastUtils.show(if (isPeriodicPayout == true) 2131842844 else 2131843276)
          return
        }
        ToastUtils.show(if (isPeriodicPayout == true) 2131842853 else 2131843275)
        return
      }
    }
  }

  /**
   * An observer-driven change posts asynchronously and, with the OTP setting on, is skipped when
   * the iapId equals the current value; a user change is logged and set at once. Both publish the
   * coin count and rebuild the custom entrance.
   */
  fun selectDiamond(diamond: Diamond, fromObserver: Boolean) {
    if (fromObserver) {
      if (LiveWalletRefactorOtpEnabledSetting.getValue()) {
        if (selectedDiamondLiveData.value?.iapId == diamond.iapId) {
          return
        }
      }
      selectedDiamondLiveData.postValue(diamond)
    } else {
      // Logged before the LiveData changes; the log reads selectedDiamond, which this method does
      // not update.
      logPackageClick(diamond)
      selectedDiamondLiveData.value = diamond
    }
    dataChannel?.post(FCRechargePackageSelectedEvent::class.java, diamond.count)
    refreshCustomEntrance(diamond)
  }

  fun openExchangeDialog(context: Context?, fromSwitch: Boolean) {
    // Strategy task type 0 means no exchange entrance, so nothing opens.
    if (getStrategyTaskType() == 0) {
      return
    }
    // Loading state 0 appears after 500 ms; the subscription sets 1 on success and 2 on error.
    showLoading(0, 500L)
    val component = getComponent(ExchangeComponent::class.java)
    val panelChannel = getPanelChannel()
    val subscription = component.fetchExchangeInfo()
        .compose(SchedulerTransformer())
        .flatMap { info -> component.openExchangePanel(info, panelChannel, context) }
        .subscribe({ showLoading(1, 0L) }, { showLoading(2, 0L) })
    // The subscription joins the base class's disposable bag, taken from its Lazy or cache field
    // by the holder's own mode, so it is disposed with the view model.
    val holder = disposableHolder
    val bag: DisposableBag
    if (holder.mode < 0) {
      bag = holder.lazyBag.value as DisposableBag
    } else {
      bag = holder.bag ?: DisposableBag().also { holder.bag = it }
    }
    bag.add(subscription)
  }

  /**
   * Both the enabled and the available flag must be true.
   */
  override fun isQuickChargeEnabled(): Boolean {
    return (rechargeParams.quickChargeEnabled && rechargeParams.quickChargeAvailable)
  }

  /**
   * Asks the wallet service to preload the cashier for the current scene, unless a retry preload
   * is turned off in config or the scene does not support preloading.
   */
  fun preloadCashier(isRetry: Boolean) {
    if (isRetry && !LiveWalletCashierPreloadConfigSetting.getValue().retryEnabled) {
      return
    }
    if (!ServiceManager.getService(IWalletService::class.java).isSupportPreloadReuseCashier(getRechargeScene(), false)) {
      return
    }
    // Launched in viewModelScope, so the preload is cancelled when the view model is cleared.
    viewModelScope.launch {
      ServiceManager.getService(IWalletService::class.java).preloadCashier(getRechargeScene(), isRetry)
    }
  }

  /**
   * Posts whether any package fits the annual cap: prices [600, 1200] with cap 500 give false, a
   * missing cap gives true and an empty list gives false.
   */
  fun updateAnnualCapState() {
    val prices = getRechargeDiamonds().map { DiamondPrices.getPrice(it) }
    var withinCap = false
    if (prices.isNotEmpty()) {
      val cap = kycAnnualCapLiveData.value
      // Without a cap every package is allowed
      withinCap = if (cap != null) {
        prices.any { it <= cap }
      } else {
        true
      }
    }
    withinCapLiveData.postValue(withinCap)
  }

  fun logPackageClick(diamond: Diamond) {
    // Reads the panel source from the Lazy or the cache, by the current mode.
    val panelSource = if (sceneFlag < 0) {
      panelSourceLazy!!.value
    } else {
      panelSourceCache ?: rechargeParams.panelSource.also {
        panelSourceCache = it
      }
    }
    // The fields following the clicked package's count describe selectedDiamond, and
    // diamond.itemType equal to 7 marks the custom option.
    RechargeLogger.logPackageSelect(
        rechargeParams,
        diamond.count,
        panelSource,
        getRequestPage(),
        getChargeReason(),
        getRechargeScene(),
        isAutoRecharge,
        dataChannel,
        rechargeParams.trackParams,
        selectedDiamond?.count,
        selectedDiamond?.currency,
        isListFromCache(),
        getVoucherParams(diamond.hasVoucher(), true, false),
        getTrackingData(false)?.toMap(),
        diamond.itemType == 7,
        getBizContractStatus(),
    )
  }

  /**
   * A recharge banner with data always shows the footer and strategy task type 0 hides it. Popup
   * type 3, the KYC footer config, the panel footer feature or an incentive notice each show it;
   * without any of them it stays hidden.
   */
  fun shouldShowFooter(): Boolean {
    BannerManager.init()
    val banner = BannerRepository.get(BannerType.RECHARGE_BANNER_TP.type)
    if (banner?.data != null) {
      return true
    }
    if (getStrategyTaskType() == 0) {
      return false
    }
    if (getPopupType() != 3) {
      if (!KycFooterConfig.isEnabled()) {
        val config = getWalletConfig()
        if (!LiveUtils.isTrue(config?.isEnabled(WalletFeature.LIVE_RECHARGE_PANEL_FOOTER))) {
          val footerModel = getKycFooterModel()
          if (footerModel == null || !footerModel.hasIncentiveNotice()) {
            return false
          }
        }
      }
    }
    return true
  }

  /**
   * Registers the panel entrance with the wallet center. When the refactor config is off it
   * forwards balance updates to coinBalanceLiveData and reloads the list on exchange updates, both
   * bound to the owner's lifecycle. A missing wallet service sends an error event.
   */
  fun observeWalletEvents(owner: LifecycleOwner) {
    if (ServiceManager.getService(IWalletService::class.java) != null) {
      val center = ServiceManager.getService(IWalletService::class.java).walletCenter()
      center.setEntrance(RechargeEntrance.fromRequestPage(getRequestPage()), RechargePanelType.RECHARGE_PANEL)
      if (!WalletRefactorConfig.isEnabled()) {
        @Suppress("UNCHECKED_CAST")
        (ServiceManager.getService(IWalletService::class.java).walletCenter().balanceUpdates()
            .bindTo(AutoDisposeHelper.bind(owner)) as BoundObservable<Long>)
            .subscribe { coinBalanceLiveData.postValue(it) }
        @Suppress("UNCHECKED_CAST")
        (ServiceManager.getService(IWalletService::class.java).walletCenter().exchangeUpdates()
            .bindTo(AutoDisposeHelper.bind(owner)) as BoundObservable<Any>)
            .subscribe { reloadPackageList(false) }
      }
      return
    }
    val channel = dataChannel
    val builder = EventLogger.event("livesdk_recharge_service_error")
    builder.put(RechargeLogger.getStrategyTaskType(null), "strategy_task_type")
    builder.withChannel(channel)
    builder.send()
  }

  /**
   * Rebuilds the custom entrance inside the current panel list in place, without setting a new
   * LiveData value, and tells the panel callback about the insertion.
   */
  fun refreshCustomEntrance(mainPriceData: Diamond?) {
    val modelLists = getPanelListData()?.value?.items
    // Stops when the list is null or empty.
    if (!CollectionUtils.isNotEmpty(modelLists) || modelLists == null) {
      return
    }
    // Find the current custom entrance item
    var target = modelLists.indexOfFirst {
      it.data is CustomOptionItem || it.data is CustomEntranceBannerItem
    }
    val mainN = buildCustomEntrance(mainPriceData)
    if (target != -1) {
      // Remove the existing entrance and insert before the first regular package
      ListProtector.remove(modelLists, target)
      target = modelLists.indexOfFirst {
        val data = it.data
        data is Diamond && data.itemType == 0
      }
    }
    mainN?.let {
      // Without an old entrance or a regular package the new item goes first; when
      // buildCustomEntrance gives null the old one is only removed.
      ListProtector.add(modelLists, if (target != -1) target else 0, it)
      val callback = panelCallback
      if (callback != null) {
        val data = it.data
        val trackInfo = if (data is CustomEntranceBannerItem) data.trackInfo else null
        callback.onItemInserted(target, it, trackInfo)
      }
    }
  }

  companion object {
    val logTag = "RechargeViewModel"

    /**
     * Reads the room id from the data channel, 0 when the channel or value is missing.
     */
    private fun channelOwnerId(dataChannel: DataChannel?): Long {
      return dataChannel?.get(RoomIdChannel::class.java)
          ?: 0L
    }

    /**
     * Reads the owner user id of the room in the data channel, 0 when either is missing.
     */
    private fun channelRoomOwnerId(dataChannel: DataChannel?): Long {
      return dataChannel?.get(RoomChannel::class.java)?.ownerUserId
          ?: 0L
    }

    /**
     * Wraps purchase failure codes into a RechargeError with a fixed first value and a fixed query
     * tag; internalCode is passed by name.
     */
    fun buildPurchaseError(
        errorCode: Int,
        detailCode: Int,
        internalCode: Int,
        mappedErrorCode: String,
        mappedErrorMessage: String,
        exception: Exception?,
    ): RechargeError {
      return RechargeError(
          1,
          errorCode,
          detailCode,
          mappedErrorCode,
          mappedErrorMessage,
          "ttlive_query_pipo_purchase",
          exception,
          internalCode = internalCode
      )
    }

    fun isCustomCurrency(result: Diamond): Boolean {
      // Both currencies must be non-empty and equal: "USD" and "USD" give true, "USD" and an empty
      // value give false.
      return !result.currency.isNullOrEmpty() && !result.customPriceCurrency.isNullOrEmpty() && result.currency == result.customPriceCurrency
    }
  }
}
