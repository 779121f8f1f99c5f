/*
 * Spaces RecyclerView items horizontally and draws a short vertical line in the gap where one
 * category of resources gives way to the next. getItemOffsets sets each item's insets from its
 * neighbours in the ResourceListAdapter list and tags the view that opens a new category under
 * R.id.ueu. onDraw then scans the laid-out children and draws a line beside each tagged one.
 * Leading and trailing sides swap in RTL layouts.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.resource.ResourceItem
import online.lihon.tiktok.R

class CategoryDividerDecoration(
    context: Context,
    dividerColor: Int = 4,
    sp: Int = 18,
    middleLeftOrRight: Int = 8
) : RecyclerView.ItemDecoration() {

    /**
     * Taken from the first constructor argument and split evenly. The default 4 gives every item 2
     * px on each side, so ordinary neighbours sit 4 px apart.
     */
    private val spacing by lazy { dividerColor }
    val dividerSpacing: Int by lazy { sp }
    val edgeSpacing: Int by lazy { middleLeftOrRight }
    /**
     * Read once on first use and cached for the life of this decoration.
     */
    private val rtlEnabled by lazy {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DpConverter.toPx(1)
        // Falls back to black when resolveAttr returns null.
        color = AttrResolver.resolveAttr(R.attr.a01, context) ?: Color.BLACK
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Can be RecyclerView.NO_POSITION (-1) for a view being removed. getOrNull then yields
        // null for current, so no category rule applies.
        val i = parent.getChildAdapterPosition(view)
        outRect.left = spacing / 2
        outRect.right = spacing / 2
        // Cleared first because views are recycled. A tag left from an earlier position would draw
        // a divider beside the wrong item.
        view.setTag(R.id.ueu, null)
        if (parent.getAdapter() is ResourceListAdapter) {
            val resourceListAdapter = parent.getAdapter() as? ResourceListAdapter
            if (resourceListAdapter != null) {
                val items = resourceListAdapter.getItems()
                val previous: ResourceItem? = items.getOrNull(i - 1)
                val current: ResourceItem? = items.getOrNull(i)
                val next: ResourceItem? = items.getOrNull(i + 1)
                if (current != null) {
                    // The category ends after this item: make room on its trailing side.
                    if (next != null && current.getCategory()?.name != next.getCategory()?.name) {
                        if (isRtl()) {
                            outRect.left = dividerSpacing / 2
                        } else {
                            outRect.right = dividerSpacing / 2
                        }
                    }
                    // A new category starts with this item: the divider is drawn on its leading side.
                    if (previous != null && current.getCategory()?.name != previous.getCategory()?.name) {
                        if (isRtl()) {
                            outRect.right = dividerSpacing / 2
                        } else {
                            outRect.left = dividerSpacing / 2
                        }
                        view.setTag(R.id.ueu, "category_divider_tag")
                    }
                }
            }
        }
        // Runs after the category rules. The first and last items therefore get edgeSpacing on
        // their outer side, overriding any half-gap set above.
        val adapter = parent.getAdapter()
        if (adapter != null) {
            if (i == 0) {
                if (!isRtl()) {
                    outRect.left = edgeSpacing
                } else {
                    outRect.right = edgeSpacing
                }
            } else if (i == adapter.getItemCount() - 1) {
                if (isRtl()) {
                    outRect.left = edgeSpacing
                } else {
                    outRect.right = edgeSpacing
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.getChildCount()) {
            val child = parent.getChildAt(index)
            if (child.getTag(R.id.ueu) == "category_divider_tag") {
                // With the defaults, the line sits 9 px outside the item's leading edge. The
                // previous item ends its category, so it also gets a 9 px trailing inset, which
                // puts the line in the middle of an 18 px gap.
                val x = if (isRtl()) {
                    child.getRight().toFloat() + dividerSpacing / 2
                } else {
                    child.getLeft().toFloat() - dividerSpacing / 2
                }
                // The vertical extent is fixed at 18 dp to 45 dp from the top of the
                // RecyclerView's canvas. It does not depend on the child's own top.
                canvas.drawLine(
                    x,
                    DpConverter.toPx(18),
                    x,
                    DpConverter.toPx(45),
                    dividerPaint
                )
            }
        }
    }

    fun isRtl(): Boolean {
        return rtlEnabled
    }
}
