/*
 * Runs a one-step checkout inside a bottom sheet. It inflates and binds the layout, then gets two
 * view models from a shared owner: a page view model for product, SKU and quantity, and a checkout
 * view model for the order, address and payment. Coroutines on the view lifecycle collect their
 * flows and call back into renderCheckout, updateQuantityFromState and setContentVisible. User
 * actions go to local page state or to the checkout line, depending on ownerMode. Dismissal, back
 * press and view teardown resolve one exit method code, then log exit and stay-duration events,
 * each at most once per fragment instance.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep

import Y.ClickListenerLambda
import Y.ScrollListenerLambda
import Y.ViewPostRunnable32
import Y.ViewPostRunnable63
import Y.ViewPostRunnable66
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityScoped
import app.ui.AbsCommerceActivity
import app.ui.ActionDisabled2
import app.ui.ActionInfo2
import app.ui.ActionLink
import app.ui.ActivityBinder
import app.ui.ActivityTracker
import app.ui.AdapterChain
import app.ui.AddressLoadResultEvent
import app.ui.AddressLoadResultKeys
import app.ui.AddressLoadResultSchema
import app.ui.AddressLoadStartEvent
import app.ui.AddressLoadStartKeys
import app.ui.AddressLoadStartSchema
import app.ui.AddressMissing
import app.ui.AddressModalKeys
import app.ui.AddressRefreshTask
import app.ui.AddressSelected
import app.ui.AddressUnknown
import app.ui.AppContextHolder
import app.ui.BundleUtils
import app.ui.ButtonView
import app.ui.CardCallback
import app.ui.CashierMessageStatus
import app.ui.CashierState
import app.ui.ChatPanelMarker
import app.ui.CheckoutBuilder
import app.ui.CheckoutCompleting
import app.ui.CheckoutContent
import app.ui.CheckoutContext
import app.ui.CheckoutDataCollector
import app.ui.CheckoutDialogController
import app.ui.CheckoutErrorBinding
import app.ui.CheckoutLoadingBinding
import app.ui.CheckoutMode
import app.ui.CheckoutPaymentAdapter
import app.ui.CheckoutPaymentUtils
import app.ui.CheckoutPending
import app.ui.CheckoutProcessing
import app.ui.CheckoutProductsHolder
import app.ui.CheckoutRenderResult
import app.ui.CheckoutSource
import app.ui.CheckoutStateCollector
import app.ui.CheckoutSubmitting
import app.ui.CheckoutTotalView
import app.ui.CheckoutUiCollector
import app.ui.CheckoutViewHolder
import app.ui.CheckoutViewModelFactory
import app.ui.ClickDebouncer
import app.ui.ClosedStatus
import app.ui.CreateRequestResultEvent
import app.ui.CreateRequestResultKeys
import app.ui.CreateRequestResultSchema
import app.ui.CreateRequestStartEvent
import app.ui.CreateRequestStartKeys
import app.ui.CreateRequestStartSchema
import app.ui.CurrencyFormatUtils
import app.ui.CurrentAwemeProvider
import app.ui.DefaultEntry
import app.ui.DeviceFeatureGate
import app.ui.DialogAction
import app.ui.DialogActionClose
import app.ui.EntryType
import app.ui.EventParamBuilder
import app.ui.ExitInterceptor
import app.ui.FeedbackBack
import app.ui.FeedbackResult
import app.ui.FractionDigitsOptions
import app.ui.FragmentNavigator
import app.ui.GradientHelper
import app.ui.HostActivity
import app.ui.IdleUiState
import app.ui.InsetsPaddingListener
import app.ui.NavigationTarget
import app.ui.NoOpTracker
import app.ui.OnestepCashierInteractionHandler
import app.ui.OnestepCheckoutArgs
import app.ui.OnestepCheckoutBindViewModelsCollector
import app.ui.OnestepCheckoutViewModelFactory
import app.ui.OnestepDataCollector
import app.ui.OnestepPageData
import app.ui.OnestepSheetCallback
import app.ui.OnestepStateCollector
import app.ui.OnestepUiCollector
import app.ui.OpenStatus
import app.ui.PageStateHolder
import app.ui.PaymentInfoItem
import app.ui.PaymentMethodItem
import app.ui.PaymentMethodState
import app.ui.PaymentRefreshResultEvent
import app.ui.PaymentRefreshResultKeys
import app.ui.PaymentRefreshResultSchema
import app.ui.PaymentRefreshStartEvent
import app.ui.PaymentRefreshStartKeys
import app.ui.PaymentRefreshStartSchema
import app.ui.PdpContent
import app.ui.PdpLaunchArgs
import app.ui.PdpLoading
import app.ui.PovLayoutHelper
import app.ui.PreDrawHelper
import app.ui.PreOrderEnableEvent
import app.ui.PreOrderEnableSchema
import app.ui.PreOrderFunnelEvent
import app.ui.PreOrderKeys
import app.ui.PrimaryFlag
import app.ui.QuantityInputView
import app.ui.ReadyState2
import app.ui.SecondaryFlag
import app.ui.SharedFlowHolder
import app.ui.SkuPayload
import app.ui.SkuSelectionUtils
import app.ui.SkuUnavailable
import app.ui.SkuViewHolder
import app.ui.StayDurationKeys
import app.ui.StringResolver10
import app.ui.SummaryHeaderAdapter
import app.ui.TipError
import app.ui.TipText
import app.ui.TotalClickKeys
import app.ui.TrackSession
import app.ui.TrackerHolder
import app.ui.UcpEntryContext
import app.ui.UcpPageHost
import app.ui.UcpPageType
import app.ui.UcpTrackHelper
import app.ui.UcpTrackingLogger
import app.ui.UpdateRequestResultEvent
import app.ui.UpdateRequestResultKeys
import app.ui.UpdateRequestResultSchema
import app.ui.UpdateRequestStartEvent
import app.ui.UpdateRequestStartKeys
import app.ui.UpdateRequestStartSchema
import app.ui.ViewFinder
import app.ui.ViewInsetsHelper
import app.ui.ViewModelOwners
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpContentItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpProperties
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout.CheckoutViewModel
import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS85S0201000_15_I1
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class OnestepCheckoutFragment : Fragment(), AbilityScoped, DialogInterface.OnDismissListener,
    CardCallback, UcpPageHost {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView. Render and visibility methods
     * return quietly while it is null, and requireBinding throws instead.
     */
    @JvmField var binding: CheckoutViewHolder? = null
    /**
     * Assigned in onViewCreated only when both a host activity and a ViewModelOwners owner exist.
     * Otherwise it stays null, and quantity, SKU and launch-arg reads fall back to null or return
     * early.
     */
    @JvmField var viewModel: OnestepCheckoutViewModel? = null
    /**
     * Comes from the same owner as viewModel, so both view models share one scope. Most tracking
     * params fall back to empty strings or null when it is missing.
     */
    @JvmField var checkoutViewModel: CheckoutViewModel? = null
    /**
     * Created only when the header view was inflated, because it is built around that view. It is
     * dropped in onDestroyView.
     */
    @JvmField var checkoutPresenter: SkuViewHolder? = null
    /**
     * Middle adapter of the AdapterChain built in onViewCreated. renderCheckout replaces its items
     * wholesale.
     */
    @JvmField var summaryAdapter: CheckoutPaymentAdapter? = null
    @JvmField var headerView: View? = null
    @JvmField var selectedAddressId: String? = null
    @JvmField var hasResolvedInitialAddress: Boolean = false
    /**
     * Created in onViewCreated and released, then nulled, in onDestroyView. A new view therefore
     * always gets a fresh controller.
     */
    @JvmField var orientationHelper: CheckoutDialogController? = null
    /**
     * Latest checkout content used by quantity mode 1, the place_order tracking params, the
     * stepper's enabled rule and the order summary sheet. Each of these reads treats null as "no
     * checkout yet".
     */
    @JvmField var orderInfo: CheckoutContent? = null
    /**
     * Built lazily by initAdTracker once launch args are known. Every logging path here no-ops or
     * returns while it is null.
     */
    @JvmField var adTracker: UcpTrackingLogger? = null
    /**
     * Guards trackStayDuration so the event is sent at most once. onViewCreated does not reset it,
     * so a recreated view on the same instance does not report again.
     */
    @JvmField var hasReportedStay: Boolean = false
    /**
     * Guards trackExit in the same way. It is set only after a checkout view model is found, so an
     * early call without one does not use up the report.
     */
    @JvmField var hasSubmittedExit: Boolean = false
    /**
     * Ensures TrackSession.finish runs at most once. The call is skipped while the activity is
     * changing configuration.
     */
    @JvmField var isDestroyed: Boolean = false
    /**
     * Zero means the view was never set up, and trackStayDuration then sends nothing.
     * onViewCreated sets it to the current wall-clock time.
     */
    @JvmField var pageStartTime: Long = 0L
    /**
     * Cached exit code: 1 back button, 2 pulldown, 3 tap on mask, 4 system back, as mapped in
     * trackExit. resolveExitMethod fills it, and onViewCreated clears it.
     */
    @JvmField var exitMethodCode: Int? = null
    /**
     * Set by onSheetSlide when the sheet moves below its collapsed position. resolveExitMethod
     * uses it to choose code 2 over 3.
     */
    @JvmField var sheetDraggedDown: Boolean = false
    /**
     * onBackPress sets this to 4, the same code trackExit maps to system_back.
     */
    @JvmField var backPressSource: Int = 0
    /**
     * Receives the displayed quantity and enabled flag from updateQuantityFromState. It is nulled
     * in onDestroyView.
     */
    @JvmField var quantityStepper: QuantityInputView? = null
    /**
     * Last page content passed to updateQuantityFromState.
     */
    @JvmField var checkoutPresenterState: PdpContent? = null
    @JvmField val pageStateHolder = PageStateHolder()
    @JvmField val sheetTracker = CheckoutProductsHolder(null)
    /**
     * Holds the cashier container, the cashier, an interaction handler and the deferred-create
     * flag. bindCashierContainer fills it, and onDestroyView clears all of these so nothing keeps
     * a reference to destroyed views.
     */
    @JvmField val cashierState = CashierState(null)
    /**
     * Decides whether a back press is consumed. It gets a fresh CheckoutContext from
     * buildBackPressArgs on each press.
     */
    @JvmField val exitInterceptor = ExitInterceptor()
    /**
     * Given to every CheckoutContext built by buildBackPressArgs, so flows started from a back
     * press report back to this fragment.
     */
    @JvmField val sheetCallback = OnestepSheetCallback(this)
    /**
     * updateQuantity and updateQuantityFromState both branch on the ordinal of this value.
     * Changing the enum's constant order changes which branch runs.
     */
    @JvmField var ownerMode: CheckoutMode = CheckoutMode.OneStepOwner
    /**
     * Fallback display quantity for mode 1 when the checkout has no first product. Each stepper
     * update overwrites it with the quantity just shown.
     */
    @JvmField var defaultQuantity: Int = 1
    /**
     * Last dismiss reason seen by resolveExitMethod. NavigationTarget is the neutral start value,
     * which resolveExitMethod replaces with the dialog's dismiss source when one exists.
     */
    @JvmField var sheetState: FeedbackResult = NavigationTarget

    /**
     * Shows the checkout loading state only when showLoading is true, then runs AddressRefreshTask
     * on the view lifecycle scope, so the task is cancelled with the view. viewLifecycleOwner
     * throws before onCreateView and after onDestroyView, so callers must stay inside that window.
     */
    fun refreshAddress(
        clearWhenMissing: Boolean = false,
        source: String = "unspecified",
        showLoading: Boolean = true
    ) {
        debugTrace(
            "onestep.address.refresh.start source=$source clearWhenMissing=$clearWhenMissing " +
                "currentSelectedAddressId=${selectedAddressId.orEmpty()} " +
                "hasResolvedInitialAddress=$hasResolvedInitialAddress"
        )
        if (showLoading) {
            checkoutViewModel?.showLoading()
        }
        viewLifecycleOwner.lifecycleScope.launch(
            block = AddressRefreshTask(this, showLoading, source, clearWhenMissing, null)
        )
    }

    /**
     * Applies a stepper quantity either to the local page state or to the checkout's first line.
     * The mode decides which.
     */
    fun updateQuantity(quantity: Int) {
        // The owner mode is matched by position: the first constant drives the local stepper,
        // the second one edits the checkout line directly.
        when (ownerMode.ordinal) {
            0 -> {
                // This flag is set even if viewModel is null and the branch returns on the next
                // line.
                checkoutViewModel?.sessionTracker?.syncFromCheckout = true
                val model = viewModel ?: return
                model.quantity = quantity
                // While the page is still loading, the quantity is stored on the model but the
                // page state is left alone. Once it is PdpContent, a new content value is built
                // from the same args and product with the new quantity and the current shipping
                // flag. For example, quantity 3 gives PdpContent whose pageData.quantity is 3.
                val state = model.mutablePageState.value as? PdpContent ?: return
                val pageData = state.pageData
                model.mutablePageState.value = PdpContent(
                    OnestepPageData(pageData.args, pageData.product, quantity, model.shippingEnabled)
                )
                debugTrace(
                    "[stepper.localQuantity] quantity=$quantity baselineRebuild=false " +
                        "hasCheckoutIntent=${model.checkoutIntent != null}"
                )
            }
            1 -> {
                // Only the first product is edited, and only its delta is sent. If the line holds
                // 2 and the stepper says 5, updateLineQuantity(0, 3) runs. A stepper value of 1
                // sends (0, -1), and an equal value sends nothing. No products means no call at
                // all.
                val product = orderInfo?.checkoutResult?.checkout?.products?.firstOrNull() ?: return
                val diff = quantity - product.quantity
                if (diff != 0) {
                    checkoutViewModel?.updateLineQuantity(0, diff)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Idempotent. The first non-null args create the logger, and later calls, even with different
     * args, keep the existing one.
     */
    fun initAdTracker(args: PdpLaunchArgs?) {
        if (adTracker == null && args != null) {
            adTracker = UcpTrackingLogger.create(
                "ONESTEP",
                "one_step_checkout",
                args.passThrough,
                DeviceFeatureGate.isEnabled()
            )
        }
    }

    /**
     * Throws with the given message when called outside the onCreateView to onDestroyView window.
     */
    fun requireBinding(): CheckoutViewHolder = requireNotNull(binding) {
        "UcpFragmentOnestepCheckoutBinding is only valid between onCreateView and onDestroyView"
    }

    /**
     * Logs a button click. For buttonType place_order it also adds product list, quantity, amount,
     * currency, action type and, when possible, open-loop params. Nothing is logged without
     * adTracker.
     */
    fun trackButtonClick(buttonType: String, shopifyVariantId: String?) {
        val tracker = adTracker ?: return
        val ad = getAdData()
        val vm = checkoutViewModel
        val items: List<CheckoutLineItemContext> = vm?.checkoutIntent?.items ?: emptyList()
        val currency = vm?.let { CheckoutPaymentUtils.getCurrencyCode(it.checkout) }
        val isPlaceOrder = buttonType == "place_order"
        // Open-loop params need the logger, the checkout content and its checkout all present. The
        // content item is added only when passThrough has shopify_variant_id, and its price,
        // quantity, title and store name come from the first product.
        val openLoopUcpParams = if (isPlaceOrder) {
            val tr = adTracker
            val content = orderInfo
            val checkout = content?.checkoutResult?.checkout
            if (tr != null && content != null && checkout != null) {
                val main = checkout.products.firstOrNull()
                val contentItem = tr.passThrough?.get("shopify_variant_id")?.let { variantId ->
                    UcpContentItem(
                        main?.currentPriceText,
                        main?.quantity,
                        variantId,
                        main?.title,
                        main?.storeName,
                        null,
                        null
                    )
                }
                UcpTrackingLogger.buildOpenLoopParams(
                    tr.passThrough,
                    "ac_shop_button_click",
                    UcpProperties(
                        checkoutViewModel?.getTotalAmount(),
                        checkoutViewModel?.let { CheckoutPaymentUtils.getCurrencyCode(it.checkout) },
                        contentItem?.let { listOf(it) }
                    ),
                    null
                )
            } else {
                null
            }
        } else {
            null
        }
        // Base params sent for every button. Missing checkout values become empty strings, except
        // shopify_variant_id, which may be null.
        val params = mutableMapOf<String, Any?>(
            "is_one_step_checkout" to 1,
            "button_name" to buttonType,
            "page_name" to "one_step_checkout",
            "shopify_variant_id" to shopifyVariantId,
            "checkout_type" to (checkoutViewModel?.getCheckoutType() ?: ""),
            "place_order_session_id" to (checkoutViewModel?.placeOrderSessionId ?: ""),
            "checkout_id" to (checkoutViewModel?.checkoutId ?: ""),
            "require_escalation" to (checkoutViewModel?.getRequireEscalation() ?: "")
        )
        if (isPlaceOrder) {
            if (items.isNotEmpty()) {
                params["product_list"] = UcpTrackHelper.buildProductList(currency, items)
                // Items with a null quantity count as 0, and the quantity key is left out when the
                // total is 0. Quantities 2, null and 1 give quantity 3.
                val totalQty = items.sumOf { it.quantity ?: 0 }
                if (totalQty > 0) {
                    params["quantity"] = totalQty.toLong()
                }
            }
            // For place_order, this replaces the empty-string fallback with the raw checkout id,
            // which may be null.
            params["checkout_id"] = checkoutViewModel?.checkoutId
            params["order_amount"] = UcpTrackingLogger.formatAmount(checkoutViewModel?.getTotalAmount())
            params["currency"] = currency
            // Falls back to action type 0 when there is no checkout view model or it returns null.
            params["action_type"] = checkoutViewModel?.getActionType(cashierState.getPaymentAction()) ?: 0
            if (openLoopUcpParams != null) {
                params["open_loop_ucp_params"] = openLoopUcpParams
            }
        }
        tracker.logButtonClick(
            ad,
            buttonType,
            "one_step_checkout",
            getLaunchArgs()?.passThrough,
            shopifyVariantId,
            params
        )
    }

    /**
     * Sends the exit event once. Codes 1, 2 and 4 map to named sources, and any other code,
     * including 3, maps to tap_mask. The step and final params come from the checkout view model's
     * getExitStep and its session tracker.
     */
    fun trackExit(exitMethodCode: Int) {
        if (hasSubmittedExit) return

        val vm = checkoutViewModel ?: return
        hasSubmittedExit = true

        // Tries to create the logger here, because an exit can happen before any other event has
        // created it.
        initAdTracker(getLaunchArgs())
        val step = vm.getExitStep(null)
        val exitSource = when (exitMethodCode) {
            1 -> "back_button"
            2 -> "pulldown"
            4 -> "system_back"
            else -> "tap_mask"
        }
        val exitResult = vm.sessionTracker.buildExitParams(exitMethodCode, step, exitSource)

        adTracker?.logExit(
            getAdData(),
            getLaunchArgs()?.passThrough,
            mapOf("page_name" to "one_step_checkout"),
            exitResult
        )
    }

    /**
     * Sends stay time as now minus pageStartTime. A page started at 10000 ms and closed at 14500
     * ms reports 4500. The flag is set before the logger check, so a missing logger uses up the
     * single report.
     */
    fun trackStayDuration(exitMethodCode: Int) {
        if (hasReportedStay || pageStartTime == 0L) return
        hasReportedStay = true
        val stayDurationMs = System.currentTimeMillis() - pageStartTime
        val tracker = adTracker ?: return
        val adData = getAdData()
        val passThrough = getLaunchArgs()?.passThrough
        val pageType = UcpPageType.ONE_STEP_CHECKOUT
        // The extra map repeats the typed params, with the page type value widened to Long, so
        // both forms travel with the event.
        val extra = mapOf<String, Any>(
            "is_one_step_checkout" to 1,
            "stay_duration" to stayDurationMs,
            "page_name_stay" to pageType.value.toLong(),
            "exit_method" to exitMethodCode
        )
        val pageValue = pageType.value
        val params = EventParamBuilder.build(
            EventParamBuilder.required(StayDurationKeys.isOneStepCheckout, 1),
            EventParamBuilder.optional(StayDurationKeys.stayDuration, stayDurationMs),
            EventParamBuilder.optional(StayDurationKeys.pageNameStay, pageValue.toLong()),
            EventParamBuilder.optional(StayDurationKeys.exitMethod, exitMethodCode)
        ).withExtra(extra)
        tracker.logEvent(
            "ucp_page_stay_duration",
            adData,
            params,
            passThrough,
            AwS85S0201000_15_I1(pageValue, adData, params, 1)
        )
    }

    /**
     * Stores the container, then acts on the cashier status. Without a cashier, the status is
     * ClosedStatus and nothing happens. Open or message states queue work on the layout through
     * HandlerHook.viewPost instead of running it inline. If no top activity exists, the container
     * is not stored.
     */
    override fun bindCashierContainer(layout: FrameLayout) {
        val activity = ActivityTracker.getTopActivityRef()?.getActivity() ?: return

        cashierState.container = layout
        val status = if (cashierState.cashier == null) {
            ClosedStatus
        } else {
            cashierState.resolveStatus(activity, this)
        }
        when (status) {
            OpenStatus -> HandlerHook.viewPost(layout, ViewPostRunnable66(this, layout, 3))
            ClosedStatus -> Unit
            is CashierMessageStatus -> HandlerHook.viewPost(layout, ViewPostRunnable32(layout, this, status, 2))
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun onPreOrderFunnelEvent(event: PreOrderFunnelEvent) {
        debugTrace("preOrderFunnel.onestep event=${event.javaClass.simpleName} $event")
        // Before page content loads, getLaunchArgs is null, so the logger's own passThrough is
        // used instead.
        val passThrough = getLaunchArgs()?.passThrough ?: adTracker?.passThrough
        // Each funnel event becomes one named pre-order event with its own schema and keys, always
        // tagged isOneStepCheckout 1. Every branch calls through adTracker, so nothing is logged
        // while it is null.
        when (event) {
            is PreOrderEnableEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(PreOrderKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(PreOrderKeys.trigger, event.trigger),
                    EventParamBuilder.optional(PreOrderKeys.source, event.source),
                    EventParamBuilder.optional(PreOrderKeys.status, event.status),
                    EventParamBuilder.optional(PreOrderKeys.reason, event.reason),
                    EventParamBuilder.optional(PreOrderKeys.code, event.code),
                    EventParamBuilder.optional(PreOrderKeys.detail, event.detail),
                    EventParamBuilder.optional(PreOrderKeys.isOneStepCheckout, 1)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_enable", PreOrderEnableSchema, getAdData(), params, passThrough
                )
            }
            is AddressLoadStartEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(AddressLoadStartKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(AddressLoadStartKeys.trigger, event.trigger),
                    EventParamBuilder.optional(AddressLoadStartKeys.isOneStepCheckout, 1)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_address_load_start", AddressLoadStartSchema, getAdData(), params, passThrough
                )
            }
            is AddressLoadResultEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(AddressLoadResultKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(AddressLoadResultKeys.trigger, event.trigger),
                    EventParamBuilder.optional(AddressLoadResultKeys.source, event.source),
                    EventParamBuilder.optional(AddressLoadResultKeys.status, event.status),
                    EventParamBuilder.optional(AddressLoadResultKeys.reason, event.reason),
                    EventParamBuilder.optional(AddressLoadResultKeys.isOneStepCheckout, 1)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_address_load_result", AddressLoadResultSchema, getAdData(), params, passThrough
                )
            }
            is PaymentRefreshStartEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(PaymentRefreshStartKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(PaymentRefreshStartKeys.trigger, event.trigger),
                    EventParamBuilder.optional(PaymentRefreshStartKeys.source, event.source),
                    EventParamBuilder.optional(PaymentRefreshStartKeys.isOneStepCheckout, 1)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_payment_refresh_start", PaymentRefreshStartSchema, getAdData(), params, passThrough
                )
            }
            is PaymentRefreshResultEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(PaymentRefreshResultKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(PaymentRefreshResultKeys.trigger, event.trigger),
                    EventParamBuilder.optional(PaymentRefreshResultKeys.source, event.source),
                    EventParamBuilder.optional(PaymentRefreshResultKeys.status, event.status),
                    EventParamBuilder.optional(PaymentRefreshResultKeys.reason, event.reason ?: ""),
                    EventParamBuilder.optional(PaymentRefreshResultKeys.code, event.code),
                    EventParamBuilder.optional(PaymentRefreshResultKeys.isOneStepCheckout, 1),
                    EventParamBuilder.required(PaymentRefreshResultKeys.detail, event.detail)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_payment_refresh_result", PaymentRefreshResultSchema, getAdData(), params, passThrough
                )
            }
            is CreateRequestStartEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(CreateRequestStartKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(CreateRequestStartKeys.trigger, event.trigger),
                    EventParamBuilder.optional(CreateRequestStartKeys.isOneStepCheckout, 1),
                    EventParamBuilder.optional(CreateRequestStartKeys.source, event.source)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_create_request_start", CreateRequestStartSchema, getAdData(), params, passThrough
                )
            }
            is CreateRequestResultEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(CreateRequestResultKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(CreateRequestResultKeys.trigger, event.trigger),
                    EventParamBuilder.optional(CreateRequestResultKeys.source, event.source),
                    EventParamBuilder.optional(CreateRequestResultKeys.status, event.status),
                    EventParamBuilder.optional(CreateRequestResultKeys.reason, event.reason),
                    EventParamBuilder.optional(CreateRequestResultKeys.code, event.code),
                    EventParamBuilder.optional(CreateRequestResultKeys.detail, event.detail),
                    EventParamBuilder.optional(CreateRequestResultKeys.requestId, event.requestId),
                    EventParamBuilder.optional(CreateRequestResultKeys.isOneStepCheckout, 1),
                    EventParamBuilder.optional(CreateRequestResultKeys.attempt, event.attempt)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_create_request_result", CreateRequestResultSchema, getAdData(), params, passThrough
                )
            }
            is UpdateRequestStartEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(UpdateRequestStartKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(UpdateRequestStartKeys.trigger, event.trigger),
                    EventParamBuilder.optional(UpdateRequestStartKeys.source, event.source),
                    EventParamBuilder.optional(UpdateRequestStartKeys.isOneStepCheckout, 1),
                    EventParamBuilder.optional(UpdateRequestStartKeys.status, event.status)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_update_request_start", UpdateRequestStartSchema, getAdData(), params, passThrough
                )
            }
            is UpdateRequestResultEvent -> {
                val params = EventParamBuilder.build(
                    EventParamBuilder.optional(UpdateRequestResultKeys.funnelId, event.funnelId),
                    EventParamBuilder.optional(UpdateRequestResultKeys.trigger, event.trigger),
                    EventParamBuilder.optional(UpdateRequestResultKeys.source, event.source),
                    EventParamBuilder.optional(UpdateRequestResultKeys.status, event.status),
                    EventParamBuilder.optional(UpdateRequestResultKeys.reason, event.reason),
                    EventParamBuilder.optional(UpdateRequestResultKeys.code, event.code),
                    EventParamBuilder.optional(UpdateRequestResultKeys.detail, event.detail),
                    EventParamBuilder.optional(UpdateRequestResultKeys.requestId, event.requestId),
                    EventParamBuilder.optional(UpdateRequestResultKeys.attempt, event.attempt),
                    EventParamBuilder.optional(UpdateRequestResultKeys.isOneStepCheckout, 1),
                    EventParamBuilder.optional(UpdateRequestResultKeys.note, event.note)
                )
                adTracker?.logPreOrderEvent(
                    "checkout_pre_order_update_request_result", UpdateRequestResultSchema, getAdData(), params, passThrough
                )
            }
        }
    }

    /**
     * BottomSheetBehavior reports negative offsets between collapsed and hidden, so any downward
     * drag past collapsed marks a pulldown. The flag stays set until onViewCreated clears it.
     */
    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        if (slideOffset < 0f) {
            sheetDraggedDown = true
        }
    }

    /**
     * Pulls the sheet back to collapsed whenever it reaches expanded, so together with
     * onViewCreated's setup it rests only in the collapsed state.
     */
    override fun onSheetStateChanged(sheet: TuxSheet, to: Int) {
        if (to == BottomSheetBehavior.STATE_EXPANDED) {
            val behavior = FragmentNavigator.getSheetBehavior(this)
            if (behavior is BottomSheetBehavior<*>) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Builds the two summary list items and the totals bar from page data and checkout content. It
     * returns without touching views while binding is null.
     */
    fun renderCheckout(pageData: OnestepPageData?, orderInfo: CheckoutContent?) {
        val binding = binding ?: return
        val product = pageData?.product
        // Shipping has three outcomes: SecondaryFlag when page data is absent or shipping is
        // disabled, PrimaryFlag when there is no shipping section or neither label nor text, and
        // ReadyState2 with title, free-shipping label and text otherwise.
        val shippingInfo = if (pageData != null && pageData.shippingEnabled) {
            val shippingSection = product?.logisticsInfo?.shippingSection
            if (shippingSection != null) {
                val arrivalInfo = shippingSection.arrivalDaysDesc?.takeUnless { it.isBlank() }
                var shippingText = shippingSection.shippingStrategy?.takeUnless { it.isBlank() }
                val shippingLabel = if (shippingSection.isFreeShipping) {
                    AppContextHolder.getContext().getString(R.string._bg_)
                } else {
                    null
                }
                // Arrival text replaces the strategy text when present. A space is added after the
                // prefix only if the prefix does not already end in whitespace, so no double space
                // appears.
                if (arrivalInfo != null) {
                    val arrivalPrefix = AppContextHolder.getContext().getString(R.string.b0h)
                    val lastChar = arrivalPrefix.lastOrNull()
                    val arrivalLead = if (lastChar == null || !lastChar.isWhitespace()) "$arrivalPrefix " else arrivalPrefix
                    shippingText = "$arrivalLead$arrivalInfo"
                }
                if (shippingLabel != null || shippingText != null) {
                    ReadyState2(
                        AppContextHolder.getContext().getString(R.string.awn),
                        shippingLabel,
                        shippingText
                    )
                } else {
                    PrimaryFlag
                }
            } else {
                PrimaryFlag
            }
        } else {
            SecondaryFlag
        }
        // Null content counts as AddressUnknown, which shows nothing for the address row.
        val addressInfo = when (val type = orderInfo?.addressState ?: AddressUnknown) {
            AddressUnknown -> NoOpTracker
            AddressMissing -> TipText(StringResolver10.getString(R.string._9s))
            is AddressSelected -> {
                val address = type.address
                val addressParts = listOfNotNull(
                    address.fullName,
                    address.formattedLine1,
                    address.formattedLine2
                ).filter { !it.isBlank() }.joinToString(", ")
                if (addressParts.isEmpty()) {
                    TipText(StringResolver10.getString(R.string._9s))
                } else {
                    TipError(addressParts)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // A missing address shows an info action. Missing checkout, summary or a blank total gives
        // a disabled action. Otherwise a link shows item count, total and optional discount.
        val statusModel = if (orderInfo?.addressState == AddressMissing) {
            ActionInfo2(
                StringResolver10.getString(R.string.a69),
                StringResolver10.getString(R.string.a5s)
            )
        } else run {
            val checkout = orderInfo?.checkoutResult?.checkout
            val summary = checkout?.summary
            val totalAmount = orderInfo?.totals?.totalAmountText
            if (checkout == null || summary == null || totalAmount == null || totalAmount.isBlank()) {
                return@run ActionDisabled2(StringResolver10.getString(R.string.a69))
            }
            // Sums product quantities and clamps a negative sum to 0. A 0 count selects the string
            // without a count.
            val count = checkout.products.sumOf { it.quantity }.coerceAtLeast(0)
            val totalItemCount = if (count > 0) {
                AppContextHolder.getContext().getString(R.string.cif, count)
            } else {
                StringResolver10.getString(R.string.cic)
            }
            // Prefers the items_discount row and falls back to the discount row. A zero amount
            // gives no discount text. The absolute value is formatted, so amounts of -5 and 5
            // render the same, with FractionDigitsOptions(0).
            val targetRow = summary.rows.firstOrNull { it.rowType == "items_discount" }
                ?: summary.rows.firstOrNull { it.rowType == "discount" }
            val discountAmountValue = targetRow?.rawAmount
            val discountCurrency = targetRow?.currencyCode
            val discountAmount =
                if (discountAmountValue != null && discountCurrency != null && discountAmountValue.signum() != 0) {
                    StringResolver10.getString(R.string.caq) +
                        " " +
                        CurrencyFormatUtils.format(
                            discountCurrency,
                            discountAmountValue.abs(),
                            FractionDigitsOptions(0)
                        )
                } else {
                    null
                }
            ActionLink(totalItemCount, totalAmount, discountAmount)
        }

        // List order is fixed: payment method row first, then payment info, with IdleUiState(null)
        // when no payment state exists.
        val result = CheckoutRenderResult(
            pageData,
            buildList {
                add(PaymentMethodItem(PaymentMethodState(shippingInfo, addressInfo, statusModel)))
                add(PaymentInfoItem(orderInfo?.paymentState ?: IdleUiState(null)))
            },
            orderInfo?.totals
        )
        // Replaces the whole item list and redraws every row, since no diff is computed.
        summaryAdapter?.run {
            items = result.items
            notifyDataSetChanged()
        }
        // Null totals leave the bar showing its previous values.
        result.totals?.let { binding.checkoutBar.bindTotals(it) }
    }

    /**
     * Handles the address entry tap. It ignores repeats within 1500 ms on the same root, logs the
     * entrance click, tells the checkout view model, then logs address_modal_show with SKU
     * context. address_status and has_address both carry the same argument.
     */
    override fun onItemSelected(addressStatus: Int) {
        val root = binding?.root ?: return
        if (ClickDebouncer.isFastClick(1500L, root)) return
        trackButtonClick("add_edit_address_entrance", null)
        checkoutViewModel?.onAddressEntranceClick()
        val args = getLaunchArgs()
        initAdTracker(args)
        val productId = args?.identity?.productId
        val loaderData = viewModel?.pageState?.value as? PdpContent
        val skuSelectionData = loaderData?.pageData?.product?.skuSelection
        val key = skuSelectionData?.selectedSkuOptions ?: emptyMap()
        // Keys and values are joined in map iteration order, so dimension and option_value line up
        // by position. An empty selection gives null rather than an empty string.
        val dimension = key.keys.joinToString(",").takeIf { it.isNotEmpty() }
        val optionValue = key.values.joinToString(",").takeIf { it.isNotEmpty() }
        val allDimensionsSelected = if (SkuSelectionUtils.getSelectionState(skuSelectionData).allDimensionsSelected) 1 else 0
        val extra = mapOf(
            "address_status" to addressStatus,
            "has_address" to addressStatus,
            "product_id" to productId,
            "dimension" to dimension,
            "option_value" to optionValue,
            "all_dimensions_selected" to allDimensionsSelected,
            "is_one_step_checkout" to 1,
            "page_name" to "one_step_checkout"
        )
        val tracker = adTracker ?: return
        val adData = getAdData()
        val passThrough = getLaunchArgs()?.passThrough
        val params = EventParamBuilder.build(
            EventParamBuilder.required(AddressModalKeys.isOneStepCheckout, 1),
            EventParamBuilder.optional(AddressModalKeys.addressStatus, addressStatus),
            EventParamBuilder.optional(AddressModalKeys.hasAddress, addressStatus),
            EventParamBuilder.optional(AddressModalKeys.productId, productId),
            EventParamBuilder.optional(AddressModalKeys.dimension, dimension),
            EventParamBuilder.optional(AddressModalKeys.optionValue, optionValue),
            EventParamBuilder.optional(AddressModalKeys.allDimensionsSelected, allDimensionsSelected)
        ).withExtra(extra)
        tracker.logEvent(
            "address_modal_show",
            adData,
            params,
            passThrough,
            AwS380S0200000_15_I1(adData, params, 26)
        )
    }

    /**
     * Sets the stepper's quantity and enabled state from page content and checkout status. Mode 0
     * shows the page quantity, and mode 1 shows the checkout's first product quantity or
     * defaultQuantity.
     */
    fun updateQuantityFromState(state: PdpContent) {
        checkoutPresenterState = state
        val displayQuantity = when (ownerMode.ordinal) {
            0 -> state.pageData.quantity
            1 -> orderInfo?.checkoutResult?.checkout?.products?.firstOrNull()?.quantity ?: defaultQuantity
            else -> throw NoWhenBranchMatchedException()
        }
        val skuSelection = state.pageData.product?.skuSelection
        val model = viewModel
        val hasCheckoutIntent = model?.checkoutIntent != null
        val isSkuUnavailable = model?.skuState?.value == SkuUnavailable
        val isVariantMissing = skuSelection?.selectedVariantId.isNullOrBlank() ||
            skuSelection?.availableForSale == false
        val isSkuIncomplete = !SkuSelectionUtils.getSelectionState(skuSelection).isComplete()
        // The stepper is disabled if the SKU is unavailable, no checkout intent exists, the
        // variant is blank or not for sale, or a dimension is unselected. It is also disabled
        // while checkout is submitting, processing, pending or completing. For example, all SKU
        // checks pass but the status is CheckoutProcessing, so enabled is false.
        val isBlockedBySku = isSkuUnavailable || !hasCheckoutIntent || isVariantMissing || isSkuIncomplete
        val status = orderInfo?.status
        val isBusy = status == CheckoutSubmitting ||
            status == CheckoutProcessing ||
            status is CheckoutPending ||
            status == CheckoutCompleting
        val enabled = !(isBlockedBySku || isBusy)
        quantityStepper?.run {
            defaultQuantity = displayQuantity
            setQuantity(displayQuantity)
            isEnabled = enabled
        }
    }

    /**
     * Picks the exit code in priority order: code from the resolved dismiss state, then the cached
     * code, then 2 if the sheet was dragged down, else 3. The result is cached, so later calls
     * reuse it. A close dialog action gives 1. With no dialog, a neutral state, no cache and a
     * drag, the result is 2.
     */
    fun resolveExitMethod(dialog: DialogInterface?): Int {
        val resolvedState = if (dialog != null) {
            var candidate = FragmentNavigator.getDismissReason(dialog)
            val source = FragmentNavigator.getDismissSource(dialog)
            // NavigationTarget carries no reason, so the dismiss source is used in its place. A
            // null candidate keeps the previously stored state.
            if (candidate is NavigationTarget) {
                candidate = source
            }
            candidate ?: sheetState
        } else {
            sheetState
        }
        sheetState = resolvedState
        val fromState = when (resolvedState) {
            is FeedbackBack, is ChatPanelMarker -> 4
            is DialogActionClose -> 1
            is DialogAction -> 3
            else -> null
        }
        val exitMethodCode = fromState ?: this.exitMethodCode ?: if (sheetDraggedDown) 2 else 3
        this.exitMethodCode = exitMethodCode
        return exitMethodCode
    }

    /**
     * Prefers the raw ad data from launch args. Otherwise it builds ad data from whatever
     * passThrough is available, including the logger's own.
     */
    override fun getAdData(): CommonAdData {
        val pdpArgs = getLaunchArgs()
        val passThrough = pdpArgs?.passThrough ?: adTracker?.passThrough
        return pdpArgs?.identity?.rawAdData ?: UcpTrackingLogger.buildAdData(passThrough)
    }

    /**
     * Sets the loading root to visible when isVisible is true and the header's child to the
     * opposite. The list and bottom bar are always shown, and the error view is always hidden.
     * Nothing changes if binding is null.
     */
    fun setContentVisible(isVisible: Boolean) {
        val headerView = headerView
        val binding = binding ?: return
        ViewUtils.setVisibility(if (isVisible) View.VISIBLE else View.GONE, binding.loadingView.root)
        headerView?.findViewById<View>(R.id.wki)?.let {
            ViewUtils.setVisibilitySafely(if (isVisible) View.GONE else View.VISIBLE, it)
        }
        ViewUtils.setViewVisibility(binding.recyclerView, View.VISIBLE)
        ViewUtils.applyVisibility(View.VISIBLE, binding.bottomContainer)
        ViewUtils.updateVisibility(View.GONE, binding.errorView.root)
    }

    override fun getAdTracker(): UcpTrackingLogger? = adTracker

    /**
     * Records source 4 and lets the interceptor decide. Its return value tells the caller whether
     * the back press was consumed.
     */
    override fun onBackPress(): Boolean {
        backPressSource = 4
        return exitInterceptor.intercept(buildBackPressArgs())
    }

    /**
     * Each required view is looked up in turn, and missingId or the nested ids are updated before
     * each lookup. A failed lookup breaks out of its labeled do-while(false), and the matching
     * throw names the view that was missing. Some ids are only checked for presence and not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.id3, container, false)
        var missingId = R.id.cgl
        bind@ do {
            val bottomContainer = ViewFinder.findChildViewById(R.id.cgl, view) as FrameLayout? ?: break@bind
            missingId = R.id.dzk
            val checkoutBar = ViewFinder.findChildViewById(R.id.dzk, view) as CheckoutTotalView? ?: break@bind
            missingId = R.id.f4k
            val recyclerView = ViewFinder.findChildViewById(R.id.f4k, view) as RecyclerView? ?: break@bind
            missingId = R.id.lsp
            val closeIcon = ViewFinder.findChildViewById(R.id.lsp, view) as TuxIconView? ?: break@bind
            missingId = R.id.mv4
            val errorRoot = ViewFinder.findChildViewById(R.id.mv4, view) ?: break@bind
            var errorMissingId = R.id.csp
            errorBind@ do {
                val retryButton = ViewFinder.findChildViewById(R.id.csp, errorRoot) as ButtonView? ?: break@errorBind
                errorMissingId = R.id.mv5
                ViewFinder.findChildViewById(R.id.mv5, errorRoot) ?: break@errorBind
                errorMissingId = R.id.tvErrorMessage
                val errorMessage = ViewFinder.findChildViewById(R.id.tvErrorMessage, errorRoot) as TuxTextView?
                    ?: break@errorBind
                errorMissingId = R.id.tvErrorTitle
                ViewFinder.findChildViewById(R.id.tvErrorTitle, errorRoot) ?: break@errorBind
                val errorBinding = CheckoutErrorBinding(errorRoot as LinearLayout, retryButton, errorMessage)
                missingId = R.id.mvy
                val loadingRoot = ViewFinder.findChildViewById(R.id.mvy, view) ?: break@bind
                var loadingMissingId = R.id.wi7
                loadingBind@ do {
                    ViewFinder.findChildViewById(R.id.wi7, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wi9
                    ViewFinder.findChildViewById(R.id.wi9, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wi_
                    ViewFinder.findChildViewById(R.id.wi_, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wia
                    val skeletonHeader = ViewFinder.findChildViewById(R.id.wia, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wib
                    val skeletonImage = ViewFinder.findChildViewById(R.id.wib, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wic
                    val skeletonTitle = ViewFinder.findChildViewById(R.id.wic, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wid
                    val skeletonSubtitle = ViewFinder.findChildViewById(R.id.wid, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wie
                    val skeletonPrice = ViewFinder.findChildViewById(R.id.wie, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wif
                    val skeletonOption = ViewFinder.findChildViewById(R.id.wif, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wig
                    val skeletonQuantity = ViewFinder.findChildViewById(R.id.wig, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wii
                    ViewFinder.findChildViewById(R.id.wii, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wij
                    ViewFinder.findChildViewById(R.id.wij, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wik
                    ViewFinder.findChildViewById(R.id.wik, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wil
                    val skeletonAddress = ViewFinder.findChildViewById(R.id.wil, loadingRoot) ?: break@loadingBind
                    loadingMissingId = R.id.wim
                    val skeletonButton = ViewFinder.findChildViewById(R.id.wim, loadingRoot) ?: break@loadingBind
                    val loadingBinding = CheckoutLoadingBinding(
                        loadingRoot as ConstraintLayout,
                        skeletonHeader, skeletonImage, skeletonTitle, skeletonSubtitle, skeletonPrice,
                        skeletonOption, skeletonQuantity, skeletonAddress, skeletonButton
                    )
                    missingId = R.id.zd2
                    ViewFinder.findChildViewById(R.id.zd2, view) ?: break@bind
                    missingId = R.id.tvTitle
                    ViewFinder.findChildViewById(R.id.tvTitle, view) ?: break@bind
                    binding = CheckoutViewHolder(
                        view as ConstraintLayout,
                        bottomContainer,
                        checkoutBar,
                        recyclerView,
                        closeIcon,
                        errorBinding,
                        loadingBinding
                    )
                    // Uses locale direction for both layout and text, so right-to-left locales
                    // mirror the sheet.
                    requireBinding().root.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                    requireBinding().root.textDirection = View.TEXT_DIRECTION_LOCALE
                    val rootView = requireBinding().root as? View
                    // Attaches lifecycle, view-model-store and saved-state owners to the root so
                    // view-tree lookups inside it resolve to this fragment. runCatching keeps a
                    // failure here from stopping view creation.
                    runCatching {
                        if (rootView != null) {
                            ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                            ViewTreeViewModelStoreOwner.set(rootView, this)
                            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                            ActivityBinder.bind(activity as? HostActivity)
                        }
                    }
                    return rootView
                } while (false)
                throw NullPointerException(
                    "Missing required view with ID: " + loadingRoot.resources.getResourceName(loadingMissingId)
                )
            } while (false)
            throw NullPointerException(
                "Missing required view with ID: " + errorRoot.resources.getResourceName(errorMissingId)
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Resolves and reports the exit before teardown, while view models and launch args are still
     * reachable. The session finishes only when not just rotating. Cashier and view references are
     * cleared so nothing keeps the destroyed view alive. binding is nulled last, after super.
     */
    override fun onDestroyView() {
        val exitMethodCode = resolveExitMethod(null)
        trackExit(exitMethodCode)
        trackStayDuration(exitMethodCode)
        if (!isDestroyed) {
            val activity = activity
            if (activity == null || !activity.isChangingConfigurations) {
                isDestroyed = true
                TrackSession.finish()
            }
        }
        checkoutPresenter = null
        quantityStepper = null
        headerView = null
        orientationHelper?.release()
        orientationHelper = null
        cashierState.container = null
        cashierState.deferredCreateOrder = false
        cashierState.interactionHandler = null
        cashierState.cashier?.setListener(null)
        super.onDestroyView()
        binding = null
    }

    /**
     * Posts the current SKU selection so other screens can pick it up, then reports exit and stay,
     * updates the host activity and finishes it. changed is true when options or variant differ
     * from the payload received at launch. With no launch payload, changed is always true, because
     * a map never equals null.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val model = viewModel
        if (model != null) {
            val checkoutArgs = model.checkoutArgs
            val skuSelection = model.pageData?.skuSelection
            if (checkoutArgs != null && skuSelection != null) {
                val previous = model.skuPayload
                val options = LinkedHashMap(skuSelection.selectedSkuOptions)
                val changed = options != previous?.selectedSkuOptions ||
                    skuSelection.selectedVariantId != previous?.selectedVariantId
                val payload = SkuPayload(
                    checkoutArgs.launchArgs.identity.uniqueId,
                    options,
                    skuSelection.selectedVariantId,
                    changed
                )
                SharedFlowHolder.instance.post(payload)
            }
        }
        val exitMethodCode = resolveExitMethod(dialog)
        trackExit(exitMethodCode)
        trackStayDuration(exitMethodCode)
        // The host's exitMethod is written only while it is still 0, so an earlier recorded method
        // wins. sheetDismissed is always set.
        val host = activity as? AbsCommerceActivity
        if (host != null) {
            if (host.exitMethod == 0) {
                host.exitMethod = exitMethodCode
            }
            host.sheetDismissed = true
        }
        val onestepActivity = activity as? OnestepCheckoutActivity
        onestepActivity?.finish()
    }

    /**
     * Sets up the sheet, insets, click handlers and summary list. It then gets the view models,
     * starts collectors and begins loading product, checkout and address. Order matters: the
     * adapter and header must exist before the collectors start delivering content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet can be hidden by dragging and starts collapsed. onSheetStateChanged keeps it
        // from staying expanded.
        val behavior = FragmentNavigator.getSheetBehavior(this) as? BottomSheetBehavior<*>
        if (behavior != null) {
            behavior.isHideable = true
            behavior.skipCollapsed = false
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Read before the listener is installed, so the listener gets the layout's own bottom
        // padding and not one already changed by insets.
        val paddingBottom = requireBinding().bottomContainer.paddingBottom
        ViewInsetsHelper.setOnApplyWindowInsetsListener(
            requireBinding().bottomContainer,
            InsetsPaddingListener(paddingBottom, 8)
        )
        PovLayoutHelper.requestApplyInsets(requireBinding().bottomContainer)
        ViewUtils.setOnClickListener(requireBinding().closeIcon, ClickListenerLambda(this, 193))
        val addAddressTitle = requireBinding().loadingView.root.findViewById<View>(R.id.wik)
        if (addAddressTitle != null) {
            ViewUtils.setOnClick(ClickListenerLambda(this, 194), addAddressTitle)
        }
        requireBinding().checkoutBar.setOnDisclaimerInfoClick(AwS518S0100000_15_I1(this, 1379))
        requireBinding().checkoutBar.setOnPlaceOrderClick(AwS518S0100000_15_I1(this, 1380))

        val layoutInflater = ViewUtils.layoutInflaterFrom(requireContext())
        val summaryList = requireBinding().recyclerView
        summaryList.layoutManager = LinearLayoutManager(requireContext())
        summaryList.overScrollMode = View.OVER_SCROLL_NEVER
        val header = ViewUtils.inflate(layoutInflater, R.layout.ieb, summaryList, false)
        val footerView = ViewUtils.inflate(layoutInflater, R.layout.ifa, summaryList, false)
        this.headerView = header
        val paymentAdapter = CheckoutPaymentAdapter(this)
        this.summaryAdapter = paymentAdapter
        // The header and footer views sit around the payment adapter in one AdapterChain, so
        // positions in summaryAdapter are offset by the header.
        summaryList.adapter = AdapterChain(SummaryHeaderAdapter(header), paymentAdapter, SummaryHeaderAdapter(footerView))
        summaryList.addOnScrollListener(ScrollListenerLambda(this, 14))

        // Inside the header, the discount area opens a click handler and the icon gets a two-stop
        // white gradient. Either view may be missing without error.
        headerView?.let {
            val topSummaryDiscount = it.findViewById<View>(R.id.cot)
            val gradientIcon = it.findViewById<TuxIconView>(R.id.lsg)
            if (topSummaryDiscount != null) {
                ViewUtils.setOnClick(ClickListenerLambda(this, 192), topSummaryDiscount)
            }
            if (gradientIcon != null) {
                GradientHelper.applyGradient(
                    gradientIcon,
                    intArrayOf(
                        ColorProtector.parseColor("#0AFFFFFF"),
                        ColorProtector.parseColor("#4DFFFFFF")
                    )
                )
            }
        }

        orientationHelper = CheckoutDialogController(view.context, AwS518S0100000_15_I1(this, 98))
        cashierState.interactionHandler = OnestepCashierInteractionHandler(this)

        // Per-view exit state is reset here. hasReportedStay and hasSubmittedExit are not, so the
        // exit events stay one-shot for this instance.
        pageStartTime = System.currentTimeMillis()
        exitMethodCode = null
        sheetDraggedDown = false
        sheetState = NavigationTarget
        val hostActivity = activity
        if (hostActivity != null) {
            // Both view models come from the same owner through ViewModelProvider. Another
            // fragment using that owner receives the same instances.
            val ownerScope = ViewModelOwners.findOwner(this)
            if (ownerScope != null) {
                val viewModel = ViewModelProvider(ownerScope, OnestepCheckoutViewModelFactory())
                    .get(OnestepCheckoutViewModel::class.java)
                this.viewModel = viewModel
                val resolvedArgs = arguments?.getBundle("arg_entry_args")
                val aweme = CurrentAwemeProvider.getCurrentAweme()
                val tracker = TrackerHolder.parseLaunchArgs(hostActivity, resolvedArgs, aweme)
                val rawProtocolType = tracker.identity.protocolType
                val entryContext = (
                    if (resolvedArgs != null) {
                        // From API 33 the typed getSerializable overload is used. Older releases
                        // use the untyped call with a safe cast, so a wrong type becomes null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            resolvedArgs.getSerializable("ucp_entry_context", UcpEntryContext::class.java)
                        } else {
                            resolvedArgs.getSerializable("ucp_entry_context") as? UcpEntryContext
                        }
                    } else {
                        null
                    }
                    ) ?: UcpEntryContext(EntryType.STANDARD, null, null, null, false)
                val cl = ViewModelProvider(
                    ownerScope,
                    CheckoutViewModelFactory(
                        null,
                        null,
                        CheckoutSource.OneStepModel,
                        entryContext,
                        protocolType = rawProtocolType
                    )
                ).get(CheckoutViewModel::class.java)
                this.checkoutViewModel = cl
                val headerViewForController = this.headerView
                // Collectors start only when the header exists. All run on the view lifecycle
                // scope, so they stop with the view and restart when a new view is created.
                if (headerViewForController != null) {
                    this.checkoutPresenter = SkuViewHolder(hostActivity, headerViewForController, viewModel)
                    viewLifecycleOwner.lifecycleScope.launch(block = OnestepStateCollector(viewModel, this, null))
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = OnestepCheckoutBindViewModelsCollector(viewModel, this, cl, null)
                    )
                    viewLifecycleOwner.lifecycleScope.launch(block = OnestepUiCollector(viewModel, this, null))
                    viewLifecycleOwner.lifecycleScope.launch(block = OnestepDataCollector(viewModel, this, null))
                    viewLifecycleOwner.lifecycleScope.launch(block = CheckoutStateCollector(cl, this, null))
                    viewLifecycleOwner.lifecycleScope.launch(block = CheckoutUiCollector(cl, this, null))
                    viewLifecycleOwner.lifecycleScope.launch(block = CheckoutDataCollector(cl, this, null))
                    val args = arguments?.getBundle("arg_entry_args")
                    // All loading starts only when the entry args bundle exists. Without it, the
                    // page state is never set to loading and nothing is fetched.
                    if (args != null) {
                        val payload = if (Build.VERSION.SDK_INT >= 33) {
                            args.getSerializable("extra_onestep_sku_payload", SkuPayload::class.java)
                        } else {
                            args.getSerializable("extra_onestep_sku_payload") as? SkuPayload
                        }
                        viewModel.skuPayload = payload
                        val pendingSkuOptions = payload?.selectedSkuOptions ?: emptyMap()

                        // A copy of the bundle is stored, so later changes to the fragment's
                        // arguments do not reach the stored checkout args.
                        val copy = Bundle(args)
                        viewModel.checkoutArgs = OnestepCheckoutArgs(copy, tracker, pendingSkuOptions)
                        // The view model can outlive the view, so session fields are reset to
                        // their starting values before each load.
                        viewModel.quantity = DEFAULT_QUANTITY
                        viewModel.checkoutIntent = null
                        viewModel.shippingEnabled = false
                        viewModel.baselineRebuilt = false
                        viewModel.skuConfirmed = false
                        viewModel.selectedSkuOptions = pendingSkuOptions
                        viewModel.mutablePageState.value = PdpLoading
                        val loader = viewModel.productLoader
                        loader.identity = tracker.identity
                        loader.preRenderData = tracker.preRenderData
                        loader.passThrough = tracker.passThrough
                        // A missing shop_domain is passed as an empty string.
                        val shopDomain = loader.passThrough["shop_domain"] ?: ""
                        val dataSource = loader.dataSource
                        UcpEntryContext(EntryType.STANDARD, null, null, null, false)
                        dataSource.load(tracker.identity, tracker.preRenderData, shopDomain, emptyMap())
                        loader.dataSource.productRequest?.start(false)
                        val onestepCheckoutArgs = viewModel.checkoutArgs
                        initAdTracker(onestepCheckoutArgs?.launchArgs)
                        cl.startCheckout()

                        // The entry event is posted once per checkout view model, because the flag
                        // lives on the shared model and not on the fragment.
                        if (!cl.hasReportedEntry) {
                            cl.hasReportedEntry = true
                            cl.events.post(DefaultEntry)
                        }

                        // Uses the defaults: loading shown, source unspecified, selection kept
                        // when no address is found.
                        refreshAddress()
                    }
                }
            }
        }
        debugTrace("entry context -> ${checkoutViewModel?.entryContext}}")
        PreDrawHelper.add(view, ViewPostRunnable63(view, view, 7))
    }

    /**
     * Snapshots the current checkout, intent and selected address into a new context. Values are
     * read at press time, so a later change is not reflected in an earlier context.
     */
    fun buildBackPressArgs(): CheckoutContext {
        val builder = CheckoutBuilder()
        builder.context = requireContext()
        val model = checkoutViewModel
        builder.checkout = model?.checkout
        builder.productInfo = model?.checkoutIntent
        builder.selectedAddress = model?.addressStore?.selectedAddress?.value
        builder.callback = sheetCallback
        return builder.build()
    }

    /**
     * Opens the summary sheet only when checkout content has a summary with at least one row, then
     * logs pdp_ucp_total_click with SKU and discount context. The sheet is shown even if no logger
     * can be created.
     */
    override fun showOrderSummarySheet() {
        val content = orderInfo ?: return
        val checkout = content.checkoutResult.checkout ?: return
        val summary = checkout.summary ?: return
        if (summary.rows.isEmpty()) return
        val deals = checkout.deals
        val totalAmountText = content.totals.totalAmountText
        val sheet = OnestepOrderSummaryBottomSheet()
        sheet.arguments = BundleUtils.bundleOf(
            "arg_deals" to deals,
            "arg_summary" to summary,
            "arg_total_amount" to totalAmountText
        )
        sheet.show(childFragmentManager, "one_step_summary_sheet")
        val args = getLaunchArgs()
        initAdTracker(args)

        val productId = args?.identity?.productId
        val loaderData = viewModel?.pageState?.value as? PdpContent
        val skuSelectionData = loaderData?.pageData?.product?.skuSelection
        val key = skuSelectionData?.selectedSkuOptions ?: emptyMap()
        val dimension = key.keys.joinToString(",").takeIf { it.isNotEmpty() }
        val optionValue = key.values.joinToString(",").takeIf { it.isNotEmpty() }
        val allDimensionsSelected = if (SkuSelectionUtils.getSelectionState(skuSelectionData).allDimensionsSelected) 1 else 0

        // Only the items_discount row is used here, unlike renderCheckout, which also falls back
        // to the discount row. Its absolute value is passed as a double.
        val discountAmount = summary.rows.firstOrNull { row -> row.rowType == "items_discount" }
            ?.rawAmount?.abs()?.let { decimal ->
                UcpTrackingLogger.formatDiscount(decimal.toDouble())
            }
        val extra = mapOf(
            "discount_amount" to discountAmount,
            "product_id" to productId,
            "dimension" to dimension,
            "option_value" to optionValue,
            "all_dimensions_selected" to allDimensionsSelected,
            "is_one_step_checkout" to 1,
            "page_name" to "one_step_checkout"
        )
        val tracker = adTracker ?: return
        val adData = getAdData()
        val passThrough = args?.passThrough
        val params = EventParamBuilder.build(
            EventParamBuilder.required(TotalClickKeys.isOneStepCheckout, 1),
            EventParamBuilder.optional(TotalClickKeys.discountAmount, discountAmount),
            EventParamBuilder.optional(TotalClickKeys.productId, productId),
            EventParamBuilder.optional(TotalClickKeys.dimension, dimension),
            EventParamBuilder.optional(TotalClickKeys.optionValue, optionValue),
            EventParamBuilder.optional(TotalClickKeys.allDimensionsSelected, allDimensionsSelected)
        ).withExtra(extra)
        tracker.logEvent(
            "pdp_ucp_total_click",
            adData,
            params,
            passThrough,
            AwS380S0200000_15_I1(adData, params, 36)
        )
    }

    /**
     * Delegates retry to the checkout view model. With no model, the tap does nothing.
     */
    override fun onRetry() {
        checkoutViewModel?.retryCheckout()
    }

    /**
     * Returns null until the page state holds PdpContent, so during loading every caller falls
     * back to other passThrough sources.
     */
    fun getLaunchArgs(): PdpLaunchArgs? =
        (viewModel?.pageState?.value as? PdpContent)?.pageData?.args?.launchArgs

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjZiwhHELIOSOSN9PSxiOS40LTZiJiE2OzEpOWEcJiA/PSojCy0pKiQ8PTEKOy40JSAiPQ=="

        /**
         * Starting quantity written to the page view model on each view creation.
         */
        private const val DEFAULT_QUANTITY = 1

        // Trace messages are built but not emitted.
        private fun debugTrace(message: String) = ""
    }
}
