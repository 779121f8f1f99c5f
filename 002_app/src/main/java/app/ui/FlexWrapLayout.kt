/*
 * A flex container that, when grouping is on, pairs each added child with a separator view
 * inserted right after it. On measure it simulates wrapped rows and shows a separator only when
 * its child is not the last in a row. addView keeps units (children in the order callers added
 * them) and nodes (child hash to child and separator) in step with the real child list, and
 * onMeasure reads both. Layout, size and visibility changes go to a callback that bindListener
 * sets only when FlexLayoutSettings is 1.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM
import online.lihon.tiktok.R

class FlexWrapLayout(context: Context) : FlexContainerBase(context, null), FlexViewHost {

    /* ----------------- ui glue ----------------- */

    val grouping = GroupingSettings.setting.value
    var cb: FlexLayoutCallback? = null

    /**
     * Excludes separators and R.id.euq views, so indexes passed to addView refer to this list, not
     * to the raw child list.
     */
    val units: MutableList<View> = mutableListOf()

    // child hashCode -> (child, separator placed right after it)
    val nodes: MutableMap<Int, Pair<View, View>> = mutableMapOf()

    /**
     * Width added after each untagged child when measuring rows.
     */
    private val spacing by lazy(SeparatorWidthProvider(context))

    /* ----------------- lifecycle & host API ----------------- */

    override fun bindListener(delegate: FlexLayoutDelegate) {
        if (FlexLayoutSettings.setting.value == 1) {
            this.cb = delegate
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // Only MarginLayoutParams trigger the callback; other params are applied silently.
        if (params is ViewGroup.MarginLayoutParams) cb?.onLayoutChanged(this)
    }

    /**
     * Any exception from getTag is turned into null.
     */
    override fun getTagCompat(key: Int, view: View): Any? =
        try {
            view.getTag(key)
        } catch (e: Exception) {
            null
        }

    /* ----------------- measurement & flow ----------------- */

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!grouping) return

        val lines = getFlexLinesInternal()
        // No flow work happens when there are no lines or the lines hold at most one item in
        // total.
        if (lines.isEmpty() || lines.reversed().sumOf { it.endIndex - it.startIndex } <= 1) return

        getFlexLinesInternal().forEach { line ->
            if (line.endIndex - line.startIndex <= 1) return@forEach

            val rows = mutableListOf<MutableList<View>>()
            var row = mutableListOf<View>().also { rows.add(it) }

            // 可用宽度
            val maxWidth = measuredWidth - paddingStart - paddingEnd

            // 第一阶段：收集可见子视图
            val visibleChildren = mutableListOf<View>()
            // Hidden or zero-size children are left out of the rows and their separators are
            // hidden right away.
            for (child in ViewGroupChildren(this@FlexWrapLayout)) {
                if (child.id == R.id.euq) continue
                val sep = nodes[child.hashCode()]?.second
                if (child.visibility != View.VISIBLE || child.measuredWidth <= 0 || child.measuredHeight <= 0) {
                    sep?.let { ViewVisibilityHelper.setVisibility(View.GONE, it) }
                    continue
                }
                visibleChildren.add(child)
            }

            visibleChildren.forEach { child ->
                row.add(child)

                // 检查换行
                val trialLength = row.size - 1
                // Each view in the row except the newly added last one counts its width,
                // horizontal margins and a trailing separator; a child tagged true under R.id.eup
                // uses TAGGED_SEPARATOR_WIDTH instead of spacing.
                val trialWidth = (0 until trialLength).sumOf { idx ->
                    val view = ListProtector.get(row, idx) as View
                    val tag = try {
                        view.getTag(R.id.eup)
                    } catch (e: Exception) {
                        null
                    }
                    view.measuredWidth +
                            ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart + it.marginEnd } ?: 0) +
                            if (tag != true) spacing else ConstraintSizeVM.TAGGED_SEPARATOR_WIDTH
                }

                val last = row.last()
                val total = trialWidth + last.measuredWidth +
                        ((last.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart + it.marginEnd } ?: 0)

                // Example: maxWidth 300, row holds A (100 wide, no margins, spacing 10), and
                // adding B of width 200 gives 110 + 200 = 310, so B starts a new row.
                if (total > maxWidth) {
                    // A single child wider than maxWidth leaves its old row empty; phase two just
                    // iterates nothing for it.
                    row.remove(child)
                    row = mutableListOf(child)
                    rows.add(row)
                }
            }

            // 第二阶段：设置分隔符可见性
            rows.forEach { currentRow ->
                currentRow.forEachIndexed { idx, v ->
                    val sep = nodes[v.hashCode()]?.second
                    // Re-checks visibility and size, so a separator never shows after a row's last
                    // child or after a hidden child.
                    if (v.visibility == View.VISIBLE && v.measuredWidth > 0 && v.measuredHeight > 0 &&
                        idx < currentRow.size - 1
                    ) {
                        sep?.let { ViewVisibilityHelper.setVisibility(View.VISIBLE, it) }
                    } else {
                        sep?.let { ViewVisibilityHelper.setVisibility(View.GONE, it) }
                    }
                }
            }

            // Leaves onMeasure after the first line with more than one item, so the simulation
            // runs once per measure and spans all children, not that line's range.
            return
        }
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Forwarded for every visibility change, including changes to descendants.
        cb?.onVisibilityChanged(this)
    }

    override fun addView(view: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (view == null) return

        // R.id.euq views skip index mapping, units and separators.
        if (view.id == R.id.euq) return super.addView(view, index, params)

        // insert after the previous child's separator
        val realIndex: Int = if (grouping) {
            // Example: units [A, B], children [A, sA, B, sB]; addView(C, 1) anchors on A, finds sA
            // at 1 and inserts C at 2, then its separator at 3.
            when {
                // A negative or too-large index appends to the end of the children.
                index < 0 || index >= units.size -> childCount
                index == 0 -> 0
                else -> {
                    val anchor = ListProtector.get(units, index - 1)
                    var pos = ViewGroupChildren(this@FlexWrapLayout).indexOf(anchor)
                    nodes[anchor.hashCode()]?.let { nodePair ->
                        nodePair.second?.let { secondary ->
                            pos = ViewGroupChildren(this@FlexWrapLayout).indexOf(secondary)
                        }
                    }
                    pos + 1
                }
            }
        } else index

        super.addView(view, realIndex, params)

        // Same bounds rule as above: an out-of-range index appends to units.
        val bookIndex = if (index in 0 until units.size) index else units.size
        ListProtector.add(units, bookIndex, view)

        if (!grouping || view.id == R.id.euq) return

        val tag = try {
            view.getTag(R.id.eup)
        } catch (e: Exception) {
            null
        }
        val strongSep = tag == true
        val separator = SeparatorViewFactory.create(context, strongSep).apply {
            // The separator's tag records which child it belongs to.
            this.tag = view.hashCode()
        }

        nodes[view.hashCode()] = Pair(view, separator)
        // Placed directly after its child so a later insert anchored on this child lands after the
        // pair.
        super.addView(separator, realIndex + 1, separator.layoutParams)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Notifies only when the size actually changes.
        if (w != oldw || h != oldh) cb?.onLayoutSizeChanged(this)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
