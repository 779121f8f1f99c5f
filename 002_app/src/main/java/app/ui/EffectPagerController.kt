/*
 * Owns a ViewPager2 of category pages and the per-category EffectPageItem list that its adapter
 * and page holders read. Data arrives through submitItems. If no page exists yet for the category,
 * the data is recorded as pending. Otherwise it is stored on the page item and the page is rebound
 * through updatePage. Clicks from a page grid return through dispatchEffect, which turns a grid
 * position into an Effect and a one-based position.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectPagerController(
    val pager: ViewPager2,
    val panelState: PanelUiState2,
    val effectResolver: EffectResolver,
    val onItemClick: (EffectListItem, Int) -> Unit,
    val onRetry: () -> Unit,
    val onEffectClick: (Effect, Int) -> Unit,
    val onCategorySelected: (ComposeListCallbacks) -> Unit,
    val onEmptyAction: () -> Unit,
) {

    /**
     * Page items are matched by category identity, not equality.
     */
    val categoryStates = ArrayList<EffectPageItem>()
    val pagerAdapter = CategoryPagerAdapter(this)
    val pageChangeCallback = PageChangeCallback2(this)
    var pendingCategory: ComposeListCallbacks? = null
    var pendingItems: List<EffectListItem>? = null
    var pendingState: CategoryState? = null
    var selectedCategoryId: String? = null
    var keyword: String = ""
    var pageReady = false
    var pendingLoad = false

    init {
        pager.adapter = pagerAdapter
        pager.offscreenPageLimit = 1
        // With user input disabled, pages change only programmatically.
        pager.setUserInputEnabled(false)
        pager.LJFF(pageChangeCallback)
        pager.setOnTouchListener(TouchBlocker)
    }

    fun updatePage(item: EffectPageItem) {
        val index = categoryStates.indexOfFirst { it.category === item.category }
        if (index >= 0) {
            // A page that is already bound is updated in place; otherwise the adapter is notified
            // to rebind that position. An unknown category is ignored.
            val holder = findPageHolder(index)
            if (holder != null) {
                holder.bindState(item)
                return
            }
            pagerAdapter.notifyItemChanged(index)
        }
    }

    fun findPageHolder(position: Int): CategoryPageHolder? {
        // ViewPager2 hosts its pages in an inner RecyclerView
        val child = pager.getChildAt(0)
        if (child is RecyclerView) {
            return child.findViewHolderForAdapterPosition(position) as? CategoryPageHolder
        }
        return null
    }

    fun findPageItem(category: ComposeListCallbacks): EffectPageItem? {
        return categoryStates.firstOrNull { it.category === category }
    }

    fun submitItems(category: ComposeListCallbacks, items: List<EffectListItem>) {
        val item = findPageItem(category)
        if (item == null) {
            // Only one pending update is kept; a later call for another unknown category
            // overwrites it.
            pendingCategory = category
            pendingItems = items
            pendingState = CategoryState.ITEMS
            return
        }
        // Equal items on a page already in the ITEMS state cause no rebind.
        if (item.state == CategoryState.ITEMS && item.items == items) {
            return
        }
        item.items = items
        item.state = CategoryState.ITEMS
        updatePage(item)
    }

    fun dispatchEffect(holder: CategoryPageHolder, position: Int) {
        // -1 is RecyclerView.NO_POSITION, reported for a child without an adapter position.
        if (position == -1) {
            return
        }
        val listItem = CollectionUtils.getOrNull(position, holder.gridAdapter.differ.currentList) as EffectListItem?
        if (listItem != null) {
            val effect = listItem.effect
            if (effect != null) {
                // The reported position is one-based.
                onEffectClick(effect, position + 1)
            }
        }
    }
}
