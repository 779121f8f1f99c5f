/*
 * Drives the recharge dialog's quick-charge entry, diamond balance line, voucher row, notice
 * banner, loading, empty and retry states, and payment-failure reporting. Several getters look up
 * a view or ability on first use and keep it in a field, so later calls reuse it. Two settings
 * flags (header refactor, KYC voucher refactoring) hand work to the header or body ability instead
 * of the local views. Loading is written into a shared state holder through a compare-and-set
 * loop. On a failed payment, onPayFailed fills error details into the pay item, tracks the failure
 * when it came from an exception, and then hands it to OrderStore.
 */
package com.bytedance.android.live.walletnew

import adapters.NegativeBalanceListener
import adapters.NoticeActionListener
import adapters.NoticeCloseListener
import app.ui.click.ClickDispatcher
import ui.AbilityHost
import app.ui.AbilityHost2
import ui.AbilityHost3
import app.ui.ActionButton2
import app.ui.ActionHandler4
import app.ui.BalanceAbility
import app.ui.CachePolicy
import ui.ClickTracker
import app.ui.ClickTracker2
import ui.ContentHelper
import app.ui.ErrorReportInfo
import app.ui.ExchangeFeatureFlag
import ui.FrozenDiamondListener
import app.ui.ItemContainerView
import app.ui.KeyValueStore2
import ui.LazyValue
import app.ui.LiveSettings5
import app.ui.LoadState18
import ui.NoticeLayoutListener
import ui.NoticeValidator
import app.ui.NotificationSettingsItem
import app.ui.OrderStore
import app.ui.PanelCallback5
import ui.PaymentStatus
import app.ui.RechargeButtonInputs
import app.ui.RechargeDialogHost
import app.ui.RechargeHost
import app.ui.RechargeItem2
import app.ui.RechargePanelPresenter2
import app.ui.RechargeParams
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import ui.StyledTextView
import app.ui.ViewHider2
import ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.ViewVisibility

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.view.recharge.BaseRechargeFragment
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.android.live.walletclean.presentation.assem.body.view.RechargePanelBodyDialogAbility
import com.bytedance.android.live.walletclean.presentation.assem.bottom.view.IWalletBottomFixedBodyAbility
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelHeaderDialogAbility
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelHeaderRefactorSetting
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelKycVoucherRefactoringSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.Arrays
import java.util.HashMap

import kotlin.jvm.internal.AwS556S0100000_22_I1

import online.lihon.tiktok.R

import webcast.api.profit.IapListResult

