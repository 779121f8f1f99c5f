/*
 * Keeps each bot action's checked flag in itemStates and reduces the map to one pinInfoChecked
 * flag in the state. loadItemStates rebuilds the whole map, and updateItemState changes a single
 * entry. Both finish by calling updateAggregateState.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel

import app.ui.ActionGroupState
import app.ui.ActionItemBase
import app.ui.BotAction
import com.bytedance.assem.arch.viewModel.AssemViewModel

class ActionGroupViewModel : AssemViewModel<ActionGroupState>() {

    val itemStates = mutableMapOf<BotAction, Boolean>()

    override fun defaultState() = ActionGroupState(true)

    fun loadItemStates(actionItems: List<ActionItemBase<*>>) {
        itemStates.clear()
        // Items that share a descriptor type overwrite each other, so the last item's checked
        // value wins.
        actionItems.forEach { item ->
            itemStates[item.descriptor().type] = item.checkedState().invoke()
        }
        updateAggregateState()
    }

    fun updateItemState(actionItem: ActionItemBase<*>, checked: Boolean) {
        val type = actionItem.descriptor().type
        val previous = itemStates[type]

        // A type not yet in the map gives null, which never equals a Boolean, so its first update
        // is always stored.
        if (previous == checked) {
            return
        }

        itemStates[type] = checked

        updateAggregateState()
    }

    fun updateAggregateState() {
        // The flag is true if at least one entry is checked. An empty map gives false.
        val hasOptionsChecked = itemStates.values.any { it }
        setState {
            copy(
                pinInfoChecked = hasOptionsChecked
            )
        }
    }
}
