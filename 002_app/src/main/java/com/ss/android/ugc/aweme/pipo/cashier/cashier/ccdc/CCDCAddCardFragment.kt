/*
 * Fragment for the add-card sheet in the cashier. It builds its view model in its own scope,
 * inflates the form, wires view-tree owners and hands `payContext` to `CCDCAddCardAssem` when the
 * view is created. `onResume` checks NFC support and enablement, posts status changes and starts
 * the card-reading observer once; `onDestroyView` unsubscribes it. Tracking calls key their
 * tracker on the pay request id. `payContext` must be set before `onViewCreated`, or no assem is
 * bound.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc

import X.ActivityBinder
import X.ActivityHost
import X.AddCardStateFactory
import X.AssemVMFactory
import X.AssemVMLazyFactory
import X.CardSupportChecker
import X.CashierParams3
import X.CashierType
import X.CcdcAddCardListener
import X.CustomVMScope
import X.DefaultVMFactory
import X.DialogShower
import X.EventBus4
import X.FragmentAssemUtils
import X.HostLifecycleProvider
import X.HostStoreProvider
import X.HostVMScope
import X.LifecycleSubscription
import X.NavActionsBuilder
import X.NavIconAction
import X.NavTitle
import X.NfcStatus
import X.NfcStatusEvent
import X.ParentHierarchyProvider
import X.ParentLifecycleProvider
import X.ParentStoreProvider
import X.PayRequestFormatter
import X.SelfVMScope
import X.TrackerFactory3
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment
import com.ss.android.ugc.aweme.pipo.ccdc.IPipoCcdcService
import online.lihon.tiktok.R

class CCDCAddCardFragment : PipoCashierBaseFragment() {

    val viewModelLazy: AssemVMLazy<CCDCAddCardViewModel>

    init {
        // The view model is bound to this fragment's own scope
        val scope: Any = SelfVMScope
        val vmClass = CCDCAddCardViewModel::class
        // The key is the view model's class name, so there is one instance per store for this
        // class.
        val keyFactory = { vmClass.java.name }
        val stateFactory = AddCardStateFactory
        // `scope` is fixed to `SelfVMScope`, so construction takes the third branch: the
        // fragment's own store and lifecycle, with the parent providers flagged false.
        viewModelLazy = if (scope == HostVMScope) {
            AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                HostStoreProvider(this, true),
                HostLifecycleProvider(this, true),
                { arguments },
                stateFactory,
                ParentStoreProvider(this, true),
                ParentLifecycleProvider(this, true),
                ParentHierarchyProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            AssemVMLazyFactory.create(
                this,
                scope,
                AssemVMFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                { arguments },
                stateFactory,
                null,
                null,
                null
            )
        } else if (scope == SelfVMScope) {
            AssemVMLazy(
                AssemVMFactory.resolveViewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMFactory.storeProvider(this),
                AssemVMFactory.lifecycleProvider(this),
                { arguments },
                stateFactory,
                ParentStoreProvider(this, false),
                ParentLifecycleProvider(this, false),
                ParentHierarchyProvider(this, false)
            )
        } else {
            // Any other scope fails when the fragment is constructed.
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val viewModel: CCDCAddCardViewModel by viewModelLazy

    var payContext: CashierParams3? = null

    var subscription: LifecycleSubscription? = null
    /**
     * Keeps the observer from being created more than once. Nothing in this class sets it back to
     * false.
     */
    var nfcListenerStarted = false

    lateinit var stateHolder: DialogShower
    /**
     * Set by `onBackPress`, then read and cleared by `reportCardInfoDuration`.
     */
    var leaveType: String? = null

    override fun onResume() {
        super.onResume()
        // ATM cashiers skip all NFC handling.
        if (payContext?.cashierType == CashierType.ATM) {
            return
        }
        val context = context
        val supported = CardSupportChecker.isSupported(context)
        if (!supported) {
            // An unsupported device updates the shared status without posting an event.
            CardSupportChecker.status = NfcStatus.NOT_SUPPORT
            return
        }
        // A null context or a missing service counts as unavailable.
        val available = context != null &&
            pluggableSpi(IPipoCcdcService::class.java)?.isAvailable(context) ?: false
        if (!available) {
            CardSupportChecker.status = NfcStatus.NOT_ENABLED
            EventBus4.post(
                NfcStatusEvent(NfcStatus.NOT_ENABLED)
            )
            return
        }
        // Posts ENABLED only on a change from NOT_ENABLED or NOT_SUPPORT. For example, if the user
        // enables NFC in settings and comes back, this resume posts ENABLED once. If the status is
        // already ENABLED, nothing is posted.
        if (CardSupportChecker.status === NfcStatus.NOT_ENABLED ||
            CardSupportChecker.status === NfcStatus.NOT_SUPPORT
        ) {
            CardSupportChecker.status = NfcStatus.ENABLED
            EventBus4.post(
                NfcStatusEvent(NfcStatus.ENABLED)
            )
        }
        if (!nfcListenerStarted) {
            val activity = activity
            // When no activity is attached, the flag stays false and the next `onResume` tries
            // again.
            if (activity != null) {
                val listener = CcdcAddCardListener(this)

                val service = pluggableSpi(IPipoCcdcService::class.java)
                val observer =
                    service?.createOcrObserver(
                        activity,
                        viewLifecycleOwner,
                        listener
                    )
                // Stored so `onDestroyView` can unsubscribe the observer.
                subscription = observer
                observer?.start()

                nfcListenerStarted = true
            }
        }
    }

    override fun onBackPress(): Boolean {
        val bl = super.onBackPress()
        // When the base class returns false, "exit_button" is recorded for the next duration
        // report.
        if (!bl) {
            leaveType = "exit_button"
        }
        return bl
    }

    override fun onDestroyView() {
        super.onDestroyView()

        subscription?.unsubscribe()

        // Detaches the summary node's view from its parent when that parent is a `ViewGroup`.
        // Nothing happens if the view has no parent.
        payContext?.summaryNode?.renderingView?.let { view ->
            val parentView = view.parent
            (parentView as? android.view.ViewGroup)?.let { ViewUtils.removeView(view, it) }
        }
    }

    override fun getTitleModel(): NavTitle {
        val navTitle = NavTitle()
        val context = context
        val cashierParams = payContext
        // The default title comes from a string resource, or is empty without a context. Only an
        // ATM cashier with a non-empty `atmAddCardPageTitle` replaces it.
        var titleText =
            context?.getString(2131859539) ?: ""
        if (cashierParams != null &&
            cashierParams.cashierType == CashierType.ATM
        ) {
            val paymentData = cashierParams.paymentData
            if (paymentData != null) {
                val atmModel = paymentData.rawTextAndIcon()
                if (atmModel != null) {
                    val atmTitle = atmModel.atmAddCardPageTitle
                    if (atmTitle != null && atmTitle.length > 0) {
                        titleText = atmTitle
                    }
                }
            }
        }
        navTitle.text = titleText
        return navTitle
    }

    override fun isCardFlagSet(): Boolean {
        val cashierConfig =
            payContext
                ?.requestInfo
                ?.config
        // Any null along the `payContext` chain gives false.
        return if (cashierConfig != null &&
            cashierConfig.businessOpenCashierFragment
        ) {
            true
        } else {
            false
        }
    }

    override fun reportCardInfoEvent() {
        mutableMapOf(
            Pair("pay_type", "CCDC")
        ).apply {
            val cashierParams = payContext
            val config =
                cashierParams?.cardFormModel()
            // `enter_from` is the formatted card form model, or an empty string when there is
            // none.
            val enterFrom: String = if (config != null) {
                PayRequestFormatter.format(config)
            } else {
                ""
            }
            put("enter_from", enterFrom)
        }.let {
            TrackerFactory3.getTracker(payContext?.requestInfo?.payRequestId)
                .reportEvent("ccdc_card_info", it)
        }
    }

    override fun reportCardInfoDuration(
        duration: Long,
        status: String
    ) {
        val resetPending = viewModel.resetPending
        // The flag is cleared before the early return, so a set flag suppresses at most one
        // report, and only while `emptyCallbacks` is null.
        viewModel.resetPending = false
        if (resetPending && emptyCallbacks == null) {
            return
        }
        val type = leaveType
        // Consumed here, so `leave_type` goes on at most one report. For example, a back press
        // followed by two reports gives "exit_button" on the first report only.
        leaveType = null
        mutableMapOf(
            Pair("pay_type", "CCDC")
        ).apply {
            val cashierParams = payContext
            val config =
                cashierParams?.cardFormModel()
            val enterFrom: String = if (config != null) {
                PayRequestFormatter.format(config)
            } else {
                ""
            }
            put("enter_from", enterFrom)
            if (type != null) {
                put("leave_type", type)
            }
        }.let {
            TrackerFactory3.getTracker(payContext?.requestInfo?.payRequestId)
                .reportDuration(duration, "ccdc_card_info", status, it, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            ViewUtils.inflate(inflater, R.layout.e1a, container, false)
        // `runCatching` swallows any failure in the owner wiring, and the view is still returned.
        runCatching {
            if (view != null) {
                // Registers lifecycle, view model store and saved-state owners on the view, so
                // code inside the view tree can look them up from the view.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(
                    R.id
                        .view_tree_saved_state_registry_owner,
                    this
                )
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val cashierParams = payContext
        if (cashierParams != null) {
            // The assem takes its context from a static field, so it must be set before the assem
            // is created.
            CCDCAddCardAssem.payContext = cashierParams
            FragmentAssemUtils.bindBaseLoadingState(this) {
                CCDCAddCardAssem()
            }
        }
        // After setup, any pending address request is continued with "continue".
        viewModel.getAddressRequest()?.proceed("continue", null)
    }

    override fun createNavBarConfig(): NavActionsBuilder {
        val legoNavBar =
            NavActionsBuilder().apply {
                title = getTitleModel()
                setActions(
                    NavIconAction().apply {
                        setup()
                        iconRes = R.raw.icon_chevron_left_ltr
                        enabled = true
                        // The back icon routes through `onBackPress`, so a press it does not
                        // consume also records "exit_button".
                        setClickHandler {
                            onBackPress()
                        }
                    }
                )
            }
        return legoNavBar
    }

    fun reportNfcRead(
        success: Boolean,
        errorCode: Int?
    ) {
        // Falls back to the tracker id "nfc" when there is no request id. For example, a failed
        // read with code 3 sends success "0" and error_code "3"; a null code omits the key.
        val requestId = payContext?.requestInfo?.payRequestId ?: "nfc"
        TrackerFactory3.getTracker(requestId)
            .reportRawEvent(
                "rd_pipo_nfc_read",
                hashMapOf<String, String>().apply {
                    put("success", if (success) "1" else "0")
                    if (errorCode != null) {
                        put("error_code", errorCode.toString())
                    }
                }
            )
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUlOSB9KyQ/ISY2HELIOSOmsvKDw7ISA+ZywwLCZiCgwXCwQoLQwyOiEKOy40JSAiPQ=="
    }
}
