/*
 * Binds one category page of the pager: a two-column grid of effects plus empty, loading and
 * message views, all looked up from the page layout and wired to the owning EffectPagerController
 * in the constructor. After construction, bindState is the only entry point. It first copies the
 * owner's selection into the grid adapter, then toggles visibilities according to the page item's
 * state.
 */
package app.ui

import app.callbacks.ActionClickListener
import Y.ScrollAction
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS523S0100000_20_I1
import online.lihon.tiktok.R

class CategoryPageHolder(
    val owner: EffectPagerController,
    itemView: View) : RecyclerView.ViewHolder(itemView) {
    val effectRecycler: RecyclerView = itemView.findViewById(R.id.hai)
     /**
      * The grid adapter shares the owner's panel state, resolver and click callback, so every
      * page's grid reports clicks to the same handler.
      */
     val gridAdapter: EffectGridAdapter = EffectGridAdapter(
         owner.panelState,
         owner.effectResolver,
         owner.onItemClick
     )
    val emptyView: BadgeView2 = itemView.findViewById(R.id.haj)
    val loadingView: View = itemView.findViewById(R.id.hag)
    val messageView: TuxTextView = itemView.findViewById(R.id.hah)
    val retryView: View = itemView.findViewById(R.id.hak)
    init {
        effectRecycler.layoutManager = GridLayoutManager(itemView.context, 2)
        effectRecycler.adapter = gridAdapter
        // With no item animator, the payload rebinds triggered by refreshSelection redraw in place
        // instead of running change animations.
        effectRecycler.itemAnimator = null
        effectRecycler.addOnScrollListener(ScrollAction(owner, 1))
        effectRecycler.addOnChildAttachStateChangeListener(ChildAttachListener(owner, this))
        ViewUtils.bindClickListener(ActionClickListener(owner, 25), retryView)
        // The page's root view must be a PagerHostView2; any other layout root throws
        // ClassCastException here.
        val host = itemView as PagerHostView2
        val pager = owner.pager
        val action = AwS523S0100000_20_I1(owner, 250)
        host.viewPager = pager
        host.onAction = action
    }

    fun bindState(item: EffectPageItem) {
        val adapter = gridAdapter
        val selected = owner.selectedCategoryId
        // Both the old and the new id are refreshed, so the previously marked cell is redrawn
        // unselected and the new one selected; each call does nothing for null or for an id not in
        // the list.
        if (adapter.selectedEffectId != selected) {
            val previous = adapter.selectedEffectId
            adapter.selectedEffectId = selected
            adapter.refreshSelection(previous)
            adapter.refreshSelection(selected)
        }
        // Ordinals outside 0 to 2 leave all visibilities as they were.
        when (item.state.ordinal) {
            0 -> {
                // Submitting only a changed list avoids a redundant diff when the same page is
                // rebound.
                if (adapter.differ.currentList != item.items) {
                    adapter.submitList(item.items)
                }
                ViewUtils.setRecyclerVisibility(effectRecycler, View.VISIBLE)
                ViewUtils.setBadgeViewVisibility(emptyView, View.GONE)
                ViewUtils.setVisibilityFirst(View.GONE, loadingView)
            }
            1 -> {
                ViewUtils.setRecyclerVisibility(effectRecycler, View.GONE)
                ViewUtils.setBadgeViewVisibility(emptyView, View.VISIBLE)
                ViewUtils.setVisibilityFirst(View.GONE, loadingView)
            }
            2 -> {
                messageView.text = item.message
                ViewUtils.setRecyclerVisibility(effectRecycler, View.GONE)
                ViewUtils.setBadgeViewVisibility(emptyView, View.GONE)
                ViewUtils.setVisibilityFirst(View.VISIBLE, loadingView)
            }
        }
    }
}