// This file is one part of the RechargeDialogNew class. This part holds the quick-charge entry,
// the diamond display, the voucher list, the notice banner, the loading and retry states and the
// payment-failure report. The members below are declared in other parts and used here:
//   fun refreshPanelLayout()
//   fun updatePayingState(enabled: Boolean): Boolean
//   val headerAbility: RechargePanelHeaderAssemAbility?
//   val containerLayout: LinearLayout?
//   val bodyAbility: RechargePanelBodyAssemAbility?
//   val closeIcon: TuxIconView?
//   val headerView: View?
//   val vipListView: ScrollContainer?
//   val viewModel: RechargeViewModel
class RechargeDialogNew : BaseRechargeFragment(), PanelCallback5, RechargePanelBodyDialogAbility, RechargePanelHeaderDialogAbility, AbilityHost3, AbilityHost2, ScopeProvider {
    /**
     * Built and cached by getFooterHelper, but only when sourceMode is zero or more.
     */
    @JvmField
    var contentHelper: ContentHelper? = null
    /**
     * Footer found by getFooterView under R.id.dwl. It stays null until a lookup succeeds.
     */
    @JvmField
    var bottomAbilityHolder: ActionButton2? = null
    /**
     * Looked up at most once per successful find in showNotice, then inflated into noticeBanner.
     */
    @JvmField
    var noticeStub: ViewStub? = null
    @JvmField
    var hostContext: Context? = null
    @JvmField
    var dialogHost: RechargeDialogHost? = null
    /**
     * Must be assigned before onPayFailed runs, since it reads requestPage and giftEnterFrom;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var rechargeParams: RechargeParams
    @JvmField
    var dataChannel: DataChannel? = null
    /**
     * Read by getFooterHelper when sourceMode is zero or more, so it must be set before that call.
     */
    lateinit var rechargeHost: RechargeHost
    @JvmField
    var listAdapter: RechargePanelPresenter2? = null
    /**
     * Null until showNotice inflates the stub; after that the same holder is reused for every
     * later notice.
     */
    @JvmField
    var noticeBanner: ActionHandler4? = null
    /**
     * Stored by setKycVisible before refreshPanelLayout runs.
     */
    @JvmField
    var kycVisible: Boolean = false
    /**
     * Volatile so the double-checked lock in getBottomFixedAbility sees a value published by
     * another thread.
     */
    @JvmField
    @Volatile
    var bottomFixedAbility: IWalletBottomFixedBodyAbility? = null
    /**
     * Cached by getWalletScope so ScopeChecker.hostOf runs only once.
     */
    @JvmField
    var scopeHost: AbilityHost? = null
    @JvmField
    var walletScope: AbilityHost2? = null
    /**
     * A negative value makes getFooterHelper use contentHelperLazy instead of building its own
     * helper.
     */
    @JvmField
    val sourceMode: Int
    @JvmField
    val contentHelperLazy: LazyValue
    /**
     * Supplies the BalanceAbility whose state setLoading updates.
     */
    @JvmField
    val stateHolderLazy: LazyValue

    fun updateQuickChargeEntry(listResultExtra: IapListResult.ListResultExtra?, shouldShowQuickRecharge: Boolean) {
        // With the header refactor on, the header ability gets both the extra and the show event,
        // and the local close icon and header view are left untouched.
        if (LiveRechargePanelHeaderRefactorSetting.getValue()) {
            headerAbility?.updateQuickChargeExtra(listResultExtra)
            headerAbility?.onQuickChargeShow(viewModel.getTrackingData(false)?.getParams(), shouldShowQuickRecharge)
            return
        }
        // Any value of zero or more shows the entry. A negative value, for example -1, hides both
        // closeIcon and headerView.
        if (this.viewModel.quickChargeState >= 0) {
            ViewUtils4.show(this.closeIcon)
            val redDotCount = this.viewModel
            val context = hostContext
            if (context != null) {
                val redDotDedupId = redDotCount.iapListExtra?.quickChargeConfig?.redDotDedupId
                // The red dot stays until this dedup id has been stored as seen.
                val notSeen = KeyValueStore2.of(context).get(ViewUtils.formatString("live_wallet_quick_charge_notification_%s", Arrays.copyOf(arrayOf<Any?>(redDotDedupId ?: ""), 1))) != true
                val quickChargeConfig = redDotCount.iapListExtra?.quickChargeConfig
                // The red dot appears only when the config asks for it and the key for its dedup
                // id has not been stored as true.
                if (quickChargeConfig != null && quickChargeConfig.showRedDot && notSeen) {
                    ViewUtils4.show(headerView)
                }
            }
            // The click listener is bound again on each call that reaches this branch.
            closeIcon?.let {
                ViewUtils.bindClickListener(ClickDispatcher(this, 5), it)
            }
            // Only this non-refactored path reports the quick recharge bar as shown.
            ClickTracker.showQuickRechargeBar("button")
        } else {
            ViewUtils4.hide(closeIcon)
            ViewUtils4.hide(headerView)
        }
    }

