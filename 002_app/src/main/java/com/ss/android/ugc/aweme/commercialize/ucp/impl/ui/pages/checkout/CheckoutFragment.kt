/*
 * Runs the native checkout page: it inflates the layout, reads the CheckoutIntent argument, builds
 * the page tracking parameters and the event tracker, and starts the view model's first load and
 * an address refresh. CheckoutViewModel owns the checkout state. The fragment forwards user
 * actions such as quantity changes, address taps and retries to it, and turns the events it emits
 * into tracker calls through the collectors launched on the view lifecycle scope. Setup happens in
 * onViewCreated and teardown in onDestroyView: the gateway invalidation listener is registered
 * under a random token and removed with it, and the cashier controller is detached. The tracker
 * stays null until onViewCreated builds it, and each tracking method checks for null, so events
 * before then are dropped. A single exitReported flag allows at most one page-exit event per
 * fragment instance.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.checkout

import app.ui.AbsCommerceActivity
import app.ui.ActivityBinder
import shared.ActivityHost
import app.ui.AdCarrier
import shared.AddressLoadResultEvent
import shared.AddressLoadResultEventType
import shared.AddressLoadResultKeys
import shared.AddressLoadStartEvent
import shared.AddressLoadStartEventType
import shared.AddressLoadStartKeys
import shared.AddressRefreshTask
import shared.AddressRepository
import app.ui.ArgumentReader
import app.ui.CashierController
import shared.CashierEvent
import shared.CashierReadyEvent
import app.ui.CheckoutAdapter
import app.ui.CheckoutBackCallback
import app.ui.CheckoutBuilder
import app.ui.CheckoutCashierInteractionHandler
import app.ui.CheckoutContext
import app.ui.CheckoutDialogController
import shared.CheckoutFragmentBinding
import app.ui.CheckoutFragmentViewCreatedCollector
import shared.CheckoutGatewayClient
import app.ui.CheckoutInsetsListener
import shared.CheckoutInvalidationListener
import shared.CheckoutListExperiment
import app.ui.CheckoutLogger
import shared.CheckoutPageEvent
import app.ui.CheckoutRetentionListener
import shared.CheckoutSessions
import app.ui.CheckoutShippingAddressState
import shared.CheckoutSubmitEvent
import app.ui.CheckoutTotalView
import shared.CheckoutTrackingEventCollector
import shared.CheckoutUiEventCollector
import shared.CheckoutUiState
import app.ui.CheckoutViewCallback
import app.ui.ClickDebouncer
import app.ui.ClosedStatus
import shared.CompleteCheckoutResultEvent
import shared.CompleteCheckoutStartEvent
import shared.CreateOrderResultEvent
import shared.CreateOrderResultEventType
import shared.CreateOrderResultKeys
import shared.CreateOrderStartEvent
import shared.CreateOrderStartEventType
import shared.CreateOrderStartKeys
import app.ui.ExitInterceptor
import shared.GatewayInvalidationCenter
import shared.InsetsDispatcher
import shared.LoadCheckoutAction
import shared.NativePaymentSuccessEvent
import shared.NativePaymentSuccessKeys
import app.ui.OpenStatus
import shared.PageReadyEvent
import app.ui.PaymentFailedState
import shared.PaymentFailureEvent
import shared.PaymentRefreshResultEvent
import shared.PaymentRefreshResultEventType
import shared.PaymentRefreshResultKeys
import shared.PaymentRefreshStartEvent
import shared.PaymentRefreshStartEventType
import shared.PaymentRefreshStartKeys
import shared.PaymentSuccessEvent
import shared.PreOrderEnableEvent
import shared.PreOrderEnableEventType
import shared.PreOrderEnableKeys
import shared.QuantityModifyKeys
import shared.RequestTokenResultEvent
import shared.RequestTokenStartEvent
import app.ui.ShopTrackUtils
import app.ui.UcpDebugHelper
import shared.UcpEventTracker
import shared.UcpLogger
import shared.UcpPageMonitor
import shared.UcpPageType
import app.ui.UcpTrackHelper
import shared.UpdateOrderResultEvent
import shared.UpdateOrderResultEventType
import shared.UpdateOrderResultKeys
import shared.UpdateOrderStartEvent
import shared.UpdateOrderStartEventType
import shared.UpdateOrderStartKeys
import shared.UrlParamListener
import shared.VariantIdSupplier
import shared.ViewFinder
import shared.ViewHooks
import app.ui.ViewInsetsHelper
import shared.eventParam
import shared.eventParamsOf
import shared.optionalEventParam
import Y.ACListenerS142S0100000_15_I1
import Y.ARunnableS32S0300000_15_I1
import Y.ARunnableS66S0200000_15_I1
import Y.AsS30S0100000_15_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext

import java.util.UUID

import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Serves as the list's view callback and as the ad-data carrier for the page; binding exists only
 * between onCreateView and onDestroyView.
 */
class CheckoutFragment : Fragment(), CheckoutViewCallback, AdCarrier {
    /**
     * Built on the first onViewCreated when the experiment value is not negative, then reused if
     * the view is created again.
     */
    var adapter: CheckoutAdapter? = null
    /**
     * Set at the end of onCreateView and cleared last in onDestroyView; onViewCreated does nothing
     * when it is null.
     */
    var binding: CheckoutFragmentBinding? = null
    /**
     * This class reads it only to write log lines about address refreshes and taps.
     */
    var currentSelectedAddressId: String? = null
    /**
     * Only logged here by refreshAddress, together with the selected address id.
     */
    var hasResolvedInitialAddress = false
    /**
     * Created with the view's context in onViewCreated; released and nulled in onDestroyView so it
     * does not outlive the view.
     */
    var dialogController: CheckoutDialogController? = null
    /**
     * Null until onViewCreated has a valid intent. Every tracking path here uses a safe call or
     * returns early, so a missing tracker means silently dropped events rather than a crash.
     */
    var tracker: UcpEventTracker? = null
    /**
     * Set by the first reportPageExit call, so a back-button exit followed by onDestroyView still
     * yields one exit event.
     */
    var exitReported = false
    /**
     * onQuantityInputCommit reads the current product quantity from here; when it or the product
     * at that position is missing, the commit is skipped.
     */
    var lineItemsState: CheckoutUiState? = null
    /**
     * Key of the invalidation listener in the gateway registry; onDestroyView needs it to find and
     * unregister the same listener.
     */
    var invalidationToken: String? = null
    /**
     * Read once when the fragment is constructed; a negative value selects the lazily built
     * adapter instead of CheckoutAdapter.
     */
    val adapterMode = CheckoutListExperiment.value
    val addressHolder = AddressRepository(null)
    /**
     * Receives the cashier container in attachContainer; its listener, container and cashier
     * callback are cleared in onDestroyView.
     */
    val bridgeController = CashierController(null)
    val gatewayHolder = CheckoutGatewayClient()
    val sessionTracer = ExitInterceptor()
    var lastBackSource = "back_button"
    /**
     * Passed to the checkout builder as the callbacks object in buildCheckoutConfig.
     */
    val viewCallbacks = CheckoutRetentionListener(this)
    /**
     * Added to the activity's back dispatcher for the view lifecycle; handleExitSource disables it
     * before re-sending the back press, so the press reaches the next handler instead of coming
     * back here.
     */
    val backCallback = CheckoutBackCallback(this)
    val scrollListener = AsS30S0100000_15_I1(this, 1)
    /**
     * Scoped to this fragment through viewModels, so the view model and its state outlive view
     * recreation until the fragment itself is destroyed.
     */
    val viewModelLazy: Lazy<CheckoutViewModel> =
        viewModels(factoryProducer = AwS518S0100000_15_I1(this, 95))

