/*
 * Lays out every item except the last in left-to-right wrapping rows, then may place the last item
 * centered on its own row below them. While collapsed, layout stops at the first item that would
 * need a row beyond maxRows and sets hasOverflow; while expanded, every item is placed.
 * lastPosition records the last flow item placed. On every non-empty pass, overflowCallback runs
 * after hasOverflow and lastPosition are final. Scrolling is off and auto-measure is on, so the
 * RecyclerView sizes itself to the laid-out content.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.text

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * ThreeRowExpandableFlowLayoutManager - 可折叠的三行流式布局管理器
 *
 * - 最后一项为“查看更多/收起”Cell，其余项按流式排列
 * - 未展开时最多展示 maxRows 行，超出时截断，并在下方居中放置最后一项
 * - 展开后展示全部项目，超过 maxRows 行时在下方居中放置最后一项
 */
class SeaSkuThreeRowExpandableFlowLayoutManager : RecyclerView.LayoutManager() {

    // 行间距（像素）
    var rowSpacing: Int = 0

    // 列间距（像素）
    var columnSpacing: Int = 0

    // 是否已展开
    var expanded: Boolean = false

    // 最多允许的行数（默认为3）
    var maxRows: Int = 3

    // 最后一个被放置的子项在 adapter 中的位置
    var lastPosition: Int = RecyclerView.NO_POSITION

    // 未展开时是否存在超出 maxRows 的子项
    var hasOverflow: Boolean = false

    // 每次布局完成后的回调
    var overflowCallback: (() -> Unit)? = null

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean = false

    override fun canScrollVertically(): Boolean = false

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        // Old views are dropped without passing through the recycler; the next layout pass builds
        // new ones from the new adapter.
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, all views are recycled and the pass returns early. overflowCallback does
        // not run, and lastPosition and hasOverflow keep their previous values.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Views are scrapped and fetched again on each pass. Views not re-added, such as truncated
        // items or an unused toggle cell, stay in scrap and are recycled after layout.
        detachAndScrapAttachedViews(recycler)

        val parentLeftWithoutPadding = paddingStart
        val parentRightWithoutPadding = width - paddingEnd
        val parentTopWithPadding = paddingTop

        var childLeftOffset = parentLeftWithoutPadding
        var childTopOffset = parentTopWithPadding
        var maxBottomInRow = parentTopWithPadding

        var rowCount = 0
        // 是否因超出最大行数而截断
        var truncated = false
        lastPosition = RecyclerView.NO_POSITION
        hasOverflow = false

        // 三行场景的核心：逐个布局除最后一项外的子项，遇到行满且已达到最大可渲染行数时停止
        for (i in 0 until state.itemCount - 1) {
            // The loop stops at itemCount - 1, so the last item never flows; with a single item
            // the loop does not run.
            val child = recycler.getViewForPosition(i)
            val params =
                child.layoutParams as? RecyclerView.LayoutParams
                    ?: RecyclerView.LayoutParams(0, 0)

            addView(child)
            // Each item is measured before the wrap check, because the check needs its width.
            measureChildWithMargins(child, 0, 0)

            var childMeasuredWidth = getDecoratedMeasuredWidth(child)
            var childMeasuredHeight = getDecoratedMeasuredHeight(child)

            // 换行判定：若当前子项可放入当前行则走完，否则尝试放到下一行
            if (childLeftOffset + childMeasuredWidth + params.marginStart > parentRightWithoutPadding) {
                // 未展开且已到最后一行，截断，不再继续布局
                if (!expanded && rowCount >= maxRows - 1) {
                    // This is the collapsed cutoff. With maxRows 3, an item that overflows row
                    // index 2 (rowCount 2 >= 2) would start a fourth row, so it is recycled and
                    // the loop ends.
                    removeAndRecycleView(child, recycler)
                    truncated = true
                    break
                }
                // 正常换行
                childLeftOffset = parentLeftWithoutPadding
                // A new row starts below the tallest item of the previous row, plus rowSpacing.
                childTopOffset = maxBottomInRow + rowSpacing
                rowCount++
                childMeasuredWidth = getDecoratedMeasuredWidth(child)
                childMeasuredHeight = getDecoratedMeasuredHeight(child)
                // 未展开且超出最大行数时截断
                if (!expanded && rowCount >= maxRows) {
                    removeAndRecycleView(child, recycler)
                    truncated = true
                    break
                }
            }

            val l = childLeftOffset
            val t = childTopOffset
            // The item box includes its margins, so columnSpacing is added after the end margin.
            val r = l + childMeasuredWidth + params.marginStart + params.marginEnd
            val b = t + childMeasuredHeight + params.topMargin + params.bottomMargin

            layoutDecoratedWithMargins(child, l, t, r, b)
            childLeftOffset = r + columnSpacing
            maxBottomInRow = maxOf(maxBottomInRow, b)
            // Only items that were actually placed update lastPosition.
            lastPosition = i
        }

        // 仅在未展开且发生截断时标记溢出
        hasOverflow = !expanded && truncated

        // 自动把最后一个（查看更多）Cell布局到可见位置
        val needForceLayoutViewMore =
            when {
                // Expanded, the last item appears only when content spans more than maxRows rows.
                // With maxRows 3, four rows (rowCount 3) show it and three rows do not. Collapsed,
                // it appears only after truncation.
                expanded -> rowCount >= maxRows
                else -> truncated
            }

        // The callback runs even when the last item is not placed.
        if (!needForceLayoutViewMore) overflowCallback?.invoke() else {
            val child = recycler.getViewForPosition(state.itemCount - 1)
            val params =
                child.layoutParams as? RecyclerView.LayoutParams
                    ?: RecyclerView.LayoutParams(0, 0)

            addView(child)
            measureChildWithMargins(child, 0, 0)

            val parentContentWidth = width - paddingStart - paddingEnd  // 容器内容宽度

            val childWidth = getDecoratedMeasuredWidth(child) + params.marginStart + params.marginEnd
            // 计算居中位置
            val l = paddingStart + ((parentContentWidth - childWidth) / 2).coerceAtLeast(0)
            // maxBottomInRow only grows, so this row sits below the lowest bottom of any placed
            // item.
            val t = maxBottomInRow + rowSpacing  // 在下一行开始
            val r = l + getDecoratedMeasuredWidth(child) + params.marginStart + params.marginEnd
            val b = t + getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin

            layoutDecoratedWithMargins(child, l, t, r, b)

            // The callback runs after the last item is placed, so listeners read the final
            // hasOverflow.
            overflowCallback?.invoke()
        }
    }
}
