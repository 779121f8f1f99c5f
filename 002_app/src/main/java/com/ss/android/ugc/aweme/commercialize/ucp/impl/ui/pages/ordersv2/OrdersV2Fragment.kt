/*
 * Shows a paginated order list inside a refreshable RecyclerView with a disclaimer footer, and
 * reports page-show and stay-duration analytics. onCreateView inflates the layout and binds the
 * required views into an OrdersViewHolder, failing fast if one is missing. onViewCreated then
 * wires the layout manager, footer adapter, load-more on scroll, pull-to-refresh, window insets
 * and top bar, and starts the view-model coroutines and the first load. The OrdersV2ViewModel is
 * scoped to this fragment and created lazily on first access through viewModel.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.ordersv2

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import X.ActivityBinder
import X.ActivityHost
import X.CustomFrameView
import X.DimenUtils
import X.DpConverter
import X.DrawableBuilder
import X.FooterAdapter
import X.FooterViewHolder
import X.OrderInsetsListener
import X.OrderTrackUtils
import X.OrdersTopbarBinding
import X.OrdersViewHolder
import X.RecyclerAdapter
import X.StatusModel
import X.StatusView
import X.StringBuilderUtils
import X.TuxIconParams
import X.UcpEntryContext
import X.ViewFinder
import X.ViewInsetsHelper
import X.ViewUtils
import X.WindowInsetsUtils
import com.bytedance.tux.input.TuxTextView
import java.io.Serializable
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class OrdersV2Fragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that runs after the view is gone
     * must treat it as absent.
     */
    private var binding: OrdersViewHolder? = null

    /**
     * Keeps the page-show event to at most once per fragment instance, however many times the
     * fragment resumes.
     */
    private var orderShowReported = false
    /**
     * Read and always cleared by scrollToPendingOrder, together with pendingScroll.
     */
    private var pendingScrollOrderId: String? = null
    private var pendingScroll: Boolean = false

    /**
     * Sent as exit_method in the stay-duration event.
     */
    private var exitMethod: Int = 0
    /**
     * Elapsed-realtime mark from the first resume; null means no stay is being timed.
     */
    private var stayStartTime: Long? = null

    /**
     * Fills the status view with fixed strings and statusType 2; the icon stays null when the
     * fragment has no context, because the let block is then skipped.
     */
    fun showStatusView(t: OrdersViewHolder) {
        val model = StatusModel().apply {
            title = getString(2131859879)
            description = getString(2131859878)
            icon = context?.let {
                DrawableBuilder().apply { resId = R.drawable.ns }.build(it)
            }
            statusType = 2
            onAction = { }
        }
        t.statusView.setStatus(model)
    }

    fun reportPageShow() {
        // Later calls return here, so only the first resume logs.
        if (orderShowReported) return
        val kv = linkedMapOf(
            "page_name" to "order_list",
            "previous_page" to "inbox"
        )
        OrderTrackUtils.trackerFor(kv).logExistingUserEvent(
            "order_ucp_order_detail_show",
            OrderTrackUtils.paramsOf("enter_from" to "inbox"),
            kv,
            false
        )
        orderShowReported = true
    }

    /**
     * Assigned in the init block, because it needs this fragment as the owner.
     */
    private val viewModelDelegate: Lazy<OrdersV2ViewModel>

    // fields
    private val itemFactory: Lazy<RecyclerAdapter> = lazy {
        // Deferred because viewLifecycleOwner throws until a view exists; its first read is in
        // onViewCreated, and the same adapter instance is reused afterwards.
        RecyclerAdapter(viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ViewUtils.inflate(
            inflater,
            R.layout.id4,
            container,
            false
        )
        // Each required view is looked up by id; a missing one throws a NullPointerException
        // naming the resource, so layout mismatches surface at inflation.
        val ordersList = ViewFinder.find(R.id.ucp_orders_list, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ucp_orders_list)
            )
        val refreshLayout = ViewFinder.find(R.id.ucp_orders_refresh_layout, view) as CustomFrameView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ucp_orders_refresh_layout)
            )
        val statusView = ViewFinder.find(R.id.ucp_orders_status_view, view) as StatusView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ucp_orders_status_view)
            )
        val topbar = ViewFinder.find(R.id.ucp_orders_topbar, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ucp_orders_topbar)
            )
        val topbarBinding = OrdersTopbarBinding.bind(topbar)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        binding = OrdersViewHolder(
            layout,
            ordersList,
            refreshLayout,
            statusView,
            topbarBinding
        )
        layout.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        layout.textDirection = View.TEXT_DIRECTION_LOCALE
        // Registers the lifecycle, ViewModel store and saved-state owners on the view tree so
        // child views can find them; any failure here is swallowed and the view is still returned.
        runCatching {
            ViewTreeLifecycleOwner.set(layout, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(layout, this)
            layout.setTag(R.id.view_tree_saved_state_registry_owner, this)
            val holder = (activity as? ActivityHost)
            ActivityBinder.bind(holder)
        }
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained by the
        // fragment.
        binding = null
    }

    override fun onPause() {
        // Logs only when the activity is finishing, not on a transient pause; with no start time,
        // return@let skips logging. The mark is cleared first, so the stay is reported once.
        // Example: started at 10000 ms and paused while finishing at 25500 ms gives stay_duration
        // 15500.
        activity?.takeIf(Activity::isFinishing)?.let {
            (stayStartTime ?: return@let).let {
                stayStartTime = null
                val stayDuration = SystemClock.elapsedRealtime() - it
                val exitMethod = exitMethod
                val kv = linkedMapOf(
                    "page_name" to "order_list",
                    "previous_page" to "inbox"
                )
                OrderTrackUtils.trackerFor(kv)
                    .logExistingUserEvent(
                        "ucp_page_stay_duration",
                        OrderTrackUtils.paramsOf(
                            "entry_source" to "inbox",
                            "stay_duration" to stayDuration,
                            "page_name_stay" to 6,
                            "exit_method" to exitMethod,
                            "is_one_step_checkout" to 0,
                        ),
                        kv,
                        false
                    )
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        reportPageShow()
        // Set only when empty, so time spent across pauses that do not finish the activity still
        // counts from the first resume.
        if (stayStartTime == null) {
            stayStartTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onStart() {
        super.onStart()
        // Tells the view model the page is visible each time the fragment starts.
        viewModel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = StringBuilderUtils.obtain().append("entry context -> ")
        val intent = activity?.intent
        // With no host activity the entry context is simply null.
        val entryContext: Serializable? = if (intent != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("ucp_entry_context", UcpEntryContext::class.java)
            } else {
                intent.getSerializableExtra("ucp_entry_context") as? UcpEntryContext
            }
        } else {
            null
        }
        StringBuilderUtils.release(builder.append(entryContext))
        // Stops here if the view was already destroyed and the binding cleared.
        val binding = binding ?: return

        val layoutManager = LinearLayoutManager(view.context)
        binding.ordersList.layoutManager = layoutManager

        val footer = ViewUtils.inflate(layoutInflater, R.layout.iec, binding.ordersList, false)
        val disclaimerAction = ViewFinder.find(R.id.ucp_orders_disclaimer_action, footer) as TuxTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + footer.resources.getResourceName(R.id.ucp_orders_disclaimer_action)
            )
        val disclaimerText = ViewFinder.find(R.id.ucp_orders_disclaimer_text, footer) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + footer.resources.getResourceName(R.id.ucp_orders_disclaimer_text)
            )
        disclaimerText.text = getString(2131859858)
        ViewUtils.setOnClickListener(disclaimerAction, View.OnClickListener {
        })
        // The footer holder is combined with the lazily created list adapter so that the
        // disclaimer follows the orders.
        binding.ordersList.adapter = FooterAdapter(FooterViewHolder(footer), itemFactory.value)
        binding.ordersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading more.
                if (dy <= 0) return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val total = recyclerView.adapter?.itemCount ?: 0
                // Fires when the last visible position reaches the final adapter item; for
                // example, with itemCount 21, seeing position 20 calls loadMore. It can fire on
                // every such scroll event.
                if (lastVisible >= total - 1) {
                    viewModel.loadMore()
                }
            }
        })
        // Pull-to-refresh reloads the list from the start through the view model.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadOrders() }
        // The empty-state view is set up before any data arrives.
        showStatusView(binding)

        // The original top padding, top height and bottom padding are captured once, before the
        // listener exists, so the listener receives the layout's own values.
        val topLimit = binding.topbar.root.paddingTop
        val topHeight = binding.topbar.root.layoutParams.height
        val bottomPadding = binding.ordersList.paddingBottom
        ViewInsetsHelper.setOnApplyWindowInsetsListener(
            binding.root,
            OrderInsetsListener(binding, topLimit, bottomPadding, topHeight)
        )
        // Asks for an insets pass so the listener runs even if insets were already dispatched.
        WindowInsetsUtils.requestApplyInsets(binding.root)

        binding.topbar.titleView.text = getString(2131859859)
        // 8 is View.GONE, so the secondary top-bar view takes no space.
        ViewUtils.setVisibility(8, binding.topbar.secondaryView)
        val backIcon = binding.topbar.backIcon
        backIcon.setTuxIcon(
            TuxIconParams().apply {
                iconRes = R.raw.icon_chevron_left_ltr
                // 24 dp is converted to pixels and then to a dimension for both icon sides.
                width = DimenUtils.dpToDimen(DpConverter.dpToPx(24))
                height = DimenUtils.dpToDimen(DpConverter.dpToPx(24))
                tintAttr = R.attr.a2a
            }
        )
        ViewUtils.setOnClickListenerCompat(binding.topbar.backIcon, View.OnClickListener {
        })

        // 订阅状态变化
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadBuds() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.budStateConsumer() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.budEventsConsumer() }
        viewModel.loadOrders()
    }

    val viewModel: OrdersV2ViewModel
        get() = viewModelDelegate.value

    fun scrollToPendingOrder() {
        // Does nothing unless a scroll is pending; every path past this check clears both pending
        // fields, so each request is tried exactly once.
        if (!pendingScroll) return
        val orderId = pendingScrollOrderId
        if (orderId == null) {
            pendingScroll = false
            return
        }
        // A null position means the order is not in the current list; the request is then dropped
        // without scrolling.
        val position = viewModel.findOrderPosition(orderId)
        if (position != null) {
            pendingScrollOrderId = null
            pendingScroll = false
            binding?.ordersList?.scrollToPosition(position)
        } else {
            pendingScrollOrderId = null
            pendingScroll = false
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjHELIOSZiwhOSN9PSxiOS40LTZiJj03LTc/P319BzcoLD0gHncKOy40JSAiPQ=="
    }

    init {
        // The owner producer returns this fragment, so the view model's store, creation extras and
        // factory all come from it; nothing is created until viewModel is first read.
        val ownerProducer = { this }
        viewModelDelegate = ownerProducer
            .let { producerOwner ->
                lazy(LazyThreadSafetyMode.NONE) { producerOwner() }
            }
            .let { ownerLazy ->
                createViewModelLazy(
                    OrdersV2ViewModel::class,
                    { ownerLazy.value.viewModelStore },
                    { ownerLazy.value.defaultViewModelCreationExtras },
                    { ownerLazy.value.defaultViewModelProviderFactory }
                )
            }
    }
}
