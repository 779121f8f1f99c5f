/*
 * Serves a recharge dialog fragment. It finds its child views on first use and caches them, keeps
 * wallet panel abilities keyed by class, and reacts to a loaded product list by storing product
 * details, setting footer and button state and posting follow-up work. Abilities arrive through
 * bindAbility, are read back through getAbility and are withdrawn from the
 * WalletRechargePanelScope in unbindFromScope, while the body and header abilities are also looked
 * up in the wallet scope under a lock. onRechargeListLoaded is the main data path, and
 * showBannerNotice filters notices and posts the one with the highest priority to the banner view
 * model.
 */
package com.bytedance.android.live.walletnew

import Y.RechargeDataObserver
import Y.ViewPostRunnable
import X.AbilityBinder
import X.AbilityHost
import X.AbilityHost2
import X.AbilityHost3
import X.BalanceAbility
import X.BannerEvent4
import X.AlertNotice
import X.BannerRefreshMarker
import X.CustomUrlSource
import X.DialogWindowHelper
import X.DiamondListResult
import X.DiamondSource
import X.FrozenCoinsPanel
import X.FxConversionRate
import X.FxRateMapper
import X.LazyValue
import X.LoadLatencyTracker
import X.NavigationEvent5
import X.NotificationSettingsItem
import X.OrderStore
import X.PanelCallback5
import X.PanelWindow
import X.ParamsEnricher
import X.PromoNotice
import X.RechargeButtonInputs
import X.RechargeHost
import X.RechargeItem2
import X.RechargeLoadMonitor
import X.RechargeParams
import X.RechargePanelPresenter2
import X.RechargeTracker
import X.ResourceUtils
import X.ScopeChecker
import X.ScopeProvider
import X.ScrollContainer
import X.SpecialNotice
import X.StyledTextView
import X.ViewHider2
import X.ViewUtils4
import X.ViewVisibility
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.wallet.viewmodel.recharge.component.banner.RechargeBannerViewModel
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyAssemAbility
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.IWalletBottomFixedBodyAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderAssemAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomFixedBodyRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.WalletKotlinConvertEnabledSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS387S0200000_22_I1
import online.lihon.tiktok.R
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

