/*
 * Shows a shopping cart page with three regions, a skeleton loading list, a status view and the
 * cart content list, whose visibility and items renderState recomputes from each cart state of the
 * view model. onViewCreated looks up the views, registers the cell types, renders the current
 * state once and then collects state updates for the life of the view, and routes Lynx bridge
 * events into the view model. onDestroyView tears this down: it removes listeners, empties both
 * lists, resets the status view and then drops the view references. The view accessors therefore
 * throw outside that window. onResume sends the page-appeared event once per view when a feature
 * flag is on.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart

import X.ActivityBinder
import X.ActivityHost
import X.CancellableTask
import X.CartCellCallback
import X.CartLoadMoreItem
import X.CartPageAppeared
import X.CartProductItem
import X.CartShopFooterItem
import X.CartShopHeaderItem
import X.CartTopNoticeItem
import X.CspCheckoutCallbacks
import X.CspCheckoutRegistry
import X.DefaultMeta
import X.DrawableBuilder
import X.EmptyState
import X.ErrorState
import X.LoadMoreLoading
import X.LoadRequest
import X.LoadedState
import X.LoadingSkeletonItem
import X.LoadingState
import X.PageFlags
import X.PowerListItem
import X.PowerListView
import X.StateCheckers
import X.StatusModel
import X.StatusView
import X.StringBuilderUtils
import X.UCPLynx
import X.UcpLogger
import X.ViewUtils

import Y.ScrollListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Shopping cart page: a loading skeleton list, a status view and the cart
 * content list, all driven by the view state of [CartViewModel].
 */
public class UcpAdCartFragment : Fragment() {

    /**
     * View references found in onViewCreated and set back to null at the end of onDestroyView;
     * read them through the non-null accessors below.
     */
    var loadingListView: PowerListView? = null
    var statusComponent: StatusView? = null
    var contentSection: View? = null
    var phoneShoppingCar: PowerListView? = null
    var cartJob: CancellableTask? = null
    var scrollListener: ScrollListener? = null

    // CartPageAppeared is dispatched at most once per view lifecycle.
    var pageAppeared = false

    // Active native-checkout listener; unregistered in onDestroyView.
    var checkoutListener: CspCheckoutCallbacks? = null

    /**
     * Scoped to this fragment and built by NewInstanceFactory, which calls the view model's
     * no-argument constructor.
     */
    val viewModel: CartViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * One callback instance is shared by every cell item in both the loading list and the content
     * list.
     */
    val cellCallback = CartCellCallback(this)
    val lynxBridge = UCPLynx()

    /**
     * requireNotNull throws IllegalArgumentException with this message when the view has not been
     * created or is already destroyed.
     */
    val statusView: StatusView
        get() = requireNotNull(statusComponent) {
            "statusView is only valid between onViewCreated and onDestroyView"
        }

    val contentList: PowerListView
        get() = requireNotNull(phoneShoppingCar) {
            "contentList is only valid between onViewCreated and onDestroyView"
        }

    val loadingList: PowerListView
        get() = requireNotNull(loadingListView) {
            "loadingList is only valid between onViewCreated and onDestroyView"
        }

