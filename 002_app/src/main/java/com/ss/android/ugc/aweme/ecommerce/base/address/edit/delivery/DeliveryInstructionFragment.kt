/*
 * Shows a list of delivery instruction options for an address and keeps it in sync with the state
 * of a DeliveryInstructionViewModel. In onActivityCreated the fragment copies instructionArgs into
 * the view model, builds the nav bar and binds the recycler view to the adapter. It then either
 * shows the passed-in options at once or starts a fetch, and subscribes to individual state
 * properties that drive the list, scrolling, selection, footer, toasts, tracking and the error
 * status view. The view model comes from a lifecycle-aware lazy that uses viewModelFactory. The
 * mode flag picks whether the factory and adapter are Kotlin lazy delegates or fields cached by
 * hand. Dismissal reports through dismissCallback.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.delivery

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AttrResolver
import app.ui.ButtonView
import app.ui.ComponentType
import app.ui.CoroutineLauncher2
import app.ui.CountDownReceiver
import app.ui.DebugFlags3
import app.ui.DeliveryInstructionAdapter
import app.ui.DeliveryInstructionParams
import app.ui.EntranceResolver
import app.ui.FeatureFlags52
import app.ui.FragmentEventRecorder
import app.ui.JediHostView
import app.ui.JediReceiver
import app.ui.JediState
import app.ui.KeyboardVisibilityListener
import app.ui.LifecycleOwnerHolder2
import app.ui.ListenerRegistry
import app.ui.MainDispatcher
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageLeaveRecorder
import app.ui.PageResumeTracker
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.StatusView
import app.ui.StringResolver2
import app.ui.TrackEvent2
import app.ui.TrackParamsHelper
import app.ui.ViewInflater4
import app.ui.ViewUtils
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionInfo
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

class DeliveryInstructionFragment : ECBaseFragment(), JediHostView,
    CountDownReceiver<ViewModelProvider.Factory>, DialogInterface.OnDismissListener {
    /**
     * Cache for the adapter, used only when mode is zero or positive; when mode is negative
     * adapterLazy holds it instead.
     */
    private var instructionAdapter: DeliveryInstructionAdapter? = null
    private var componentStrategyService: IComponentStrategyService? = null
    /**
     * View lookups are cached on first use and reset to null in onDestroyView, so that a recreated
     * view is searched again rather than reusing stale references.
     */
    private var statusView: ButtonView? = null
    private var pageHelper: StatusView? = null
    private var recyclerView: RecyclerView? = null
    private var navBar: TuxNavBar? = null
    /**
     * Must be set before onActivityCreated, which copies it into the view model. If it is null,
     * then args, address and extras stay null, options count as empty and a fetch is started.
     */
    var instructionArgs: DeliveryInstructionParams? = null
    private var layoutListener: KeyboardVisibilityListener? = null
    /**
     * Ensures the entry event is tracked once per fragment instance, on the first pageLoaded
     * emission.
     */
    private var initialized = false

    // A negative mode makes the factory and the adapter lazily created instances
    private val mode: Int = FeatureFlags52.mode

    /**
     * Starts as "close", becomes "back" when the view model emits a backEvent, and onDismiss turns
     * a remaining "close" into "return".
     */
    private var dismissReason: String = "close"

    /**
     * Built only when mode is negative; otherwise null, and the viewModelFactory getter then takes
     * its caching branch and never dereferences this.
     */
    private val factoryLazy: Lazy<ViewModelProvider.Factory>? =
        if (mode < 0) lazy { EntranceResolver.createService(this, ComponentType.TTS, null) { } } else null

    /**
     * Keys the ViewModelProvider lookup by the class name, so every lookup in this fragment's
     * store returns the same view model instance.
     */
    private val viewModelLazy: lifecycleAwareLazy<DeliveryInstructionViewModel> = run {
        val viewModelClass = DeliveryInstructionViewModel::class
        val keyFactory = { viewModelClass.java.name }
        lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, viewModelFactory).get(keyFactory(), viewModelClass.java)
        }
    }

    /**
     * Reads the region code from viewModel.address on first access, so it should first be touched
     * after onActivityCreated has set address; an earlier access passes a null code.
     */
    private val adapterLazy: Lazy<DeliveryInstructionAdapter>? =
        if (mode < 0) lazy {
            val adapter = DeliveryInstructionAdapter(this, viewModel.address?.region?.code)
            adapter.showFooter = false
            adapter
        } else null

    /**
     * Defaults to a no-op; this fragment only ever invokes it with null.
     */
    var dismissCallback: ((DeliveryInstructionInfo?) -> Unit)? = { }

    /**
     * Both branches build the adapter once with the footer hidden; the footer is later switched by
     * the requestEvent subscription.
     */
    private fun getInstructionAdapter(): DeliveryInstructionAdapter {
        if (mode < 0) {
            return adapterLazy!!.value
        }
        var adapter = instructionAdapter
        if (adapter == null) {
            adapter = DeliveryInstructionAdapter(this, viewModel.address?.region?.code)
            adapter.showFooter = false
            instructionAdapter = adapter
        }
        return adapter
    }

    /**
     * Returns null before the view exists or when the layout has no such id.
     */
    private fun getStatusView(): ButtonView? {
        if (statusView == null) {
            statusView = view?.findViewById(R.id.cqs)
        }
        return statusView
    }

    private fun getRecyclerView(): RecyclerView? {
        if (recyclerView == null) {
            recyclerView = view?.findViewById(R.id.u28)
        }
        return recyclerView
    }

    private val viewModel: DeliveryInstructionViewModel
                get() = viewModelLazy.value

    /**
     * Removes the layout listener added in onActivityCreated from the root view's observer and
     * from ListenerRegistry, but only if a view is still present.
     */
    override fun onDestroy() {
        super.onDestroy()
        view?.rootView?.let { rootView ->
            rootView.viewTreeObserver?.apply {
                val listener = layoutListener
                removeOnGlobalLayoutListener(listener)
                ListenerRegistry.unregister(
                    this,
                    listener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        statusView = null
        pageHelper = null
        recyclerView = null
        navBar = null
    }

    override fun onResume() {
        if (DebugFlags3.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            PageResumeTracker.track(DeliveryInstructionFragment::class.java.name)
        }
        super.onResume()
        // Records the resume moment as elapsed realtime on the view model.
        viewModel.resumeTime = SystemClock.elapsedRealtime()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Records the page leave, handing the view model's extras over lazily through the lambda.
        PageLeaveRecorder().record(this) { viewModel.extras }
    }

    /**
     * Offset 0 places the item at the top edge. Other layout managers are ignored, and the !!
     * throws if the view is already gone.
     */
    private fun scrollToPosition(position: Int) {
        val layoutManager = getRecyclerView()!!.layoutManager
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun appendTrackParams(
        trackEvent: TrackEvent2
    ) {
        val extras = viewModel.extras
        TrackParamsHelper.append(trackEvent, "lib_track_builtin_lane_business") {
            extras
        }
    }

    /**
     * Returns true and fills blank_type when the page counts as blank. Example: pageStatus 2 with
     * 5 items sets content_list_size "5" and blank_type "error_status". pageStatus 0 (loading)
     * skips the state checks and is judged only by whether the list has laid-out children.
     */
    override fun onParamsReceived(keyParams: Map<String, String>): Boolean {
        val state = viewModel.y53() as DeliveryInstructionState
        if (state.pageStatus != 0) {
            val params = keyParams as HashMap<String, String>
            params["content_list_size"] = state.itemList.size.toString()
            if (state.pageStatus == 2 || state.pageStatus == 3) {
                params["blank_type"] = "error_status"
                return true
            }
            if (state.itemList.isEmpty()) {
                params["blank_type"] = "no_meta_data"
                return true
            }
        }
        // A list with at least one child and a non-zero height counts as showing content, so no
        // blank type is reported.
        if (getRecyclerView()!!.childCount > 0 && getRecyclerView()!!.height > 0) {
            return false
        }
        (keyParams as HashMap<String, String>)["blank_type"] = "empty_view"
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.apply {
            this.args = instructionArgs
            this.address = instructionArgs?.address
            this.extras = instructionArgs?.extras
        }

        val currentModel = viewModel
        // Options supplied by the caller are shown immediately with status 1; otherwise status 0
        // marks loading and the fetch runs on the main dispatcher, receiving the start time.
        if (!currentModel.args?.instruction?.options.isNullOrEmpty()) {
            currentModel.setState { copy(pageStatus = 1) }
        } else {
            val startTime = SystemClock.elapsedRealtime()
            currentModel.setState { copy(pageStatus = 0) }
            CoroutineLauncher2.launch(currentModel, MainDispatcher) {
                currentModel.fetchInstructionData(startTime)
            }
        }

        // The start close icon is always present; a second end icon appears only when the source
        // is "shipping_address", and both trigger onBackPressed.
        val navActions = NavActionsBuilder().apply {
            title = NavTitle().apply { text = getString(2131833473) }
            setStartActions(arrayOf<NavAction>(NavIconAction().apply {
                applyDefaults()
                iconRes = R.raw.icon_x_mark_small
                contentDesc = StringResolver2.getString(2131823327)
                enabled = true
                setOnClick {
                    activity?.onBackPressed()
                }
            }))
            // Falls back to color 0 when there is no context.
            setTitleColor(context?.let { AttrResolver.resolveColor(R.attr.c3, it) } ?: 0)
            showDivider = true

            if (instructionArgs?.source == "shipping_address") {
                setEndActions(arrayOf<NavAction>(NavIconAction().apply {
                    applyDefaults()
                    iconRes = R.raw.icon_chevron_left_ltr
                    contentDesc = StringResolver2.getString(2131823486)
                    enabled = true
                    setOnClick {
                        activity?.onBackPressed()
                    }
                }))
            }
        }
        if (navBar == null) {
            navBar = view?.findViewById(R.id.zb4)
        }
        // Throws if the inflated layout lacks the nav bar id.
        navBar!!.setNavActions(navActions)

        getRecyclerView()!!.adapter = getInstructionAdapter()
        getRecyclerView()!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        view?.let { contentView ->
            contentView.rootView?.apply {
                // The listener is stored in a field so that onDestroy can unregister the same
                // instance.
                layoutListener = KeyboardVisibilityListener(contentView, Rect(), this, this@DeliveryInstructionFragment)
                ViewUtils.addOnGlobalLayoutListener(
                    viewTreeObserver,
                    layoutListener
                )
            }
        }

        // Tapping the status view tracks a refresh and reloads the instruction data.
        ViewUtils.setOnClickListener(getStatusView()) {
            viewModel.trackByModuleEnum(DeliveryInstructionEventName.refresh)
            viewModel.getInstructionData()
        }

        // Each selectSubscribe below reacts to one property of DeliveryInstructionState. A
        // non-null backEvent records "back" as the reason before leaving.
        selectSubscribe(viewModel, DeliveryInstructionState::backEvent) { backEvent ->
            if (backEvent != null) {
                dismissReason = "back"
                activity?.onBackPressed()
            }
        }

        selectSubscribe(viewModel, DeliveryInstructionState::itemList) { itemList ->
            getInstructionAdapter().submitList(itemList)
        }

        selectSubscribe(viewModel, DeliveryInstructionState::scrollPosition) { scrollPos ->
            scrollToPosition(scrollPos)
        }

        // A null selection is ignored, so the adapter keeps its previous selected item.
        selectSubscribe(viewModel, DeliveryInstructionState::curSelectItem) { curItem ->
            curItem?.apply {
                getInstructionAdapter().setSelectedItem(curItem)
            }
        }

        // Sends the leave event with both durations converted to strings.
        selectSubscribe(viewModel, DeliveryInstructionState::logDuration) { logDuration ->
            logDuration?.apply {
                viewModel.trackByModuleEnum(DeliveryInstructionEventName.leave, viewModel.extras, mapOf(
                    "page_dur" to logDuration.pageDur.toString(),
                    "draw_dur" to logDuration.drawDur.toString()))
            }
        }

        // The footer is changed only when the event carries a non-null displaySecondaryButton.
        selectSubscribe(viewModel, DeliveryInstructionState::requestEvent) { netEvent ->
            netEvent?.displaySecondaryButton?.let { displaySecondaryButton ->
                getInstructionAdapter().showFooter = displaySecondaryButton
            }
        }

        selectSubscribe(viewModel, DeliveryInstructionState::pageLoaded) { _ ->
            if (!initialized) {
                initialized = true
                viewModel.trackByModuleEnum(
                    DeliveryInstructionEventName.entry, viewModel.extras, mapOf(
                        "address_region_code" to viewModel.address?.region?.code))
            }
        }

        selectSubscribe(viewModel, DeliveryInstructionState::toastMsg) { msg ->
            if (!msg.isNullOrEmpty()) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }

        // Statuses 2 and 3 are the same error states that onParamsReceived reports as
        // "error_status".
        selectSubscribe(viewModel, DeliveryInstructionState::pageStatus) {
            if (it == 2 || it == 3) {
                getStatusView()?.visibility = View.VISIBLE
            } else {
                getStatusView()?.visibility = View.GONE
            }
        }

        FragmentEventRecorder().record(this@DeliveryInstructionFragment, null)
    }

    /**
     * A "back" reason is kept, and any other reason still at "close" becomes "return". The
     * callback always receives null here.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        if (dismissReason == "close") {
            dismissReason = "return"
        }
        dismissCallback?.invoke(null)
    }

    /**
     * Reads the view model's current state synchronously and passes it to the action.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel1: VM1,
        action1: (s1: S1) -> R
    ): R = action1(viewModel1.y53())

    /**
     * With no container, no view is created. Otherwise the view-tree owners are tagged on the root
     * so that lookups from inside the tree resolve to this fragment, and runCatching swallows any
     * failure during that tagging.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        if (container != null) {
            ViewInflater4.inflate(inflater.context, R.layout.ais, container)
        } else {
            null
        }.also {
            kotlin.runCatching {
               it?.also { root ->
                   ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                   ViewTreeViewModelStoreOwner.set(root, this)
                   root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                   ActivityBinder.attach(activity as? ActivityHost)
               }
            }
        }

    /**
     * These host properties all resolve to the fragment itself.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val pageName: String
        get() = "delivery_instructions"

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * Both branches create the component strategy service at most once per fragment and then reuse
     * it as the factory.
     */
    override val viewModelFactory: ViewModelProvider.Factory
        get() {
            if (mode < 0) {
                return factoryLazy!!.value
            }
            var service = componentStrategyService
            if (service == null) {
                service = EntranceResolver.createService(this, ComponentType.TTS, null) { }
                componentStrategyService = service
            }
            return service
        }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZy43LDcpHELIOSOjx9LSElPWE3LSklPyohMWsILCM6PiA+MAY9OzE+PCwnISoiDz0yLygpJzs="
    }
}
