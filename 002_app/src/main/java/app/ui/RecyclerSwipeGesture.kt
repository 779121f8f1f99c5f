/*
 * Watches touches on a chat RecyclerView through an item touch listener that is registered at
 * construction. Start coordinates and the flags it keeps are shared with that listener. The swipe
 * threshold is given in dp and converted to pixels once. release unregisters the listener, marks
 * the gesture released and clears scrollEnabled and startX. onGestureEnd only clears condition.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * 聊天列表滑动拦截器
 *
 * @param recyclerView 当前列表
 * @param onEnd       回调
 * @param thresholdDp 滑动阈值（dp）
 */
class RecyclerSwipeGesture(
    recyclerView: PowerListView,
    onEnd: () -> Unit,
    thresholdDp: Int
) : GestureTarget {

    @JvmField
    var startY: Float = 0f

    @JvmField
    var startX: Float = 0f

    @JvmField
    var scrollEnabled: Boolean = false

    @JvmField
    var condition: Boolean = false

    @JvmField
    var released: Boolean = false

    @JvmField
    val recyclerView: RecyclerView = recyclerView

    @JvmField
    val onEnd: () -> Unit = onEnd

    @JvmField
    val threshold: Int = PixelUtils.px(DensityUtils.dp(thresholdDp))

    @JvmField
    val touchListener: SwipeTouchListener = SwipeTouchListener(this)

    init {
        recyclerView.addOnItemTouchListener(touchListener)
    }

    override fun onGestureEnd() {
        condition = false
    }

    /**
     * Once release runs, touchListener no longer receives events from recyclerView. The released
     * flag stays true.
     */
    override fun release() {
        released = true
        recyclerView.removeOnItemTouchListener(touchListener)
        scrollEnabled = false
        startX = 0f
    }
}
