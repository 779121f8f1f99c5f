package app.ui

class TimelineParams(private val view: VideoAdjustRangeView) : DynamicParams {
    /**
     * Lazy so the width is read after the view's init has set it; later width changes are not
     * seen.
     */
    private val paddingOffset: Float by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (TimelineConstants.TIMELINE_WIDTH - view.selectRangeWidth) / 2f
    }

    override val msPerPx: Float
        get() = (TimelineConstants.UNIT_WIDTH / (view.scale * 1000))

    // Scroll offset plus the padding offset
    override val msXOffset: Int
        get() = msOffset + paddingOffset.toInt()

    // Scroll offset scaled by the current zoom
    override val msOffset: Int
        get() = (view.scrollOffset / (view.scale * 1000)).toInt()

    override val pxOffset: Int
        get() = paddingOffset.toFloat().toInt()
}
