/*
 * Keeps one in-memory copy of the live wallet (diamond balance, revenue and UG balances, exchange
 * display info, total exchangeable balance, recharge flags) and refreshes it through the wallet
 * and revenue APIs. Load methods fire asynchronous requests whose success handlers overwrite the
 * matching field, while push-style updates (socket, balance type, direct diamond set) mutate
 * walletStruct in place and then emit the new diamond count on diamondSubject. Most reads return
 * 0, false or an empty string when the user is logged out or a struct is null, since several
 * settings deliberately leave the structs null until a response arrives. Every traced method calls
 * MethodIDManager.enterMethod first and must call exitMethod on each return path.
 */
package com.bytedance.android.live.wallet

import app.ui.ApiCall
import app.ui.ApiFactory
import app.ui.AppDispatchers
import app.ui.AppSettings
import app.ui.BackgroundExecutor
import app.ui.BalanceCallback
import app.ui.BalanceGetRequest
import app.ui.BalanceSyncSuccess
import app.ui.BalanceTracker
import app.ui.BalanceType
import app.ui.CollectionUtils
import app.ui.CommonSyncFailure
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.EmailEligibilityProvider
import app.ui.ErrorConsumer
import app.ui.EventSubject
import app.ui.ExchangeInfoRequest
import app.ui.ExchangeScene
import app.ui.IoDispatcher
import app.ui.LoadState
import app.ui.Observable2
import app.ui.OrderStore
import app.ui.ParamsEnricher
import app.ui.PreloadWebviewTask
import app.ui.PromptException
import app.ui.RechargeFlags
import app.ui.RechargeTracker
import app.ui.RefreshReason
import app.ui.ResponseMapper
import app.ui.RetentionPopupCallback
import app.ui.ServiceLocator
import app.ui.StringBuilderUtils
import app.ui.SyncTracker
import app.ui.SyncType
import app.ui.TotalBalanceSyncConsumer
import app.ui.TranTracker
import app.ui.UiSchedulers
import app.ui.UseMode
import app.ui.ViewUtils
import app.ui.WalletCenterKtSyncFailure
import app.ui.WalletCenterKtSyncSuccess
import app.ui.WalletInfoRequest
import app.ui.WalletKeva
import app.ui.WalletTab
import app.ui.WalletTabMain
import app.ui.WalletTabSecondary
import app.ui.WalletUiState
import app.ui.WebsocketSource

import android.os.SystemClock

import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.data.api.IRevenueApi
import com.bytedance.android.live.wallet.data.api.IWalletApi
import com.bytedance.android.live.wallet.data.model.wallet.LiveRevenueSwitchABResult
import com.bytedance.android.live.wallet.data.model.wallet.LiveTransactionSwitchABResult
import com.bytedance.android.live.wallet.data.model.wallet.WalletInfoExtra
import com.bytedance.android.live.wallet.model.BalanceStruct
import com.bytedance.android.live.wallet.model.BalanceStructExtra
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo
import com.bytedance.android.live.wallet.model.WalletStruct
import com.bytedance.android.livesdk.livesetting.wallet.LiveBalanceTrackingSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveEmailIncentiveKillSwitchSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeCancelRetentionExperiment
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargeSupportUGExchange
import com.bytedance.android.livesdk.livesetting.wallet.LiveRefreshProfileBalanceControlSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveUgBalanceRequestOptSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletDecoupleUgBalanceExchangeInfoSyncSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFixFirstRechargeEventTracking
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletGiftingOptimizationSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletInfoDelaySetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletInlineExchangeInfoSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletPreloadWebviewConfigSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletQueryProductTimeOut
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargeReminderPushConfig
import com.bytedance.android.livesdk.livesetting.wallet.WalletEntranceBalanceShownSetting
import com.bytedance.android.livesdk.livesetting.wallet.WalletEntranceKillswitch
import com.bytedance.android.livesdk.livesetting.wallet.WalletEntranceLocationMoveSetting
import com.bytedance.android.livesdk.livesetting.wallet.WalletProfileEntranceRedDotEnabledSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.pumbaa.utility.method_id.MethodIDManager

import java.math.BigDecimal
import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS556S0100000_22_I1

import alrelin.api.wallet.tiktok.GetTotalBalanceResponse

import webcast.api.profit.IapListResult

/**
 * Holds the live wallet state (diamond balance, UG balance, exchange info, recharge flags)
 * and loads it from the wallet APIs.
 */
