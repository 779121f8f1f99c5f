/*
 * Shows a list of sub payment methods for the payment method held in the shared SubPaymentState,
 * and lets the user confirm one. onViewCreated wires the coupon field, cancel and close controls,
 * list and action button, and sends a button-show tracking event. It then subscribes to the view
 * model and asks it to load sub methods; selection changes flow back into refreshPaymentItems,
 * which rebuilds the rows. After a stop, onResume can reload the list, and an EventBus
 * registration made last in onViewCreated drops keyboard focus on item clicks until onDestroy
 * unregisters it.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment

import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.ButtonType
import app.ui.CouponFocusListener
import app.ui.CouponTextWatcher
import app.ui.DefaultVMStoreOwner
import app.ui.DispatcherProvider
import app.ui.DividerDecoration
import app.ui.EditTextView
import app.ui.EventTracker
import app.ui.KeyboardUtils
import app.ui.PaymentCellModel
import app.ui.PaymentCommuteUtils
import app.ui.PaymentSelectionState
import app.ui.PowerListView
import app.ui.RichTextBinder
import app.ui.SubPaymentItemClickEvent
import app.ui.SubPaymentState
import app.ui.Subscribe
import app.ui.SubscribeConfigs
import app.ui.SupervisorLazy
import app.ui.SupervisorStateFinder
import app.ui.ViewUtils
import app.ui.hide
import app.ui.isAnchorCombinePayment
import app.ui.show
import app.ui.subscribeState

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class SubPaymentListAssem : UIContentAssem() {
    /**
     * Built through AssemVMFactory with a scope from scopeFor and a key lambda that returns the
     * view model class's JVM name.
     */
    val viewModel: SubPaymentListViewModel by run {
        val viewModelClass = SubPaymentListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.scopeFor(this, viewModelClass),
            DefaultVMStoreOwner,
            DispatcherProvider.DEFAULT,
            { viewModelClass.java.name },
            { it },
            null,
            true,
        )
    }
    var createdTimeMillis: Long = System.currentTimeMillis()
    var lastSource: String = ""

    var couponInputView: EditTextView? = null
    /**
     * Looked up once through LJJIZ() and cached in couponInputView; while the lookup yields null,
     * nothing is cached and the next access retries it.
     */
    val couponInput: EditTextView?
        get() {
            var view = couponInputView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.hs8)
                couponInputView = view
            }
            return view
        }

    var cancelButtonView: TuxTextView? = null
    /**
     * Same lookup-and-cache pattern as couponInput, backed by cancelButtonView.
     */
    val cancelButton: TuxTextView?
        get() {
            var view = cancelButtonView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.tvCancel)
                cancelButtonView = view
            }
            return view
        }

    var closeIconView: TuxIconView? = null
    val closeIcon: TuxIconView?
        get() {
            var view = closeIconView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.kg4)
                closeIconView = view
            }
            return view
        }

    /**
     * Filled lazily in onViewCreated from R.id.rdb.
     */
    var recyclerView: PowerListView? = null

    var actionButtonView: ActionButton2? = null
    val actionButton: ActionButton2?
        get() {
            var view = actionButtonView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.cgp)
                actionButtonView = view
            }
            return view
        }

    var tipsTextView: TuxTextView? = null
    val tipsText: TuxTextView?
        get() {
            var view = tipsTextView
            if (view == null) {
                view = LJJIZ()?.findViewById(R.id.qxk)
                tipsTextView = view
            }
            return view
        }

    /**
     * Resolved lazily through SupervisorStateFinder; supplies method, enterParams, trackParams,
     * halfScreenConfig, pageSource, autoSave and sourceTag to the rest of this class.
     */
    val paymentState: SubPaymentState by SupervisorLazy(
        checkSupervisorPrepared(),
        SupervisorStateFinder(this, SubPaymentState::class.java, null),
    )
    var paymentItems: List<PaymentCellModel> = ArrayList()
    /**
     * pageSource and savePreselected are copied from paymentState in onViewCreated and read by the
     * confirm click handler at click time.
     */
    var pageSource: String? = null
    var savePreselected: Boolean = false

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * Returns without touching the list when the method or its subPaymentMethods is null. Example:
     * three sub methods with only the second matching commuteType and showSelection false give
     * isCommuted false, true, false and isUserSelected false for all three rows.
     */
    fun refreshPaymentItems(state: PaymentSelectionState, showSelection: Boolean) {
        val paymentMethod = state.method ?: return
        val subMethods = state.subPaymentMethods ?: return

        val items =
            subMethods.map { subMethod ->
                val isCommuted = PaymentCommuteUtils.matchesCommute(subMethod, state.commuteType)
                // A row shows as user-selected only when it matches the commute type and selection
                // display is on.
                val isUserSelected = isCommuted && showSelection
                PaymentCellModel(
                    paymentMethod = paymentMethod,
                    subPaymentMethod = subMethod,
                    isCommuted = isCommuted,
                    trackParams = paymentState.trackParams,
                    isCloseActionInContainer = paymentState.halfScreenConfig?.isNested == true,
                    isUserSelected = isUserSelected,
                )
            }
        paymentItems = items
        (LJJIZ()?.findViewById<PowerListView>(R.id.rdb))!!.state.setItems(paymentItems, null)
        // The R.id.mv3 view is visible only when there are no rows, and gone otherwise.
        ViewUtils.setVisibility(
            if (paymentItems.isEmpty()) View.VISIBLE else View.GONE,
            LJJIZ()?.findViewById<View>(R.id.mv3),
        )
    }

    /**
     * Set by onStop; onResume reloads only when this is true, so the first resume after creation
     * does nothing here.
     */
    var wasStopped: Boolean = false

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onResume() {
        super.onResume()
        if (wasStopped) {
            val model = viewModel
            val state = paymentState
            SettingsManager.LIZLLL()
            // With this setting off, resuming leaves the list as it is; its default is true.
            if (SettingsManager.LIZ("ecom_tts_cashier_payment_seconed_installation_check", true)) {
                val method = state.method
                // The cache is refreshed before the method null check, so it runs even when no
                // reload follows.
                PaymentCacheHelper.refreshCache()
                if (method != null) {
                    // Restore each sub method's original availability before reloading
                    method.subPaymentMethods?.forEach { subMethod ->
                        val availability = subMethod.originalAvailability
                        if (availability != null) {
                            subMethod.availability =
                                availability.copy(
                                    availability.isAvailable,
                                    availability.unavailableCode,
                                    availability.unavailableReason,
                                    availability.unavailablePopupTitle,
                                    availability.statusCode,
                                )
                        }
                    }
                    // The reload passes a null pageSource, unlike the first load in onViewCreated.
                    model.loadSubPaymentMethods(
                        method = method,
                        pageSource = null,
                        enterParams = state.enterParams,
                        isCloseActionInContainer = state.halfScreenConfig?.isEnabled ?: true,
                        sourceTag = state.sourceTag,
                    )
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made at the end of onViewCreated.
        EventBus.getDefault().unregister(this)
        // Clears the view model's saved choices and its previousLoadSource when this assem is
        // destroyed.
        viewModel.saveChoiceMap.clear()
        viewModel.setState { copy(previousLoadSource = null) }
    }

    /**
     * Mirrors the view model's pendingCount through the subscription in onViewCreated.
     */
    var pendingCount: Int = 0

    /**
     * Order matters: layout is adjusted, listeners and the list are set up, subscriptions are
     * made, the first load is requested, and EventBus registration comes last.
     */
    override fun onViewCreated(view: View) {
        val halfScreenConfig = paymentState.halfScreenConfig
        if (halfScreenConfig != null && halfScreenConfig.isNested) {
            // Nested panels hide the drag layout and the bottom views
            LJJIZ().findViewById<View>(R.id.mvs).hide()
            actionButton?.hide()
            tipsText?.hide()
            LJJIZ().findViewById<View>(R.id.gaf)?.hide()
        }
        // Blocking configs hide R.id.mvs even when the panel is not nested.
        if (halfScreenConfig?.isBlocking == true) {
            LJJIZ().findViewById<View>(R.id.mvs).hide()
        }
        couponInput!!.addTextChangedListener(CouponTextWatcher(this))
        couponInput!!.onFocusChangeListener = CouponFocusListener(this)
        // Cancel and close start hidden; their clicks go to the view model's cancel and close.
        cancelButton.hide()
        ViewUtils.setOnClick({ viewModel.cancel() }, cancelButton)
        closeIcon.hide()
        ViewUtils.setOnClick({ viewModel.close() }, closeIcon)
        var listView = recyclerView
        if (listView == null) {
            listView = LJJIZ()?.findViewById(R.id.rdb)
            recyclerView = listView
        }
        // Set up before the subscriptions below, which feed this list its rows through
        // refreshPaymentItems.
        listView!!.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(context.getColor(R.color.c4)))
            registerHolder(SubPaymentViewHolder::class.java)
            setLifecycleOwner(this@SubPaymentListAssem)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // Any scroll state change hides the keyboard for the coupon field.
                    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                        KeyboardUtils.hideKeyboard(couponInput)
                    }
                },
            )
        }
        val enterParams = paymentState.enterParams
        // Anchor combine payment takes precedence over buttonType; CONTINUE uses the same label as
        // anchor combine payment, and any other button type gets the fallback label.
        actionButton!!.text =
            context_2?.getString(
                when {
                    enterParams.isAnchorCombinePayment() -> 2131833857
                    enterParams.buttonType == ButtonType.NEXT.ordinal -> 2131833858
                    enterParams.buttonType == ButtonType.CONTINUE.ordinal -> 2131833857
                    else -> 2131833859
                },
            )
        // The lambda reads pageSource and savePreselected when clicked, so it sees the values
        // assigned further down in this method.
        ViewUtils.setOnClick({ viewModel.confirm(enterParams, pageSource, savePreselected) }, actionButton)
        // Tips
        enterParams.paymentData
            ?.cashierButtonInfo
            ?.authorizationStatement
            ?.let { tip ->
                tipsText.show()
                // The tips view is shown only when the payment data carries an authorization
                // statement.
                RichTextBinder.bind(tipsText, tip, "sub_payment_tips", null)
            }
        // Action button style
        enterParams.paymentData
            ?.let { data ->
                data.buttonStyleFor(enterParams.paymentType)
            }
            ?.let { buttonStyle ->
                when (buttonStyle) {
                    ButtonStyle.PRIMARY -> {
                        actionButton!!.setButtonVariant(0)
                    }
                    ButtonStyle.SECONDARY -> {
                        actionButton!!.setButtonVariant(1)
                    }
                    ButtonStyle.GHOST -> {
                        actionButton!!.setButtonVariant(4)
                    }
                    ButtonStyle.TOKO_STYLE -> {
                        context_2?.let { context ->
                            actionButton!!.setTokoClickListener { context }
                        }
                    }
                }
            }
        // A null method, a null sub method list or a null availability counts as unavailable.
        // Example: sub methods with isAvailable false, null and true enable the button; all false
        // or null disable it.
        val isAnyAvailable =
            paymentState.method
                ?.subPaymentMethods
                ?.any { it.availability?.isAvailable == true }
                ?: false
        actionButton!!.setEnabled(isAnyAvailable)

        // Button types other than NEXT, PAY_NOW and CONTINUE report an empty button_name.
        val buttonName =
            when (enterParams.buttonType) {
                ButtonType.NEXT.ordinal -> "next"
                ButtonType.PAY_NOW.ordinal -> "pay_now"
                ButtonType.CONTINUE.ordinal -> "continue"
                else -> ""
            }
        // Report that the action button is shown
        paymentState.trackParams.apply {
            // The tracking values are copied into a new map, so adding button_name leaves
            // trackParams.values unchanged.
            val params: HashMap<String, Any> = LinkedHashMap()
            params.putAll(values)
            params["button_name"] = buttonName
            EventTracker.track("tiktokec_button_show", params)
        }

        val model = viewModel
        // Rebuilds the rows whenever selectionState or showSelection changes; the subscribe config
        // depends on whether the view model is used in a reused scene.
        selectSubscribe(
            model,
            SubPaymentListState::selectionState,
            SubPaymentListState::showSelection,
            SubscribeConfigs.forScene(model.usedInReusedScene),
            null,
        ) { selectionState, showSelection ->
            refreshPaymentItems(selectionState, showSelection)
        }
        subscribeState(viewModel, SubPaymentListState::pendingCount, null) { count ->
            pendingCount = count
        }
        subscribeState(viewModel, SubPaymentListState::lastSource, null) { source ->
            lastSource = source
        }

        // pageSource and savePreselected are assigned before the load, and no load is requested
        // when the state has no method.
        val method = paymentState.method
        pageSource = paymentState.pageSource
        savePreselected = paymentState.autoSave
        if (method != null) {
            viewModel.loadSubPaymentMethods(
                method = method,
                pageSource = pageSource,
                enterParams = paymentState.enterParams,
                isCloseActionInContainer = paymentState.halfScreenConfig?.isEnabled ?: true,
                sourceTag = paymentState.sourceTag,
            )
        }
        EventBus.getDefault().register(this)
    }


    /**
     * Runs on the main thread; an item click drops the coupon field's focus and hides the
     * keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSubPaymentItemClickEvent(event: SubPaymentItemClickEvent) {
        couponInput!!.clearFocus()
        KeyboardUtils.hideKeyboard(couponInput)
    }
}
