/*
 * A recharge dialog fragment that builds its helper objects when it is constructed. It measures
 * the height left for the panel's content, shows or hides an exchange VIP entry, and can open an
 * exchange retention popup when the user backs out. Most view and controller fields start out null
 * and are filled in later. maskIcon is looked up on first use and then cached. rechargeParams and
 * rechargeHost are lateinit, so they must be assigned before refreshBannerVisibility or
 * tryShowRetentionPopup runs, or Kotlin throws UninitializedPropertyAccessException. The retention
 * check reads wallet state from IWalletService's wallet center several times and builds a schema
 * URI that is handed to IActionHandlerService.
 */
package com.bytedance.android.live.walletnew

import Y.ACListenerS149S0100000_22_I1
import Y.AgS283S0100000_22_I1
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import common.AbilityHost
import app.ui.BannerRegistry
import common.ClickUtils
import common.ExchangeController
import app.ui.ExchangeFeatureFlag
import app.ui.FrozenCoinsPanel
import app.ui.InflatedViewHolder
import common.LazyFactory
import common.LazyProvider
import common.LazyValue
import app.ui.ListUtils
import common.LoadingView
import app.ui.LongParser
import common.PackageAdapter
import common.PackageListener
import common.PanelButton
import common.PanelCallback
import common.PanelComponent
import common.PanelEventHandler
import common.PanelModeFlag
import common.PanelState
import common.PanelStyle
import common.ParamsBuilder
import common.PayResultHandler
import common.PaymentController
import common.PropertyRef
import common.PropertyRefImpl
import common.RechargeConfig
import app.ui.RechargeHost
import common.RechargeLogHelper
import app.ui.RechargeParams
import common.ResourceUtils
import app.ui.RevenueStrategyHolder
import common.ScopeOwner
import app.ui.ScopeProvider
import common.ServiceLocator
import common.TaskHandle
import common.TouchPointType
import common.ViewUtils
import common.VoucherController
import common.WalletUtils
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.browser.IHybridStorageService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.infrastructure.dialog.DelayLoadingDialog
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.BalanceStruct
import com.bytedance.android.live.wallet.model.BalanceStructExtra
import com.bytedance.android.live.wallet.model.CurrencyInfo
import com.bytedance.android.live.wallet.model.PopupData
import com.bytedance.android.live.wallet.model.RevenueExchange
import com.bytedance.android.live.wallet.model.WalletStruct
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyAssemAbility
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.IWalletBottomFixedBodyAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderAssemAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.RechargeBannerMetaData
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelHeaderRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFESchema
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelKycVoucherRefactoringSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import java.util.Calendar
import kotlin.jvm.internal.AwS525S0100000_22_I1
import online.lihon.tiktok.R
import webcast.api.profit.IapListResult

/**
 * The dialog implements the panel callback, the body and header dialog abilities, and the scope
 * interfaces itself, so owner and dialogSelf both refer to this same instance.
 */