class WalletCenterKt : IWalletCenter {

    /**
     * Set and read through setIapResultExtra and getIapResultExtra; nothing else in this class
     * fills it.
     */
    @JvmField
    var iapListExtra: IapListResult.ListResultExtra? = null

    /**
     * Null when the gifting optimization setting is on, so every reader must handle a missing
     * struct until mergeWalletStruct or a balance sync stores one.
     */
    @JvmField
    var walletStruct: WalletStruct? =
        if (LiveWalletGiftingOptimizationSetting.getValue()) null else WalletStruct()

    @JvmField
    var walletInfoExtra: WalletInfoExtra? = WalletInfoExtra()

    /**
     * Replaced wholesale by a successful loadExchangeInfo response; its isFirstExchange and
     * needsRefresh values decide whether the next load is skipped.
     */
    @JvmField
    var exchangeDisplayInfo: ExchangeDisplayInfo = ExchangeDisplayInfo()

    /**
     * Overwritten by each successful loadExchangeableBalance response and read by the balance text
     * and income checks; it starts as an empty default rather than null.
     */
    @JvmField
    var totalBalanceData: GetTotalBalanceResponse.GetTotalBalanceData =
        GetTotalBalanceResponse.GetTotalBalanceData()

    /**
     * Null if either the gifting optimization or the UG balance request setting is on; otherwise
     * it starts as an empty struct. resetWalletState follows the same rule.
     */
    @JvmField
    var balanceStruct: BalanceStruct? =
        if (LiveWalletGiftingOptimizationSetting.getValue() || LiveUgBalanceRequestOptSetting.getValue()
        ) null else BalanceStruct(null, false, null, null)

    /**
     * Emits the current diamond balance after socket, typed or direct updates; subscribers receive
     * it on the main thread through getDiamondObservable.
     */
    @JvmField
    val diamondSubject = EventSubject<Long>()

    /**
     * Emits 0 when the UG balance is disabled or its request fails; a successful UG load stores
     * balanceStruct without emitting here.
     */
    @JvmField
    val coinBalanceSubject = EventSubject<Long>()

    @JvmField
    val rechargeBalanceSubject = EventSubject<Long>()

    @JvmField
    var rechargeFlags = RechargeFlags()

    @JvmField
    var exchangeLoadState = LoadState.INIT

    @JvmField
    var ugLoadState = LoadState.INIT

    @JvmField
    var transactionLoadState = LoadState.INIT

    /**
     * Emits true once inline exchange info has been applied in loadRevenueExchange.
     */
    @JvmField
    val ugBalanceSubject = EventSubject<Boolean>()

    /**
     * Lazily filled by getWalletTab, keyed by tab index 0 or 1.
     */
    @JvmField
    val walletTabCache = HashMap<Int, WalletTab?>()

    init {
        // The preload runs off the constructing thread as soon as the instance is built, so it
        // does not wait for any explicit call.
        BackgroundExecutor.getExecutor().execute { this.preCreateWebview() }
    }

    override fun createRechargeTask(): WalletInfoRequest = WalletInfoRequest()

    override fun resetWalletTab() {
        // The email eligibility cache is cleared only when tab 0 exists, and getWalletTab returns
        // a tab only while the email incentive setting is on, so with that setting off nothing is
        // reset.
        val walletTab = getWalletTab(0)
        if (walletTab != null) {
            walletTab.reset()
            EmailEligibilityProvider.cachedResult = null
            EmailEligibilityProvider.cachedRequest = null
            EmailEligibilityProvider.lastCheckTime = 0L
        }
    }

    override fun getDiamondBalance(): Long {
        // Yields 0 for a null struct or a logged-out user, so callers cannot tell "no data" from a
        // real zero balance.
        val struct = walletStruct ?: return 0L
        return if (!isUserLogin()) 0L else struct.diamond
    }

    override fun shouldShowBAccountBalance(): Boolean =
        WalletEntranceBalanceShownSetting.shouldShowBAccountBalance()

    override fun shouldShowLiveRewards(): Boolean {
        // Reads the result synchronously through get(), bounded by the product timeout in seconds;
        // an error or timeout resolves to a default LiveRevenueSwitchABResult, so the answer then
        // comes from that default's data.
        val iRevenueApi = ApiFactory.create(IRevenueApi::class.java)
        val response = iRevenueApi.getLiveRevenueSwitchAB().timeout(
            LiveWalletQueryProductTimeOut.getValue().toLong(),
            TimeUnit.SECONDS
        ).onErrorReturn(ApiCall.wrap(LiveRevenueSwitchABResult())).get() as LiveRevenueSwitchABResult
        return response.data.shouldShowLiveRewardsSettings
    }