    /**
     * Looks views up in root when one is given and falls back to the fragment's view otherwise.
     * With the exchange flag on it does nothing.
     */
    fun updateDiamondBalance(root: View?, balance: Long?) {
        if (ExchangeFeatureFlag.isEnabled()) {
            return
        }
        val model = viewModel
        // The needed line appears only when more diamonds are needed and the balance is short. The
        // plural form is chosen by the count, and "{number}" is replaced, so a need of 120 puts
        // "120" into the text.
        if (model.neededDiamonds > 0L && !model.isDiamondEnough) {
            (root ?: getView())?.findViewById<StyledTextView>(R.id.tv_diamond_needed)?.let {
                ViewUtils.setTextVisibility(it, 0)
            }
            val neededText = resources.getQuantityString(2131755550, viewModel.neededDiamonds.toInt())
                .replace("{number}", viewModel.neededDiamonds.toString(), false)
            (root ?: getView())?.findViewById<TextView>(R.id.tv_diamond_needed)?.text = neededText
        }
        // An explicit balance overrides the view model's value.
        val diamondBalance = balance ?: viewModel.diamondBalance
        val wallet = ServiceLocator7.getService(IWalletService::class.java).walletCenter().getWalletInfo()
        (root ?: getView())?.findViewById<TextView>(R.id.tv_diamond_balance)?.text = diamondBalance.toString()
        // A negative balance takes precedence over frozen diamonds. For example, a balance of -5
        // with 10 frozen binds the negative-balance listener and returns before the frozen check.
        if (diamondBalance < 0L) {
            ViewUtils4.setVisible((root ?: getView())?.findViewById<View>(R.id.m2z), true)
            (root ?: getView())?.findViewById<ImageView>(R.id.m2z)?.let {
                ViewUtils.bindImageClickListener(it, NegativeBalanceListener(this, 23))
            }
            return
        }
        // With a non-negative balance and some frozen diamonds, the same icon opens the
        // frozen-diamond tip and the tip view is tracked.
        if (wallet != null && wallet.frozenDiamond > 0L) {
            ViewUtils4.setVisible((root ?: getView())?.findViewById<View>(R.id.m2z), true)
            (root ?: getView())?.findViewById<ImageView>(R.id.m2z)?.let {
                ViewUtils.bindImageClickListener(it, FrozenDiamondListener(this, diamondBalance, wallet))
            }
            ClickTracker.showFrozenDiamondTip(dataChannel)
            return
        }
        // Neither case applies, so the icon is hidden.
        ViewUtils4.setVisible((root ?: getView())?.findViewById<View>(R.id.m2z), false)
    }

    /**
     * A null diamond is ignored, which keeps the previous selection.
     */
    override fun showDiamond(diamond: Diamond?) {
        if (diamond == null) {
            return
        }
        this.viewModel.selectedDiamond = diamond
    }

    /**
     * hostContext is passed as is and may be null.
     */
    override fun handleAction(actionUrl: String?) {
        ServiceLocator7.getService(IActionHandlerService::class.java).handle(hostContext, actionUrl)
    }

    /**
     * With the voucher experiment on, only the body ability receives the list. Otherwise the
     * exchange helper is updated, and a voucher row is added only when a voucher ends up selected.
     */
    fun showVouchers2(voucherItems: List<IapListResult.VoucherItem>?) {
        if (LiveWalletRechargePanelKycVoucherRefactoringSetting.isExperimentOn()) {
            this.bodyAbility?.setVouchers(voucherItems)
            return
        }
        this.viewModel.exchangeHelper.updateVouchers(voucherItems, false)
        if (this.viewModel.exchangeHelper.selectedVoucher == null) {
            return
        }
        val voucherDiamond = Diamond()
        // The placeholder diamond carries item type 4, and the list row is built from it.
        voucherDiamond.itemType = 4
        this.listAdapter?.let {
            val voucherItem = RechargeItem2(voucherDiamond.itemType, voucherDiamond)
            // Each existing item is passed to this matcher. A true result counts as an existing
            // voucher row.
            val matcher = AwS556S0100000_22_I1(voucherDiamond, 89)
            // The cast needs the presenter's items to be an ArrayList; any other list type throws
            // ClassCastException.
            val items = it.items as ArrayList<Any?>
            // The voucher row is added only once.
            if (items.firstOrNull { item -> matcher.invoke(item) as Boolean } == null) {
                items.add(voucherItem)
                it.updateIapPositions(it.items)
            }
        }
        // Runs even when no row was added, so the list redraws after any voucher update that has a
        // selection.
        this.listAdapter?.getAdapter()?.notifyDataSetChanged()
    }

