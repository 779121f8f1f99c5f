/*
 * Drives a recharge dialog fragment. It inflates one of two layouts depending on whether the view
 * model can open the cashier, then fills the panel when notices or a package list result arrive.
 * showPaymentMethod is the central path: it dismisses the loading dialog and hands the result to
 * the shared RechargeViewModel. It then toggles the list container and footer according to the
 * bottom-fixed refactor setting, requests packages, posts follow-up work to the view and records
 * tracking. Lifecycle callbacks release observers, timers and view references, and a return to
 * portrait orientation replays actions whose pending flags or URLs were set earlier.
 */
package com.bytedance.android.live.walletnew

import adapters.DiamondObserver
import adapters.ResultRunnable
import adapters.RetryRunnable
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.AbilityHost2
import app.ui.AbilityHost3
import app.ui.ActionButton2
import app.ui.ActionHolder
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlphaViewWrapper
import app.ui.ApiError2
import app.ui.Clock2
import app.ui.ContextUtils
import app.ui.CustomUrlSource
import app.ui.DiamondListResult
import app.ui.DiamondPurchaseEvent
import app.ui.EventBus5
import app.ui.ExchangeFeatureFlag
import app.ui.FrozenCoinsPanel
import app.ui.FxRateMapper
import app.ui.KycIncentiveHolder
import app.ui.LazyValue
import app.ui.LatencyTracker
import app.ui.NavigationEvent5
import app.ui.OrderStore
import app.ui.PanelCallback5
import app.ui.ParamsEnricher
import app.ui.RechargeDialogHost
import app.ui.RechargeHost
import app.ui.RechargeParams
import app.ui.RechargeTracker
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScrollContainer
import app.ui.SectionBinder
import app.ui.ServiceLocator7
import app.ui.ViewHider2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.infrastructure.dialog.DelayLoadingDialog
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomFixedBodyRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletNewRechargeLatencyTrackingEnabledSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRefactorOtpEnabledSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import online.lihon.tiktok.R

/**
 * Implements several panel, ability and scope interfaces so header, body and bottom components can
 * call back into this one fragment. Most nullable fields are view references that onDestroyView
 * sets back to null.
 */
class RechargeDialogNew : BaseRechargeFragment(), PanelCallback5, RechargePanelBodyDialogAbility, RechargePanelHeaderDialogAbility, AbilityHost3, AbilityHost2, ScopeProvider {

    var containerLayout: LinearLayout? = null
    var diamondBalanceView: TuxTextView? = null
    var bodyContainer: FrameLayout? = null
    var subtitleText: TuxTextView? = null
    var backIcon: TuxIconView? = null
    var bottomPresenter: AlphaViewWrapper? = null
    var helpIcon: LiveIconView? = null
    var bottomAbilityHolder: ActionButton2? = null
    var channelDescView: AlphaViewWrapper? = null
    var footerBinder: SectionBinder? = null
    var headerPresenter: ScrollContainer? = null
    var headerDivider: View? = null
    var otpView: View? = null
    var listContainer: LinearLayout? = null
    var footerStub: ViewStub? = null
    var diamondBalanceView2: AlphaViewWrapper? = null
    var benefitPresenter: AlphaViewWrapper? = null
    var diamondNeededText: AlphaViewWrapper? = null
    var balancePresenter: AlphaViewWrapper? = null
    var promoBinder: SectionBinder? = null
    var exchangeVipView: TuxTextView? = null
    var exchangeIcon: TuxIconView? = null
    var vaultPresenter: ScrollContainer? = null
    var bannerStub: ViewStub? = null
    var noticeStub: ViewStub? = null
    var headerLayout: ConstraintLayout? = null
    var hostContext: Context? = null
    var dialogHost: RechargeDialogHost? = null
    var rechargeParams: RechargeParams? = null
    var dataChannel: DataChannel? = null
    var rechargeHost: RechargeHost? = null
    var loadingDialog: DelayLoadingDialog? = null
    var kycIncentiveHolder: KycIncentiveHolder? = null
    var actionHolder: ActionHolder? = null
    val viewModelLazy: LazyValue<*>
    val countPresenter: FrozenCoinsPanel