    override fun shouldShowLiveTransaction(): Boolean {
        // Same timeout and default-on-error pattern as shouldShowLiveRewards, against the
        // transaction switch endpoint.
        val iRevenueApi = ApiFactory.create(IRevenueApi::class.java)
        val response = iRevenueApi.getLiveTransactionSwitchAB().timeout(
            LiveWalletQueryProductTimeOut.getValue().toLong(),
            TimeUnit.SECONDS
        ).onErrorReturn(ApiCall.wrap(LiveTransactionSwitchABResult())).get() as LiveTransactionSwitchABResult
        return response.data.shouldShowLiveTransactionSettings
    }

    override fun refreshTotalBalance() {
        this.loadExchangeableBalance(RefreshReason.TAB_RESUMED)
    }

    override fun getRechargeBalanceObservable(): Observable2<Long> =
        rechargeBalanceSubject.observeOn(UiSchedulers.mainThread())

    override fun preCreateWebview() {
        // The preload is skipped entirely unless the preload config enables pre-creation.
        if (!LiveWalletPreloadWebviewConfigSetting.getValue().enablePrecreate) return
        val dispatcher = AppDispatchers.DEFAULT
        // 3 = default context and start mode
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(IoDispatcher.INSTANCE.getDispatcher()),
            null,
            null,
            PreloadWebviewTask(null),
            3
        )
    }

    /**
     * Acts as a once-per-user flag: the first call for a user stores true and returns true, and
     * every later call returns false.
     */
    override fun consumeRedDotFlag(): Boolean {
        if (!WalletProfileEntranceRedDotEnabledSetting.getValue()) return false
        val keva = WalletKeva.KEVA
        val userId = UserService.getInstance().user().getCurrentUserId().toString()
        // The key is the prefix with the user id appended, so user 42 uses "wallet_show_red_dot42"
        // and each account gets its own flag.
        val balanceKey = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("wallet_show_red_dot").append(userId)
        )
        val storedValue = keva.getBoolean(balanceKey, false)
        if (storedValue) return false
        keva.storeBoolean(balanceKey, true)
        return true
    }

    override fun refreshWalletData() {
        val traced = MethodIDManager.enterMethod(137393)
        this.loadExchangeableBalance(RefreshReason.REFRESH_DATA)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun shouldShowWalletEntrance(): Boolean {
        // The entrance needs one of the two display settings, and the kill switch overrides both.
        return (WalletEntranceLocationMoveSetting.shouldDisplayInSettingsNavBar()
                || WalletEntranceBalanceShownSetting.shouldShowWalletEntrance())
                && !WalletEntranceKillswitch.isWalletEntranceKillswitchEnabled()
    }

    override fun shouldShowCustomizedUpdate(): Boolean =
        LiveWalletRechargeReminderPushConfig.getValue().showLiveCustomizedUpdateSwitch

    override fun getBalanceDisplayText(): String {
        val data = totalBalanceData
        val balanceInfo = data.balance
        // Any missing piece (no balance, no earlier income, empty currency symbol, balance display
        // off) yields an empty string instead of a partial value.
        if (balanceInfo == null
            || !data.hasIncomeBefore
            || balanceInfo.symbol.isEmpty()
            || !shouldShowBalance()
        ) return ""

        try {
            // The amount is wrapped in a one-element list, so only the first formatted entry is
            // read back.
            val formatted =
                ServiceLocator.getService(IWalletService::class.java)
                    .walletExchange()
                    .formatAmounts(
                        Collections.singletonList(
                            BigDecimal(
                                balanceInfo.amount
                            )
                        ),
                        balanceInfo.decimalPlace,
                        balanceInfo.code,
                        null,
                        false,
                        true
                    )
            return formatted.get(0) as String
        } catch (e: Exception) {
            return ""
        }
    }

    override fun shouldShowBalance(): Boolean {
        return WalletEntranceBalanceShownSetting.shouldShowBalance() && totalBalanceData.hasIncomeBefore
    }

    override fun hasIncomeBefore(): Boolean = totalBalanceData.hasIncomeBefore

    override fun isRefreshProfileBalanceDefault(): Boolean =
        LiveRefreshProfileBalanceControlSetting.getValue() == LiveRefreshProfileBalanceControlSetting.DEFAULT

    /**
     * Builds the retention dialog names sent with balance requests: the cancel dialog unless the
     * experiment disables it, then the V3 dialog when redirecting to recharge V3 is allowed. The
     * list can be empty.
     */
    fun buildRetentionDialogs(): List<String> {
        val dialogs = ArrayList<String>()
        if (!LiveRechargeCancelRetentionExperiment.disableCancelRetention()) {
            dialogs.add("recharge_cancel_retention_dialog")
        }
        if (ServiceLocator.getService(IWalletService::class.java).canRedirectRechargeV3()) {
            dialogs.add("recharge_v3_retention_dialog")
        }
        return dialogs
    }

    fun isDiamondChanged(diamond: Long): Boolean {
        // A zero argument always counts as a change, so callers passing 0 force the changed path
        // even if the stored balance is also 0.
        if (diamond == 0L) return true
        return getDiamondBalance() != diamond
    }

    /**
     * Keeps the incoming struct as the stored one but routes its balance fields through the old
     * struct's update first. The merged diamond, both coin versions and frozen diamond are then
     * copied back onto it, and the old exchangeInfo is carried over. The first call, with nothing
     * stored, just adopts the incoming struct.
     */
    fun mergeWalletStruct(wrapper: WalletStruct) {
        val old = walletStruct
        if (old == null) {
            walletStruct = wrapper
            return
        }
        old.update(wrapper.diamond, wrapper.coinBalanceVersion,
            wrapper.frozenDiamond, wrapper.coinBalanceVersionV2)
        wrapper.diamond = old.diamond
        wrapper.coinBalanceVersion = old.coinBalanceVersion
        wrapper.coinBalanceVersionV2 = old.coinBalanceVersionV2
        wrapper.frozenDiamond = old.frozenDiamond
        wrapper.exchangeInfo = old.exchangeInfo
        walletStruct = wrapper
    }

    fun loadLiveBalance(
        syncType: SyncType,
        tracker: SyncTracker,
        tran: TranTracker,
        extraParams: HashMap<String, String>?
    ) {
        // Logged-out users trigger no request and no callbacks.
        if (!isUserLogin()) return

        // Diamond and coin version are captured before the request so the success and failure
        // handlers can compare the response against the pre-request state.
        val currentDiamond = getDiamondBalance()
        val struct = walletStruct
        val coinVersion = if (struct != null) struct.getCoinVersion() else 0L

        if (syncType == SyncType.LIVE_ROOM_PRELOAD) {
            ParamsEnricher.enrich()
        }

        // The start time goes to both handlers, which can use it as the reference point for
        // measuring the request.
        val elapsedRealtime = SystemClock.uptimeMillis()
        val dialogList = this.buildRetentionDialogs()

        // For room preloads the mapped response is delayed by the configured number of seconds.
        // Every other sync type is delivered without delay.
        ApiFactory.create(IWalletApi::class.java)
            .getLiveBalanceInfoWithHeader(tracker.getValue(), tran.getValue(),
                LiveWalletInlineExchangeInfoSetting.getValue(), dialogList)
            .map(ResponseMapper<BalanceStruct?>())
            .delay(
                if (syncType == SyncType.LIVE_ROOM_PRELOAD) LiveWalletInfoDelaySetting.getValue().toLong() else 0L,
                TimeUnit.SECONDS)
            .subscribe(
                BalanceSyncSuccess(this, tracker, tran, syncType, elapsedRealtime, extraParams,
                    currentDiamond, coinVersion),
                CommonSyncFailure(this, elapsedRealtime, syncType, extraParams, coinVersion, tracker,
                    tran))
    }

    /**
     * Skips the request when the stored exchange user matches the current user and the cached info
     * is neither a first exchange nor due for refresh. A different or absent stored user is
     * recorded first, so the next call for that user can take the cached path.
     */
    fun loadExchangeInfo(tracker: SyncTracker?, scene: ExchangeScene?) {
        val traced = MethodIDManager.enterMethod(137973)
        val currentUserId = UserService.getInstance().user().getCurrentUserId()
        val exchangeUserId = AppSettings.EXCHANGE_USER_ID
        val storedUserId = exchangeUserId.get()
        if (storedUserId != null && currentUserId == storedUserId) {
            val info = exchangeDisplayInfo
            // Same user and nothing to refresh: keep the cached exchange info
            if (!info.isFirstExchange && !info.needsRefresh()) {
                if (traced) {
                    MethodIDManager.exitMethod()
                }
                return
            }
        } else {
            exchangeUserId.set(currentUserId)
        }

        val trackerValue = tracker?.getValue() ?: ""
        val sceneValue = scene?.getValue() ?: ""
        val exchangeInfoWithHeader =
            ApiFactory.create(IWalletApi::class.java)
                .getExchangeInfoWithHeader(trackerValue, sceneValue)
        // A null call aborts without changing state, but the trace still has to be exited.
        if (exchangeInfoWithHeader == null) {
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }
        exchangeInfoWithHeader.map(ResponseMapper<ExchangeDisplayInfo>())
            .subscribe({ info: ExchangeDisplayInfo -> exchangeDisplayInfo = info }, ErrorConsumer.INSTANCE)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    fun loadRevenueExchange(
        tracker: SyncTracker,
        tran: TranTracker,
        liveData: WalletStruct,
        exchangeInfoFromServer: BalanceStructExtra?
    ) {
        // Does nothing without a stored struct or when the revenue part is missing or has exchange
        // disabled.
        val current = walletStruct ?: return
        val revenue = current.revenue
        if (revenue != null && revenue.enableExchange) {
            val liveGiftExchangeInfoFromServer = liveData.liveGiftExchangeInfoFromServer
            // With inline exchange info enabled, the server's gift exchange info is applied
            // directly, the UG state is marked loaded, and listeners are told, with no further
            // request.
            if (LiveWalletInlineExchangeInfoSetting.getValue()) {
                current.exchangeInfo = liveGiftExchangeInfoFromServer
                ugLoadState = LoadState.SUCCESS
                ugBalanceSubject.onNext(true)
                return
            }
            // Otherwise the extra exchange info passed in is stored, and a separate exchange
            // request is made from the revenue currency, region and balance.
            current.exchangeInfo = exchangeInfoFromServer
            WalletExchange.requestExchange(
                tracker,
                tran,
                revenue.currency,
                revenue.region,
                revenue.balance,
                AwS556S0100000_22_I1(this, 73),
                AwS556S0100000_22_I1(this, 74)
            )
        }
    }

    fun loadExchangeableBalance(reason: RefreshReason) {
        val traced = MethodIDManager.enterMethod(137392)
        // The request is always tagged with the profile tracker, and the reason only distinguishes
        // tab resume from an explicit data refresh.
        ApiFactory.create(IWalletApi::class.java)
            .getTotalExchangeableBalanceWithHeaders(
                SyncTracker.PROFILE.getValue(), reason.getValue())
            .map(ResponseMapper<GetTotalBalanceResponse.GetTotalBalanceData>())
            .subscribe(
                { data: GetTotalBalanceResponse.GetTotalBalanceData -> totalBalanceData = data },
                TotalBalanceSyncConsumer.INSTANCE)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    fun loadUgBalance(tracker: SyncTracker?, tran: TranTracker?) {
        val traced = MethodIDManager.enterMethod(137890)
        // With UG exchange unsupported, listeners get a 0 coin balance at once and no request is
        // made.
        if (!LiveRechargeSupportUGExchange.getValue()) {
            coinBalanceSubject.onNext(0L)
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }

        val trackerValue = tracker?.getValue() ?: ""
        val tranValue = tran?.getValue() ?: ""

        // A success only replaces balanceStruct and does not notify coinBalanceSubject. A failure
        // emits 0 and leaves the previous balanceStruct in place.
        ApiFactory.create(IWalletApi::class.java)
            .getUGBalanceInfoWithHeader(
                trackerValue,
                tranValue,
                LiveWalletInlineExchangeInfoSetting.getValue(), 1)
            .map(ResponseMapper<BalanceStruct>())
            .subscribe(
                { struct: BalanceStruct -> balanceStruct = struct },
                { _: Throwable -> coinBalanceSubject.onNext(0L) })
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    fun openRechargeV3Iap() {
        // Opens the IAP flow only when redirecting to recharge V3 is allowed and both the IAP and
        // host context services resolve.
        if (!ServiceLocator.getService(IWalletService::class.java).canRedirectRechargeV3()) return
        val iapService = ServiceLocator.getService(IapService::class.java)
        val hostContext = ServiceLocator.getService(IHostAppContext::class.java)
        if (iapService != null && hostContext != null) {
            iapService.openIap(hostContext.context(), RetentionPopupCallback(this), "05816USpPkJiyBnttk")
        }
    }

    fun isUserLogin(): Boolean = UserService.getInstance().user().isLogin

    override fun getExchangeDisplayInfo(): ExchangeDisplayInfo = exchangeDisplayInfo

    override fun isFirstExchangeLoaded(): Boolean = ViewUtils.isTrue(rechargeFlags.exchangeLoaded)

    override fun trackBalanceChange(diamond: Long, version: Long, changed: Boolean, source: String?) {
        if (LiveBalanceTrackingSetting.getValue()) {
            BalanceTracker.track(diamond, version, null, source, changed, true)
        }
    }

    /**
     * A type of -1 formats the UG user balance from balanceStruct, and any other type formats the
     * revenue balance from walletStruct. Both use the currency's keepDot digits from that struct's
     * exchange info.
     */
    override fun formatBalance(type: Int, withDecimals: Boolean): String {
        val base = 10.0
        val noDecimals = 0
        if (type == -1) {
            val struct = balanceStruct
            if (struct != null) {
                val userBalance = struct.userBalance
                if (userBalance != null) {
                    val amount = userBalance.balance.toDouble()
                    val keepDot = struct.exchangeInfo?.getCurrencyInfo()?.getKeepDot() ?: 0
                    // The divisor is squared, so with decimals the amount is divided by 100 and
                    // shown with keepDot digits. Without decimals it is divided by 1 and shown
                    // with 0 digits. For example, 12345 gives 123.45 with keepDot 2, or 12345
                    // without decimals.
                    val divisor = if (!withDecimals) 1.0 else base
                    return ServiceLocator.getService(IWalletService::class.java).walletExchange()
                        .formatAmount(amount / Math.pow(divisor, 2.0), if (withDecimals) keepDot else noDecimals)
                }
            }
        } else {
            val struct = walletStruct
            if (struct != null) {
                val revenue = struct.revenue
                if (revenue != null) {
                    val amount = revenue.balance.toDouble()
                    val keepDot = struct.exchangeInfo?.getCurrencyInfo()?.getKeepDot() ?: 0
                    val divisor = if (!withDecimals) 1.0 else base
                    return ServiceLocator.getService(IWalletService::class.java).walletExchange()
                        .formatAmount(amount / Math.pow(divisor, 2.0), if (withDecimals) keepDot else noDecimals)
                }
            }
        }
        // Reached whenever the needed struct or its balance part is null.
        return "0"
    }

    override fun updateDiamondFromSocket(diamond: Long, version: Long, versionV2: Long) {
        val wrapper = walletStruct ?: return
        // Tracking runs before the login and version checks, so it also records socket pushes that
        // end up discarded; it logs the stored coin version against the incoming one.
        if (LiveBalanceTrackingSetting.getValue()) {
            val newer = wrapper.isNewerVersion(version)
            val source = WebsocketSource.WALLET_WEBSOCKET_INAPP.getValue()
            BalanceTracker.track(wrapper.getCoinVersion(), version, null, source, newer, true)
        }

        // Only a version newer than the stored one is applied, so stale or replayed socket
        // messages cannot roll the balance back. Frozen diamond is passed as 0 here.
        if (isUserLogin() && wrapper.isNewerVersion(version)) {
            wrapper.update(diamond, version, 0L, versionV2)
            diamondSubject.onNext(getDiamondBalance())
        }
    }

    override fun isFirstRechargeTracking(): Boolean = LiveWalletFixFirstRechargeEventTracking.getValue()

    override fun createUgTask(): ExchangeInfoRequest = ExchangeInfoRequest()

    override fun trackWebsocketChange(source: String?, detail: String?, changed: Boolean) {
        if (LiveBalanceTrackingSetting.getValue()) {
            BalanceTracker.track(null, null, detail, source, changed, true)
        }
    }

    override fun syncLiveRoomBalance(
        syncType: SyncType,
        tracker: SyncTracker,
        tran: TranTracker,
        extraParams: HashMap<String, String>?,
        fromMain: Boolean
    ) {
        val traced = MethodIDManager.enterMethod(196893)
        loadLiveBalance(syncType, tracker, tran, extraParams)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun reportUseMode(profile: Int, client: Long, mode: Long) {
        val traced = MethodIDManager.enterMethod(202265)
        OrderStore.getInstance().reportUseMode(profile, client, mode, UseMode.NON_USE, true)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun getIapResultExtra(): IapListResult.ListResultExtra? = iapListExtra

    override fun loadLiveDetailBalance(tran: TranTracker) {
        val traced = MethodIDManager.enterMethod(196699)
        this.loadLiveBalance(SyncType.OTHERS, SyncTracker.LIVE_DETAIL, tran, null)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun createPreloadTask(): BalanceGetRequest = BalanceGetRequest()

    /**
     * Flag parsing is left to RechargeFlags; resetWalletState drops these flags by replacing the
     * object.
     */
    override fun updateRechargeFlags(map: Map<String, String>) {
        rechargeFlags.update(map)
    }

    override fun getWalletStruct(): WalletStruct? = walletStruct

    override fun isFirstExchangeFlag(): Boolean = ViewUtils.isTrue(rechargeFlags.firstExchange)

    override fun getUgBalanceObservable(): Observable2<Boolean> =
        ugBalanceSubject.observeOn(UiSchedulers.mainThread())

    override fun isFirstRecharge(): Boolean = ViewUtils.isTrue(rechargeFlags.firstRecharge)

    /**
     * Logged-out users skip everything. Exchange info is loaded here only while it is still
     * coupled to UG balance syncing, and the UG balance is always requested.
     */
    override fun syncWithScene(tracker: SyncTracker?, scene: ExchangeScene?, tran: TranTracker?, fromMain: Boolean) {
        val traced = MethodIDManager.enterMethod(137889)
        if (!isUserLogin()) {
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }
        if (!LiveWalletDecoupleUgBalanceExchangeInfoSyncSetting.getValue()) {
            loadExchangeInfo(tracker, scene)
        }
        loadUgBalance(tracker, tran)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun syncBalanceWithOptions(
        tracker: SyncTracker?,
        scene: ExchangeScene?,
        tran: TranTracker?,
        fromMain: Boolean,
        isVisible: Boolean,
        forceUgBalance: Boolean
    ) {
        val traced = MethodIDManager.enterMethod(137889)
        if (!isUserLogin()) {
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }
        if (!LiveWalletDecoupleUgBalanceExchangeInfoSyncSetting.getValue()) {
            loadExchangeInfo(tracker, scene)
        }
        // With the UG request optimization on, the UG balance is loaded only when the caller
        // forces it.
        if (!LiveUgBalanceRequestOptSetting.getValue() || forceUgBalance) {
            loadUgBalance(tracker, tran)
        }
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun getCoinBalanceObservable(): Observable2<Long> =
        coinBalanceSubject.observeOn(UiSchedulers.mainThread())

    override fun getDiamondObservable(): Observable2<Long> =
        diamondSubject.observeOn(UiSchedulers.mainThread())

    override fun updateTransactionParams(map: Map<String, String>?) {
        // Only a non-empty, non-null map is reported.
        if (CollectionUtils.isNotEmpty(map) && map != null) {
            RechargeTracker.reportParams(map)
        }
    }

    /**
     * Restores the construction-time defaults for a fresh session. The UG request setting is
     * checked last, so it nulls balanceStruct even when the gifting setting would have created an
     * empty one.
     */
    override fun resetWalletState() {
        if (LiveWalletGiftingOptimizationSetting.getValue()) {
            walletStruct = null
            balanceStruct = null
        } else {
            walletStruct = WalletStruct()
            balanceStruct = BalanceStruct(null, false, null, null)
        }
        if (LiveUgBalanceRequestOptSetting.getValue()) {
            balanceStruct = null
        }
        walletInfoExtra = WalletInfoExtra()
        rechargeFlags = RechargeFlags()
        exchangeLoadState = LoadState.INIT
        ugLoadState = LoadState.INIT
        transactionLoadState = LoadState.INIT
    }

    /**
     * Applies only to the live balance type, for a logged-in user with a stored struct. The single
     * version is used as both version and V2 version, and frozen diamond is set to 0.
     */
    override fun updateLiveBalance(type: Int, diamond: Long, version: Long) {
        val struct = walletStruct ?: return
        if (!isUserLogin()) return
        if (type == BalanceType.LIVE_BALANCE.getType()) {
            struct.update(diamond, version, 0L, version)
            diamondSubject.onNext(getDiamondBalance())
        }
    }

    /**
     * Sets the diamond count without any version check, unlike the socket path, then notifies
     * listeners; logged-out users or a missing struct leave everything unchanged.
     */
    override fun updateDiamondBalance(diamond: Long) {
        val traced = MethodIDManager.enterMethod(202157)
        if (!isUserLogin()) {
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }
        val struct = walletStruct
        if (struct == null) {
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }
        struct.diamond = diamond
        diamondSubject.onNext(getDiamondBalance())
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    override fun setIapResultExtra(extra: IapListResult.ListResultExtra?) {
        this.iapListExtra = extra
    }

    override fun getWalletUiState(): WalletUiState {
        // Either balance being positive counts as having a balance; for example a revenue balance
        // of 0 and a UG balance of 50 gives true.
        val revenue = walletStruct?.revenue
        val coin = revenue?.balance ?: 0L
        val userBalance = balanceStruct?.userBalance
        val ug = userBalance?.balance ?: 0L
        return WalletUiState(exchangeLoadState, ugLoadState, transactionLoadState, coin > 0L || ug > 0L)
    }

    override fun hasEnoughDiamond(diamond: Long): Boolean {
        // Compares with >=, so a balance of 100 covers a cost of 100. A missing struct or a
        // logged-out user always answers false.
        val struct = walletStruct ?: return false
        return if (!isUserLogin()) false else struct.diamond >= diamond
    }

    override fun getBalanceStruct(): BalanceStruct? = balanceStruct

    override fun refreshBalance(tracker: SyncTracker, tran: TranTracker, callback: BalanceCallback) {
        val traced = MethodIDManager.enterMethod(196699)
        // A logged-out user gets a PromptException with code -666 through the callback right away,
        // so the callback always hears back once.
        if (!isUserLogin()) {
            val balanceException = PromptException(-666)
            balanceException.setErrorMsg("user doesn't login")
            callback.onFailure(balanceException)
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }

        // Same request as loadLiveBalance, but with no preload delay or param enrichment, and the
        // result goes to the supplied callback through the success and failure handlers.
        val startTime = SystemClock.uptimeMillis()
        val curDiamond = getDiamondBalance()
        val struct = walletStruct
        val old = if (struct != null) struct.getCoinVersion() else 0L
        val retentionDialogList = buildRetentionDialogs()

        ApiFactory.create(IWalletApi::class.java)
            .getLiveBalanceInfoWithHeader(tracker.getValue(), tran.getValue(),
                LiveWalletInlineExchangeInfoSetting.getValue(), retentionDialogList)
            .map(ResponseMapper<BalanceStruct?>())
            .subscribe(
                WalletCenterKtSyncSuccess(this, tracker, tran, callback, startTime, old, curDiamond),
                WalletCenterKtSyncFailure(this, startTime, callback, tracker, tran, old))
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }

    /**
     * Returns null for every index while the email incentive setting is off. Index 0 and index 1
     * are created once and cached. Any other index returns null and caches nothing.
     */
    override fun getWalletTab(i: Int): WalletTab? {
        if (LiveEmailIncentiveKillSwitchSetting.getValue()) {
            var walletTab = walletTabCache.get(i)
            if (walletTab == null) {
                if (i == 0) {
                    val mainTab = WalletTabMain()
                    walletTabCache.put(i, mainTab)
                    return mainTab
                }
                if (i == 1) {
                    walletTab = WalletTabSecondary()
                    walletTabCache.put(i, walletTab)
                }
            }
            return walletTab
        } else {
            return null
        }
    }

    override fun isTransactionPushEnabled(): Boolean {
        val iHostAction = ServiceLocator.getService(IHostAction::class.java)
        return iHostAction.getPushSettingStatus("live_transaction_push")
    }

    /**
     * A null tracker falls back to the live detail tracker, but a null tran cancels the load,
     * since loadLiveBalance needs one.
     */
    override fun loadBalanceForRoom(tracker: SyncTracker?, tran: TranTracker?) {
        val traced = MethodIDManager.enterMethod(196699)
        val syncTracker = tracker ?: SyncTracker.LIVE_DETAIL
        if (tran == null) {
            if (traced) {
                MethodIDManager.exitMethod()
            }
            return
        }
        loadLiveBalance(SyncType.OTHERS, syncTracker, tran, null)
        if (traced) {
            MethodIDManager.exitMethod()
        }
    }
}
