/*
 * Hosts the payment-method picker as a half-screen bottom sheet that embeds a PaymentFragment and
 * relays its callbacks to whoever configures this sheet. The caller fills enterParams and the
 * handler properties first. onViewCreated copies them into the child, adds it to the container
 * view and registers four event-center events, which onDestroyView unregisters. Track parameters
 * and the pay source decide the theme, dialog class, corner radius, background and payment type. A
 * one-time retention dialog can intercept closing, and for some pay sources a countdown posted on
 * the root view dismisses the sheet at the retry deadline; onStop removes it and onResume posts it
 * again.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActivityHostBinder
import app.ui.ChangeResult
import app.ui.CountdownCallback
import app.ui.DialogWindowHelper
import app.ui.ECEventSubscriber
import app.ui.FeatureToggle
import app.ui.GsonProvider
import app.ui.HostActivity
import app.ui.HostServiceRegistry
import app.ui.LayoutInflateHelper
import app.ui.LifecycleTracker
import app.ui.PanelState
import app.ui.PayMethodChecker
import app.ui.PaymentDialog
import app.ui.PaymentEntryChecker
import app.ui.PaymentEventConfig
import app.ui.PaymentFailedToast
import app.ui.PaymentRetryTypeResolver
import app.ui.PerfReporter
import app.ui.RetentionOptions
import app.ui.ScreenUtils
import app.ui.TrackNode
import app.ui.TypeUtils
import app.ui.ViewUtils
import app.ui.VoucherActions
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.PipoOfflineDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.localtest.IPipoOfflineDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.slark.impl.TrackNodeStore
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import online.lihon.tiktok.R
import ecommerce.clicklisteners.KevaStore

class PaymentHalfFragment : CommerceBottomSheetDialogFragment(0), ECEventSubscriber {

    /**
     * Track params decide the theme. A positive Int under sea_one_step_type keeps the base theme,
     * as does any checkout_type other than one_step_checkout and multi_express_checkout; those two
     * use R.style.aam. The one-step key is tested first, so it wins when both keys are present.
     */
    override fun getTheme(): Int {
        val oneStepType = enterParams.trackParams?.get("sea_one_step_type")
        if (oneStepType is Int && oneStepType > 0) {
            return super.getTheme()
        }
        return when (enterParams.trackParams?.get("checkout_type")) {
            "one_step_checkout",
            "multi_express_checkout" -> R.style.aam
            else -> super.getTheme()
        }
    }

    /**
     * Mirrors getTheme's branches. The two listed checkout types get the base dialog; everything
     * else, including a positive sea_one_step_type, gets a PaymentDialog whose dismiss hook runs
     * tryShowRetention first. So getDialog returns null for those two checkout types.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val oneStepTypeCreate = enterParams.trackParams?.get("sea_one_step_type")
        val dialog = if (oneStepTypeCreate is Int && oneStepTypeCreate > 0) {
            val context = requireContext()
            PaymentDialog(theme, context) { tryShowRetention { dismissAllowingStateLoss() } }
        } else when (enterParams.trackParams?.get("checkout_type")) {
            "one_step_checkout",
            "multi_express_checkout" -> super.onCreateDialog(savedInstanceState)
            else -> {
                val context = requireContext()
                PaymentDialog(theme, context) { tryShowRetention { dismissAllowingStateLoss() } }
            }
        }
        // Every dialog, whichever branch built it, gets this fragment stored under
        // tux_business_dialog_fragment on its decor view and is then passed to
        // DialogWindowHelper.setup.
        dialog.window?.decorView?.setTag(R.id.tux_business_dialog_fragment, this)
        DialogWindowHelper.setup(dialog)
        return dialog
    }

    /**
     * Narrows the base dialog with a safe cast, so a dialog that is not a PaymentDialog, or no
     * dialog yet, yields null instead of throwing.
     */
    override fun getDialog(): PaymentDialog? {
        val value = super.getDialog()
        return (value as? PaymentDialog)
    }
    /**
     * Only the bidding cashier UI reads dimension b1. If that lookup throws, or the UI is not
     * bidding, ScreenUtils.DEFAULT_CORNER_RADIUS is used.
     */
    override fun getCornerRadius(): Float {
        return if (isBiddingCashierUi()) {
            try {
                resources.getDimension(R.dimen.b1)
            } catch (e: Throwable) {
                ScreenUtils.DEFAULT_CORNER_RADIUS
            }
        } else ScreenUtils.DEFAULT_CORNER_RADIUS
    }

    /**
     * True when the resolved pay-source type asks for the bidding cashier UI or the entry params
     * carry a saved payment. getCornerRadius and getBackgroundRes both use it, so radius and
     * background switch together.
     */
    fun isBiddingCashierUi(): Boolean {
        return PaymentRetryTypeResolver.resolve(enterParams.paySource).usesBiddingCashierUi ||
                enterParams.hasSavedPayment()
    }

    var fragmentContainer: FrameLayout? = null
    var paymentFragment: PaymentFragment? = null
    var onDismissCallback: ((Boolean) -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var trackNodeId: String? = null
    var panelState: PanelState? = null

    /**
     * Returns right after super.onCreate unless the app is offline or in regression test. Only
     * then is the cashier show-window-later event posted. With FeatureToggle on, the service comes
     * from the plugin factory and the lookup is timed and reported; otherwise it comes from
     * HostServiceRegistry. Either way it must be non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!getApplicationService().isOffline()) {
            if (!getApplicationService().isRegressionTest()) {
                return
            }
        }
        val pipoService: IPipoOfflineDependencyService?
        if (FeatureToggle.isEnabled()) {
            HostServiceRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            pipoService = PipoOfflineDependencyService.createIPipoOfflineDependencyServicebyMonsterPlugin(false)
            PerfReporter.reportServiceLookup(
                elapsedRealtime,
                1,
                IPipoOfflineDependencyService::class.java.name,
                pipoService?.javaClass?.name,
                pipoService != null
            )
        } else {
            HostServiceRegistry.ensureInit()
            pipoService = HostServiceRegistry.registry.getService(IPipoOfflineDependencyService::class.java)
        }
        pipoService!!.postPipoCashierShowWindowLaterEvent()
    }

    /**
     * Same two-path lookup as onCreate. With the toggle on it goes through ServiceManager and
     * reports the start time, interface name, found class name and whether a service was found;
     * otherwise it reads HostServiceRegistry. A missing service throws at the !!.
     */
    private fun getApplicationService(): IApplicationDependencyService {
        val service: IApplicationDependencyService?
        if (FeatureToggle.isEnabled()) {
            HostServiceRegistry.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            PerfReporter.reportServiceLookup(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceRegistry.ensureInit()
            service = HostServiceRegistry.registry.getService(IApplicationDependencyService::class.java)
        }
        return service!!
    }

    /**
     * Set by the caller before the view is created; onViewCreated hands this same object to the
     * child fragment.
     */
    var enterParams = EnterParams()

    /**
     * Default no-op handlers let the child's forwarding lambdas run even when the caller sets
     * nothing.
     */
    var paymentSubmitHandler: (PaymentInfo, Boolean, Map<String, Any?>) -> Unit = { _, _, _ -> }

    /**
     * Copied into the child once in onViewCreated, so assigning it after the view exists does not
     * reach the current child.
     */
    var submitCallback: (suspend (ChangeInfo) -> ChangeResult)? = null

    var onCloseRequest: () -> Unit = {}

    var paymentMethodSelected: (PaymentMethod) -> Unit = {}

    // Retention flow
    var retentionCheck: (() -> Boolean)? = null
    /**
     * Set only once the retain dialog has actually been shown, which limits the built-in retention
     * dialog to one showing per fragment instance.
     */
    var retentionShown: Boolean = false
    /**
     * Runnable currently posted on the root view; clearCountdown needs this reference to remove
     * it.
     */
    var countdownRunnable: Runnable? = null
    /**
     * Set when the deadline runnable fires, so later scheduleCountdown calls, for example from
     * onResume, do nothing.
     */
    var countdownFinished: Boolean = false

    /**
     * A positive Int sea_one_step_type forces the one-step type. Otherwise an explicit
     * paymentTypeOverride wins, and only when it is null is the type resolved from checkout_type
     * and source_page_type, each converted with toString.
     */
    override fun resolvePaymentType(): Int? {
        val oneStepType = enterParams.trackParams?.get("sea_one_step_type")
        if (oneStepType is Int && oneStepType > 0) return PayMethodChecker.oneStepCheckoutType()
        return enterParams.paymentTypeOverride ?: PayMethodChecker.resolvePaymentType(
            null,
            enterParams.trackParams?.get("checkout_type").toString(),
            enterParams.trackParams?.get("source_page_type").toString()
        )
    }

    /**
     * Inflation goes through LayoutInflateHelper with a safe cast to View. The owner wiring is
     * wrapped in runCatching, so a failure there still returns the inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflateHelper.inflate(inflater, R.layout.anl, container, false) as? View
        runCatching {
            if (view != null) {
                // Registers this fragment as the view tree's lifecycle, ViewModel store and
                // saved-state owner tag, then binds the host activity if it is a HostActivity.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityHostBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The countdown starts before the child is added, and when it fires it dismisses the whole
        // sheet.
        if (isCountdownAutoDismissEnabled()) {
            scheduleCountdown(view)
        }

        val fragment = PaymentFragment()
        // Stored PAYMENT_STATE is erased before the new child is configured.
        KevaStore.erase("PAYMENT_STATE")
        fragment.submitCallback = submitCallback
        fragment.onSubmitCommandCallback = { paymentInfo: PaymentInfo, isCredit: Boolean, extra: Map<String, Any?> ->
            paymentSubmitHandler(paymentInfo, isCredit, extra)
        }
        // Exit from the child first notifies the caller through onCloseRequest, then dismisses
        // without waiting for saved state.
        fragment.onExitCallback = {
            onCloseRequest()
            dismissAllowingStateLoss()
        }
        fragment.onPaymentMethodSelected = { method: PaymentMethod -> paymentMethodSelected(method) }
        fragment.parentViewInfo = ViewUtils.parentInfoOf(view)
        // params is the same object as enterParams, so forceShow = true is also set on this
        // fragment's own params.
        val params = enterParams
        params.forceShow = true
        fragment.enterParams = params
        fragment.onContentHeightChanged = { view.requestLayout() }
        // Back in the child goes through the same retention check as the dialog's dismiss hook,
        // while onDismissRequest closes directly.
        fragment.onBackCallback = { tryShowRetention { dismissAllowingStateLoss() } }
        fragment.onDismissRequest = { dismissAllowingStateLoss() }

        // Add PaymentFragment to container
        val transaction = childFragmentManager.LJIIJ()
        // The container is cached in fragmentContainer and otherwise found as R.id.izx in this
        // fragment's view; the !! below requires the layout to contain it. onDestroyView clears
        // the cache so a new view is searched again.
        var container: View? = fragmentContainer
        if (container == null) {
            container = this.view?.findViewById(R.id.izx)
            fragmentContainer = container as FrameLayout?
        }
        transaction.LIZIZ(container!!.id, fragment)
        transaction.LJIIJJI()

        paymentFragment = fragment

        // Initialize lifecycle tracker for popup
        LifecycleTracker.setCurrentStage("payment_method")
        // Marks the current stage as payment_method and attaches this fragment to the tracker;
        // onDestroyView detaches it.
        LifecycleTracker.attach(this, "payment_method")

        // Each register call here has a matching unregister in onDestroyView, and onEvent handles
        // exactly these four names.
        pluggableSpi(IEventCenter::class.java)?.register("ec_payment_change", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_payment_page_refresh_data", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_order_result_received", this)
        pluggableSpi(IEventCenter::class.java)?.register("ec_pipo_change_payment_method", this)
    }

    override fun onDestroyView() {
        // The countdown callback is removed before super.onDestroyView, through the view it was
        // posted on.
        clearCountdown()
        super.onDestroyView()
        LifecycleTracker.detach(this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_payment_change", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_payment_page_refresh_data", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_order_result_received", this)
        pluggableSpi(IEventCenter::class.java)?.unregister("ec_pipo_change_payment_method", this)
        fragmentContainer = null
    }

    override fun getBackgroundRes(): Int {
        // Same bidding check as getCornerRadius: b3k for the bidding cashier UI, b3j otherwise.
        return if (isBiddingCashierUi()) {
            R.drawable.b3k
        } else {
            R.drawable.b3j
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新进入页面时检查倒计时
        if (!isCountdownAutoDismissEnabled()) return
        val rootView = view ?: return
        // Rescheduling is posted to the view's queue, and the isAdded check skips it if the
        // fragment was removed in between. scheduleCountdown recomputes the delay from the current
        // time, so time spent stopped counts against the deadline.
        HandlerHook.viewPost(rootView, Runnable {
            if (isAdded) scheduleCountdown(rootView)
        })
    }

    override fun onStop() {
        // Paired with onResume: the pending dismiss is removed while the fragment is stopped.
        if (isCountdownAutoDismissEnabled()) clearCountdown()
        super.onStop()
    }

    /**
     * 判断是否启用倒计时自动关闭
     */
    fun isCountdownAutoDismissEnabled(): Boolean {
        return PaymentRetryTypeResolver.resolve(enterParams.paySource).shouldEnableCountdownAutoDismiss
    }

    /**
     * 尝试展示挽留弹窗。
     * @return 如果已拦截或展示了挽留弹窗返回 true，否则 false
     */
    fun tryShowRetention(onRetain: () -> Unit): Boolean {
        // A caller-supplied retentionCheck is asked first. If it returns true, the close counts as
        // handled and the built-in dialog is not considered.
        val retryChecker = retentionCheck
        if (retryChecker != null) {
            if (retryChecker()) return true
        }
        if (!retentionShown) {
            val payType = PaymentRetryTypeResolver.resolve(enterParams.paySource)
            if (payType.shouldShowSecondPayRetention) {
                // Picks the leave-cashier retain entry with the smallest priority, ranking a null
                // priority as Integer.MAX_VALUE. For example, priorities 3, null and 1 select the
                // entry with 1. No matching entry leads to false.
                val retainInfo = (enterParams.paymentData?.retainInfos ?: emptyList())
                    .filter { it.type == "retain_type_normal_leave_cashier" }
                    .minByOrNull { it.priority ?: Integer.MAX_VALUE }
                if (retainInfo != null) {
                    // onRetain is passed to the dialog as one of its callbacks; this method does
                    // not call it itself. retentionShown is set only when the dialog reports it
                    // was shown.
                    val shown = VoucherActions().showRetainConfirmDialog(
                        requireContext(),
                        retainInfo,
                        { },
                        onRetain,
                        { },
                        RetentionOptions(
                            isFirstVisitThisShow = false,
                            useForceOverlayTypeForKeep = false,
                            useSeparateOverlayForConfirm = true,
                            useDestroyOverlayForLeave = true
                        )
                    )
                    if (shown) {
                        retentionShown = true
                        return true
                    }
                }
            }
        }
        // false means nothing intercepted the close.
        return false
    }

    fun scheduleCountdown(view: View) {
        if (!isCountdownAutoDismissEnabled()) return
        // Any earlier runnable is removed first, so repeated calls from onViewCreated and onResume
        // leave at most one pending dismiss.
        clearCountdown()
        if (countdownFinished) return
        // A missing retry deadline, or one that does not parse as a Long, means no countdown.
        val deadlineSec = enterParams.retryInfo?.deadline?.toLongOrNull() ?: return
        // A deadline given in seconds is converted to milliseconds
        val deadlineMs = if (deadlineSec in 1..999_999_999_999L) deadlineSec * 1000 else deadlineSec
        // Example: a deadline of 1,700,000,000 lies in the seconds range and becomes
        // 1,700,000,000,000 ms. A value of 10^12 or more is kept as milliseconds, and 0 or a
        // negative value is kept unchanged, which gives a negative delay.
        var delayMs = deadlineMs - System.currentTimeMillis()
        // A deadline already past is clamped to zero, so the dismissal runs on the view's next
        // queue pass.
        if (delayMs < 0L) {
            delayMs = 0L
        }
        val runnable = Runnable {
            countdownFinished = true
            dismissAllowingStateLoss()
        }
        countdownRunnable = runnable
        // The event bus is told the deadline and delay, while the view-posted runnable performs
        // the actual dismissal.
        PaymentEventConfig.eventBus.schedule(CountdownCallback(this, deadlineMs, delayMs))
        HandlerHook.viewPostDelay(view, runnable, delayMs)
    }

    fun clearCountdown() {
        // Removal needs both the stored runnable and a live view; with no view, only the reference
        // is dropped.
        countdownRunnable?.let { runnable -> view?.let { HandlerHook.viewRemoveCallbacks(it, runnable) } }
        countdownRunnable = null
    }

    override fun onEvent(eventName: String, jsonData: String) {
        // Each branch decides whether the event closes the sheet; unknown names are ignored.
        when (eventName) {
            "ec_payment_page_refresh_data" -> {
                // Refresh data closes the sheet only for anchor-combine payments, whereas a pipo
                // method change always closes it.
                if (PaymentEntryChecker.isAnchorCombinePayment(enterParams)) {
                    dismissAllowingStateLoss()
                }
                return
            }
            "ec_pipo_change_payment_method" -> {
                dismissAllowingStateLoss()
                return
            }
            "ec_payment_change" -> {
                // A payment change closes the sheet unless a surge toast applies to this pay
                // source and tag, or it is a new unified top-up from ordersubmit.
                if (PaymentFailedToast.shouldSurgeToast(enterParams.paySource, enterParams.sourceTag)) {
                    return
                }
                if (enterParams.isNewUnifiedTopup && enterParams.paySource == "ordersubmit") {
                    return
                }
                dismissAllowingStateLoss()
                return
            }
            "ec_order_result_received" -> {
                var payload: PaymentResultReceivedEvent? = null
                try {
                    val gson = GsonProvider.getGson()
                    val config = HostServiceRegistry.config()
                    // The target type comes from the Kotlin class when the host config enables
                    // useKotlinTypeToken, otherwise from a Gson TypeToken; both name
                    // PaymentResultReceivedEvent.
                    val result = GsonProtectorUtils.fromJson(
                        gson,
                        jsonData,
                        if (config != null && config.useKotlinTypeToken) TypeUtils.toJavaType(PaymentResultReceivedEvent::class)
                        else object : TypeToken<PaymentResultReceivedEvent>() {}.type
                    )
                    payload = result as? PaymentResultReceivedEvent
                } catch (e: s) {
                    // A malformed payload is ignored
                }
                // payload stays null when parsing throws s or yields another type. Only a non-null
                // payload with closePage, for an anchor-combine payment, closes the sheet.
                if (payload != null && payload.closePage && PaymentEntryChecker.isAnchorCombinePayment(enterParams)) {
                    dismissAllowingStateLoss()
                }
                return
            }
            else -> return
        }
    }

    /**
     * Fixed to true whatever the checkout type or pay source.
     */
    override fun isHalfScreen(): Boolean = true

    /**
     * The track node comes from TrackNodeStore, keyed by trackNodeId, which may be null, together
     * with this fragment.
     */
    override fun getTrackNode(): TrackNode = TrackNodeStore.obtain(trackNodeId, this)

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExHELIOSKTYpZyAgOGs8KDY+LSs4Zx8yMSgpJzsbKSkqDz0yLygpJzs="
    }

}