    // Only created when the experiment selects the lazily built adapter.
    val adapterLazy: Lazy<*>? =
        if (adapterMode < 0) lazy(AwS518S0100000_15_I1(this, 88)) else null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjHELIOSZiwhOSN9PSxiOS40LTZiKic2Ky4jPDt9Cy0pKiQ8PTEKOy40JSAiPQ=="

        /**
         * Only writes a log line with the label and the map's string form; the actual event is
         * sent separately by each caller through the tracker.
         */
        @JvmStatic
        fun reportTracking(label: String, params: Map<*, *>) {
            UcpLogger.log(
                UcpLogger.newBuilder().append("tracking.report label=").append(label).append(" params=").append(params)
            )
        }

        /**
         * Stores value when it has non-blank text; otherwise stores fallback if that is not null.
         * Example: value "42" stores "42", value "  " with fallback "" stores "", and value null
         * with fallback null leaves the key absent.
         */
        @JvmStatic
        fun putParamIfPresent(key: String, value: String?, fallback: String?, map: MutableMap<String, String>) {
            if (!value.isNullOrBlank()) {
                map[key] = value
            } else if (fallback != null) {
                map[key] = fallback
            }
        }
    }

    /**
     * Every call goes through the same lazy, so the view model is created on first access and then
     * shared.
     */
    fun getViewModel(): CheckoutViewModel = viewModelLazy.value

    /**
     * Wires the list, insets, back handling and bottom-bar clicks, then builds tracking from the
     * intent, registers for gateway invalidation, starts the collectors and triggers the first
     * load. A missing intent finishes the activity before any of the tracking or loading steps.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes from onCreateView; if it is absent there is no view to wire, so nothing
        // else runs.
        val ui = binding ?: return
        ui.list.layoutManager = LinearLayoutManager(view.context)
        // The negative experiment branch relies on adapterLazy being non-null, which the field
        // initializer guarantees for exactly that case.
        ui.list.adapter =
            if (adapterMode < 0) {
                adapterLazy!!.value as RecyclerView.Adapter<*>
            } else {
                adapter ?: CheckoutAdapter(this).also { adapter = it }
            }
        ui.list.addOnScrollListener(scrollListener)
        // Both paddings are read before the insets listener is installed and insets are requested,
        // so the listener receives the paddings as inflated.
        val navPaddingTop = ui.nav.paddingTop
        val bottomBarPaddingBottom = ui.bottomBar.paddingBottom
        ViewInsetsHelper.setOnApplyWindowInsetsListener(
            ui.root,
            CheckoutInsetsListener(ui, navPaddingTop, bottomBarPaddingBottom),
        )
        // Asks for insets now so the listener runs for the current window without waiting for the
        // next layout change.
        InsetsDispatcher.requestApplyInsets(ui.root)
        ViewHooks.setOnClickListener(ui.backIcon, ACListenerS142S0100000_15_I1(this, 34))
        // Registered against the view lifecycle, so the dispatcher drops the callback when the
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        ui.bottomBar.setOnPlaceOrderClick(AwS518S0100000_15_I1(this, 89))
        ui.bottomBar.setOnDisclaimerInfoClick(AwS518S0100000_15_I1(this, 90))
        // Dialog controller needs the view's context, so it is created here rather than with the
        // fragment.
        dialogController = CheckoutDialogController(view.context, AwS518S0100000_15_I1(this, 91))
        // Without a CheckoutIntent the page cannot load, so it logs, finishes the host activity
        // and returns before creating the tracker or registering listeners.
        val intent = ArgumentReader.read(arguments, "arg_checkout_intent", CheckoutIntent::class.java)
        if (intent == null) {
            CheckoutLogger.error("CheckoutFragment", "missing CheckoutIntent, finish", null)
            activity?.finish()
            return
        }
        // Only the first line item contributes product and variant ids to the tracking parameters;
        // blank ids are not added.
        val selectedItem = intent.items?.firstOrNull()
        // Copies the pass-through map, so the additions and overrides below do not change the
        // intent's own map.
        val baseParams = LinkedHashMap<String, String>(intent.passThrough ?: emptyMap())
        if (selectedItem != null) {
            val productId = selectedItem.productId
            if (productId != null && !productId.isBlank()) {
                baseParams["external_product_id"] = productId
            }
            val variantId = selectedItem.variantId
            if (variantId != null && !variantId.isBlank()) {
                baseParams["shopify_variant_id"] = variantId
            }
        }
        // The page source name drives the defaults for previous page and entrance form.
        val baseSource = UcpEventTracker.resolveSourceName(intent.source)
        // A non-blank previous_page from pass-through wins; otherwise it is mapped from the
        // source. Example: source "SKU" with no previous_page gives "sku", and an unknown source
        // gives an empty string.
        val previousPage =
            baseParams["previous_page"]?.takeIf { !it.isBlank() }
                ?: when (baseSource) {
                    "Cart" -> "cart"
                    "SKU" -> "sku"
                    "PDP" -> "product_detail"
                    else -> ""
                }
        // Unlike previous page, any entrance_form value present is kept even if blank; only a
        // missing key falls back. Example: source "SKU" gives "PDP", and "Cart" gives "cart".
        val entranceForm =
            baseParams["entrance_form"]
                ?: when (baseSource) {
                    "Cart" -> "cart"
                    "SKU" -> "PDP"
                    "PDP" -> "PDP"
                    else -> ""
                }
        // When the tracking chain is ready, the same baseParams map is updated in place,
        // overwriting page_name, previous_page and entrance_form. Otherwise a fresh map is built
        // from it, with the current time and a new UrlParamListener.
        val trackingParams =
            if (ShopTrackUtils.isTrackChainReady(baseParams)) {
                baseParams.apply {
                    put("page_name", "order_submit")
                    put("previous_page", previousPage)
                    put("entrance_form", ShopTrackUtils.normalizeEntranceForm(entranceForm))
                }
            } else {
                LinkedHashMap(
                    ShopTrackUtils.buildPageParams(
                        baseParams,
                        previousPage,
                        "order_submit",
                        previousPage,
                        entranceForm,
                        false,
                        System.currentTimeMillis(),
                        UrlParamListener(),
                    )
                )
            }

        // Creates the page tracker with the original intent source, the page name and the prepared
        // parameters; later tracking reads these back as tracker.baseParams.
        tracker = UcpEventTracker.create(
                intent.source,
                "order_submit",
                trackingParams,
                false,
            )
        // Cashier interactions are routed to a handler bound to this fragment until onDestroyView
        // clears the listener.
        bridgeController.listener = CheckoutCashierInteractionHandler(this)
        // The listener is stored in the gateway registry under a fresh UUID and also added to the
        // shared invalidation center. Both places must be cleaned in onDestroyView, which finds
        // the listener again through invalidationToken.
        val onInvalidated = AwS549S0100000_15_I1(this, 137)
        val registry = gatewayHolder.listenerRegistry
        val token = UUID.randomUUID().toString()
        UcpLogger.log(UcpLogger.newBuilder().append("gateway.addInvalidationListener token=").append(token))
        val listener = CheckoutInvalidationListener(onInvalidated)
        registry.listeners[token] = listener
        // Initializes the shared center before its instance is used; the same call appears again
        // before removal.
        GatewayInvalidationCenter.ensureInitialized()
        GatewayInvalidationCenter.instance.addListener(listener)
        invalidationToken = token
        UcpPageMonitor.onPageEnter(UcpPageType.CHECKOUT)
        // The three collectors run on the view lifecycle scope, so they are cancelled with the
        // view and restarted on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = CheckoutFragmentViewCreatedCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = CheckoutUiEventCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = CheckoutTrackingEventCollector(this, null))
        // initialize runs on every view creation, but LoadCheckoutAction is dispatched only once
        // per view model because the flag lives on the view model, which survives view recreation.
        getViewModel().initialize()
        val vm = getViewModel()
        if (!vm.initialActionDispatched) {
            vm.initialActionDispatched = true
            vm.actionDispatcher.dispatch(LoadCheckoutAction)
        }
        // Initial address load, logged with source "unspecified"; clearWhenMissing is false, so
        // this first pass is told not to clear on a missing address.
        refreshAddress(source = "unspecified", clearWhenMissing = false)
        val passThrough = intent.passThrough
        val firstItem = intent.items?.firstOrNull()
        // Hands the raw pass-through map, a few of its values and the first item's ids to the
        // debug helper, along with the root view and the lifecycle owner.
        UcpDebugHelper.openDebugTools(
            activity,
            viewLifecycleOwner,
            binding?.root,
            passThrough,
            passThrough?.get("raw_ad_data_str"),
            passThrough?.get("tiktok_shop_id"),
            passThrough?.get("tiktok_spu_id"),
            firstItem?.productId,
            VariantIdSupplier(firstItem?.variantId),
        )
    }

    /**
     * Inflates the layout and checks each required child. A missing one throws
     * NullPointerException naming its resource id. The security row, security text and title are
     * looked up only to verify they exist and are not kept in the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = ViewHooks.inflate(inflater, R.layout.id2, container, false)
        val backIcon =
            ViewFinder.findView(R.id.ucp_checkout_back, rootView) as TuxIconView? ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_back)}")
        val bottomBar =
            ViewFinder.findView(R.id.ucp_checkout_bottom_bar, rootView) as CheckoutTotalView? ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_bottom_bar)}")
        val recyclerView =
            ViewFinder.findView(R.id.ucp_checkout_list, rootView) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_list)}")
        val actionBar =
            ViewFinder.findView(R.id.ucp_checkout_nav, rootView) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_nav)}")
        ViewFinder.findView(R.id.ucp_checkout_security_row, rootView)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_security_row)}")
        ViewFinder.findView(R.id.ucp_checkout_security_text, rootView)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_security_text)}")
        ViewFinder.findView(R.id.ucp_checkout_title, rootView)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ucp_checkout_title)}")
        // Assumes the layout root is a ConstraintLayout; any other root type would throw
        // ClassCastException here.
        val root = rootView as ConstraintLayout
        binding = CheckoutFragmentBinding(root, backIcon, bottomBar, recyclerView, actionBar)
        // Attaches the view-tree lifecycle, view-model-store and saved-state owners to the root
        // and binds the host activity. runCatching discards any exception from these steps, so the
        // view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(root, this)
            root.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return root
    }

    /**
     * Unregisters the invalidation listener, reports the page exit if not yet reported, then
     * releases the dialog controller, detaches the cashier controller and drops the binding.
     */
    override fun onDestroyView() {
        // Removes the listener from the registry first. Only when that finds one is it also
        // removed from the shared center, so a second call with the same token does nothing.
        invalidationToken?.let { token ->
            gatewayHolder.listenerRegistry.listeners
                .remove(token)
                ?.also { listener ->
                    UcpLogger.log(UcpLogger.newBuilder().append("gateway.removeInvalidationListener token=").append(token))
                    GatewayInvalidationCenter.ensureInitialized()
                    GatewayInvalidationCenter.instance.removeListener(listener)
                }
        }
        invalidationToken = null
        super.onDestroyView()
        // Runs after super.onDestroyView. If handleExitSource already reported the exit,
        // exitReported makes this a no-op; otherwise it is recorded as mode 4 with source
        // "system_back".
        reportPageExit(4, "system_back")
        dialogController?.release()
        dialogController = null
        // Clears the container, attached flag, listener and cashier callback, so the cashier holds
        // no reference back to the destroyed view.
        val controller = bridgeController
        controller.container = null
        controller.attached = false
        controller.listener = null
        controller.cashier?.setCallback(null)
        binding = null
    }

    /**
     * Logs the current address state, tells the view model a refresh is starting, then runs
     * AddressRefreshTask on the view lifecycle scope. It reads viewLifecycleOwner, so it needs an
     * existing view.
     */
    fun refreshAddress(
        source: String,
        clearWhenMissing: Boolean,
    ) {
        UcpLogger.log(
            UcpLogger.newBuilder().append("address.refresh.start source=").append(source)
                .append(" clearWhenMissing=").append(clearWhenMissing).append(" currentSelectedAddressId=")
                .append(currentSelectedAddressId ?: "").append(" hasResolvedInitialAddress=")
                .append(hasResolvedInitialAddress)
        )
        getViewModel().onAddressRefreshStart()
        viewLifecycleOwner.lifecycleScope.launch(block = AddressRefreshTask(this, source, clearWhenMissing, null))
    }

    /**
     * Parses ad data from the tracker's base parameters; before the tracker exists the parser
     * receives null.
     */
    override fun adData(): CommonAdData? = UcpEventTracker.parseAdData(tracker?.baseParams)

    /**
     * Only the first call per fragment sends anything. It builds an exit snapshot from the view
     * model's plain-text checkout amount, the mode and the source, then sends it with the tracking
     * parameters and page_name forced to "order_submit".
     */
    fun reportPageExit(mode: Int, source: String) {
        if (exitReported) {
            return
        }
        exitReported = true
        val amount = getViewModel().getCheckoutPlainText(null)
        val exitSnapshot = getViewModel().paymentTracker.buildExitSnapshot(mode, amount, source)
        val params = buildTrackingParams()
        tracker?.trackPageExit(
            adData(),
            getViewModel().getPassThroughMap(),
            params + mapOf("page_name" to "order_submit"),
            exitSnapshot,
        )
    }

    /**
     * For each key, the view model's pass-through value is used, falling back to the tracker's
     * base parameters. Most keys are written with an empty-string fallback, so they appear even
     * when missing. Example: spu id "9" in pass-through and "7" in base gives spu_id "9" and
     * acshop_product_id "9".
     */
    fun buildTrackingParams(): Map<String, String> {
        val passThroughParameters = getViewModel().getPassThroughMap()
        val baseParameters = tracker?.baseParams ?: emptyMap()
        val params = LinkedHashMap<String, String>()
        putParamIfPresent(
            "spu_id",
            passThroughParameters["tiktok_spu_id"] ?: baseParameters["tiktok_spu_id"],
            "",
            params,
        )
        // Takes the same source key as spu_id above, so both output keys always carry the same
        // value.
        putParamIfPresent(
            "acshop_product_id",
            passThroughParameters["tiktok_spu_id"] ?: baseParameters["tiktok_spu_id"],
            "",
            params,
        )
        putParamIfPresent(
            "shop_id",
            passThroughParameters["tiktok_shop_id"] ?: baseParameters["tiktok_shop_id"],
            "",
            params,
        )
        putParamIfPresent(
            "shopify_upid",
            passThroughParameters["external_product_id"] ?: baseParameters["external_product_id"],
            "",
            params,
        )
        putParamIfPresent(
            "shopify_variant_id",
            passThroughParameters["shopify_variant_id"] ?: baseParameters["shopify_variant_id"],
            "",
            params,
        )
        putParamIfPresent(
            "shop_name",
            passThroughParameters["external_shop_name"] ?: baseParameters["external_shop_name"],
            "",
            params,
        )
        // Always written: the raw ad type, or null, goes through parseAdType and its result is
        // stored as a string.
        params["ac_ad_type"] =
            UcpEventTracker.parseAdType(
                passThroughParameters["ac_ad_type"] ?: baseParameters["ac_ad_type"],
            ).toString()
        putParamIfPresent(
            "attribution_info",
            passThroughParameters["attribution_info"] ?: baseParameters["attribution_info"],
            "",
            params,
        )
        putParamIfPresent(
            "open_loop_ucp_params",
            passThroughParameters["open_loop_ucp_params"] ?: baseParameters["open_loop_ucp_params"],
            "",
            params,
        )
        putParamIfPresent(
            "source_content_id",
            passThroughParameters["source_aid"] ?: baseParameters["source_aid"],
            "",
            params,
        )
        putParamIfPresent(
            "enter_method",
            passThroughParameters["enter_method"] ?: baseParameters["enter_method"],
            "",
            params,
        )
        // The only key here with a null fallback, so source_page_type is left out entirely when
        // neither map has non-blank text.
        putParamIfPresent(
            "source_page_type",
            passThroughParameters["source_page_type"] ?: baseParameters["source_page_type"],
            null,
            params,
        )
        // Written directly rather than through putParamIfPresent, so a blank value found in either
        // map is kept; only a missing key falls back to "homepage_mall".
        params["enter_from_info"] =
            passThroughParameters["enter_from_info"]
                ?: baseParameters["enter_from_info"]
                ?: "homepage_mall"
        params["content_type"] = "product"
        // protocol_type must parse as the integer 1 to select the alternate product type. Example:
        // "1" or "01" selects it, while "2", "abc" or a missing value gives the default.
        val protocolType =
            passThroughParameters["protocol_type"] ?: baseParameters["protocol_type"]
        val productType =
            if (protocolType != null && protocolType.toIntOrNull() == 1) {
                "stripe_acp"
            } else {
                "shopify"
            }
        params["product_type"] = productType
        return params
    }

    /**
     * Builds the button-click event. Every button gets the base fields, and "place_order" also
     * gets product list, amount, currency, quantity, open-loop parameters and the primary action
     * code. The result merges the tracking parameters, this map and the event map, with event-map
     * values winning.
     */
    fun reportButtonClick(buttonName: String) {
        val baseParams =
            mutableMapOf<String, Any?>(
                "button_name" to buttonName,
                "page_name" to "order_submit",
                "checkout_type" to getViewModel().getCheckoutTypeName(),
                "place_order_session_id" to getViewModel().placeOrderSessionId,
                "checkout_id" to (getViewModel().checkoutId ?: ""),
                "require_escalation" to getViewModel().getRequireEscalationText(),
            )
        // The items, currency, amount and product list are computed only for place_order; other
        // buttons get empty or null values.
        val placeOrderItems: List<CheckoutLineItemContext> =
            if (buttonName == "place_order") {
                getViewModel()
                    .currentIntent
                    ?.items
                    ?: emptyList()
            } else {
                emptyList()
            }
        val placeOrderCurrency =
            if (buttonName == "place_order") {
                CheckoutSessions.currencyOf(getViewModel().session)
            } else {
                null
            }
        val placeOrderAmount =
            if (buttonName == "place_order") {
                UcpEventTracker.formatAmount(getViewModel().getOrderAmount())
            } else {
                null
            }
        val productList =
            if (buttonName == "place_order") {
                UcpTrackHelper.buildProductList(placeOrderCurrency, placeOrderItems)
            } else {
                null
            }
        // Sums item quantities, counting null as 0, and keeps the sum only when it is positive.
        // Example: quantities 2 and null give 2; any button other than place_order has no items,
        // so it gets null.
        val totalQuantity =
            placeOrderItems
                .fold(0) { acc, item ->
                    acc + (item.quantity ?: 0)
                }.takeIf { it > 0 }
        // Built only for place_order, from the tracker's base parameters, under the
        // "ac_shop_button_click" label.
        val openLoopUcpParams =
            if (buttonName == "place_order") {
                val trackerParams = tracker?.baseParams
                val properties =
                    UcpTrackHelper.buildUcpProperties(
                        placeOrderAmount,
                        placeOrderCurrency,
                        placeOrderItems,
                    )
                UcpEventTracker.buildOpenLoopUcpParams(
                    trackerParams,
                    "ac_shop_button_click",
                    properties,
                    null,
                )
            } else {
                null
            }
        // The place_order extras go into baseParams even when null. Here checkout_id is
        // overwritten with the raw, possibly null, id, but the filter below replaces it with the
        // event map's empty-string form.
        if (buttonName == "place_order") {
            UcpLogger.log(
                UcpLogger.newBuilder().append("place_order tracking items=").append(placeOrderItems.size)
                    .append(" checkoutId=").append(getViewModel().checkoutId ?: "")
            )
            baseParams["product_list"] = productList
            baseParams["checkout_id"] = getViewModel().checkoutId
            baseParams["order_amount"] = placeOrderAmount
            baseParams["currency"] = placeOrderCurrency
            baseParams["quantity"] = totalQuantity?.toString()
            baseParams["open_loop_ucp_params"] = openLoopUcpParams
            baseParams["action_type"] = getViewModel().getPrimaryActionCode(bridgeController.getPrimaryAction())
        }
        // Event map: checkout_id is never null here. Open-loop parameters are added only when the
        // tracker's ad type is "2" or "3". Quantity is stored as a Long and only when positive.
        val eventParams =
            buildMap<String, Any?> {
                put("checkout_id", getViewModel().checkoutId ?: "")
                put("require_escalation", getViewModel().getRequireEscalationText())
                if (buttonName == "place_order") {
                    put("product_list", productList)
                    put("order_amount", placeOrderAmount)
                    put("currency", placeOrderCurrency)
                    totalQuantity?.also { put("quantity", it.toLong()) }
                    put("action_type", getViewModel().getPrimaryActionCode(bridgeController.getPrimaryAction()))
                    if (tracker?.baseParams
                            ?.get("ac_ad_type") == "3" ||
                        tracker?.baseParams
                            ?.get("ac_ad_type") == "2"
                    ) {
                        put("open_loop_ucp_params", openLoopUcpParams)
                    }
                }
            }
        val trackingParams = buildTrackingParams()
        val currentTracker = tracker
        if (currentTracker != null) {
            val eventData = adData()
            val trackerParams = tracker?.baseParams
            // trackingParams + baseParams lets baseParams win on shared keys; removing keys
            // already in eventParams then lets the event map win. Example: a null checkout_id from
            // baseParams is dropped, so the event's "" or real id is sent.
            val otherParams = (trackingParams + baseParams).filterKeys { key -> key !in eventParams }
            currentTracker.trackButtonClick(
                eventData,
                buttonName,
                "order_submit",
                trackerParams,
                null,
                eventParams + otherParams,
            )
        }
    }

    /**
     * Maps each known cashier event type to its tracking name and forwards the payload with the
     * flow model code. Option show, select option and module show send a null exit type; the other
     * six pass the view model's last exit source. Unknown types and a missing tracker produce
     * nothing.
     */
    fun handleCashierEvent(event: CashierEvent) {
        val trackerProxy = tracker ?: return
        val eventData = adData()
        val checkoutType = getViewModel().getFlowModelCode()
        val exitType = getViewModel().lastExitSource
        when (event.type) {
            "tiktokls_option_show" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_option_show",
                eventData,
                event.payload,
                checkoutType,
                null,
            )
            "tiktokls_select_option" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_select_option",
                eventData,
                event.payload,
                checkoutType,
                null,
            )
            "rd_pipo_bind_result" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_bind_result",
                eventData,
                event.payload,
                checkoutType,
                exitType,
            )
            "tiktokls_stay_page" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_stay_page",
                eventData,
                event.payload,
                checkoutType,
                exitType,
            )
            "tiktokls_input_result" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_input_result",
                eventData,
                event.payload,
                checkoutType,
                exitType,
            )
            "tiktokls_button_click" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_button_click",
                eventData,
                event.payload,
                checkoutType,
                exitType,
            )
            "tiktokls_enter_page" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_enter_page",
                eventData,
                event.payload,
                checkoutType,
                exitType,
            )
            "rd_pipo_start_bind" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_start_bind",
                eventData,
                event.payload,
                checkoutType,
                exitType,
            )
            "tiktokls_module_show" -> trackerProxy.trackCashierEvent(
                "checkout_ucp_cashier_module_show",
                eventData,
                event.payload,
                checkoutType,
                null,
            )
        }
    }

    /**
     * Converts the exit source into an exit mode: back_button 1, pulldown 2, tap_mask 3,
     * system_back 4, anything else 0. It reports the exit once, then hands the back press on to
     * the activity.
     */
    fun handleExitSource(source: String) {
        val mode =
            when (source) {
                "back_button" -> 1
                "system_back" -> 4
                "tap_mask" -> 3
                "pulldown" -> 2
                else -> 0
            }
        reportPageExit(mode, source)
        // Only a back-button exit marks the host activity, and only when it is an
        // AbsCommerceActivity.
        if (source == "back_button") {
            val activity = activity
            if (activity is AbsCommerceActivity) {
                activity.setExitType(1)
            }
        }
        // Disabling backCallback first keeps the re-sent back press from coming back here and
        // looping.
        backCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Stores the layout as the cashier container even when no cashier exists. With a cashier it
     * attaches and reacts to the returned status. Open and payment-failed states post their
     * follow-up work to the layout, so it runs after the current pass; a closed status does
     * nothing.
     */
    override fun attachContainer(layout: FrameLayout) {
        val ctx = context ?: return
        val controller = bridgeController
        controller.container = layout
        val state =
            if (controller.cashier == null) {
                ClosedStatus
            } else {
                controller.attach(ctx, this)
            }
        when {
            state == OpenStatus -> {
                HandlerHook.viewPost(layout, ARunnableS66S0200000_15_I1(this, layout, 2))
            }
            state == ClosedStatus -> Unit
            // Any status other than open, closed or PaymentFailedState throws
            // NoWhenBranchMatchedException.
            state is PaymentFailedState -> {
                HandlerHook.viewPost(layout, ARunnableS32S0300000_15_I1(layout, this, state, 1))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Assembles the checkout context from the view model's session, intent and current address
     * state. The cast requires the address flow to currently hold a CheckoutShippingAddressState
     * and throws ClassCastException otherwise; requireContext also requires the fragment to be
     * attached.
     */
    fun buildCheckoutConfig(): CheckoutContext {
        val builder = CheckoutBuilder()
        builder.context = requireContext()
        builder.session = getViewModel().session
        builder.intent = getViewModel().currentIntent
        builder.addressState = getViewModel().addressStateFlow.state.value as CheckoutShippingAddressState
        builder.callbacks = viewCallbacks
        return builder.build()
    }

    /**
     * Same pattern as the other native tracking methods: build a string map from the event, add
     * enter_from and root_enter_from only when pass-through has them, log it, then send the typed
     * call through the tracker.
     */
    fun trackPageReady(event: PageReadyEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "duration" to event.duration.toString(),
                "page_state" to event.pageState,
                "checkout_id" to event.checkoutId,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_native_page_ready", params)
        tracker?.trackPageReady(
            adData(),
            event.duration,
            event.pageState,
            event.checkoutId,
            event.isOneStepCheckout,
        )
    }

    /**
     * Logs token request start with session, checkout id, one-step flag and payment method; the
     * tracker call takes the event fields directly, not the logged map.
     */
    fun trackRequestTokenStart(event: RequestTokenStartEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
                "payment_method" to event.paymentMethod,
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_native_request_token_start", params)
        tracker?.trackRequestTokenStart(
            adData(),
            event.placeOrderSessionId,
            event.checkoutId,
            event.isOneStepCheckout,
            event.paymentMethod,
        )
    }

    /**
     * Result variant of the token request: adds success, duration and error fields to the start
     * fields.
     */
    fun trackRequestTokenResult(event: RequestTokenResultEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "success" to event.success.toString(),
                "duration" to event.duration.toString(),
                "error_code" to event.errorCode,
                "error_message" to event.errorMessage,
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
                "payment_method" to event.paymentMethod,
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_native_request_token_result", params)
        tracker?.trackRequestTokenResult(
            adData(),
            event.success,
            event.duration,
            event.errorCode,
            event.errorMessage,
            event.placeOrderSessionId,
            event.checkoutId,
            event.isOneStepCheckout,
            event.paymentMethod,
        )
    }

    /**
     * Adds discount codes to the usual session, checkout id, one-step and payment method fields.
     */
    fun trackCheckoutStart(event: CompleteCheckoutStartEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
                "payment_method" to event.paymentMethod,
                "discount_codes" to event.discountCodes,
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_native_complete_checkout_start", params)
        tracker?.trackCompleteCheckoutStart(
            event.isOneStepCheckout,
            adData(),
            event.placeOrderSessionId,
            event.checkoutId,
            event.paymentMethod,
            event.discountCodes,
        )
    }

    /**
     * Carries the full completion outcome, including payload status and messages, domain and
     * continue URL, both in the log map and in the tracker call.
     */
    fun trackCheckoutResult(event: CompleteCheckoutResultEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "success" to event.success.toString(),
                "duration" to event.duration.toString(),
                "error_code" to event.errorCode,
                "error_message" to event.errorMessage,
                "payload_status" to event.payloadStatus,
                "payload_messages" to event.payloadMessages,
                "domain" to event.domain,
                "continue_url" to event.continueUrl,
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
                "payment_method" to event.paymentMethod,
                "discount_codes" to event.discountCodes,
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_native_complete_checkout_result", params)
        tracker?.trackCompleteCheckoutResult(
            adData(),
            event.success,
            event.duration,
            event.errorCode,
            event.errorMessage,
            event.payloadStatus,
            event.payloadMessages,
            event.domain,
            event.continueUrl,
            event.placeOrderSessionId,
            event.checkoutId,
            event.isOneStepCheckout,
            event.paymentMethod,
            event.discountCodes,
        )
    }

    /**
     * Only forwards to the tracker; unlike its neighbours it writes no log line.
     */
    fun trackCheckoutSubmit(event: CheckoutSubmitEvent) {
        val currentTracker = tracker
        if (currentTracker != null) {
            currentTracker.trackCheckoutSubmit(
                event.isOneStepCheckout,
                adData(),
                event.placeOrderSessionId,
                event.checkoutId,
                event.paymentMethod,
                event.discountCodes,
            )
        }
    }

    fun trackPageEvent(event: CheckoutPageEvent) {
        tracker?.trackPageEvent(adData(), null, null, null, null, null, null, null, 0)
    }

    /**
     * Cashier-ready timing: logs duration, checkout id and one-step flag, then forwards them with
     * the ad data.
     */
    fun trackCashierReady(event: CashierReadyEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "duration" to event.duration.toString(),
                "checkout_id" to event.checkoutId,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_native_page_cashier_ready", params)
        tracker?.trackCashierReady(
            event.isOneStepCheckout,
            event.duration,
            adData(),
            event.checkoutId,
        )
    }

    /**
     * payment_status is fixed to "1". The typed parameters repeat the logged fields and carry the
     * whole logged map as extras. The pass-through map goes to trackEvent together with an
     * interceptor built from this fragment and those parameters.
     */
    fun trackNativePaymentSuccess(event: NativePaymentSuccessEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "order_id" to event.orderId,
                "order_amount" to event.orderAmount,
                "payment_method" to event.paymentMethod,
                "payment_status" to "1",
                "page_name" to event.pageName,
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "checkout_type" to event.checkoutType,
                "payment_duration_ms" to event.paymentDurationMs,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_ucp_native_payment_success", params)
        val eventParams =
            eventParamsOf(
                eventParam(NativePaymentSuccessKeys.ORDER_ID, event.orderId),
                eventParam(NativePaymentSuccessKeys.ORDER_AMOUNT, event.orderAmount),
                eventParam(NativePaymentSuccessKeys.PAYMENT_METHOD, event.paymentMethod),
                eventParam(NativePaymentSuccessKeys.PAYMENT_STATUS, "1"),
                eventParam(NativePaymentSuccessKeys.PAGE_NAME, event.pageName),
                eventParam(NativePaymentSuccessKeys.PLACE_ORDER_SESSION_ID, event.placeOrderSessionId),
                eventParam(NativePaymentSuccessKeys.CHECKOUT_ID, event.checkoutId),
                eventParam(NativePaymentSuccessKeys.CHECKOUT_TYPE, event.checkoutType),
                eventParam(NativePaymentSuccessKeys.PAYMENT_DURATION_MS, event.paymentDurationMs),
                eventParam(
                    NativePaymentSuccessKeys.IS_ONE_STEP_CHECKOUT,
                    event.isOneStepCheckout,
                    stringValue = event.isOneStepCheckout.toString(),
                ),
            ).withExtras(params)
        // Uses the generic trackEvent under the same name as the log line, rather than a dedicated
        // tracker method.
        tracker?.trackEvent(
            "checkout_ucp_native_payment_success",
            adData(),
            eventParams,
            passThrough,
            paramsInterceptor = AwS380S0200000_15_I1(this, eventParams, 49),
        )
    }

    /**
     * payment_status is fixed to "0" and page_name to "order_submit". The sent map is
     * buildTrackingParams() + params, so event values replace tracking values on shared keys such
     * as checkout_id.
     */
    fun trackPaymentFailure(event: PaymentFailureEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "page_name" to "order_submit",
                "order_amount" to event.orderAmount,
                "payment_method" to event.paymentMethod,
                "payment_status" to "0",
                "error_code" to event.errorCode,
                "error_message" to event.errorMessage,
                "payment_duration_ms" to event.paymentDurationMs.toString(),
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "checkout_type" to event.checkoutType,
                "payload_status" to event.payloadStatus,
                "payload_messages" to event.payloadMessages,
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_ucp_payment_result_failure", params)
        buildTrackingParams()
            .also { base ->
                tracker?.trackPaymentFailure(
                    adData(),
                    tracker?.baseParams,
                    base + params,
                    event.orderAmount,
                    event.paymentMethod,
                    event.errorCode,
                    event.errorMessage,
                    event.paymentDurationMs.toString(),
                    event.placeOrderSessionId,
                    event.isOneStepCheckout,
                )
            }
    }

    /**
     * Success mirror of trackPaymentFailure: status "1", with the order id added and the error
     * fields dropped, merged over the tracking parameters the same way.
     */
    fun trackPaymentSuccess(event: PaymentSuccessEvent) {
        val passThrough = getViewModel().getPassThroughMap()
        val params =
            mutableMapOf<String, String?>(
                "page_name" to "order_submit",
                "order_id" to event.orderId,
                "order_amount" to event.orderAmount,
                "payment_method" to event.paymentMethod,
                "payment_status" to "1",
                "place_order_session_id" to event.placeOrderSessionId,
                "checkout_id" to event.checkoutId,
                "checkout_type" to event.checkoutType,
                "payment_duration_ms" to event.paymentDurationMs.toString(),
                "is_one_step_checkout" to event.isOneStepCheckout.toString(),
            )
        passThrough["enter_from"]?.let { params["enter_from"] = it }
        passThrough["root_enter_from"]?.let { params["root_enter_from"] = it }
        reportTracking("checkout_ucp_payment_result_success", params)
        buildTrackingParams()
            .also { base ->
                tracker?.trackPaymentSuccess(
                    adData(),
                    tracker?.baseParams,
                    base + params,
                    event.orderId,
                    event.orderAmount,
                    event.paymentMethod,
                    event.paymentDurationMs.toString(),
                    event.placeOrderSessionId,
                    event.isOneStepCheckout,
                )
            }
    }

    /**
     * Pre-order events share one pattern: typed parameters from the event plus the view model's
     * flow model code as checkout type. They are logged through toMap and sent with
     * trackPreOrderEvent, an event-type constant and the pass-through map.
     */
    fun trackAddressLoadResult(event: AddressLoadResultEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(AddressLoadResultKeys.REQUEST_ID, event.requestId),
                eventParam(AddressLoadResultKeys.SUCCESS, event.success),
                eventParam(AddressLoadResultKeys.DURATION_MS, event.durationMs),
                eventParam(AddressLoadResultKeys.ERROR_CODE, event.errorCode),
                eventParam(AddressLoadResultKeys.ADDRESS_COUNT, event.addressCount),
                eventParam(AddressLoadResultKeys.CHECKOUT_TYPE, checkoutType),
            )
        reportTracking("checkout_pre_order_address_load_result", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_address_load_result",
            AddressLoadResultEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Start counterpart of address loading; carries only request id, source and checkout type.
     */
    fun trackAddressLoadStart(event: AddressLoadStartEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(AddressLoadStartKeys.REQUEST_ID, event.requestId),
                eventParam(AddressLoadStartKeys.SOURCE, event.source),
                eventParam(AddressLoadStartKeys.CHECKOUT_TYPE, checkoutType),
            )
        reportTracking("checkout_pre_order_address_load_start", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_address_load_start",
            AddressLoadStartEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Create-request result: adds checkout id, amount, currency and payment method to the success,
     * duration and error fields.
     */
    fun trackCreateOrderResult(event: CreateOrderResultEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(CreateOrderResultKeys.REQUEST_ID, event.requestId),
                eventParam(CreateOrderResultKeys.SUCCESS, event.success),
                eventParam(CreateOrderResultKeys.DURATION_MS, event.durationMs),
                eventParam(CreateOrderResultKeys.ERROR_CODE, event.errorCode),
                eventParam(CreateOrderResultKeys.ERROR_MESSAGE, event.errorMessage),
                eventParam(CreateOrderResultKeys.CHECKOUT_ID, event.checkoutId),
                eventParam(CreateOrderResultKeys.ORDER_AMOUNT, event.orderAmount),
                eventParam(CreateOrderResultKeys.CURRENCY, event.currency),
                eventParam(CreateOrderResultKeys.CHECKOUT_TYPE, checkoutType),
                eventParam(CreateOrderResultKeys.PAYMENT_METHOD, event.paymentMethod),
            )
        reportTracking("checkout_pre_order_create_request_result", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_create_request_result",
            CreateOrderResultEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Create-request start carries the item count alongside request id and source.
     */
    fun trackCreateOrderStart(event: CreateOrderStartEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(CreateOrderStartKeys.REQUEST_ID, event.requestId),
                eventParam(CreateOrderStartKeys.SOURCE, event.source),
                eventParam(CreateOrderStartKeys.CHECKOUT_TYPE, checkoutType),
                eventParam(CreateOrderStartKeys.ITEM_COUNT, event.itemCount),
            )
        reportTracking("checkout_pre_order_create_request_start", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_create_request_start",
            CreateOrderStartEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Records whether pre-order is enabled, with its reason and the order context.
     */
    fun trackPreOrderEnable(event: PreOrderEnableEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(PreOrderEnableKeys.ENABLED, event.enabled),
                eventParam(PreOrderEnableKeys.REASON, event.reason),
                eventParam(PreOrderEnableKeys.CHECKOUT_ID, event.checkoutId),
                eventParam(PreOrderEnableKeys.ORDER_AMOUNT, event.orderAmount),
                eventParam(PreOrderEnableKeys.CURRENCY, event.currency),
                eventParam(PreOrderEnableKeys.PAYMENT_METHOD, event.paymentMethod),
                eventParam(PreOrderEnableKeys.ITEM_COUNT, event.itemCount),
                eventParam(PreOrderEnableKeys.CHECKOUT_TYPE, checkoutType),
            )
        reportTracking("checkout_pre_order_enable", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_enable",
            PreOrderEnableEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * A null error message is sent as an empty string. Payment methods go through
     * optionalEventParam, unlike the other fields.
     */
    fun trackPaymentRefreshResult(event: PaymentRefreshResultEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(PaymentRefreshResultKeys.REQUEST_ID, event.requestId),
                eventParam(PaymentRefreshResultKeys.SUCCESS, event.success),
                eventParam(PaymentRefreshResultKeys.DURATION_MS, event.durationMs),
                eventParam(PaymentRefreshResultKeys.ERROR_CODE, event.errorCode),
                eventParam(PaymentRefreshResultKeys.ERROR_MESSAGE, event.errorMessage ?: ""),
                eventParam(PaymentRefreshResultKeys.PAYMENT_METHOD, event.paymentMethod),
                eventParam(PaymentRefreshResultKeys.CHECKOUT_TYPE, checkoutType),
                optionalEventParam(PaymentRefreshResultKeys.PAYMENT_METHODS, event.paymentMethods),
            )
        reportTracking("checkout_pre_order_payment_refresh_result", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_payment_refresh_result",
            PaymentRefreshResultEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Start of a payment-method refresh, keyed by request id and source.
     */
    fun trackPaymentRefreshStart(event: PaymentRefreshStartEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(PaymentRefreshStartKeys.REQUEST_ID, event.requestId),
                eventParam(PaymentRefreshStartKeys.SOURCE, event.source),
                eventParam(PaymentRefreshStartKeys.PAYMENT_METHOD, event.paymentMethod),
                eventParam(PaymentRefreshStartKeys.CHECKOUT_TYPE, checkoutType),
            )
        reportTracking("checkout_pre_order_payment_refresh_start", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_payment_refresh_start",
            PaymentRefreshStartEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Update-request result: the same outcome fields as the create result, plus item count.
     */
    fun trackUpdateOrderResult(event: UpdateOrderResultEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(UpdateOrderResultKeys.REQUEST_ID, event.requestId),
                eventParam(UpdateOrderResultKeys.SUCCESS, event.success),
                eventParam(UpdateOrderResultKeys.DURATION_MS, event.durationMs),
                eventParam(UpdateOrderResultKeys.ERROR_CODE, event.errorCode),
                eventParam(UpdateOrderResultKeys.ERROR_MESSAGE, event.errorMessage),
                eventParam(UpdateOrderResultKeys.CHECKOUT_ID, event.checkoutId),
                eventParam(UpdateOrderResultKeys.ORDER_AMOUNT, event.orderAmount),
                eventParam(UpdateOrderResultKeys.CURRENCY, event.currency),
                eventParam(UpdateOrderResultKeys.PAYMENT_METHOD, event.paymentMethod),
                eventParam(UpdateOrderResultKeys.CHECKOUT_TYPE, checkoutType),
                eventParam(UpdateOrderResultKeys.ITEM_COUNT, event.itemCount),
            )
        reportTracking("checkout_pre_order_update_request_result", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_update_request_result",
            UpdateOrderResultEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    /**
     * Update-request start includes the reason for the update as well as its source.
     */
    fun trackUpdateOrderStart(event: UpdateOrderStartEvent) {
        val checkoutType = getViewModel().getFlowModelCode()
        val params =
            eventParamsOf(
                eventParam(UpdateOrderStartKeys.REQUEST_ID, event.requestId),
                eventParam(UpdateOrderStartKeys.SOURCE, event.source),
                eventParam(UpdateOrderStartKeys.REASON, event.reason),
                eventParam(UpdateOrderStartKeys.CHECKOUT_TYPE, checkoutType),
                eventParam(UpdateOrderStartKeys.ITEM_COUNT, event.itemCount),
            )
        reportTracking("checkout_pre_order_update_request_start", params.toMap())
        tracker?.trackPreOrderEvent(
            "checkout_pre_order_update_request_start",
            UpdateOrderStartEventType,
            adData(),
            params,
            getViewModel().getPassThroughMap(),
        )
    }

    override fun provideTracker(): UcpEventTracker? = tracker

    /**
     * Retry is delegated entirely to the view model's payment retry.
     */
    override fun onRetry() {
        getViewModel().retryPayment()
    }

    /**
     * Tracks the click and the quantity passed in by the caller, then asks the view model to
     * change that row by +1.
     */
    override fun onQuantityPlus(
        position: Int,
        quantity: Int,
    ) {
        reportButtonClick("add_num")
        trackQuantityModify(quantity)
        getViewModel().adjustQuantity(position, 1)
    }

    /**
     * Typed quantity entry: the change is the target minus the current quantity from
     * lineItemsState. Example: current 3 and target 5 gives +2; target 3 logs a no-op and stops.
     * Unlike the plus and minus buttons, no button click is reported.
     */
    override fun onQuantityInputCommit(
        position: Int,
        targetQuantity: Int,
    ) {
        val quantity = lineItemsState?.content?.checkout?.products?.getOrNull(position)?.quantity
        if (quantity == null) {
            UcpLogger.log(
                UcpLogger.newBuilder().append("ui.commit.quantityInput.skipped index=").append(position)
                    .append(" targetQuantity=").append(targetQuantity).append(" reason=missing_current_quantity")
            )
            return
        }
        val delta = targetQuantity - quantity
        UcpLogger.log(
            UcpLogger.newBuilder().append("ui.commit.quantityInput index=").append(position).append(" currentQuantity=")
                .append(quantity).append(" targetQuantity=").append(targetQuantity).append(" delta=").append(delta)
        )
        if (delta == 0) {
            UcpLogger.log(
                UcpLogger.newBuilder().append("ui.commit.quantityInput.noop index=").append(position)
                    .append(" currentQuantity=").append(quantity).append(" targetQuantity=").append(targetQuantity)
            )
            return
        }
        trackQuantityModify(targetQuantity)
        getViewModel().adjustQuantity(position, delta)
    }

    /**
     * Mirror of onQuantityPlus with a "minus_num" click and a -1 change.
     */
    override fun onQuantityMinus(
        position: Int,
        quantity: Int,
    ) {
        reportButtonClick("minus_num")
        trackQuantityModify(quantity)
        getViewModel().adjustQuantity(position, -1)
    }

    /**
     * Ignores taps within 1500 ms of an earlier one, judged on the fragment's root view, and does
     * nothing when there is no view. Otherwise it reports the address entrance click and lets the
     * view model open the address screen.
     */
    override fun onShippingAddressClick() {
        val currentView = view ?: return
        if (ClickDebouncer.isDebounced(1500L, currentView)) {
            UcpLogger.log(
                UcpLogger.newBuilder().append("ui.click.shippingAddress.debounced currentSelectedAddressId=")
                    .append(currentSelectedAddressId ?: "")
            )
            return
        }
        UcpLogger.log(
            UcpLogger.newBuilder().append("ui.click.shippingAddress currentSelectedAddressId=")
                .append(currentSelectedAddressId ?: "")
        )
        reportButtonClick("add_edit_address_entrance")
        getViewModel().openShippingAddress()
    }

    /**
     * Reads the current amount text from the view model, logs it with the quantity, then sends
     * "checkout_ucp_quantity_modify". The tracking parameters are merged under the page values,
     * which win on page_name, and attached as extras. Nothing is sent when the tracker is null.
     */
    fun trackQuantityModify(quantity: Int) {
        val amount = getViewModel().getCheckoutPlainText(null)
        val params =
            mutableMapOf(
                "page_name" to "order_submit",
                "order_amount" to amount,
                "quantity" to quantity.toString(),
            )
        reportTracking("checkout_ucp_quantity_modify", params)
        buildTrackingParams()
            .let { base ->
                tracker?.let { proxy ->
                    val eventData = adData()
                    val trackerParams = tracker?.baseParams
                    val mergedParams = base + params
                    val eventParams =
                        eventParamsOf(
                            eventParam(QuantityModifyKeys.ORDER_AMOUNT, amount),
                            eventParam(QuantityModifyKeys.QUANTITY, quantity.toString()),
                        ).withExtras(mergedParams)
                    proxy.trackEvent(
                        "checkout_ucp_quantity_modify",
                        eventData,
                        eventParams,
                        trackerParams,
                        paramsInterceptor = AwS380S0200000_15_I1(eventData, eventParams, 42),
                    )
                }
            }
    }
}
