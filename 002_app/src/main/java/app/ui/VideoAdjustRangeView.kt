/*
 * Shows a timeline panel that inflates a frame strip, a fixed-width selection rectangle and a
 * draggable cursor, and turns their touches into CursorTouchListener calls. The selection width is
 * the timeline width minus two 86 dp images, and the strip is padded so that its frames line up
 * inside the selection. Every horizontal scroll adds dx to scrollOffset, which TimelineParams
 * divides by scale times 1000 to get a millisecond offset.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import online.lihon.tiktok.R

/**
 * Adjust timeline
 */
class VideoAdjustRangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val hasLegacyLayout: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LayoutConfig.isCompact(context)
    }

    var frameSeekListener: FrameSeekCallback? = null

    var selectedRange: SelectedRange? = null

    private var enabled = true

    var selectRangeWidth = TimelineConstants.DEFAULT_SELECT_WIDTH
    var cursorTouchListener: CursorTouchListener? = null
    var onScrollerChange: ((int: Int) -> Unit)? = null
    // Set by VideoAdjustFragment
    var frameCacheProvider: FrameCacheProvider? = null

    var curStartTimeEvent = EventLiveData<Long>()
    var rangeSeekEvent = EventLiveData<Long>()
    var onScrollTouchUp = EventLiveData<Long>()
    var scale = 0f
    var scrolling = false
    /**
     * TimelineParams computes its padding from selectRangeWidth lazily, so it picks up the width
     * set in init, provided it is first read after construction.
     */
    val dynamicParams: DynamicParams = TimelineParams(this)
    private val viewRect: View
    private val translatableView: TranslatableView
    val frameRecycler: RecyclerView
    /**
     * Running total of every horizontal dx from onScrolled.
     */
    var scrollOffset = 0

    init {
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.c0x, this, true)
        frameRecycler = view.findViewById(R.id.j1l)
        viewRect = view.findViewById(R.id.view_rect)
        translatableView = view.findViewById(R.id.h2t)

        val topBottomMargin = DimenUtils.dpToPx(2)
        val imgWidth = DimenUtils.dpToPx(86)
        val strokeView = view.findViewById<View>(R.id.akc)
        // For example, with a 1080 px timeline and 86 dp equal to 258 px, the selection is 1080 -
        // 516 = 564 px wide.
        selectRangeWidth = TimelineConstants.TIMELINE_WIDTH - 2 * imgWidth
        viewRect.layoutParams.width = (selectRangeWidth)
        // The stroke is topBottomMargin wider on each side than the selection rectangle.
        strokeView.layoutParams.width = (selectRangeWidth + 2 * topBottomMargin)

        // If the sheet colour does not resolve, both stroke views keep their inflated backgrounds.
        AttrResolver.resolveColor(ThemeAttrs2.resolveSheetAttr(), context)?.let { strokeColor ->
            view.findViewById<View>(R.id.akd)?.setBackgroundColor(strokeColor)
            view.findViewById<View>(R.id.ak1)?.setBackgroundColor(strokeColor)
        }
        frameRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Centre the frames inside the selection range
        val padding = (TimelineConstants.TIMELINE_WIDTH - selectRangeWidth) / 2
        PaddingUtils.setPaddingRelative(frameRecycler, padding, paddingTop, padding, paddingBottom)
        // Lets the frames draw into the padding, so the strip can scroll through the selection.
        frameRecycler.clipToPadding = false
        // The horizontal move position is truncated to Long and used as the cursor position.
        translatableView.setOnMoveListener { _, x: Float, _ -> cursorTouchListener?.onFramePickChange(x.toLong()) }
        translatableView.setOnMoveDownListener { cursorTouchListener?.onCursorDown() }
        translatableView.setOnMoveUpListener { cursorTouchListener?.onCursorUp() }
        frameRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dx
                onScrollerChange?.invoke(scrollOffset)
            }
        })
    }
}
