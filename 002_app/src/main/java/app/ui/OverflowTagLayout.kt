/*
 * Wraps a TagLayout2 limited to two lines with a "+N" counter view that it owns. Children added to
 * the wrapper go into the inner layout, and any TextView child also restyles the counter. After
 * each layout pass, the wrapper counts tag children left with zero size as hidden and stores their
 * positions. It notifies the listener only when that set changes, and it writes "+N" into the
 * counter while blocking the layout request that the text change would trigger. removeAllViews and
 * a new listener both reset the change tracking, so the next layout always notifies.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import online.lihon.tiktok.R

class OverflowTagLayout(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {

    private val flowLayout: TagLayout2
    private val plusNView: StyledTextView

    private var onOverflowChanged: ((List<Int>) -> Unit)? = null
    private var plusNClickListener: OnClickListener? = null
    /**
     * Comma-joined hidden indices from the last notification. A null value forces the next layout
     * to notify.
     */
    private var lastHiddenKey: String? = null
    /**
     * While true, requestLayout on this view does nothing.
     */
    private var layoutSuppressed = false

    /**
     * Indices count only tag children, skipping the counter and GONE views.
     */
    var hiddenIndices: List<Int> = emptyList()
        private set

    init {
        // These are default counter styles, and addView replaces most of them once a TextView tag
        // arrives.
        plusNView = StyledTextView(context, null).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ResourceUtils.dpToPxFloat(20)
                setColor(ColorUtils3.getColorFromAttr(R.attr.f23, context))
            }
            setPadding(
                DimensionUtils2.dpToPx(12), DimensionUtils2.dpToPx(6),
                DimensionUtils2.dpToPx(12), DimensionUtils2.dpToPx(6)
            )
            textSize = 12f
            setTextColor(ColorUtils3.getColorFromAttr(R.attr.cbd, context))
            gravity = Gravity.CENTER
            minWidth = DimensionUtils2.dpToPx(48)
            includeFontPadding = false
            ViewUtils.applyLayoutParams(
                this,
                MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 0
                    topMargin = DimensionUtils2.dpToPx(4)
                    bottomMargin = DimensionUtils2.dpToPx(2)
                }
            )
        }

        flowLayout = TagLayout2(context).apply {
            setGravity(-1)
            maxTagLines = 2
            this.plusNView = this@OverflowTagLayout.plusNView
            // The counter is added to the inner layout before any tag, and removeAllViews keeps it
            // there.
            addView(this@OverflowTagLayout.plusNView)
            showMore = true
        }

        super.addView(flowLayout, -1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun addView(child: View?, index: Int, params: LayoutParams?) {
        when {
            // The inner layout itself goes straight into this view, and every other child is
            // redirected into it.
            child === flowLayout -> super.addView(child, index, params)
            child is TextView -> {
                // Each TextView added overwrites the counter style, so the last tag added decides
                // the look.
                plusNView.background = child.background?.constantState?.newDrawable()?.mutate()
                plusNView.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, child.paddingBottom)
                // textSize reads in pixels, but the setter takes sp, so the value is divided back.
                // For example, 36px at a scaledDensity of 3 sets 12sp.
                plusNView.textSize = child.textSize / resources.displayMetrics.scaledDensity
                plusNView.setTextColor(child.currentTextColor)
                plusNView.typeface = FontStyle().apply {
                    setFontType(102)
                }.getTypeface()
                plusNView.gravity = Gravity.CENTER
                plusNView.includeFontPadding = child.includeFontPadding
                plusNView.minHeight = child.minHeight

                flowLayout.addView(child, index, params)
            }
            // Null children are silently ignored.
            child != null -> flowLayout.addView(child, index, params)
        }
    }

    /**
     * Other params fail this check and are converted through generateLayoutParams(p).
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Only the inner layout is measured. Each dimension takes the spec size when it is EXACTLY,
     * and otherwise takes the child's size plus padding, without clamping to an AT_MOST limit. For
     * example, a child 320 wide with 8px padding on each side gives 336.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childLayoutParams = flowLayout.layoutParams
        val childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, childLayoutParams.width)
        val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, childLayoutParams.height)
        flowLayout.measure(childWidthMeasureSpec, childHeightMeasureSpec)

        val widthSize = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> flowLayout.measuredWidth + paddingLeft + paddingRight
        }
        val heightSize = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> flowLayout.measuredHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val contentX = paddingLeft
        val contentY = paddingTop

        flowLayout.layout(contentX, contentY, contentX + flowLayout.measuredWidth, contentY + flowLayout.measuredHeight)

        // Tag positions are collected after the inner layout has run, since hidden tags only show
        // up as sizes set during layout.
        val newHidden = mutableListOf<Int>()
        var tagIndex = 0
        repeat(flowLayout.childCount) { i ->
            val child = flowLayout.getChildAt(i)
            if (child === plusNView || child.visibility == View.GONE) return@repeat
            // A tag whose width and height are both zero is treated as overflowed.
            if (child.width == 0 && child.height == 0) {
                newHidden.add(tagIndex)
            }
            // Only counted tags advance the index, so with children [counter, t0, t1(GONE), t2],
            // t2 gets index 1.
            tagIndex++
        }

        hiddenIndices = newHidden.toList()
        val hiddenCount = newHidden.size

        // For example, [2, 3] gives "2,3". Comparing strings suppresses repeat callbacks when the
        // same tags stay hidden across layouts.
        val key = newHidden.joinToString(",")
        if (lastHiddenKey != key) {
            lastHiddenKey = key
            onOverflowChanged?.invoke(newHidden)
        }

        // Three hidden tags give "+3", and none gives empty text.
        val n = if (hiddenCount > 0) "+$hiddenCount" else ""
        // Recomputed on every layout, so the counter is clickable only while something is hidden
        // and a listener is set.
        plusNView.isClickable = hiddenCount > 0 && plusNClickListener != null
        val currentText = plusNView.text?.toString()
        if (currentText != n) {
            // Setting text from inside onLayout would ask for another layout and could loop. The
            // request climbing up from the counter stops at this view while the flag is set, and
            // finally clears the flag even if the setter throws.
            layoutSuppressed = true
            try {
                plusNView.text = n
            } finally {
                layoutSuppressed = false
            }
        }
    }

    /**
     * Iterates from the end so that removing a child does not shift the indices still to be
     * visited.
     */
    override fun removeAllViews() {
        // 保留plusN view
        for (i in flowLayout.childCount - 1 downTo 0) {
            val child = flowLayout.getChildAt(i)
            if (child !== plusNView) {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(flowLayout, null)
                flowLayout.removeViewAt(i)
            }
        }
        // Resetting the key and notifying with an empty list tells the listener that nothing is
        // hidden, and lets the next layout notify again.
        hiddenIndices = emptyList()
        lastHiddenKey = null
        onOverflowChanged?.invoke(hiddenIndices)
    }

    override fun requestLayout() {
        if (layoutSuppressed) return
        super.requestLayout()
    }

    fun setOnOverflowStateChangedListener(listener: ((List<Int>) -> Unit)?) {
        // Clearing the key makes the next layout deliver the current state to the new listener,
        // even if it is unchanged.
        onOverflowChanged = listener
        lastHiddenKey = null
    }

    fun setOnPlusNClickListener(listener: OnClickListener?) {
        plusNClickListener = listener
        // Whether the counter is clickable is still recomputed on each layout.
        ViewUtils.applyClickListener(plusNView, listener)
    }
}
