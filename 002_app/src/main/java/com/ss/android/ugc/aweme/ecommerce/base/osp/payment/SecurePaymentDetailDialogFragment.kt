/*
 * Shows the secure-payment description from paymentMethodsData as a list of chunks in a
 * bottom-sheet dialog, under a nav bar with an optional back icon and close icon, and logs a
 * page-enter event and a stay-time event. Callers set paymentMethodsData, extraParams and the two
 * show flags before the view is created. onViewCreated then reads the title, delivery info and
 * fill type from arguments, builds the nav bar, creates the adapter and pushes the description
 * into it. Tracking params are built once, on first read, from withDeliveryInfo, fillType and
 * extraParams. onStart stamps their start time and onStop turns it into a stay duration. Every
 * subscription override forwards to SubscriptionViewDelegate with this fragment as the view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment

import app.ui.ActivityBinder
import shared.ActivityHost
import shared.AsyncResult
import shared.Callback3
import shared.Callback4
import shared.Callback5
import shared.Callback6
import shared.EventTracker
import shared.LayoutInflateHelper
import shared.LifecycleOwnerProvider
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import shared.PageTrackingParams
import shared.ReceiverProvider
import shared.SpaceItemDecoration
import shared.StateProperty
import shared.Subscription
import shared.SubscriptionConfig
import shared.SubscriptionReceiver
import shared.SubscriptionView
import shared.SubscriptionViewDelegate
import shared.TrackingParamsInitMode
import shared.Tuple1
import shared.Tuple2
import shared.Tuple3
import shared.Tuple4
import shared.Tuple5
import shared.ViewReceiver
import shared.ViewState

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.common.view.CommerceBottomSheetDialogFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData

import ecommerce.checkout.UserTrustItemAdapter

import online.lihon.tiktok.R

/**
 * Secure Payments detail dialog
 */
class SecurePaymentDetailDialogFragment : CommerceBottomSheetDialogFragment(0), SubscriptionView {
    /**
     * A negative initMode builds the params through Kotlin's lazy delegate, which is synchronized
     * by default. Any other value uses the plain null-check cache below. Both paths give one
     * instance per fragment.
     */
    val initMode = TrackingParamsInitMode.value
    /**
     * This is non-null only when initMode is negative, and the getter's !! depends on exactly that
     * pairing.
     */
    val lazyTrackingParams: Lazy<PageTrackingParams>? = if (initMode < 0) lazy {
        PageTrackingParams(withDeliveryInfo, fillType, extraParams)
    } else null
    var cachedTrackingParams: PageTrackingParams? = null
    /**
     * The first read fixes withDeliveryInfo, fillType and extraParams into the params. It happens
     * in onViewCreated after the arguments are read, so reading it any earlier would capture
     * nulls.
     */
    val trackingParams: PageTrackingParams
        get() {
            if (initMode < 0) {
                return lazyTrackingParams!!.value
            }
            // This branch is an unsynchronized check-then-set: it creates the params on the first
            // read and returns the same object afterwards.
            var params = cachedTrackingParams
            if (params == null) {
                params = PageTrackingParams(withDeliveryInfo, fillType, extraParams)
                cachedTrackingParams = params
            }
            return params
        }
    /**
     * Both flags are read only in onViewCreated, so changes made after the view exists do not
     * alter the nav bar.
     */
    var showBackButton = false
    var showCloseButton = true
    var navBar: TuxNavBar? = null
    var userTrustContainerView: RecyclerView? = null

    // Looks the container up once per view and caches it until the view is destroyed
    val userTrustContainer: RecyclerView?
        get() {
            var container = userTrustContainerView
            if (container == null) {
                // This yields null when there is no view or the id is absent. The null is stored,
                // so the next read retries the lookup.
                container = view?.findViewById(R.id.us_order_submit_user_trust_container)
                userTrustContainerView = container
            }
            return container
        }

    /**
     * Only securePayment.description is used. When any link in that chain is null, no adapter is
     * created and the list stays empty.
     */
    var paymentMethodsData: PaymentMethodsData? = null
    var extraParams: HashMap<String, Any?>? = null

    var adapter: UserTrustItemAdapter? = null
    var withDeliveryInfo: Int? = null
    var fillType: String? = null

