/*
 * View model holding the suggestion items for the agent's action bar. updateItems reads
 * sourceItems, hiddenItemMap, pinnedItems and fallbackItems to build displayItems, and it calls
 * setState only when the new list differs from the current one. buildItemKey produces the keys
 * that hiddenItemMap is looked up by. isSameItem compares two items field by field.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug

import app.ui.EmptyItemList
import app.ui.ListUtils3
import app.ui.MapUtils2
import app.ui.SugState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import kotlin.jvm.internal.AwS567S0100000_33_I1

class CommerceAgentSugDataVM : AssemViewModel<SugState>() {
    
    var displayItems: List<CommerceAgentActionBarItem> = EmptyItemList
    var sourceItems: List<CommerceAgentActionBarItem> = EmptyItemList
    var fallbackItems: List<CommerceAgentActionBarItem> = EmptyItemList
    var pinnedItems: List<CommerceAgentActionBarItem> = EmptyItemList
    var hiddenItemMap: Map<String, String> = MapUtils2.empty()
    var pageSource: String? = null

    var lastKey: String? = null

    override fun defaultState() = SugState(0)
    
    fun isSpecialHint(item: CommerceAgentActionBarItem): Boolean {
        return item.hint?.type == 2
    }
    
    fun updateItems(listsKey: String?, showExtra: Boolean) {
        // A null or blank key becomes null.
        val key = listsKey.takeIf { !it.isNullOrBlank() }
        var newItems: List<CommerceAgentActionBarItem> =
            if (showExtra) sourceItems
                .filterNot { item ->
                    val skipKey = buildItemKey(item)
                    val skipListKey = hiddenItemMap[skipKey]
                    // For example, with hiddenItemMap {"a" to "k1"}, the item keyed "a" is hidden
                    // for key "k1" and for a null key, but kept for key "k2".
                    skipListKey != null && (key == null || skipListKey == key)
                } else EmptyItemList
        
                // pinnedItems are used when non-empty, otherwise fallbackItems. They are appended
                // even when showExtra is false.
                val globalItems = pinnedItems.ifEmpty { fallbackItems }
        newItems = ListUtils3.concat(newItems, globalItems)
        
        // List equality compares the lists element by element, so an equal rebuilt list triggers
        // no state update.
        if (newItems != displayItems) {
            displayItems = newItems
            setState(AwS567S0100000_33_I1(this, 784))
        }
    }

    companion object {
        @JvmStatic
        fun buildItemKey(item: CommerceAgentActionBarItem): String {
            val componentName = item.hint?.componentName
            // A non-blank component name is the whole key. Otherwise a legacy key is built: for id
            // 5, name "Buy" and no hint it gives "legacy_5_Buy_null".
            if (!componentName.isNullOrBlank()) {
                return componentName
            }
            return buildString {
                append("legacy_")
                append(item.id)
                append('_')
                append(item.name)
                append('_')
                append(item.hint?.text)
            }
        }

        @JvmStatic
        fun isSameItem(
            left: CommerceAgentActionBarItem,
            right: CommerceAgentActionBarItem
        ): Boolean {
            // Two items that both have a null hint match on every hint field; jumpModel and
            // hintsExtra are compared with equals.
            return left.id == right.id && left.name == right.name &&
                    left.hint?.text == right.hint?.text && left.hint?.type == right.hint?.type &&
                    left.hint?.componentName == right.hint?.componentName &&
                    left.hint?.jumpModel == right.hint?.jumpModel &&
                    left.hint?.hintsExtra == right.hint?.hintsExtra
        }
    }
}
