/*
 * Owns a waterfall RecyclerView and its adapter. It switches the container between loading
 * placeholders, loaded items, an empty status view, an error view with retry, or nothing. Each
 * switch sets the visibilities it needs together, then requests layout up to the container's
 * parent. The empty and error views are found in the container by tag, or inflated and added on
 * first use. This goes through lazy holders when viewMode is negative and through cached fields
 * otherwise. The init block sets up the layout manager and attaches the adapter at construction.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.UcpWrapContentStaggeredGridLayoutManager
import online.lihon.tiktok.R

/**
 * Switches the waterfall container between loading placeholders,
 * items, the empty view and the error view.
 */
class WaterfallStateController(
    val container: ViewGroup,
    val recyclerView: WaterfallRecyclerView,
    retryView: TextView,
    val placeholderView: View,
    enableLoadMore: Boolean,
    onItemClick: (UcpRecommendationItem) -> Unit,
) {

    /**
     * This constructor keeps load-more off.
     */
    constructor(
        container: ViewGroup,
        recyclerView: WaterfallRecyclerView,
        retryView: TuxTextView,
        placeholderView: View,
        onItemClick: (UcpRecommendationItem) -> Unit,
    ) : this(container, recyclerView, retryView, placeholderView, false, onItemClick)

    // Negative values create the empty and error views lazily
    val viewMode: Int = WaterfallExperiment.value

    val adapter = WaterfallAdapter(
        ArrayList<SlotItem>(),
        enableLoadMore,
        onItemClick,
    )

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Both holders exist only when viewMode is negative, which the !! in the emptyView and
     * errorView getters depends on.
     */
    val emptyViewLazy: LazyValue<*>? = if (viewMode < 0) LazyFactory.create { findOrCreateEmptyView() } else null
    val errorViewLazy: LazyValue<*>? = if (viewMode < 0) LazyFactory.create { findOrCreateErrorView() } else null

    var emptyViewField: StatusView? = null
    var errorViewField: View? = null

    fun findOrCreateEmptyView(): StatusView {
        // Finding by tag first keeps repeated calls from adding a second view. A new view starts
        // GONE, and the inflated root must be a StatusView or the cast throws.
        container.findViewWithTag<StatusView>("ucp_waterfall_empty_view")?.let { return it }
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.ie3, container, false)
        view.tag = "ucp_waterfall_empty_view"
        view.visibility = View.GONE
        val statusView = view as StatusView
        container.addView(statusView)
        return statusView
    }

    fun findOrCreateErrorView(): View {
        // Same find-or-inflate rule as the empty view, without a cast.
        return container.findViewWithTag<View>("ucp_waterfall_error_view")
            ?: LayoutInflater.from(container.context)
                .inflate(R.layout.ie4, container, false)
                .apply {
                    tag = "ucp_waterfall_error_view"
                    visibility = View.GONE
                    container.addView(this)
                }
    }

    val emptyView: StatusView
        get() = if (viewMode < 0) {
            emptyViewLazy!!.value as StatusView
        } else {
            // With a non-negative viewMode, the first access finds or creates the view and caches
            // it in the field.
            emptyViewField ?: findOrCreateEmptyView().also { emptyViewField = it }
        }

    val errorView: View
        get() = if (viewMode < 0) {
            errorViewLazy!!.value as View
        } else {
            errorViewField ?: findOrCreateErrorView().also { errorViewField = it }
        }

    init {
        recyclerView.let { rv ->
            val lp = rv.layoutParams
            // A WRAP_CONTENT height picks the wrap-content layout manager. Any other height, or
            // missing layout params, gets a two-column vertical staggered grid.
            val lm = if (lp != null && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                UcpWrapContentStaggeredGridLayoutManager()
            } else {
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            }
            lm.LJJIL(0)
            rv.layoutManager = lm
            rv.setHasFixedSize(false)
            rv.setItemViewCacheSize(20)
            rv.itemAnimator = null
            rv.isNestedScrollingEnabled = false
            rv.overScrollMode = View.OVER_SCROLL_NEVER
            // Loading starts enabled, and showEmpty and showError turn it off.
            adapter.setLoadingEnabled(true)
            rv.adapter = adapter
        }
    }


    fun hideAll() {
        container.visibility = View.GONE
        errorView.visibility = View.GONE
        emptyView.visibility = View.GONE
        requestLayoutChain()
    }

    /**
     * The container's parent is asked to lay out again only when it is a View, so size changes
     * from visibility switches reach it.
     */
    fun requestLayoutChain(){
        container.requestLayout()
        recyclerView.requestLayout()
        (container.parent as? View)?.requestLayout()
    }

    fun showEmpty() {
        container.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE

        val ctx = container.context
        emptyView.run {
            setLayoutVariant(0)
            setStatus(
                StatusModel().apply {
                    title = AppContext.get().getString(2131860104)
                    description = AppContext.get().getString(2131860105)
                    val drawable = DrawableBuilder().apply { resId = R.drawable.n3 }.build(ctx)
                    kind = 2
                    icon = drawable
                }
            )
        }
        // Disabling loading and submitting an empty list clears old items and placeholders behind
        // the empty view.
        adapter.setLoadingEnabled(false)
        adapter.submitList(emptyList())
        requestLayoutChain()
    }

    fun showError(onRetry: () -> Unit) {
        container.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.VISIBLE

        errorView.findViewById<TextView>(R.id.tvErrorTitle)?.text =
            container.context.getString(2131859879)
        errorView.findViewById<TextView>(R.id.tvErrorDescription)?.text =
            container.context.getString(2131859878)
        // The retry listener is replaced on each call, so only the latest onRetry runs. Views
        // missing from the error layout are skipped.
        errorView.findViewById<View>(R.id.csp)?.setOnClickListener { onRetry.invoke() }

        adapter.setLoadingEnabled(false)
        adapter.submitList(emptyList())
        requestLayoutChain()
    }

    fun showContent() {
        container.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        // Unlike showItems, this fills the list with the mapper's loading placeholders.
        adapter.submitLoadingItems(RecommendationItemMapper.createLoadingItems())
        requestLayoutChain()
    }


    fun showItems(items: List<SlotItem>, onComplete: (() -> Unit)?) {
        container.visibility = View.VISIBLE
        recyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE

        adapter.replaceItems(items)
        requestLayoutChain()
        // onComplete runs after the items are replaced and layout is requested.
        onComplete?.invoke()
    }
}
