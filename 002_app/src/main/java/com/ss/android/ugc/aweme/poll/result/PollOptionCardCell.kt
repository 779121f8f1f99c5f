package com.ss.android.ugc.aweme.poll.result

import app.ui.GradientDrawableBuilder
import app.ui.ListItem
import app.ui.PollMoreItem
import app.ui.PollOptionHeaderItem
import app.ui.PollOptionItem
import app.ui.PollOptionSpanSizeLookup
import app.ui.PowerListView
import app.ui.ResourceHelper
import app.ui.TrailingType
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * Renders one poll option as a card with a nested grid: a header row, the voters, then an optional
 * trailing row. With 20 voters, not loading, no hasMore and collapsed, the type is MORE and the
 * grid shows 14 voters plus the more row. Expanded, the same 20 get LESS and all show. With 15 or
 * fewer voters and neither flag set, there is no trailing row.
 */
class PollOptionCardCell : PowerCell() {

    override fun getLayoutId() = R.layout.cna

    val listView by lazy {
        itemView.findViewById<PowerListView>(R.id.poll_option_card_list)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // 背景样式
        itemView.background = GradientDrawableBuilder().run {
            colorAttr = R.attr.a27
            radius = itemView.resources.getDimension(R.dimen.b2)
            build(itemView.context)
        }

        // The inner grid does not take part in nested scrolling with the outer list.
        listView.isNestedScrollingEnabled = false
        listView.layoutManager = PollOptionGridLayoutManager(itemView.context).apply {
            // Row widths in the grid come from PollOptionSpanSizeLookup.
            spanSizeLookup = PollOptionSpanSizeLookup()
        }
        listView.itemAnimator = null
        listView.registerCells(
            PollOptionHeaderCell::class.java,
            PollVoterCell::class.java,
            PollTrailingCell::class.java
        )
    }

    override fun onBindItemView(item: ListItem) {
        val optionItem = item as PollOptionItem
        val state = optionItem.state

        val items = mutableListOf<Any>()

        // 选项头
        items += PollOptionHeaderItem(
            optionId = state.optionId,
            title = state.optionText,
            count = ResourceHelper.getQuantityString(
                R.plurals.mi_argus_216_minus_1, state.optionVoteCount, state.optionVoteCount
            )
        )

        // 计算 trailing 类型
        val trailingType = when {
            // loading and hasMore win over the size checks. For example, 3 voters while loading
            // gives LOADING, and take(14) still returns all 3.
            state.loading -> TrailingType.LOADING
            state.hasMore -> TrailingType.MORE
            !state.expanded && state.voters.size > 15 -> TrailingType.MORE
            state.expanded && state.voters.size > 15 -> TrailingType.LESS
            else -> null // 初始 <= 15 人不显示 trailing
        }
        // 收起时显示前 14 人，展开时显示全部
        val displayVoters = if (!state.expanded && trailingType != null) {
            // Truncation needs a trailing row. Collapsed with hasMore and 30 voters, it shows 14
            // voters plus MORE.
            state.voters.take(14)
        } else {
            state.voters
        }
        items.addAll(displayVoters)

        // trailing 行
        if (trailingType != null) {
            items += PollMoreItem(optionId = state.optionId, type = trailingType)
        }

        // The whole inner list is replaced on every bind.
        listView.state.setItems(items, null)
    }

}