// One part of the Fragment class that shows the recharge dialog: view lookups,
// ability wiring and recharge-list handling. Members declared in other parts that
// this code calls:
//   fun getViewModel(): RechargeViewModel
//   fun onRechargeListReady()
//   fun updateQuickChargeEntry(extra: IapListResult.ListResultExtra?, z: Boolean)
//   fun getWalletScope(): AbilityHost2?
//   fun getFooterHelper()
//   fun getStateHolder(): BalanceAbility
//   fun getFooterView()
//   fun onPayFailed(code: Int, subCode: Int, scene: Int, message: String?, detail: String?, notice: NotificationSettingsItem?, needsNotice: Boolean)
//   fun setupPanelView()
//   fun trackKycBannerShow()
//   fun trackBottomFixedShow()
//   fun trackExchangeEntranceShow()
//   fun handleRechargeSuccess(diamond: Diamond?, source: DiamondSource?, z: Boolean, z1: Boolean)
//   fun showRechargeDialog()
//   fun onPurchaseFailed(code: Int, subCode: Int, scene: Int, message: String?, detail: String?, e: Exception?, loader: LoadLatencyTracker?, extra: IapListResult.ListResultExtra?)
class RechargeDialogNew : BaseRechargeFragment(),
    PanelCallback5,
    RechargePanelBodyDialogAbility,
    RechargePanelHeaderDialogAbility,
    AbilityHost3,
    AbilityHost2,
    ScopeProvider {

    /**
     * Used only as the data channel argument when the panel-show event is logged after a list
     * loads.
     */
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Must be non-null before getPanelWindow builds a window helper or openPanel runs, because
     * both dereference it with !!.
     */
    @JvmField
    var rechargeHost: RechargeHost? = null
    /**
     * The view fields from here down to closeIcon are caches filled by the matching getters on
     * first successful lookup; a null means not looked up yet or not found.
     */
    @JvmField
    var channelDescView: StyledTextView? = null
    @JvmField
    var listView: ScrollContainer? = null
    @JvmField
    var diamondBalanceView2: StyledTextView? = null
    @JvmField
    var balancePresenter: StyledTextView? = null
    @JvmField
    var exchangeVipView: TuxTextView? = null
    @JvmField
    var vaultPresenter: ScrollContainer? = null
    @JvmField
    var containerLayout: LinearLayout? = null
    /**
     * Holds the item list that updateRechargeItem edits in place and the adapter it notifies.
     */
    @JvmField
    var listAdapter: RechargePanelPresenter2? = null
    @JvmField
    var headerView: View? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var backIcon: TuxIconView? = null
    @JvmField
    var closeIcon: TuxIconView? = null

    /**
     * Volatile so the unlocked first read in getBodyAbility sees a value published by another
     * thread inside the synchronized block.
     */
    @JvmField
    @Volatile
    var bodyAssemAbility: RechargePanelBodyAssemAbility? = null

    @JvmField
    @Volatile
    var headerAssemAbility: RechargePanelHeaderAssemAbility? = null
    /**
     * Set by bindAbility and returned by getAbility; separate from bodyAssemAbility, which is
     * filled from the wallet scope lookup instead.
     */
    @JvmField
    var bodyAbility: RechargePanelBodyAssemAbility? = null
    @JvmField
    var bodyDialogAbility: RechargePanelBodyDialogAbility? = null
    @JvmField
    var balanceAbility: BalanceAbility? = null
    @JvmField
    var bottomFixedAbility: IWalletBottomFixedBodyAbility? = null
    @JvmField
    var headerAbility: RechargePanelHeaderAssemAbility? = null
    @JvmField
    var headerDialogAbility: RechargePanelHeaderDialogAbility? = null
    /**
     * Passed to the retry event logged when the view model reports a Google store error code above
     * zero.
     */
    @JvmField
    var rechargeParams: RechargeParams? = null
    /**
     * When present, gets a success report as soon as a list arrives, before the empty check.
     */
    @JvmField
    var loadMonitor: RechargeLoadMonitor? = null
    /**
     * Acts only as a gate: the frozen-coin count refresh after a list load is skipped while it is
     * null.
     */
    @JvmField
    var hostContext: Context? = null
    /**
     * Built once by getPanelWindow from the host window and reused afterwards.
     */
    @JvmField
    var windowHelper: DialogWindowHelper? = null
    /**
     * The sign picks the window source in getPanelWindow: negative values use windowLazy, zero and
     * above use the cached DialogWindowHelper.
     */
    @JvmField
    val windowIndex: Int
    @JvmField
    val windowLazy: LazyValue
    /**
     * Refreshed with the selected diamond count after a list load when the bottom fixed body
     * refactor is off.
     */
    @JvmField
    val countPresenter: FrozenCoinsPanel
    /**
     * Passed as the body dialog ability when unbinding from the wallet scope.
     */
    @JvmField
    val dialogSelf: RechargeDialogNew
    @JvmField
    val headerDialogHost: RechargeDialogNew

    /**
     * Finds the view under the fragment root on the first call and caches it. If getView() is
     * still null, null is returned and nothing is cached, so the next call tries again. A view of
     * another type with that id makes the cast throw.
     */
    fun getChannelDescView(): StyledTextView? {
        var view: View? = channelDescView
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.tvChannelDes) else null
            channelDescView = view as StyledTextView?
        }
        return view as StyledTextView?
    }

    fun getDiamondBalanceView(): StyledTextView? {
        var view: View? = diamondBalanceView2
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.tv_diamond_balance_in_viewstub) else null
            diamondBalanceView2 = view as StyledTextView?
        }
        return view as StyledTextView?
    }

    /**
     * Same lookup-and-cache pattern as getChannelDescView; this list is not touched elsewhere in
     * the shown code.
     */
    fun getListView(): ScrollContainer? {
        var view: View? = listView
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.f4n) else null
            listView = view as ScrollContainer?
        }
        return view as ScrollContainer?
    }

    /**
     * onRechargeListLoaded uses this lookup to hide the list once products arrive.
     */
    fun getVipListView(): ScrollContainer? {
        var view: View? = vaultPresenter
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.x5l) else null
            vaultPresenter = view as ScrollContainer?
        }
        return view as ScrollContainer?
    }

    /**
     * Made visible by onRechargeListLoaded after each successful list load.
     */
    fun getContainerLayout(): LinearLayout? {
        var view: View? = containerLayout
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.o2n) else null
            containerLayout = view as LinearLayout?
        }
        return view as LinearLayout?
    }

    fun getBalanceView(): StyledTextView? {
        var view: View? = balancePresenter
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.hma) else null
            balancePresenter = view as StyledTextView?
        }
        return view as StyledTextView?
    }

    fun getExchangeVipView(): TuxTextView? {
        var view: View? = exchangeVipView
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.tv_exchange_with_vip_recharge) else null
            exchangeVipView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getTitleView(): TuxTextView? {
        var view: View? = titleView
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.title) else null
            titleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getBackIcon(): TuxIconView? {
        var view: View? = backIcon
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.i51) else null
            backIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    fun getCloseIcon(): TuxIconView? {
        var view: View? = closeIcon
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.tlh) else null
            closeIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    /**
     * Unlike the other getters, this returns a plain View, so no cast can fail.
     */
    fun getHeaderView(): View? {
        var view: View? = headerView
        if (view == null) {
            val root = getView()
            view = if (root != null) root.findViewById<View>(R.id.tlp) else null
            headerView = view
        }
        return view
    }

    /**
     * Returns the lazy window when windowIndex is negative. Otherwise it builds one
     * DialogWindowHelper from the host window and reuses it on later calls.
     */
    fun getPanelWindow(): PanelWindow {
        if (windowIndex < 0) {
            return windowLazy.getValue() as PanelWindow
        }
        var dialogWindowHelper = windowHelper
        if (dialogWindowHelper == null) {
            dialogWindowHelper = DialogWindowHelper(rechargeHost!!.getWindow())
            windowHelper = dialogWindowHelper
        }
        return dialogWindowHelper
    }

    /**
     * Double-checked lazy lookup. The unlocked read is the fast path, and the second read inside
     * the lock stops two threads from both querying the scope. If there is no wallet scope or the
     * ability is absent, null is stored, so later calls lock and query again.
     */
    fun getBodyAbility(): RechargePanelBodyAssemAbility? {
        var ability = bodyAssemAbility
        if (ability == null) {
            synchronized(this) {
                ability = bodyAssemAbility
                if (ability == null) {
                    val walletScope = getWalletScope()
                    val found: RechargePanelBodyAssemAbility?
                    if (walletScope != null) {
                        found = walletScope.getAbility(RechargePanelBodyAssemAbility::class.java) as RechargePanelBodyAssemAbility?
                    } else {
                        found = null
                    }
                    // Writing the volatile field before returning publishes the result to readers
                    // on the unlocked path.
                    bodyAssemAbility = found
                    return found
                }
            }
        }
        return ability
    }

    /**
     * Same double-checked pattern as getBodyAbility, for the header ability and
     * headerAssemAbility.
     */
    fun getHeaderAbility(): RechargePanelHeaderAssemAbility? {
        var ability = headerAssemAbility
        if (ability == null) {
            synchronized(this) {
                ability = headerAssemAbility
                if (ability == null) {
                    val walletScope = getWalletScope()
                    val found: RechargePanelHeaderAssemAbility?
                    if (walletScope != null) {
                        found = walletScope.getAbility(RechargePanelHeaderAssemAbility::class.java) as RechargePanelHeaderAssemAbility?
                    } else {
                        found = null
                    }
                    headerAssemAbility = found
                    return found
                }
            }
        }
        return ability
    }

    /**
     * Replaces the item at index i with remove-then-add at the same position, then sends
     * bannerRefreshMarker as the change payload so the adapter can do a partial rebind.
     */
    override fun updateRechargeItem(i: Int, rechargeItem2: RechargeItem2, bannerRefreshMarker: BannerRefreshMarker?) {
        val rechargePanelPresenter2 = listAdapter
        if (rechargePanelPresenter2 != null) {
            // With the setting off, only the upper bound guards the replacement, and
            // notifyItemChanged runs even when no item was replaced.
            if (!WalletKotlinConvertEnabledSetting.getValue()) {
                if (i < rechargePanelPresenter2.items.size) {
                    ListProtector.remove(rechargePanelPresenter2.items, i)
                    ListProtector.add(rechargePanelPresenter2.items, i, rechargeItem2)
                }
                rechargePanelPresenter2.getAdapter().notifyItemChanged(i, bannerRefreshMarker)
                return
            }
            // With the setting on, both bounds are checked, and the notify runs only when a
            // replacement happened. For example, i = -1 or i = size does nothing.
            if (i >= 0 && i < rechargePanelPresenter2.items.size) {
                ListProtector.remove(rechargePanelPresenter2.items, i)
                ListProtector.add(rechargePanelPresenter2.items, i, rechargeItem2)
                rechargePanelPresenter2.getAdapter().notifyItemChanged(i, bannerRefreshMarker)
            }
        }
    }

    /**
     * Asserts that this host sits under a WalletRechargePanelScope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    /**
     * Keeps the object in the field for its class so getAbility can return it. Every call is then
     * forwarded to AbilityBinder.bind, whether or not the class matched.
     */
    override fun bindAbility(obj: Any?, cls: Class<*>?) {
        if (cls == RechargePanelBodyAssemAbility::class.java) {
            bodyAbility = obj as RechargePanelBodyAssemAbility?
        } else if (cls == RechargePanelBodyDialogAbility::class.java) {
            bodyDialogAbility = obj as RechargePanelBodyDialogAbility?
        } else if (cls == BalanceAbility::class.java) {
            balanceAbility = obj as BalanceAbility?
        } else if (cls == IWalletBottomFixedBodyAbility::class.java) {
            bottomFixedAbility = obj as IWalletBottomFixedBodyAbility?
        } else if (cls == RechargePanelHeaderAssemAbility::class.java) {
            headerAbility = obj as RechargePanelHeaderAssemAbility?
        } else if (cls == RechargePanelHeaderDialogAbility::class.java) {
            headerDialogAbility = obj as RechargePanelHeaderDialogAbility?
        }
        AbilityBinder.bind(this, obj, cls)
    }

    /**
     * Mirror of bindAbility: returns whatever was last bound for one of the six known classes, and
     * null for any other class or before binding.
     */
    override fun getAbility(cls: Class<*>?): Any? {
        if (cls == RechargePanelBodyAssemAbility::class.java) {
            return bodyAbility
        }
        if (cls == RechargePanelBodyDialogAbility::class.java) {
            return bodyDialogAbility
        }
        if (cls == BalanceAbility::class.java) {
            return balanceAbility
        }
        if (cls == IWalletBottomFixedBodyAbility::class.java) {
            return bottomFixedAbility
        }
        if (cls == RechargePanelHeaderAssemAbility::class.java) {
            return headerAbility
        }
        if (cls == RechargePanelHeaderDialogAbility::class.java) {
            return headerDialogAbility
        }
        return null
    }

    /**
     * Builds a new single-entry list on every call, so callers can change it without affecting
     * this fragment.
     */
    override fun getScopes(): List<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        arrayList.add(WalletRechargePanelScope::class.java)
        return arrayList
    }

    override fun getParentScopes(): List<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        arrayList.add(WalletRechargePanelScope::class.java)
        return arrayList
    }

    /**
     * Looks up the enclosing WalletRechargePanelScope from host and withdraws the body dialog,
     * balance and header dialog abilities this fragment provides. getStateHolder() is called here,
     * so its ability must still be reachable at unbind time.
     */
    override fun unbindFromScope(host: AbilityHost) {
        val walletScope = ScopeChecker.findScope(host, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
        walletScope.unbindAbility(dialogSelf, RechargePanelBodyDialogAbility::class.java)
        walletScope.unbindAbility(getStateHolder(), BalanceAbility::class.java)
        walletScope.unbindAbility(headerDialogHost, RechargePanelHeaderDialogAbility::class.java)
    }

    /**
     * Hands the error to the shared static handler together with this fragment's view model.
     */
    override fun showRechargeError(th: Throwable?) {
        BaseRechargeViewModel.handleError(getViewModel(), th)
    }

    override fun requestRechargeDialog() {
        showRechargeDialog()
    }

    /**
     * Opens the custom panel through the host unless ResourceUtils reports the custom panel as
     * disabled.
     */
    override fun hideProgress() {
        if (!ResourceUtils.isCustomPanelDisabled()) {
            openPanel(NavigationEvent5.CUSTOM_PANEL)
        }
    }

    override fun openPanel(panel: NavigationEvent5) {
        rechargeHost!!.showPanel(panel)
    }

    /**
     * Runs when a product list arrives. It timestamps the view model, reports success to the
     * monitor and fails early on an empty list. It then stores product details and sets up the
     * footer and button state, posts deferred view work, logs show events when recharge is enabled
     * and starts a cashier preload.
     */
    override fun onRechargeListLoaded(custom_url_source: CustomUrlSource, loadLatencyTracker: LoadLatencyTracker?) {
        // Wall-clock milliseconds stored as ownerId, so the load time is recorded even if the list
        // turns out to be empty.
        getViewModel().ownerId = System.currentTimeMillis()
        val monitor = loadMonitor
        if (monitor != null) {
            monitor.report(2, 0, "api success")
        }
        // An empty list is treated as a purchase failure only when the panel refactor is off. The
        // early return skips storing product details and all later steps.
        if (custom_url_source.isEmpty() && !LiveRechargePanelRefactorSetting.getValue()) {
            onPurchaseFailed(0, 0, 0, "1-10-10-00", "Empty Product Detail from google",
                Exception("rechargeList is empty"), loadLatencyTracker, null)
            return
        }
        // Product details are stored before onRechargeListReady so that code running from it can
        // read them from OrderStore.
        OrderStore.getInstance().setProductDetails(custom_url_source.getProductDetails())
        onRechargeListReady()
        updateQuickChargeEntry(custom_url_source.getExtra(), custom_url_source.isQuickChargeEnabled())
        val vipListView = getVipListView()
        if (vipListView != null) {
            ViewHider2.hide(vipListView)
        }
        val linearLayout = getContainerLayout()
        if (linearLayout != null) {
            ViewVisibility.setVisibility(0, linearLayout)
        }
        // With the bottom fixed refactor on, the old footer stays hidden and the button inputs are
        // driven through the state holder instead.
        if (LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
            ViewUtils4.hide(getFooterView())
            // The multi-currency flag and the rate map come from the V3 extra for a
            // DiamondListResult and from the IAP extra otherwise.
            val z = custom_url_source is DiamondListResult
            val bool: Boolean?
            if (z) {
                val extra: ListV3Result.Extra? = (custom_url_source as DiamondListResult).extra
                bool = extra?.needDisplayMultiCurrency
            } else {
                val extra: IapListResult.ListResultExtra? = custom_url_source.getExtra()
                bool = extra?.needDisplayMultiCurrency
            }
            val map: Map<String, FxConversionRate>?
            if (z) {
                val extra2: ListV3Result.Extra? = (custom_url_source as DiamondListResult).extra
                map = if (extra2 != null) FxRateMapper.mapV3Extra(extra2) else null
            } else {
                val extra2: IapListResult.ListResultExtra? = custom_url_source.getExtra()
                map = if (extra2 != null) FxRateMapper.mapIapExtra(extra2) else null
            }
            // The state is updated with a compare-and-set loop. Another writer that changes it
            // between the read and the set makes compareAndSet fail, and the copy is rebuilt from
            // the new value.
            val state = getStateHolder().getState()
            // Retry until the compare-and-set wins against concurrent state updates.
            while (true) {
                val value = state.getValue()
                // A null flag counts as false and a null map becomes empty. For example, a
                // non-empty list with no extra gives needDisplayMultiCurrency=false, fxRates={}
                // and hasProducts=true.
                val updated = (value as RechargeButtonInputs).copy(
                    needDisplayMultiCurrency = bool == true,
                    fxRates = map ?: emptyMap(),
                    hasProducts = !custom_url_source.isEmpty()
                )
                if (state.compareAndSet(value, updated)) {
                    break
                }
            }
        } else if (!custom_url_source.isEmpty()) {
            // Without the refactor, a non-empty list shows the footer and observes the selected
            // diamond with the list bound into the observer; an empty list hides the footer.
            ViewUtils4.show(getFooterView())
            if (!LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled()) {
                getViewModel().selectedDiamondLiveData.observe(getViewLifecycleOwner(), RechargeDataObserver(this, custom_url_source, 5))
            }
        } else {
            ViewUtils4.hide(getFooterView())
        }
        // Package requests with fallback are made here only when the panel refactor is off. The
        // current selected diamond is passed along with a callback bound to this list.
        if (!LiveRechargePanelRefactorSetting.getValue()) {
            getViewModel().requestPackagesWithFallback(custom_url_source.getPackages(), false,
                getViewModel().selectedDiamondLiveData.value, false, AwS387S0200000_22_I1(this, custom_url_source, 81))
        }
        val view = getView()
        if (view != null) {
            // Deferred until the root view's next message loop turn, and skipped when the view is
            // gone.
            HandlerHook.viewPost(view, ViewPostRunnable(this, custom_url_source, loadLatencyTracker, 6))
        }
        // The entrance, KYC, bottom fixed and panel-show events are logged only when the recharge
        // state's enabled flag is true. A missing state or a null flag skips them. The logged
        // count defaults to 0 when nothing is selected.
        val rechargeState = getViewModel().rechargeStateLiveData.value
        if (ViewUtils4.isTrue(rechargeState?.enabled)) {
            trackExchangeEntranceShow()
            trackKycBannerShow()
            trackBottomFixedShow()
            val value2 = getViewModel().selectedDiamondLiveData.value
            RechargeTracker.logPanelShow(value2?.count ?: 0, dataChannel, getViewModel().getRechargeScene())
            ParamsEnricher.setGiftCoupon(null, null, null)
        }
        if (getViewModel().googleStoreErrorCode > 0) {
            RechargeTracker.logEvent(rechargeParams, "retry", true, null)
        }
        // Without the refactor, the frozen-coin panel shows the selected count, or 0 when nothing
        // is selected, but only once hostContext is set.
        if (!LiveRechargePanelBottomFixedBodyRefactorSetting.isEnabled() && hostContext != null) {
            val value3 = getViewModel().selectedDiamondLiveData.value
            countPresenter.refresh(value3?.count ?: 0)
        }
        // Runs on every load that passes the empty check, whatever branch was taken above.
        getViewModel().preloadCashier(false)
    }

    /**
     * Same call as selectDiamondItem: both pass true as the third flag and forward z as the
     * fourth.
     */
    override fun showDiamondDetail(diamond: Diamond?, diamondSource: DiamondSource?, z: Boolean) {
        handleRechargeSuccess(diamond, diamondSource, true, z)
    }

    override fun selectDiamondItem(diamond: Diamond?, diamondSource: DiamondSource?, z: Boolean) {
        handleRechargeSuccess(diamond, diamondSource, true, z)
    }

    /**
     * A null diamond is ignored. When z is false, the view model is marked as auto-recharge before
     * the diamond is selected; when z is true, the existing flag is left as it is.
     */
    override fun showDiamondWithBonus(diamond: Diamond?, z: Boolean) {
        if (diamond == null) {
            return
        }
        if (!z) {
            getViewModel().isAutoRecharge = true
        }
        getViewModel().selectDiamond(diamond, true)
    }

    /**
     * Forwards every argument unchanged to onPayFailed.
     */
    override fun showKycIncentive(i: Int, i2: Int, i3: Int, str: String?, str2: String?, notificationSettingsItem: NotificationSettingsItem?, z: Boolean) {
        onPayFailed(i, i2, i3, str, str2, notificationSettingsItem, z)
    }

    /**
     * Turns notices into banner events and posts one of them. Null or empty input does nothing,
     * and so does a list in which no notice qualifies, so the previous banner value stays.
     */
    override fun showBannerNotice(list: List<NoticesResult.Notice>?) {
        if (list != null && !list.isEmpty()) {
            // The banner view model is used right after this, so the panel view is set up first if
            // the banner part is not initialized yet.
            if (!getFooterHelper().bannerInitialized) {
                setupPanelView()
            }
            val model: RechargeBannerViewModel = getFooterHelper().getBannerViewModel()
            val arrayList = ArrayList<BannerEvent4>()
            for (notice in list) {
                var bannerEvent4: BannerEvent4? = null
                // Only types 6, 9 and 11 are wrapped; any other type gives null and is dropped. A
                // wrapped notice is kept only when its shouldShow() returns true.
                val bool: Boolean? = when (notice.type) {
                    6 -> {
                        val specialNotice = SpecialNotice(notice)
                        bannerEvent4 = specialNotice
                        specialNotice.shouldShow()
                    }
                    9 -> {
                        val promoNotice = PromoNotice(notice)
                        bannerEvent4 = promoNotice
                        promoNotice.shouldShow()
                    }
                    11 -> {
                        val alertNotice = AlertNotice(notice)
                        bannerEvent4 = alertNotice
                        alertNotice.shouldShow()
                    }
                    else -> null
                }
                if (bool == true && bannerEvent4 != null) {
                    arrayList.add(bannerEvent4)
                }
            }
            // Post the first notice with the highest priority.
            val iterator = arrayList.iterator()
            // A single qualifying notice is posted as it is, without comparing priorities.
            if (iterator.hasNext()) {
                var top = iterator.next()
                if (iterator.hasNext()) {
                    var priority = top.getNotice().priority
                    do {
                        val next = iterator.next()
                        val nextPriority = next.getNotice().priority
                        // The strict comparison keeps the earliest of equal priorities. For
                        // example, priorities 3, 5, 5 select the second notice.
                        if (priority < nextPriority) {
                            top = next
                            priority = nextPriority
                        }
                    } while (iterator.hasNext())
                }
                // postValue is used so that the update also works from a non-main thread; LiveData
                // delivers it later on the main thread.
                model.bannerLiveData.postValue(top)
            }
        }
    }

    /**
     * Only sets the owner-id flag on the view model; nothing else reacts here.
     */
    override fun onPaymentSuccess() {
        getViewModel().ownerIdFlag = true
    }

    /**
     * Passes all four values unchanged to the view model's payment submission.
     */
    override fun showProductSummary(num: Int?, num2: Int?, num3: Int?, list: List<String>?) {
        getViewModel().submitPayment(num, num2, num3, list)
    }
}
