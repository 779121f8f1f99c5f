/*
 * Holds the card's expanded flag and current selection as AssemState2, starting from
 * AssemState2(0), and changes them only through immediate state actions.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel

import app.ui.AssemState2
import app.ui.CharSequenceUtils2
import app.ui.ExpandedAction
import app.ui.MarkdownEventInvoker
import app.ui.SelectionAction
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel

class SearchPovCardVM : AssemViewModel() {
    override fun defaultState(): ViewState = AssemState2(0)

    fun setExpanded(expanded: Boolean) {
        setStateImmediate(ExpandedAction(expanded))
    }

    fun updateSelection(selectedIndex: Int, selectedId: String) {
        val oldState = vmDispatcher.getState<AssemState2>()
        // Only a change away from an existing, non-empty selection triggers the extra event
        val shouldCollapse = if (CharSequenceUtils2.isNotEmpty(oldState.selectedId)) {
            oldState.selectedId != selectedId || oldState.selectedIndex != selectedIndex
        } else {
            false
        }

        // The selection is written first and the extra event follows it. For example, going from
        // ("a", 0) to ("b", 0) sends both actions, while a first selection from an empty id sends
        // only the selection.
        setStateImmediate(SelectionAction(selectedId, selectedIndex))
        if(shouldCollapse) setStateImmediate(MarkdownEventInvoker(selectedId))
    }
}