class RechargeDialogNew : BaseRechargeFragment(), PanelCallback, RechargePanelBodyDialogAbility,
    RechargePanelHeaderDialogAbility, AbilityHost, ScopeProvider, ScopeOwner {

    @JvmField
    var panelStyle: PanelStyle? = null

    @JvmField
    var panelState: PanelState? = null

    @JvmField
    var contentLayout: LinearLayout? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var frameContainer: FrameLayout? = null

    @JvmField
    var subtitleView: TuxTextView? = null

    @JvmField
    var closeIcon: TuxIconView? = null

    @JvmField
    var backIcon: TuxIconView? = null

    @JvmField
    var dividerView: View? = null

    @JvmField
    var bannerHolder: InflatedViewHolder? = null

    @JvmField
    var helpIcon: LiveIconView? = null

    @JvmField
    var loadingView: LoadingView? = null

    @JvmField
    var noticeHolder: InflatedViewHolder? = null

    @JvmField
    var confirmButton: PanelButton? = null

    @JvmField
    var headerComponent: PanelComponent? = null

    @JvmField
    var rootContent: View? = null

    @JvmField
    var loadingContainer: View? = null

    @JvmField
    var packageLayout: LinearLayout? = null

    @JvmField
    var emptyStub: ViewStub? = null

    @JvmField
    var voucherHolder: InflatedViewHolder? = null

    @JvmField
    var kycHolder: InflatedViewHolder? = null

    @JvmField
    var exchangeHolder: InflatedViewHolder? = null

    @JvmField
    var promotionHolder: InflatedViewHolder? = null

    @JvmField
    var payButton: PanelButton? = null

    @JvmField
    var balanceView: TuxTextView? = null

    /**
     * Filled by refreshBannerVisibility from R.id.m4p the first time it is null, so later calls
     * skip the view lookup.
     */
    @JvmField
    var maskIcon: TuxIconView? = null

    @JvmField
    var footerComponent: PanelComponent? = null

    @JvmField
    var bannerStub: ViewStub? = null

    @JvmField
    var agreementStub: ViewStub? = null

    @JvmField
    var headerLayout: ConstraintLayout? = null

    /**
     * Context used to show the strategy panel, to read hybrid storage and to dispatch the popup
     * URI; when it is null the stored popup timestamp is not read and stays 0.
     */
    @JvmField
    var hostContext: Context? = null

    @JvmField
    var rechargeConfig: RechargeConfig? = null

    /**
     * tryShowRetentionPopup reads requestType, source and chargeReason from it.
     */
    lateinit var rechargeParams: RechargeParams

    /**
     * Passed to ViewUtils.isAnchor to fill the is_anchor popup parameter with 1 or 0.
     */
    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * refreshBannerVisibility reports the banner state to it on every call that is not cut short
     * by the exchange feature flag.
     */
    lateinit var rechargeHost: RechargeHost

    @JvmField
    var paymentController: PaymentController? = null

    @JvmField
    var rootViewGroup: ViewGroup? = null

    @JvmField
    var exchangeController: ExchangeController? = null

    @JvmField
    var loadingDialog: DelayLoadingDialog? = null

    @JvmField
    var packageAdapter: PackageAdapter? = null

    @JvmField
    var hasShown: Boolean = false

    /**
     * Passed unchanged as the second argument of rechargeHost.updateState.
     */
    @JvmField
    var showFlag: Boolean = false

    @JvmField
    var packageListener: PackageListener? = null

    @JvmField
    var voucherController: VoucherController? = null

    @Volatile
    @JvmField
    var cachedBodyAbility: RechargePanelBodyAssemAbility? = null

    @Volatile
    @JvmField
    var cachedBottomFixedBodyAbility: IWalletBottomFixedBodyAbility? = null

    @Volatile
    @JvmField
    var cachedHeaderAssemAbility: RechargePanelHeaderAssemAbility? = null

    @JvmField
    var bodyAssemAbility: RechargePanelBodyAssemAbility? = null

    @JvmField
    var bodyDialogAbility: RechargePanelBodyDialogAbility? = null

    @JvmField
    var payResultHandler: PayResultHandler? = null

    @JvmField
    var bottomBodyAbility: IWalletBottomFixedBodyAbility? = null

    @JvmField
    var headerAbility: RechargePanelHeaderAssemAbility? = null

    @JvmField
    var headerDialogAbility: RechargePanelHeaderDialogAbility? = null

    @JvmField
    var eventJob: TaskHandle? = null

    @JvmField
    var scopeProvider: ScopeProvider? = null

    /**
     * Snapshot of PanelModeFlag.value taken once in init; its sign decides whether
     * countDownPresenterLazy and contentHelperLazy exist.
     */
    @JvmField
    val featureFlags: Int

    @JvmField
    val panelDialogAbilityLazy: LazyValue

    // Only created when featureFlags is negative
    @JvmField
    val countDownPresenterLazy: LazyValue?

    // Only created when featureFlags is negative
    @JvmField
    val contentHelperLazy: LazyValue?

    @JvmField
    val countPresenter: FrozenCoinsPanel

    /**
     * Null when no touch point is registered for the recharge banner type; otherwise the touch
     * point's metadata cast to RechargeBannerMetaData.
     */
    @JvmField
    val bannerMeta: RechargeBannerMetaData?

    @JvmField
    val owner: RechargeDialogNew

    @JvmField
    val dialogSelf: RechargeDialogNew

    @JvmField
    val balancePresenterLazy: LazyValue

    @JvmField
    val panelEventHandler: PanelEventHandler

    /**
     * featureFlags is assigned before the lazy values because the two conditional lazies test the
     * same flags value. Each lazy wraps a callback built from this and a distinct integer, so
     * nothing runs until a lazy is first read.
     */
    init {
        val flags = PanelModeFlag.value
        featureFlags = flags
        panelDialogAbilityLazy = LazyProvider.create(AwS525S0100000_22_I1(this, 112))
        countDownPresenterLazy = if (flags < 0) LazyFactory.create(AwS525S0100000_22_I1(this, 109)) else null
        contentHelperLazy = if (flags < 0) LazyFactory.create(AwS525S0100000_22_I1(this, 100)) else null
        countPresenter = FrozenCoinsPanel(AwS525S0100000_22_I1(this, 102), AwS525S0100000_22_I1(this, 103))
        // Clears the shared RevenueStrategyHolder tasks each time a dialog instance is
        // constructed, before the banner touch point is looked up.
        RevenueStrategyHolder.INSTANCE.clearTasks()
        val banner = BannerRegistry.INSTANCE.getTouchPoint(TouchPointType.RECHARGE_BANNER_TP.type)
        bannerMeta = if (banner != null) banner.metaData as RechargeBannerMetaData? else null
        owner = this
        dialogSelf = this
        balancePresenterLazy = LazyFactory.create(AwS525S0100000_22_I1(this, 101))
        panelEventHandler = PanelEventHandler(this)
    }

    // In flat display mode the content height is what is left of a 488dp panel
    // after the fixed sections and their gaps; otherwise it is the height of the content view.
    fun computeContentHeight(): Int {
        // Views that are not found count as 0, and heights are 0 until layout has run, so this
        // gives a useful value only after the panel is laid out.
        val totalHeight: Int
        if (getViewModel().isFlatDisplay()) {
            val dp488 = ResourceUtils.dpToPx(488.0f).toInt()
            val v1 = view?.findViewById<View>(R.id.z7o)
            val h1 = v1?.height ?: 0
            var h2 = 0
            // The header view R.id.twm counts toward the fixed sections only when the header
            // refactor setting is on.
            if (LiveRechargePanelHeaderRefactorSetting.value) {
                val header = view?.findViewById<View>(R.id.twm)
                h2 = header?.height ?: 0
            }
            val h3: Int = h1 + h2

            val j1kView = view?.findViewById<View>(R.id.j1k)
            val h4: Int = h3 + (j1kView?.height ?: 0)

            // The 28dp gap is dropped only when j1k exists with zero height; if the view is
            // missing, the gap is still subtracted.
            val gap28 = if (j1kView != null && j1kView.height == 0) {
                0
            } else {
                ResourceUtils.dpToPx(28.0f).toInt()
            }
            val h5: Int = h4 + gap28

            val ifvView = view?.findViewById<View>(R.id.ifv)
            val h6: Int = h5 + (ifvView?.height ?: 0)

            // The 17dp, 16dp and 32dp gaps each depend on the visibility of the view just before
            // them. The final 16dp is always subtracted.
            val gap17 = if (ViewUtils.isVisible(ifvView)) {
                ResourceUtils.dpToPx(17.0f).toInt()
            } else {
                0
            }
            val h7: Int = h6 + gap17

            val h8: Int = h7 + (view?.findViewById<View>(R.id.g0r)?.height ?: 0)

            val agreeView = view?.findViewById<View>(R.id.tv_agreement_for_global)
            val h9: Int = h8 + (agreeView?.height ?: 0)

            val gap16 = if (ViewUtils.isVisible(agreeView)) {
                ResourceUtils.dpToPx(16.0f).toInt()
            } else {
                0
            }
            val h10: Int = h9 + gap16

            val h11: Int = h10 + (view?.findViewById<View>(R.id.aou)?.height ?: 0)

            val dwlView = view?.findViewById<View>(R.id.dwl)
            val h12: Int = h11 + (dwlView?.height ?: 0)

            val gap32 = if (ViewUtils.isVisible(dwlView)) {
                ResourceUtils.dpToPx(32.0f).toInt()
            } else {
                0
            }
            val dp16 = ResourceUtils.dpToPx(16.0f).toInt()
            // Example in dp: sections summing to 300 with every gap present gives 488 - (300 + 28
            // + 17 + 16 + 32 + 16) = 79. The result can go negative if the sections are taller
            // than the panel.
            totalHeight = dp488 - (h12 + gap32 + dp16)
        } else {
            val u2g = view?.findViewById<View>(R.id.u2g)
            // Outside flat display, the height of R.id.u2g is returned as is, or 0 if that view is
            // absent.
            totalHeight = if (u2g != null) u2g.height else 0
        }
        return totalHeight
    }

    /**
     * Suspends while collecting the view model's event stream, passing each value to the collector
     * built from this and 5; it returns only when collection ends or the calling coroutine is
     * cancelled.
     */
    suspend fun awaitEventSend() {
        getViewModel().eventChannel.collect(AgS283S0100000_22_I1(this, 5))
    }

    fun refreshBannerVisibility() {
        // When the exchange feature flag is on, this returns before touching any view, so
        // rechargeHost is not updated either.
        if (ExchangeFeatureFlag.isEnabled()) {
            return
        }
        val isVisible = getViewModel().shouldShowBanner()
        // The exchange VIP view and the mask icon are shown or hidden together. The click listener
        // is attached only on the showing path and is not cleared when hiding.
        if (isVisible) {
            val clickListener = ACListenerS149S0100000_22_I1(this, 22)
            ViewUtils.setVisible(getExchangeVipView(), true)
            var icon: View? = maskIcon
            if (icon == null) {
                icon = view?.findViewById<View>(R.id.m4p)
                maskIcon = icon as TuxIconView?
            }
            ViewUtils.setVisible(icon, true)
            ClickUtils.setClickListener(getExchangeVipView(), clickListener)
        } else {
            ViewUtils.setVisible(getExchangeVipView(), false)
            var icon: View? = maskIcon
            if (icon == null) {
                icon = view?.findViewById<View>(R.id.m4p)
                maskIcon = icon as TuxIconView?
            }
            ViewUtils.setVisible(icon, false)
        }
        // shouldShowBanner is queried again here instead of reusing isVisible, so the host
        // receives the view model's current answer.
        rechargeHost.updateState(getViewModel().shouldShowBanner(), showFlag)
    }

    // Opens the exchange retention popup, at most once every 24 hours.
    fun tryShowRetentionPopup(isExchange: Boolean): Boolean {
        // For an exchange cancel, the strategy panel takes priority. If it opens, the method
        // returns true before any retention checks run.
        if (isExchange) {
            val strategyService: IRevenueStrategyService? = RevenueStrategyHolder.getStrategyService()
            if (strategyService != null && strategyService.taskData != null) {
                val ctx = hostContext
                if (WalletUtils.tryShowStrategyPanel(rechargeParams.requestType, ctx)) {
                    return true
                }
            }
        }

        ListUtils.listOf(arrayOf(0, 11)).contains(rechargeParams.source)

        val balance1: WalletStruct? =
            ServiceLocator.getService(IWalletService::class.java).walletCenter().getWalletStruct()
        // Nothing further is tried unless a wallet struct exists and its revenue data allows a
        // retention popup.
        if (balance1 != null) {
            val revenue1: RevenueExchange? = balance1.revenue
            if (revenue1 != null && revenue1.allowRetentionPopup) {
                val ctx2 = hostContext
                var timestamp = 0L
                if (ctx2 != null) {
                    val hybridStorage = ServiceLocator.getService(IHybridStorageService::class.java)
                    if (hybridStorage != null) {
                        // A missing or unparsable stored value leaves timestamp at 0, which makes
                        // the elapsed time huge, so the 24-hour check passes.
                        val ts = hybridStorage.getItem(ctx2, "timestamp_exchange_retention_popup_shown", null) as String?
                        if (ts != null) {
                            val parsed = LongParser.parseLongOrNull(ts)
                            if (parsed != null) {
                                timestamp = parsed
                            }
                        }
                    }
                }

                val chargeReason = if (isExchange) {
                    "package"
                } else {
                    "cashier"
                }

                // Integer division truncates to whole hours. For example, 24h59m elapsed gives 24,
                // which is not > 24, so the popup is blocked until 25 full hours have passed. This
                // method reads the stored timestamp but never writes it.
                val hoursDiff = (Calendar.getInstance().timeInMillis - timestamp) / 3600000
                if (hoursDiff > 24L) {
                    val diamondCount: Diamond? = getViewModel().selectedDiamondLiveData.value
                    val coins = diamondCount?.count ?: 0

                    val balance2: WalletStruct? =
                        ServiceLocator.getService(IWalletService::class.java).walletCenter().getWalletStruct()

                    // The first eligibility path needs exchange enabled, a revenue balance
                    // strictly greater than the selected coin count, and a base package in
                    // balanceExtra. Example: 150 against 100 selected coins passes.
                    var canShow = false
                    if (balance2 != null) {
                        val r2: RevenueExchange? = balance2.revenue
                        val e2: BalanceStructExtra? = balance2.balanceExtra
                        if (r2 != null && r2.enableExchange && r2.balance > coins && e2 != null && e2.basePackage != null) {
                            canShow = true
                        }
                    }

                    // The fallback path uses the balance struct. It needs exchange info, a valid
                    // user, and exchange coins strictly greater than the selected count, so 100
                    // against 100 fails. A null balance struct also returns false.
                    if (!canShow) {
                        val balance3: BalanceStruct =
                            ServiceLocator.getService(IWalletService::class.java).walletCenter().getBalanceStruct()
                                ?: return false
                        val e3: BalanceStructExtra? = balance3.exchangeInfo
                        val coins3 = if (e3 != null) e3.coins else 0L
                        if (balance3.exchangeInfo == null || !balance3.validUser || coins3 <= coins) {
                            return false
                        }
                    }

                    val r1: RevenueExchange? = balance1.revenue
                    if (r1 != null) {
                        val popupData: PopupData? = r1.popupData
                        if (popupData != null) {
                            val scenario = popupData.disPlayScenario
                            // The popup opens only when the popup data's display scenario map
                            // holds true under the key "2"; a missing map or key ends with false.
                            if (scenario != null && scenario["2"] == true) {
                                val keyPart = if (isExchange) "room_normal_recharge_package_cancel" else "room_normal_recharge_cashier_cancel"
                                val diamond: Diamond? = getViewModel().selectedDiamondLiveData.value
                                val chargeReason2 = rechargeParams.chargeReason

                                val isAnchor = if (ViewUtils.isAnchor(dataChannel)) 1 else 0

                                val retentionPopupSchema = LiveWalletFESchema.retentionPopupSchema
                                val walletBalanceText = ServiceLocator.getService(IWalletService::class.java)
                                    .walletCenter().formatBalance(getViewModel().strategyTaskType(), false)

                                val paramsBuilder = ParamsBuilder(retentionPopupSchema)

                                val currencyInfoExtra: BalanceStructExtra?
                                if (getViewModel().strategyTaskType() == -1) {
                                    paramsBuilder.appendInt(0, "way")
                                    val notice: BalanceStruct? = ServiceLocator.getService(IWalletService::class.java)
                                        .walletCenter().getBalanceStruct()
                                    currencyInfoExtra = if (notice != null) notice.exchangeInfo else null
                                } else {
                                    paramsBuilder.appendInt(1, "way")
                                    currencyInfoExtra = balance1.balanceExtra
                                }

                                // coin_amount is the selected diamond count, or 0 when nothing is
                                // selected.
                                paramsBuilder.appendInt(diamond?.count ?: 0, "coin_amount")

                                paramsBuilder.appendString("balance", walletBalanceText)

                                var codeStr: String? = null
                                if (currencyInfoExtra != null) {
                                    val currencyInfo: CurrencyInfo? = currencyInfoExtra.currencyInfo
                                    if (currencyInfo != null) {
                                        codeStr = currencyInfo.code
                                    }
                                }
                                // currency_code may be appended as null when no currency info is
                                // found on the chosen path.
                                paramsBuilder.appendString("currency_code", codeStr)

                                paramsBuilder.appendString("enter_from", "live_detail")

                                paramsBuilder.appendInt(isAnchor, "is_anchor")

                                paramsBuilder.appendInt(if (balance1.isLiveAutoExchangeSupported) 1 else 0, "ab_enable_auto")

                                paramsBuilder.appendInt(if (balance1.isPeriodicPayout) 1 else 0, "is_periodic_payout")

                                // recharge_stage holds "package" for exchange and "cashier"
                                // otherwise; charge_reason is copied from rechargeParams.
                                paramsBuilder.appendString("recharge_stage", chargeReason)
                                paramsBuilder.appendString("charge_reason", chargeReason2)

                                val r3: RevenueExchange? = balance1.revenue
                                val isRevenue = if (r3 != null && r3.isRevenue()) 1 else 0
                                paramsBuilder.appendInt(isRevenue, "has_short_video_gift")

                                // Common log fields are appended first, then the view model adds
                                // its exchange event parameters under the cancel key with 117.
                                // These calls run after all the explicit parameters above.
                                RechargeLogHelper.appendCommon(paramsBuilder)

                                getViewModel().fillExchangeEventParams(paramsBuilder, keyPart, 117)

                                // The built schema string is parsed into a URI and dispatched. The
                                // method returns true once dispatch is requested, without checking
                                // what the handler did with it.
                                val uri: Uri = UriProtector.parse(paramsBuilder.build())

                                ServiceLocator.getService(IActionHandlerService::class.java)
                                    .handle(hostContext, uri)
                                return true
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever the wallet data, the time window or the display scenario rules out the
        // popup.
        return false
    }

    override fun showVouchers(list: List<IapListResult.VoucherItem>?) {
        // With the KYC voucher refactoring experiment on, vouchers are not forwarded from here.
        // Otherwise the list, which may be null, goes to the exchange helper with true.
        if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
            return
        }
        getViewModel().exchangeHelper().setVouchers(list, true)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiHELIOSPi4/JCA4JyokZhcpKicyOiIpDSYyJCorByok"

        /**
         * Three property references, in the order panelDialogAbility, bottomFixedBodyAbility,
         * headerAssemAbility, each carrying its getter's JVM signature and 0 as its last argument.
         */
        @JvmField
        val delegatedProps: Array<PropertyRef<Any>> = arrayOf(
            PropertyRefImpl(RechargeDialogNew::class.java, "panelDialogAbility", "getPanelDialogAbility\$livewallet_impl_release()Lcom/bytedance/android/live/walletclean/presentation/assem/body/view/RechargePanelBodyAssemAbility;", 0),
            PropertyRefImpl(RechargeDialogNew::class.java, "bottomFixedBodyAbility", "getBottomFixedBodyAbility\$livewallet_impl_release()Lcom/bytedance/android/live/walletclean/presentation/assem/bottom/view/IWalletBottomFixedBodyAbility;", 0),
            PropertyRefImpl(RechargeDialogNew::class.java, "headerAssemAbility", "getHeaderAssemAbility()Lcom/bytedance/android/live/walletclean/presentation/assem/header/view/RechargePanelHeaderAssemAbility;", 0)
        )
    }
}
