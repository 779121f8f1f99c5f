/*
 * Shows pickup points in a list and saves the chosen one for an order, using a
 * DeliveryPanelViewModel that the activity owns. onViewCreated sets up the list, the save button,
 * an event-center receiver and subscriptions to view-model properties. A button click or the
 * resend event launches a coroutine against the view model. The subscription callbacks then clear
 * the button's loading state, switch the status view, or close the activity. The receiver
 * registered in onViewCreated is removed in onDestroyView, and a page opened from order detail
 * starts a submit as soon as its view exists.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.page.logistic

import X.ActivityBinder
import X.ActivityHost
import X.AutoSubmitCoroutine
import X.BuyButtonView
import X.CloseProp
import X.CoroutineLauncher
import X.DismissProp
import X.ECEventCenter
import X.EcTracker
import X.EmptyContext
import X.ErrorProp
import X.FeatureFlags
import X.FragmentStyleUtils
import X.JediHost
import X.LifecycleHolder
import X.LoadingProp
import X.PageTrackable
import X.PudoItemDecoration
import X.PudoRecyclerView
import X.RetryProp
import X.SaveAddressCoroutine
import X.SaveStateProp
import X.ShowProp
import X.StatusView
import X.Subscriber
import X.SubscriberHolder
import X.SubscriptionReceiver
import X.SuccessProp
import X.TrackLanes
import X.TrackParamsBuilder
import X.ViewHooks
import X.fdp2px
import X.getColorInAttr
import X.parseJsonToMap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.OrderData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import online.lihon.tiktok.R

class SeaPudoFragment : ECBaseFragment(), JediHost, PageTrackable {

    /**
     * Read once per instance; a negative value selects the lazily built adapter, and any other
     * value selects the cached path in the adapter getter.
     */
    val adapterMode = FeatureFlags.MULTI_ADAPTER_MODE

    /**
     * Taken from the activity's ViewModelProvider under the class name, so fragments in the same
     * activity share this state; the first access needs an attached activity.
     */
    val viewModel: DeliveryPanelViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            DeliveryPanelViewModel::class.java.name,
            DeliveryPanelViewModel::class.java
        )
    }

    /**
     * Holds the adapter built by the non-negative path so later reads of adapter return the same
     * instance.
     */
    var logisticAdapter: LogisticAdapter? = null

    // Looked up from the view on first access and cached afterwards.
    var recyclerView: PudoRecyclerView? = null
        get() {
            // While the view is not created this stays null and the lookup is retried on the next
            // access.
            if (field == null) {
                field = view?.findViewById<PudoRecyclerView>(R.id.r9m)
            }
            return field
        }

    /**
     * Returns without doing anything if enterParam or its orderDetail is missing. isSaving is set
     * before the launch. The coroutine receives the change-address order type and id, the chosen
     * address, the existing addressId and replaceOrder, which the save button passes as null.
     */
    fun saveAddress(address: PudoAddress, replaceOrder: Boolean?) {
        val enterParams = viewModel.enterParam ?: return
        val orderDetail = enterParams.orderDetail ?: return

        val model = viewModel
        model.setState { copy(isSaving = true) }
        CoroutineLauncher.launch(
            model,
            EmptyContext,
            SaveAddressCoroutine(
                orderDetail.changeAddrOrderType, orderDetail.changeAddrOrderId, address.address, orderDetail.addressId, replaceOrder, model, null
            )
        )
    }

    /**
     * Uses the same guards as saveAddress. It builds OrderData from the change-address type and id
     * and marks isLoading before launching the submit coroutine.
     */
    fun autoSubmit() {
        val enterParams = viewModel.enterParam ?: return
        val orderDetail = enterParams.orderDetail ?: return

        val model = viewModel
        val orderData = OrderData(orderDetail.changeAddrOrderType, orderDetail.changeAddrOrderId)
        model.setState { copy(isLoading = true) }
        CoroutineLauncher.launch(model, EmptyContext, AutoSubmitCoroutine(orderData, model, null))
    }

    /**
     * Non-null only when adapterMode is negative; since adapterMode is a val, the !! in the
     * adapter getter cannot fail.
     */
    val lazyAdapter = when {
        adapterMode < 0 -> lazy { LogisticAdapter(this, viewModel.defaultSelectedIndex).apply {
            setShowFooter(false)
        } }
        else -> null
    }

    /**
     * In both modes the adapter starts from defaultSelectedIndex with its footer hidden. In
     * non-negative mode the first read creates it and stores it in logisticAdapter, and later
     * reads reuse it.
     */
    val adapter
        get() = when {
            adapterMode < 0 -> lazyAdapter!!.value
            logisticAdapter != null -> logisticAdapter!!
            else -> LogisticAdapter(this, viewModel.defaultSelectedIndex).apply {
                setShowFooter(false)
                logisticAdapter = this
            }
        }

    // Looked up from the view on first access and cached afterwards.
    var button: BuyButtonView? = null
        get() {
            if (field == null) {
                field = view?.findViewById<BuyButtonView>(R.id.cgp)
            }
            return field
        }

    var pageLoader: StatusView? = null

    /**
     * Both the business and rd lanes carry the same page name.
     */
    override fun onBuildTrackParams(builder: TrackParamsBuilder) {
        TrackLanes.put(builder, "lib_track_builtin_lane_business") { PAGE_NAME }
        TrackLanes.put(builder, "lib_track_builtin_lane_rd") { PAGE_NAME }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleHolder
        get() = this

    override val receiver: SubscriptionReceiver
        get() = this

    override val receiverHolder: SubscriberHolder<Subscriber>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * Reports true while the list is absent or has no children, and false once any child is laid
     * out.
     */
    override fun onParamsReceived(params: MutableMap<String, String>): Boolean {
        val group = recyclerView
        return group == null || group.childCount <= 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ViewHooks.inflate(inflater, R.layout.aok, container, false)
        // Any exception while attaching the lifecycle, view-model store and saved-state owners to
        // the view is swallowed, so the inflated view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated under the same key.
        ECEventCenter.getInstance().unregisterReceiver("ec_resend_save_address", this)
    }

    override fun onEvent(key: String, value: String) {
        if (key == "ec_resend_save_address") {
            withState(viewModel) {
                autoSubmit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts a page-monitor node, passing the parsed trackParams, or null when there are none.
        ServiceManager.get().getService(IPageNodeMonitorService::class.java).startNode(
            PAGE_NAME,
            viewModel.enterParam?.trackParams?.parseJsonToMap(),
            null,
            null,
            null
        )

        FragmentStyleUtils.setBackgroundColor(this)

        // The list is configured only while an activity is present, because the divider colour and
        // its 32dp margin are resolved against it.
        activity?.let {
            recyclerView?.adapter = adapter
            recyclerView?.addItemDecoration(
                PudoItemDecoration(
                    getColorInAttr(R.attr.a0p, it),
                    margin = 32.0f.fdp2px(it)
                )
            )
            recyclerView?.layoutManager = LinearLayoutManager(it)
            recyclerView?.isNestedScrollingEnabled = true
        }

        button?.apply {
            setStyle(1)
        }

        button?.setButtonVariant(0)
        EcTracker.logEvent(
            "tiktokec_button_show",
            params = EcTracker.buttonParams("save_pickup_point", viewModel.enterMethod)
        )

        // A click puts the button into loading and installs a touch filter that returns true for
        // every event. It saves only if a pickup address has been selected.
        button?.let { saveButton ->
            ViewHooks.setOnClickListener({ _ ->
                button?.setIsLoading(true)
                button?.setTouchEventFilter { true }
                viewModel.selectedPudoAddress?.let { address -> saveAddress(address, null) }
            }, saveButton)
        }

        ECEventCenter.getInstance().registerReceiver("ec_resend_save_address", this)

        // Each property subscription passes its value to one handler below.
        selectSubscribe(viewModel, SaveStateProp) { onSaveAddress(it) }
        selectSubscribe(viewModel, LoadingProp) { onLoading(it) }
        selectSubscribe(viewModel, ErrorProp) { onError(it) }
        selectSubscribe(viewModel, SuccessProp) { onSuccess(it) }
        selectSubscribe(viewModel, ShowProp) { onShow(it) }
        selectSubscribe(viewModel, DismissProp) { onDismiss(it) }
        selectSubscribe(viewModel, RetryProp) { onRetry(it) }
        selectSubscribe(viewModel, CloseProp) { onClose(it) }

        // When opened from order detail, the order is submitted immediately without waiting for a
        // tap.
        if (viewModel.isFromOrderDetail) {
            autoSubmit()
        }
    }

    /**
     * Any non-null save state ends the button's loading state; onError does the same on failure.
     */
    private fun onSaveAddress(state: Any?) {
        if (state != null) {
            button?.setIsLoading(false)
        }
    }

    /**
     * Only a true value shows the loader; false or null leaves the status view as it is.
     */
    private fun onLoading(loading: Boolean?) {
        if (loading == true) {
            pageLoader?.showLoading()
        }
    }

    private fun onError(e: Throwable?) {
        if (e != null) {
            button?.setIsLoading(false)
        }
    }

    private fun onSuccess(data: Any?) {
        if (data != null) {
            pageLoader?.showContent()
        }
    }

    /**
     * Shows content for every value, including null.
     */
    private fun onShow(show: Int?) {
        pageLoader?.showContent()
    }

    /**
     * Dismiss, retry and close are Unit signals; a null value means no signal and is ignored.
     */
    private fun onDismiss(dismiss: Unit?) {
        if (dismiss != null) {
            activity?.finish()
        }
    }

    private fun onRetry(retry: Unit?) {
        if (retry != null) {
            // Retries by restarting the delivery panel with the same enter params, or does nothing
            // if they are missing.
            viewModel.enterParam?.let {
                viewModel.startDeliveryPanel(it)
            }
        }
    }

    private fun onClose(close: Unit?) {
        if (close != null) {
            activity?.onBackPressed()
        }
    }

    override fun getPageName(): String = PAGE_NAME

    companion object {
        /**
         * Used for tracking lanes, the page-monitor node and getPageName.
         */
        const val PAGE_NAME = "sea_pudo"

        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpHELIOSZys2JCw6LD0qZjUtLip9JCorIDwnISZiGioyGDAoJgkhKSIhLCEn"
    }
}