    /**
     * The fragment passes itself as the subscription view, and all loading, error and success
     * handling lives in the delegate.
     */
    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncResult<out T>>,
        config: SubscriptionConfig<Tuple1<AsyncResult<T>>>,
        onError: (SubscriptionReceiver, Throwable) -> Unit,
        onLoading: (SubscriptionReceiver) -> Unit,
        onSuccess: (SubscriptionReceiver, T) -> Unit,
    ): Subscription = SubscriptionViewDelegate.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)

    /**
     * These return the fragment itself, not viewLifecycleOwner, as lifecycle owner, provider,
     * receiver and receiver holder.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerProvider = this

    override fun getReceiver(): ViewReceiver = this

    override fun getReceiverHolder(): ReceiverProvider<SubscriptionReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflate result is treated as nullable, and a null view skips all owner wiring.
        val view: View? = LayoutInflateHelper.inflate(inflater, R.layout.arq, container, false)
        // runCatching swallows any exception thrown while wiring owners, so the inflated view is
        // still returned.
        runCatching {
            if (view != null) {
                // The content view gets the view lifecycle owner here, while the dialog decor view
                // gets the fragment in onStart.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // The safe cast passes null when the activity is not an ActivityHost.
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both view references makes the next view lookup its own nav bar and container
        // instead of reusing detached ones.
        navBar = null
        userTrustContainerView = null
    }

    override fun onStart() {
        super.onStart()
        // The start time is reset on every start, so each visible period is timed separately, and
        // onStop logs once per stop.
        trackingParams.startTime = SystemClock.elapsedRealtime()
        // The dialog window's decor view sits outside the fragment's view tree, so owners must be
        // set on it directly.
        dialog?.window?.decorView?.let { decorView ->
            ViewTreeLifecycleOwner.set(decorView, this)
            ViewTreeViewModelStoreOwner.set(decorView, this)
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
    }

    override fun onStop() {
        super.onStop()
        val params = trackingParams
        // For example, a start at 10,000 ms and a stop at 13,500 ms give a stayDuration of 3,500
        // and a stay_time of "3500".
        params.stayDuration = SystemClock.elapsedRealtime() - params.startTime
        EventTracker.logEventWithCallback(
            "tiktokec_stay_page",
            params.params,
        ) {
            it["stay_time"] = params.stayDuration.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default title applies when arguments are null or lack a "title" string.
        val title = arguments?.getString("title") ?: "Secure Payments"
        // Bundle.getInt returns 0 for a missing key, so this is null only when arguments
        // themselves are null.
        withDeliveryInfo = arguments?.getInt("with_delivery_info")
        fillType = arguments?.getString("fill_type")

        if (navBar == null) {
            navBar = this.view?.findViewById(R.id.ozp)
        }
        val navActions = NavActionsBuilder()
        val navTitle = NavTitle()
        navTitle.text = title
        navActions.title = navTitle
        navActions.titleVisible = true
        if (showBackButton) {
            val backAction = NavIconAction()
            backAction.applyDefaults()
            backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
            backAction.iconVisible = true
            // Back uses dismiss while close uses dismissAllowingStateLoss, which does not throw
            // when the state has already been saved.
            backAction.setOnClick(::onBackIconActionClicked)
            navActions.leftActions(backAction)
        }
        if (showCloseButton) {
            val closeAction = NavIconAction()
            closeAction.applyDefaults()
            closeAction.iconRes = R.raw.icon_x_mark
            closeAction.iconVisible = true
            closeAction.setOnClick(::onCloseIconActionClicked)
            navActions.rightActions(closeAction)
        }
        // The !! throws if the layout has no R.id.ozp view.
        navBar!!.setNavActions(navActions)

        // The adapter is created only when a description exists, and the RecyclerView setup runs
        // only in that same branch.
        if (adapter == null) {
            paymentMethodsData?.securePayment?.description?.let { description ->
                adapter = UserTrustItemAdapter(description, R.attr.a2a) { }
                userTrustContainer!!.layoutManager = LinearLayoutManager(context)
                userTrustContainer!!.addItemDecoration(SpaceItemDecoration(12))
                userTrustContainer!!.adapter = adapter
            }
        }

        val enterParams = trackingParams
        // The hasEntered flag lives on the tracking params, so the enter event is logged at most
        // once per fragment instance.
        if (!enterParams.hasEntered) {
            EventTracker.logEvent("tiktokec_enter_page", enterParams.params)
            enterParams.hasEntered = true
        }

        // On first creation, this reapplies the description the adapter was just built with. If
        // the adapter already existed, it refreshes it with the current data.
        paymentMethodsData?.securePayment?.description?.let { description ->
            adapter?.let {
                it.descriptionChunks = description
                it.updateDescriptionChunks(description)
            }
        }
    }

    private fun onBackIconActionClicked() {
        dismiss()
    }

    private fun onCloseIconActionClicked() {
        dismissAllowingStateLoss()
    }

    /**
     * Each selectSubscribe overload handles one to five state properties and differs only in tuple
     * and callback arity. All of them forward unchanged to the delegate.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        subscriber: Callback6<in SubscriptionReceiver, in A, in B, in C, in D, in E, Unit>,
    ): Subscription = SubscriptionViewDelegate.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        subscriber: Callback5<in SubscriptionReceiver, in A, in B, in C, in D, Unit>,
    ): Subscription = SubscriptionViewDelegate.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        subscriber: Callback4<in SubscriptionReceiver, in A, in B, in C, Unit>,
    ): Subscription = SubscriptionViewDelegate.selectSubscribe(this, model, prop1, prop2, prop3, config, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        subscriber: Callback3<in SubscriptionReceiver, in A, in B, Unit>,
    ): Subscription = SubscriptionViewDelegate.selectSubscribe(this, model, prop1, prop2, config, subscriber)

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: (SubscriptionReceiver, A) -> Unit,
    ): Subscription = SubscriptionViewDelegate.selectSubscribe(this, model, prop1, config, subscriber)

    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (SubscriptionReceiver, S) -> Unit,
    ): Subscription = SubscriptionViewDelegate.subscribe(this, model, config, subscriber)

    /**
     * withState does not go through the delegate: it runs the block synchronously on the result of
     * model.y53() and returns the block's value.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        model: VM1,
        block: (S1) -> R,
    ): R = block(model.y53())

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZyAgOGHELIOSs8KDY+LSs4Zxw2KzA+LB8yMSgpJzsXLTEtICMXISQgJigVOiQrJCo9PA=="
    }
}
