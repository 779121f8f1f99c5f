/*
 * Adapts the commerce agent action bar for the V2 panel: no background, not expandable,
 * wrap-content size with 8dp vertical margins. With the AgentFeature gate on, items are filtered
 * by hint type and unchanged lists are skipped. Clicking a type-2 special hint records its text in
 * the sug data view model's hidden map, which narrows later filtering to type-2 items only. With
 * the gate off, items pass through unchanged and the status is closed_agent.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet

import android.view.ViewGroup

import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.CommerceAgentActionBarAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM

import online.lihon.tiktok.R

import shared.ActionType
import app.ui.AgentFeature
import shared.FeatureGate
import shared.dpToPx

class CommerceAgentV2PanelActionBarAssem : CommerceAgentActionBarAssem() {
    override fun setupBackground() {
    }

    override fun shouldSkipUpdate(list: List<CommerceAgentActionBarItem>?): Boolean {
        // An update is skipped only when the gate is on and the new list equals the current
        // actionBarItems by list equality.
        return FeatureGate.isEnabled(AgentFeature) && list == actionBarItems
    }

    override fun getLayoutId(): Int {
        return R.layout.akh
    }

    override fun isExpandable(): Boolean {
        return false
    }

    override fun getLayoutParams(isCollapse: Boolean): ViewGroup.LayoutParams {
        // -2 is WRAP_CONTENT for both width and height.
        val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
        layoutParams.topMargin = dpToPx(8).toInt()
        layoutParams.bottomMargin = dpToPx(8).toInt()
        return layoutParams
    }

    override fun getAgentStatus(): String {
        if (FeatureGate.isEnabled(AgentFeature)) {
            return "open_agent_fixed"
        }
        return "closed_agent"
    }

    /**
     * Example with hint types [0, 1, 2, null]. Gate on with no pinned or hidden items gives [1,
     * 2]. Once either collection is non-empty, it gives [2]. Gate off keeps all four. A null input
     * always yields an empty list.
     */
    override fun normalizeItems(actionBarItems: List<CommerceAgentActionBarItem>?): List<CommerceAgentActionBarItem> {
        if (FeatureGate.isEnabled(AgentFeature)) {
            val sugDataVM = getSugDataVM()
            if (sugDataVM.pinnedItems.isEmpty() && sugDataVM.hiddenItemMap.isEmpty()) {
                return (actionBarItems ?: emptyList()).filter { item ->
                    val type = item.hint?.type
                    type != null && type != 0
                }
            }
            return (actionBarItems ?: emptyList()).filter { item -> item.hint?.type == 2 }
        }
        return actionBarItems ?: emptyList()
    }

    override fun getActionType(item: CommerceAgentActionBarItem): ActionType {
        val type = item.hint?.type
        // Only type-2 hints send a message; any other or missing type uses the default action.
        if (type != null && type == 2) {
            return ActionType.SEND_MESSAGE
        }
        return ActionType.DEFAULT
    }

    override fun onItemClick(item: CommerceAgentActionBarItem, text: String?) {
        val type = item.hint?.type
        if (type != null && type == 2) {
            val sugDataVM = getSugDataVM()
            // Only special hints with non-blank text are recorded. The map is replaced by a new
            // one, and an existing entry for the same key is overwritten. super.onItemClick runs
            // in every case.
            if (sugDataVM.isSpecialHint(item) && !text.isNullOrBlank()) {
                val itemKey = CommerceAgentSugDataVM.getItemKey(item)
                sugDataVM.hiddenItemMap = sugDataVM.hiddenItemMap + Pair(itemKey, text)
            }
        }
        super.onItemClick(item, text)
    }
}
