/*
 * Drives a product panel's views from a ProductState: loading and content show the RecyclerView,
 * an error shows an inflated stub with a button, the default state shows a StatusView, and hidden
 * or null hide the whole container. render submits the matching item list to the adapter, asks for
 * a new layout and turns touch interception on or off. Views are looked up lazily and may be
 * absent, so every step checks for null. The error stub is inflated once and kept in inflatedView,
 * and touchListenerAttached keeps the item touch listener registered at most once.
 */
package app.ui

import Y.ACListenerS142S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1
import android.view.View
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class PdpPanelStateController(val holder: PdpPageHolder, val adapter: RecommendationAdapter, val onReady: () -> Unit) {
    /**
     * Set once the error stub has been inflated, since a ViewStub can be inflated only once; later
     * states hide it rather than remove it.
     */
    var inflatedView: View? = null
    var touchListenerAttached: Boolean = false
    
    /**
     * Each lazy view is read through value and cast to a nullable type, so an absent view leaves
     * the method early or skips that step.
     */
    val contentView = LazyFactory.create(AwS518S0100000_15_I1(this, 1526))
    val recyclerView = LazyFactory.create(AwS518S0100000_15_I1(this, 1527))
    val statusView = LazyFactory.create(AwS518S0100000_15_I1(this, 1528))
    val viewStub = LazyFactory.create(AwS518S0100000_15_I1(this, 1529))
    val touchBlocker = RecyclerTouchBlocker.instance
    val interceptListener = RecyclerInterceptListener(this)

fun render(pageState: ProductState?) {
    val content = contentView.value as View?
    val recycler = recyclerView.value as RecyclerView?
    val statusViewInstance = statusView.value as StatusView?
    val stubInstance = viewStub.value as ViewStub?
    val container = content ?: return
    when {
        pageState == LoadingProductState -> {
            ViewUtils.setVisibility(View.VISIBLE, container)
            recycler?.let { ViewUtils.setRecyclerVisibility(it, View.VISIBLE) }
            statusViewInstance?.let { ViewUtils.setStatusVisibility(it, View.GONE) }
            inflatedView?.let { ViewUtils.setVisibility(View.GONE, it) }
            // Loading shows placeholder items, and touches stay blocked until a content or other
            // state arrives.
            val loadingItems = RecommendationItemMapper.createLoadingItems()
            refreshLayout()
            adapter.submitItems(loadingItems, ARunnableS111S0100000_15_I1(this, 185))
            setTouchInterceptEnabled(true)
        }
        pageState is ContentProductState -> {
            ViewUtils.setVisibility(View.VISIBLE, container)
            recycler?.let { ViewUtils.setRecyclerVisibility(it, View.VISIBLE) }
            statusViewInstance?.let { ViewUtils.setStatusVisibility(it, View.GONE) }
            inflatedView?.let { ViewUtils.setVisibility(View.GONE, it) }
            val filteredSlots = AnimatingSlotFilter.filterAnimating(pageState.slots)
            refreshLayout()
            // If filteredSlots is empty, all() below is true, so interception stays enabled for an
            // empty list.
            adapter.submitItems(filteredSlots, ARunnableS111S0100000_15_I1(this, 186))
            // Touch interception stays on only while every item is still animating
            setTouchInterceptEnabled(filteredSlots.all { it is AnimatableSlot && it.isAnimating })
        }
        pageState is Error -> {
            ViewUtils.setVisibility(View.VISIBLE, container)
            recycler?.let { ViewUtils.setRecyclerVisibility(it, View.GONE) }
            statusViewInstance?.let { ViewUtils.setStatusVisibility(it, View.GONE) }
            // The stub is inflated and its retry button bound only on the first error; later
            // errors just show the kept view.
            if (inflatedView == null && stubInstance != null) {
                inflatedView = ViewUtils.inflateStub(stubInstance)
                inflatedView?.findViewById<View>(R.id.csp)?.let { btn -> ViewUtils.bindClickListener(ACListenerS142S0100000_15_I1(this, 236), btn) }
            }
            inflatedView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            refreshLayout()
            // An empty list clears any earlier loading or content items from the adapter.
            adapter.submitItems(kotlin.collections.emptyList(), ARunnableS111S0100000_15_I1(this, 187))
            setTouchInterceptEnabled(false)
        }
        pageState == DefaultHandler -> {
            ViewUtils.setVisibility(View.VISIBLE, container)
            recycler?.let { ViewUtils.setRecyclerVisibility(it, View.GONE) }
            inflatedView?.let { ViewUtils.setVisibility(View.GONE, it) }
            refreshLayout()
            adapter.submitItems(kotlin.collections.emptyList(), ARunnableS111S0100000_15_I1(this, 188))
            // The status model is rebuilt and its strings reloaded on every render in this state.
            statusViewInstance?.let { status -> status.setLayoutVariant(0); val model = StatusModel(); model.title = AppContextHolder.context().getString(2131860104); model.description = AppContextHolder.context().getString(2131860105); val icon = DrawableBuilder().apply { iconRes = R.drawable.n3 }.build(status.context); model.type = 2; model.icon = icon; status.setStatus(model); ViewUtils.setStatusVisibility(status, View.VISIBLE) }
            setTouchInterceptEnabled(false)
        }
        pageState == HiddenProductState -> {
            ViewUtils.setVisibility(View.GONE, container)
            refreshLayout()
            setTouchInterceptEnabled(false)
        }
        // A null state is handled like HiddenProductState.
        pageState == null -> {
            ViewUtils.setVisibility(View.GONE, container)
            refreshLayout()
            setTouchInterceptEnabled(false)
        }
        else -> throw kotlin.NoWhenBranchMatchedException()
    }
}

fun refreshLayout() {
    // Layout is requested on the container, the RecyclerView and the container's parent, so that a
    // change in visibility or item count reaches the enclosing layout.
    val container = contentView.value as View? ?: return
    container.requestLayout()
    (recyclerView.value as RecyclerView?)?.requestLayout()
    (container.parent as? View)?.requestLayout()
}

fun setTouchInterceptEnabled(enabled: Boolean) {
    val recycler = recyclerView.value as RecyclerView? ?: return
    if (enabled) {
        // The plain touch listener is replaced on every call, while the item touch listener is
        // added only when the flag shows it is not attached.
        recycler.setOnTouchListener(touchBlocker)
        if (!touchListenerAttached) { recycler.addOnItemTouchListener(interceptListener); touchListenerAttached = true }
    } else {
        recycler.setOnTouchListener(null)
        // The flag is cleared only after removal, so later enable calls add the listener again
        // exactly once.
        if (touchListenerAttached) { recycler.removeOnItemTouchListener(interceptListener); touchListenerAttached = false }
    }
}
}