    // ========== Lifecycle ==========

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The safe cast yields null if the inflated result is not a View, and then null is
        // returned as the fragment's view.
        val view = ViewUtils.inflate(inflater, R.layout.icx, container, false) as? View
        // Failures while installing the owners or binding the activity are swallowed, so the
        // inflated view is still returned.
        runCatching {
            if (view != null) {
                // Install the view-tree owners so views inside the layout can
                // resolve the lifecycle, view model store and saved state registry.
                view.setViewTreeLifecycleOwner(viewLifecycleOwner)
                view.setViewTreeViewModelStoreOwner(this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        // Unregister the native-checkout listener, if one is active.
        checkoutListener?.let {
            UcpLogger.info("page", "onDestroyView, unregister active native-checkout listener")
            CspCheckoutRegistry.listeners.remove(it)
        }
        checkoutListener = null

        // Release the Lynx bridge.
        val bridge = lynxBridge
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("release, hadBridge=").append(bridge.session != null)
        )
        // The session listener is detached before the session is dropped, so a late event cannot
        // call back into a fragment without a view.
        bridge.session?.setListener(null)
        bridge.session = null
        bridge.callback = null

        // This and the clearing steps below use the accessors, so they must run before the view
        // references are nulled at the end.
        scrollListener?.let { contentList.removeOnScrollListener(it) }
        scrollListener = null
        loadingList.state.setItems(emptyList(), null)
        contentList.state.setItems(emptyList(), null)
        cartJob?.cancel(null)
        cartJob = null
        ViewUtils.bind(statusView, null)
        statusView.setStatus(StatusModel())
        // Reset so the next view created for this fragment can dispatch CartPageAppeared again.
        pageAppeared = false
        super.onDestroyView()
        loadingListView = null
        statusComponent = null
        contentSection = null
        phoneShoppingCar = null
    }

    fun renderState(state: LoadRequest) {
        val model = state.model
        // The skeleton shows only for a load with nothing to display yet; a refresh over existing
        // content keeps the skeleton hidden.
        val loadingContentVisible = state.isLoading && !StateCheckers.hasContent(model)
        ViewUtils.applyVisibility(if (loadingContentVisible) View.VISIBLE else View.GONE, loadingList)
        val section = requireNotNull(contentSection) {
            "contentSection is only valid between onViewCreated and onDestroyView"
        }
        // && binds tighter than ||, so the section shows when the status is LoadedState, or when
        // content exists and a refresh is running; a non-refresh LoadingState with content hides
        // it.
        ViewUtils.applyVisibility(
            if (StateCheckers.hasContent(model) && (state.status is LoadedState || state.isRefreshing) || state.status is LoadedState) {
                View.VISIBLE
            } else {
                View.GONE
            },
            section,
        )
        val status = state.status
        // Exactly one of the three non-loaded statuses shows the status view; LoadedState hides
        // it.
        ViewUtils.applyVisibility(
            if (status is LoadingState || status is EmptyState || status is ErrorState) View.VISIBLE else View.GONE,
            statusView,
        )

        val snapshot = model
        // Rows are built as one notice, then per shop a header, one product row per background URL
        // and a footer. For example, shops with 2 and 1 URLs give 1 + 4 + 3 = 8 rows, plus a
        // load-more row when meta allows it. Only shops after the first get true for the header
        // flag.
        if (StateCheckers.hasContent(snapshot)) {
            val cellHandler = cellCallback
            contentList.state.setItems(
                if (snapshot != null) {
                    ArrayList<PowerListItem>().apply {
                        add(CartTopNoticeItem(cellHandler))
                        snapshot.orderItems.forEachIndexed { shopIndex, shop ->
                            add(CartShopHeaderItem(shop, shopIndex > 0, cellHandler))
                            shop.backgroundUrls.forEach { item ->
                                add(CartProductItem(shop.shopId, item, cellHandler))
                            }
                            add(CartShopFooterItem(shop, cellHandler))
                        }
                        // Load-more row at the end, only while loading more or in the default meta state.
                        if (snapshot.meta == LoadMoreLoading || snapshot.meta == DefaultMeta) {
                            add(CartLoadMoreItem(snapshot.meta, cellHandler))
                        }
                    }
                } else {
                    emptyList()
                },
                null,
            )
        } else if (state.status !is LoadingState) {
            contentList.state.setItems(emptyList(), null)
        }

        // Status view content
        when (state.status) {
            LoadingState -> statusView.showLoading()
            EmptyState -> statusView.setStatus(StatusModel().apply {
                subtitle = getString(R.string.cart_empty_title)
                val drawable = DrawableBuilder().apply { iconRes = R.drawable.n4 }.build(requireContext())
                iconType = 2
                icon = drawable
            })
            is ErrorState -> statusView.setStatus(StatusModel().apply {
                subtitle = getString(R.string.cart_error_title)
                action = getString(R.string.status_btn_retry)
                val drawable = DrawableBuilder().apply { iconRes = R.drawable.ns }.build(requireContext())
                iconType = 2
                icon = drawable
                // Retry goes to the view model, whose new state comes back through the collector
                // started in onViewCreated.
                onAction = { viewModel.retry() }
            })
            LoadedState -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // pageAppeared keeps repeated resumes of the same view from dispatching the event again.
        if (PageFlags.flag.value && !pageAppeared) {
            UcpLogger.info(
                "page", "bootstrap PageAppeared from onResume, no Lynx visibility event yet"
            )
            pageAppeared = true
            viewModel.dispatch(CartPageAppeared)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingListView = view.findViewById(R.id.ucp_cart_loading_section)
        statusComponent = view.findViewById(R.id.ucp_cart_status_view)
        contentSection = view.findViewById(R.id.ucp_cart_content_section)
        phoneShoppingCar = view.findViewById(R.id.ucp_cart_content_list)

        loadingList.setLayoutManager(LinearLayoutManager(requireContext()))
        loadingList.registerCells(
            CartTopNoticeCell::class.java, CartLoadingSkeletonCell::class.java,
        )
        // The loading list is static: a notice row followed by one skeleton placeholder, set once
        // per view and cleared in onDestroyView.
        loadingList.state.setItems(
            listOf<PowerListItem>(CartTopNoticeItem(cellCallback), LoadingSkeletonItem.PLACEHOLDER), null)

        val layoutManager = LinearLayoutManager(requireContext())
        contentList.setLayoutManager(layoutManager)
        contentList.registerCells(
            CartTopNoticeCell::class.java,
            CartShopHeaderCell::class.java,
            CartProductCell::class.java,
            CartShopFooterCell::class.java,
            CartLoadMoreCell::class.java,
        )
        // The listener shares the content list's layout manager, so it reads the same positions
        // that the list is laid out with.
        val listener = ScrollListener(layoutManager, this, 1)
        scrollListener = listener
        contentList.addOnScrollListener(listener)
        statusView.setLayoutVariant(1)
        // Rendering the current value at once makes the views match the state before the
        // collecting coroutine first runs.
        renderState(viewModel.cartState.value)

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // never renders into nulled views.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.cartState.collect { renderState(it) } }
        // Bridge events become view model actions; onDestroyView clears this callback so events
        // stop reaching the view model.
        lynxBridge.callback = { viewModel.dispatch(it) }
        lynxBridge.launchCashier(requireContext(), null, null)
    }

}
