/*
 * Immutable view state for a filter panel: whether it shows, filters grouped by category, the
 * selected filter and an optional switch event.
 */
package app.ui

import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

data class FilterPanelState2(
    val showPanel: Boolean,
    val data: Map<EffectCategoryResponse, List<FilterBean>>,
    val selectedFilter: FilterBean?,
    val filterSwitchEvent: ValueHolder5<EditOperation>?
):ViewState {
    override fun toString(): String =
        "FilterPanelState(showPanel=$showPanel, data=$data, selectedFilter=$selectedFilter, filterSwitchEvent=$filterSwitchEvent)"
}
