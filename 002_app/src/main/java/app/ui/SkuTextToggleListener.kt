/*
 * A debounced click handler for a spec's view-more text. It logs a button click through the
 * selection holder, if one exists, then flips that spec's expanded flag and publishes the spec key
 * as new state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text.SeaSkuTextViewMoreCell

class SkuTextToggleListener(
    @JvmField val cell: SeaSkuTextViewMoreCell,
    @JvmField val expandItem: SkuSpecItem,
    @JvmField val key: String
) : DebouncedClickListener2() {
    override fun onDebouncedClick(v: View) {

        cell.specViewModel.selectionHolder?.logClick(
            "tiktokec_button_click",
            ButtonClickEvent(),
            { cell.buildButtonClickParams(key) },
            ClickLogType.LOG_VIEW,
            cell.itemView,
            null
        )

        // Flip the expanded flag of this spec and publish the change
        val model = cell.specViewModel
        val specKey = expandItem.specKey
        // A missing entry counts as collapsed, so the first click on a spec yields true and a
        // second yields false.
        val expanded = model.expandedStates[specKey] != true
        model.expandedStates[specKey] = expanded
        // The map is written before setState, so the published toggledSpecKey refers to the
        // already updated flag.
        model.setState { copy(toggledSpecKey = specKey) }
    }
}