    /**
     * Resolved through the lazy value on each access and cast, so the cast fails if that value
     * holds anything other than a RechargeViewModel.
     */
    val viewModel: RechargeViewModel get() = viewModelLazy.value as RechargeViewModel

    /**
     * An empty notice list is ignored, so neither the view model nor the banner is touched.
     * Otherwise the view model stores the notices before the banner is shown.
     */
    override fun onNoticesReceived(list: List<NoticesResult.Notice>) {
        if (list.isEmpty()) return
        viewModel.onNoticesLoaded(list)
        showBannerNotice(list)
    }

    /**
     * A null result returns at once and leaves any loading dialog showing. A non-null result is
     * applied even when error is set; the error only changes visibility, reporting and retry
     * handling.
     */
    override fun showPaymentMethod(listResult: CustomUrlSource?, error: ApiError2?) {
        listResult ?: return
        loadingDialog?.let {
            it.handler.removeMessages(10)
            ViewUtils4.dismissDialog(it.dialog)
        }
        viewModel.setListResult(listResult)
        viewModel.ownerId = System.currentTimeMillis()
        val isBottomRefactored = LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled
        // Which container holds the list depends on the bottom-fixed refactor setting. A failed
        // call hides it, while a successful one makes it visible (0 is View.VISIBLE) and reports
        // success to the dialog host.
        val container = if (isBottomRefactored) view?.findViewById<View>(R.id.twh) else view?.findViewById<View>(R.id.cj8)
        if (error != null) {
            if (container != null) ViewHider2.hide(container)
        } else {
            if (container != null) ViewVisibility.setVisibility(0, container)
            dialogHost?.report(2, 0, "api success")
        }
        // The order key is taken from every result, including ones that carry an error.
        OrderStore.getInstance().setOrderKey(listResult.getOrderId())
        resetState()
        updateQuickChargeEntry(listResult.getListExtra(), listResult.isQuickChargeEnabled())
        getVipListView()?.let { ViewHider2.hide(it) }
        getDiamondListLayout()?.let { ViewVisibility.setVisibility(0, it) }
        if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled) {
            ViewUtils4.showFooter(getFooterView())
            // A DiamondListResult carries its extra directly and is mapped with the V3 FX
            // conversion, while other results use getListExtra and the older mapper. A missing
            // extra yields a null flag and an empty currency map, and a null flag still gives a
            // false hint.
            val isNew = listResult is DiamondListResult
            val multiCurrency = if (isNew) (listResult as DiamondListResult).extra?.needDisplayMultiCurrency else listResult.getListExtra()?.needDisplayMultiCurrency
            val fxMap = if (isNew) (listResult as DiamondListResult).extra?.let { FxRateMapper.toFxRateMapV3(it) } else listResult.getListExtra()?.let { FxRateMapper.toFxRateMap(it) }
            val state = getStateHolder().state
            // Compare-and-set retry loop: the new state is copied from the value just read and
            // written only if no other writer changed it in between. For example, if another
            // thread swaps the state between the read and the write, compareAndSet returns false
            // and the copy is rebuilt from the newer value, so its fields are not lost.
            while (true) {
                val current = state.value
                if (state.compareAndSet(current, current.copy(showMultiCurrencyHint = multiCurrency == true, currencyInfoMap = fxMap ?: emptyMap(), showListener = !listResult.isEmpty()))) break
            }
        } else {
            // Without the bottom-fixed layout, a non-empty list hides the footer and observes the
            // selected diamond for the view's lifecycle. An empty list shows the footer instead.
            if (!listResult.isEmpty()) {
                ViewUtils4.hideFooter(getFooterView())
                if (!LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled) {
                    viewModel.selectedDiamondLiveData.observe(viewLifecycleOwner, DiamondObserver(this, listResult, 5))
                }
            } else {
                ViewUtils4.showFooter(getFooterView())
            }
        }
        // Packages are requested here only when the panel refactor setting is off, passing the
        // currently selected diamond, which may be null.
        if (!LiveRechargePanelRefactorSetting.value) {
            viewModel.requestPackagesWithFallback(listResult.getPackageKey(), false, viewModel.selectedDiamondLiveData.value, false, AwS387S0200000_22_I1(this, listResult, 83))
        }
        // Posted to the view so the runnable runs on a later main-thread message rather than
        // inside this call; nothing is posted if the view is already gone.
        view?.let { HandlerHook.viewPost(it, ResultRunnable(this, error, listResult, 2)) }
        if (error == null) {
            // Show tracking fires only once the recharge state reports loaded, and a null state
            // counts as not loaded. The selected count falls back to 0 when nothing is selected.
            if (ViewUtils4.isTrue(viewModel.rechargeStateLiveData.value?.isLoaded)) {
                trackExchangeEntranceShow()
                trackKycBannerShow()
                trackBottomFixedShow()
                RechargeTracker.trackShow(viewModel.selectedDiamondLiveData.value?.count ?: 0, dataChannel, viewModel.getRechargeScene())
                ParamsEnricher.enrich(null, null, null)
            }
            // A success retry is tracked when the store error code is above 0, while the failure
            // branch below needs it above 1. So a code of 1 is tracked after success but not after
            // failure.
            if (viewModel.googleStoreErrorCode > 0) {
                RechargeTracker.trackRetry(rechargeParams, "retry", true, null)
            }
        }
        // The frozen-coins count is refreshed only in the layout without the bottom-fixed setting,
        // and only while a host context is attached.
        if (!LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled && hostContext != null) {
            countPresenter.refresh(viewModel.selectedDiamondLiveData.value?.count ?: 0)
        }
        if (error != null) {
            // Failures report status 0 where success reported 2, passing the error code and
            // falling back to fixed text when the message is null. A retry runnable is then posted
            // to the view.
            dialogHost?.report(0, error.errorCode, error.message ?: "api exception")
            view?.let { HandlerHook.viewPost(it, RetryRunnable(this, 36)) }
            trackKycBannerShow()
            trackBottomFixedShow()
            if (viewModel.googleStoreErrorCode > 1) {
                RechargeTracker.trackRetry(rechargeParams, "retry", false, error.exception)
            }
        }
        // The cashier preload runs after every non-null result, whether or not it carried an
        // error.
        viewModel.preloadCashier(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val tracked = MethodIDManager.enter(202266)
        // Reads viewModel before any view exists, so the lazy value must be resolvable by now. The
        // cashier-capable layout is used only when the view model allows opening the cashier.
        val layout = ViewUtils.inflate(inflater, if (viewModel.canOpenCashier()) R.layout.gid else R.layout.gic, container, false)
        // With both the exchange flag and the OTP setting on, the first view is hidden (8 is
        // View.GONE) and the second is shown; otherwise the reverse applies.
        if (ExchangeFeatureFlag.isEnabled() && LiveWalletRefactorOtpEnabledSetting.value) {
            layout.findViewById<View>(R.id.f4n)?.let { ViewUtils.setVisibility(8, it) }
            layout.findViewById<View>(R.id.u3o)?.let { ViewUtils.setVisibility(0, it) }
        } else {
            layout.findViewById<View>(R.id.f4n)?.let { ViewUtils.setVisibility(0, it) }
            layout.findViewById<View>(R.id.u3o)?.let { ViewUtils.setVisibility(8, it) }
        }
        val result = layout as? View
        // Registers this fragment's view lifecycle, view model store and saved-state owner on the
        // root so nested views can find them through the view tree. Any exception is swallowed by
        // runCatching, and the view is still returned.
        runCatching {
            result?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val host = activity as? ActivityHost
                ActivityBinder.bind(host)
            }
        }
        // The method-ID exit is paired with enter and runs only when enter returned true.
        if (tracked) MethodIDManager.exit()
        return result
    }

    /**
     * The scope check and panel window setup run after super.onCreate. The refresh callback set
     * here is cleared in onDestroy only when the OTP setting is on.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); ScopeChecker.check(this); getPanelWindow().initialize(); viewModel.refreshCallback = AwS525S0100000_22_I1(this, 107) }
    /**
     * Tear-down order: the view model is notified, the email flag is posted, the KYC observer is
     * removed, and the coin timer is cancelled and its state released. Only after super.onDestroy
     * is the fragment unregistered from the global data channel.
     */
    override fun onDestroy() { viewModel.onDestroy(); actionHolder?.let { EventBus5.post("email_notif_activated", it.emailNotifActivated) }; kycIncentiveHolder?.let { h -> h.source.liveData().removeObserver(h.observer.value as Observer<Any?>) }; countPresenter.timer?.cancel(); countPresenter.stateHolder.release(); super.onDestroy(); DataChannelGlobal.instance.unregister(this); if (LiveWalletRefactorOtpEnabledSetting.value) viewModel.refreshCallback = null }
    /**
     * Dismisses the loading dialog and drops every view reference so the destroyed hierarchy is
     * not retained while the fragment lives on. The footer helper's anchor is cleared as well.
     */
    override fun onDestroyView() { loadingDialog?.let { it.handler.removeMessages(10); ViewUtils4.dismissDialog(it.dialog) }; loadingDialog = null; super.onDestroyView(); viewModel.onDestroy(); containerLayout = null; diamondBalanceView = null; bodyContainer = null; subtitleText = null; backIcon = null; bottomPresenter = null; helpIcon = null; bottomAbilityHolder = null; channelDescView = null; footerBinder = null; headerPresenter = null; headerDivider = null; otpView = null; listContainer = null; footerStub = null; diamondBalanceView2 = null; benefitPresenter = null; diamondNeededText = null; balancePresenter = null; promoBinder = null; exchangeVipView = null; exchangeIcon = null; vaultPresenter = null; bannerStub = null; headerLayout = null; noticeStub = null; getFooterHelper().anchor = null }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; other orientations do nothing here.
        if (newConfig.orientation == 1) {
            // A pending exchange start takes priority and is cleared after starting, so it runs
            // once. Only when none is pending are the bottom panel or the deferred URLs handled.
            if (viewModel.pendingExchangeStart) {
                viewModel.startExchangeOrRecharge(hostContext, true)
                viewModel.pendingExchangeStart = false
            } else if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled) {
                // rechargeHost is dereferenced with !!, so it must be set whenever the bottom area
                // is visible during a portrait change.
                getBottomFixedAbility()?.let { bf -> if (bf.isBottomVisible()) rechargeHost!!.showPanel(NavigationEvent5.CONFIG_CHANGE_PORTRAIT) }
            } else {
                actionHolder?.let { a ->
                    val callback = AwS525S0100000_22_I1(this, 104)
                    // Each pending URL is opened once and cleared before its callback runs, so a
                    // later rotation does not reopen it.
                    a.pendingUrl?.let { u -> ServiceLocator7.locate(IActionHandlerService::class.java).handle(ContextUtils.activityOf(a.hostView.context), u); a.pendingUrl = null; callback.invoke() }
                }
                kycIncentiveHolder?.let { k ->
                    val callback = AwS525S0100000_22_I1(this, 105)
                    k.pendingUrl?.let { u -> SmartRouter.buildRoute(k.hostView.context, u).open(); k.pendingUrl = null; callback.invoke() }
                }
            }
            // The vault gift unlock is checked on every portrait change, whichever branch ran
            // above, and its flag is reset after the payload is sent.
            viewModel.vaultGiftViewModel?.let { g ->
                val callback = AwS525S0100000_22_I1(this, 106)
                if (newConfig.orientation == 1 && g.pendingUnlockGift) {
                    g.unlockGiftEvent.send(g.unlockGiftPayload)
                    g.pendingUnlockGift = false
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Only completed purchase events count. A fresh Diamond carrying just the event's count is
     * passed to the success handler.
     */
    fun onEvent(event: DiamondPurchaseEvent?) {
        if (event != null && event.completed) {
            val diamond = Diamond()
            diamond.count = event.count
            handleRechargeSuccess(diamond, null, false, true)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater { return super.onGetLayoutInflater(savedInstanceState) }
    /**
     * resumedAt is stamped on every resume, but latencyStartedAt only when latency tracking is
     * enabled.
     */
    override fun onResume() { super.onResume(); LatencyTracker.resumedAt = Clock2.now(); if (LiveWalletNewRechargeLatencyTrackingEnabledSetting.value) LatencyTracker.latencyStartedAt = Clock2.now() }
    /**
     * When tracking is enabled, the stopped flag is set and pending params are flushed before the
     * fragment stops.
     */
    override fun onStop() { if (LatencyTracker.enabled) { LatencyTracker.stopped = true; ParamsEnricher.flush() }; super.onStop() }
}