    /**
     * Closes nothing here; it only clears the KYC footer's checked flag, when a footer model
     * exists.
     */
    override fun dismissDialog() {
        val kycFooterModel = this.viewModel.getKycFooterModel()
        if (kycFooterModel != null) {
            kycFooterModel.kycChecked = false
        }
    }

    /**
     * Returns the cached scope when there is one. Otherwise it resolves the host once and searches
     * it for WalletRechargePanelScope.
     */
    fun getWalletScope(): AbilityHost2? {
        walletScope?.let { it ->
            return it
        }
        var host = scopeHost
        if (host == null) {
            host = ScopeChecker.hostOf(this)
            scopeHost = host
        }
        // When no scope is found, walletScope stays null and the next call searches again, reusing
        // the cached host.
        walletScope = ScopeChecker.findScope(host, *arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
        return walletScope
    }

    /**
     * Shows the VIP list, hides the container and reloads the recharge list without using the
     * cache.
     */
    fun resetPanel() {
        this.vipListView?.let {
            ViewVisibility.setVisibility(0, it)
        }
        this.containerLayout?.let {
            ViewHider2.hide(it)
        }
        this.viewModel.loadRechargeList(null, CachePolicy.NON_USE, BaseRechargeViewModel.DEFAULT_REQUEST_SOURCE, 0)
    }

    override fun showNotice(notice: NoticesResult.Notice?) {
        // With the header refactor on, notices are left to the header and this method does
        // nothing.
        if (LiveRechargePanelHeaderRefactorSetting.getValue()) {
            return
        }
        // An invalid notice hides an existing banner without ever inflating the stub.
        if (!NoticeValidator.isValid(notice)) {
            noticeBanner?.let {
                ViewUtils.setViewVisibility(8, it.root)
            }
            return
        }
        // The stub is inflated only once. If it cannot be found, noticeBanner stays null and the
        // method returns at the next check.
        if (noticeBanner == null) {
            if (noticeStub == null) {
                noticeStub = getView()?.findViewById<View>(R.id.q72) as ViewStub?
            }
            if (noticeStub != null) {
                val stub = noticeStub ?: (getView()?.findViewById<View>(R.id.q72) as ViewStub?).also { noticeStub = it }
                val view = ViewUtils.inflateStub(stub)
                noticeBanner = ActionHandler4(view)
            }
        }
        val banner = noticeBanner ?: return
        val noticeValidator = viewModel
        // A valid notice with both content and title empty is also hidden.
        if (!NoticeValidator.isValid(notice) || (TextUtils.isEmpty(notice?.content) && TextUtils.isEmpty(notice?.title))) {
            ViewUtils.setViewVisibility(8, banner.root)
            return
        }
        ViewUtils.setViewVisibility(0, banner.root)
        val animBtnView = banner.closeButton
        var animBtnVisibility = 8
        // A closable flag that is null counts as false, which keeps the close button hidden.
        if (notice != null && notice.closable == true) {
            ClickTracker2.enlargeTouchArea(5, banner.closeButton)
            animBtnVisibility = 0
        }
        ViewUtils.applyVisibility(animBtnVisibility, animBtnView)
        // The close listener is bound even when the button is hidden.
        ViewUtils.bindClickListener(NoticeCloseListener(banner, noticeValidator, 85), banner.closeButton)
        ActionHandler4.bindText(banner.titleView, notice?.title)
        ActionHandler4.bindText(banner.contentView, notice?.content)
        ActionHandler4.bindText(banner.actionView, notice?.schemaText)
        ViewUtils.bindActionClickListener(banner.actionView, NoticeActionListener(noticeValidator, banner, notice, 19))
        var animBtnVisibility2 = 8
        val animBtnView2 = banner.iconView
        val style = notice?.style
        // The icon shows only when the style's icon value is 2. A missing style hides it.
        if (style != null && style.icon == 2) {
            animBtnVisibility2 = 0
        }
        ViewUtils.applyVisibility(animBtnVisibility2, animBtnView2)
        ViewUtils.addGlobalLayoutListener(banner.titleView.viewTreeObserver, NoticeLayoutListener(banner))
        // Only notices with a positive maxViewCount are counted. The count is kept per user per
        // notice id and persisted, and the view time is stored by notice id alone. A logged-out
        // user is keyed as "0", and a stored count of 2.0 becomes 3.0.
        if (notice != null && notice.maxViewCount > 0) {
            val noticeId = notice.id
            val userId = if (UserService.getInstance().user() == null) 0L else UserService.getInstance().user().getCurrentUserId()
            val noticeViewCount = LiveSettings5.getActionSheetSource
            val userViewCountMap = noticeViewCount.value().get(userId.toString()) ?: HashMap()
            val currentCount = userViewCountMap.get(noticeId) ?: 0.0
            userViewCountMap.put(noticeId, currentCount + 1)
            noticeViewCount.value().put(userId.toString(), userViewCountMap)
            noticeViewCount.save()
            val lastViewTime = LiveSettings5.getSearchVM
            val lastViewTimeMap = lastViewTime.read() as HashMap<String, Long>? ?: HashMap()
            lastViewTimeMap.put(noticeId, System.currentTimeMillis())
            lastViewTime.write(lastViewTimeMap)
        }
        // Reported for every notice that reaches this point, capped or not.
        ClickTracker.showNotice(null, noticeValidator.chargeReason, notice?.id, null)
    }

    /**
     * Gives priority to the lazy helper when sourceMode is negative. Otherwise one helper is
     * created from the recharge host's content host and cached.
     */
    fun getFooterHelper(): ContentHelper? {
        if (this.sourceMode < 0) {
            return contentHelperLazy.getValue() as ContentHelper?
        }
        var helper = contentHelper
        if (helper == null) {
            helper = ContentHelper(rechargeHost.getContentHost())
            contentHelper = helper
        }
        return helper
    }

    /**
     * Double-checked locking: the unlocked read avoids taking the lock once the ability is set,
     * and the second read under the lock stops two threads from both resolving it. A null result
     * is stored, so the lookup runs again on the next call.
     */
    fun getBottomFixedAbility(): IWalletBottomFixedBodyAbility? {
        val ability = bottomFixedAbility
        if (ability == null) {
            synchronized(this) {
                val ability1 = bottomFixedAbility
                if (ability1 == null) {
                    val retVal = getWalletScope()?.getAbility(IWalletBottomFixedBodyAbility::class.java) as IWalletBottomFixedBodyAbility?
                    bottomFixedAbility = retVal
                    return retVal
                }
                return ability1
            }
        }
        return ability
    }

    /**
     * The lazy value must yield a BalanceAbility, or the cast throws.
     */
    fun getStateHolder(): BalanceAbility {
        return stateHolderLazy.getValue() as BalanceAbility
    }

    /**
     * Retries until no other writer changed the state between the read and the compare-and-set.
     * Only isLoading is replaced, and every other input is copied over. The current value must be
     * RechargeButtonInputs.
     */
    override fun setLoading(loading: Boolean) {
        val state = getStateHolder().getState()
        while (true) {
            val currentState = state.value
            if (state.compareAndSet(currentState, (currentState as RechargeButtonInputs).copy(isLoading = loading))) {
                break
            }
        }
    }

    /**
     * Nothing happens when dialogHost is null.
     */
    override fun showRetry() {
        this.dialogHost?.retry()
    }

    /**
     * Works only while the fragment has a view that contains R.id.x73.
     */
    override fun hideLoading() {
        val view = view
        view?.findViewById<ItemContainerView>(R.id.x73)?.hideLoading()
    }

    /**
     * With the exchange flag on, the container is hidden right after its empty state is shown.
     */
    override fun showEmptyState() {
        val view = view
        view?.findViewById<ItemContainerView>(R.id.x73)?.showEmptyState()
        if (ExchangeFeatureFlag.isEnabled()) {
            ViewUtils4.hide(getView()?.findViewById<View>(R.id.x73))
        }
    }

    override fun showVoucherItems(vouchers: List<IapListResult.VoucherItem>?) {
        showVouchers2(vouchers)
    }

    /**
     * When the view or R.id.dwl is missing, the field stays null and the next call looks again.
     */
    fun getFooterView(): ActionButton2? {
        var footer = this.bottomAbilityHolder
        if (footer == null) {
            footer = view?.findViewById<View>(R.id.dwl) as ActionButton2?
            this.bottomAbilityHolder = footer
        }
        return footer
    }

    /**
     * Hiding KYC posts no load state. Either way the layout is refreshed after the field is
     * updated.
     */
    override fun setKycVisible(visible: Boolean) {
        this.kycVisible = visible
        if (visible) {
            viewModel.rechargeStateLiveData.postValue(LoadState18(true))
        }
        refreshPanelLayout()
    }

    /**
     * Tells the host first, then attaches the request page and error details to payItem. The
     * selected diamond count defaults to 0 when nothing is selected.
     */
    override fun onPayFailed(payStep: Int, errorCode: Int, subErrorCode: Int, errorMessage: String?, errorDetail: String?, payItem: NotificationSettingsItem, exception: Boolean) {
        dialogHost?.onFail()
        payItem.extraParams.put("request_page", rechargeParams.requestPage)
        val diamond = viewModel.selectedDiamondLiveData.value
        val diamondCount = diamond?.count ?: 0
        val errorInfo = ErrorReportInfo(payStep, errorCode, subErrorCode, payItem.error, viewModel.chargeReason, diamondCount, -1)
        errorInfo.scene = viewModel.rechargeScene
        payItem.errorInfo = errorInfo
        // When the result code is 206 and request params exist, a cancel-payment event is
        // attached. A null amount or duration is sent as 0.
        if (payItem.resultCode == 206) {
            val orderCreateModel = viewModel.rechargeRequestParams
            if (orderCreateModel != null) {
                val payEvent = viewModel.createPayEvent(PaymentStatus.CANCEL_PAYMENT, payItem.amount ?: 0L,
                    orderCreateModel, rechargeParams, payItem.duration ?: 0L,
                    viewModel.isAutoRecharge, payItem.orderId)
                if (payItem.resultCode == 206) {
                    payItem.payEvent = payEvent
                }
            }
        }
        // This checks errorCode, not resultCode, before resetting the paying state.
        if (errorCode == 206) {
            updatePayingState(false)
        }
        val meta = HashMap<String, String>()
        meta["gift_enter_from"] = rechargeParams.giftEnterFrom
        payItem.errorInfo?.extra = meta
        // Tracking happens only for exception failures. The scene is chosen in order: payStep 3
        // with error 41 gives "query_order", while payStep 2 with error 41 falls through to "pay".
        if (exception) {
            val amount = viewModel.lastDiamond?.count ?: 0
            val identifier = payItem.orderId
            val reason = viewModel.selectedDiamond?.productId.toString()
            val trackerParams = rechargeParams
            val location = dataChannel
            val scene = when {
                payStep == 3 && errorCode == 41 -> "query_order"
                errorCode == 31 -> "place_order"
                errorCode == 204 -> "query_order"
                else -> "pay"
            }
            val message = payItem.error?.message
            val payTrace = viewModel.getTrackingData(false)?.getParams()
            val quickChargeState = viewModel.quickChargeState
            ClickTracker.rechargeFail(amount, identifier, reason, trackerParams, location, scene, errorCode, subErrorCode,
                    message, errorMessage, errorDetail, payTrace, quickChargeState)
        }
        // Reached on every call, whether or not tracking ran.
        OrderStore.getInstance().reportFailure(hostContext, payItem, "recharge_pay_fail", viewModel.panelChannel)
    }
}
