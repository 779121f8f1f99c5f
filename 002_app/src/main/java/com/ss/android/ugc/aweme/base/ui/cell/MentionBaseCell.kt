/*
 * Base for mention list cells over MentionItem subclasses. It shares a lazy lookup of the host
 * MentionContainerViewModel. It dims rows of disabled users and can show a debug tag naming where
 * the user came from. It inflates the layout chosen by the subclass through layoutId(), and logs a
 * search result selection with a one-based rank.
 */
package com.ss.android.ugc.aweme.base.ui.cell

import app.ui.EventLogger16
import app.ui.ExperimentSwitch3
import helpers.LazyFactory
import helpers.LazyValue
import helpers.MentionItem
import app.ui.SearchUserItem
import helpers.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.base.vm.MentionContainerViewModel

import online.lihon.tiktok.R

abstract class MentionBaseCell<ITEM : MentionItem> : PowerCell<ITEM>() {

    val viewModelLazy: LazyValue<MentionContainerViewModel> = LazyFactory.create {
        hostViewModel<MentionContainerViewModel>()
    }

    /**
     * Subclasses reach the shared host view model through this, so it is resolved only once per
     * cell.
     */
    fun mentionViewModel(): MentionContainerViewModel {
        return viewModelLazy.value
    }

    override fun onBindItemView(item: ITEM) {
        // Enabled users are drawn at full opacity; disabled users at 0.3.
        ViewUtils.setAlpha(itemView, if (item.user.enabled) 1.0f else 0.3f)
        // The debug tag is only touched when ExperimentSwitch3 is on; layouts without view ox7 are
        // skipped by the null check.
        if (ExperimentSwitch3.isEnabled()) {
            val source = item.user.debugInfo.source
            val view: TextView? = itemView.findViewById(R.id.ox7)
            if (view != null) {
                if (source.isNotEmpty()) {
                    view.text = source
                    // Background colour depends on the source value
                    val color = when (source) {
                        "local" -> -870213901
                        "SuG" -> -855664640
                        "relation" -> -867389616
                        else -> -7829368
                    }
                    view.setBackgroundColor(color)
                    // 0 and 8 are the View.VISIBLE and View.GONE values; the early return keeps
                    // the tag visible.
                    ViewUtils.setVisibility(0, view)
                    return
                }
                // Reached only when source is empty, hiding any tag left from a previous bind.
                ViewUtils.setVisibility(8, view)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), layoutId(), parent, false)
    }

    fun logSearchResultSelect(rb: SearchUserItem, s: String) {
        // Nothing is logged when the search keyword is empty.
        if (rb.searchInfo.keyword.isEmpty()) {
            return
        }
        EventLogger16.log("social_search_result_select") {
            it.put("group_id", rb.searchInfo.keyword)
            it.put("log_pb", s)
            // Rank is one-based: adapter position 0 is logged as "1".
            it.put("rank", (bindingAdapterPosition + 1).toString())
        }
    }

    abstract fun cellName(): String

    abstract fun layoutId(): Int
}
