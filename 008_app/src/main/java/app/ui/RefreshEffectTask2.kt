/*
 * Scrolls a model page list to scrollTarget.second, then marks item as selected in that page's
 * adapter. The page target is looked up through pageManager before each step. Selection changes
 * only when item's effectId differs from the currently selected one.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.effectcreatormobile.modelselect.panel.ModePictureFragment
import com.bytedance.mt.protector.impl.collections.ListProtector

class RefreshEffectTask2(
    private val fragment: ModePictureFragment, private val item: EffectItem6,
    private val recyclerView: RecyclerView?, private val scrollTarget: Pair<Int, Int>,
) : () -> Unit {


    override fun invoke() {

        fragment.pageManager?.findTarget(item, recyclerView)?.let {
            it.recyclerView.scrollToPosition(scrollTarget.second)
        }

        fragment.pageManager?.findTarget(item, recyclerView)?.let {
            val adapter = it.adapter
            // Nothing happens when the adapter is missing or item is already selected by effectId.
            if (adapter != null && item.effectId != adapter.selectedItem?.effectId) {
                // Refreshes the previously selected row so it redraws as unselected.
                val indexOf: Int = ItemAdapter2.indexOf(adapter.items, adapter.selectedItem)
                adapter.notifyItemChanged(indexOf)
                val items = adapter.items
                // Every row whose effectId matches is refreshed, and after the loop selectedItem
                // is item.
                for (p in ListUtils.range(items)) {
                    val effect = ListProtector.get(adapter.items, p) as EffectItem6
                    if (effect.effectId == item.effectId) {
                        adapter.selectedItem = item
                        adapter.notifyItemChanged(p)
                    }
                }
            }
        }
    }
}
