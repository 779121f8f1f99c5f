/*
 * Turns sticker callbacks into a single "double tap" callback that receives the sticker index.
 * onStickerDoubleTapped arms a pending tap by storing the index and the time, and fires on a
 * matching second call. onStickerActivated fires at once for models that support a tap action.
 * onSingleTapConfirmed clears the stored time, so the next sticker tap only re-arms. Every other
 * callback does nothing.
 */
package app.ui

import android.graphics.RectF
import android.view.MotionEvent

/**
 * Invokes a callback when a sticker is tapped twice within three seconds, or when it is activated directly.
 */
class DoubleTapDetector(
    ownerParams: AbilityProvider4,
    val onDoubleTap: (Int) -> Unit
) : BaseTouchView(), StickerCallback4, GestureListener {

    // --- Double-tap tracking ---
    var lastTapTime: Long = 0L
    /**
     * Stays null until the first qualifying tap. It is set back to null when the callback fires,
     * and together with lastTapTime it forms the pending-tap state.
     */
    var lastTappedIndex: Int? = null

    // --- Sticker models via AbilityProvider4 ---
    val lazyStickerModels: Slot4<List<StickerItem7>> =
        LazyFactory.create { ownerParams.stickerItems() }

    override fun getPriority(): Int = 100

    // --- StickerCallback implementation ---

    override fun onStickerDoubleTapped(index: Int): Boolean {
        // An unknown index or a model without double-tap support returns false and leaves the
        // pending-tap state unchanged.
        val model = StickerLookup.find(index, lazyStickerModels.value) ?: return false
        if (!model.supportsDoubleTapAction()) return false

        val lastIndex = lastTappedIndex

        // Example: index 4 is tapped at t=10000, so state is stored. Tapping index 4 again at
        // t=12500 gives a gap of 2500, which is under 3000, so the callback fires. At t=13000 the
        // gap is 3000, which is not under 3000, so the tap re-arms instead. A different index
        // always re-arms.
        if (System.currentTimeMillis() - lastTapTime < 3000L && lastIndex != null && lastIndex == index) {
            lastTappedIndex = null
            onDoubleTap(index)
            // Resetting the time means a third quick tap starts a new pair instead of firing
            // again.
            lastTapTime = 0L
            return true
        }

        lastTappedIndex = index
        lastTapTime = System.currentTimeMillis()
        return false
    }

    /**
     * Fires straight away and does not read or change the pending-tap state.
     */
    override fun onStickerActivated(index: Int): Boolean {
        val model = StickerLookup.find(index, lazyStickerModels.value) ?: return false
        if (model.supportsTapAction()) {
            onDoubleTap(index)
            return true
        }
        return false
    }

    // --- GestureListener implementation ---

    override fun isTouchEnabled(): Boolean = true

    /**
     * With lastTapTime at 0, the time check in onStickerDoubleTapped fails, so a tap after a
     * confirmed single tap can't complete a pair.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        lastTapTime = 0L
        return (this as Any) is ConsumingTouchHandler
    }

    // --- No-op implementations ---

    override fun onStickerShown(index: Int, type: StickerType, x: Float, y: Float, rect: RectF, offsetY: Float) {}
    override fun onStickerRemoved(index: Int) {}
    override fun onStickerDragged(x: Float, index: Int, rect: RectF) {}
    override fun onStickerFlingCheck(x: Float, index: Int, rect: RectF): Boolean = false
    override fun onStickerScaled(index: Int, x: Float, y: Float, rect: RectF) {}
    override fun onStickerAdded(index: Int) {}
    override fun onTapIndexChanged(index: Int) {}
    override fun onStickerHoldCheck(x: Float, index: Int, rect: RectF): Boolean = false
    override fun onLayoutReset() {}
    override fun onStickerFocusChanged(index: Int, hasFocus: Boolean) {}
    override fun onStickerReleased(index: Int) {}
    override fun onIndexChanged(index: Int) {}
    override fun onModeChanged(index: Int, type: StickerType) {}
    override fun onStickerTouched(index: Int, type: StickerType, x: Float, y: Float) {}
    override fun onStickerMoved(x: Float, y: Float, index: Int, rect: RectF, type: StickerType): Boolean = false
    override fun onRotateStart() {}
    override fun onScaleStart() {}
    override fun onPanStart() {}
    override fun onPanEnd() {}
    override fun onGestureStart() {}
    override fun onGestureEnd() {}
    override fun onRawTouch(event: MotionEvent?) {}
}
