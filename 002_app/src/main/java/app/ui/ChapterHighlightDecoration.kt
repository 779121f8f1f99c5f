/*
 * Draws a filled rectangle over the list item at highlightState.position and can slide its edges
 * in from another spot. Each draw, LIZJ rebuilds the rect from that item's view minus the offsets
 * held in highlightState. animateHighlight sets those offsets, shrinks them to zero over 250 ms
 * and invalidates the list so LIZJ runs again each frame.
 */
package app.ui

import X._00HM
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChapterHighlightDecoration(
    private val recyclerView: PowerListView
) : _00HM() {

    private val paint = LazyFactory.create { Paint() }
    private val highlightRect = Rect()
    private val highlightState = SelectionState9()
    private var animator: Animator? = null

    override fun LIZJ(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        // A negative position means nothing is highlighted, and an item with no bound view holder,
        // such as one scrolled off screen, draws nothing.
        if (highlightState.position >= 0) {
            recyclerView.findViewHolderForAdapterPosition(
                highlightState.position
            )?.itemView?.let {
                highlightRect.set(
                    it.left,
                    it.top - highlightState.topOffset,
                    it.right,
                    it.bottom - highlightState.bottomOffset
                )
                canvas.drawRect(highlightRect, paint.value as Paint)
            }
        }
    }

    fun animateHighlight(selected: View?, current: View, direction: Int, sentinelPosition: Int) {
        if (LazyFlagHolderB2.isEnabled()) return
        val (topOffset, bottomOffset) = when {
            // The rect starts over selected: with current.top 300 and selected.top 100, topOffset
            // is 200, so the drawn top is 100 at value 1, 200 at 0.5 and 300 at 0.
            selected != null -> current.top - selected.top to current.bottom - selected.bottom
            // The rect starts above the list, with its bottom edge at 0 and its top two item
            // heights higher.
            direction < sentinelPosition -> current.let {
                it.bottom + it.height to it.bottom
            }
            else -> {
                // The rect starts at the parent's bottom edge and rises into place; if the parent
                // is not a View, nothing animates.
                val parent = current.parent as? View ?: return
                parent.height.let {
                    (current.top - it) to (current.top - it - current.height)
                }
            }
        }
        // Cancelling first makes the old animator's end listener clear the field before the new
        // animator is stored, so the new one is not lost.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = InterpolatorFactory.standard()
            duration = 250
            addUpdateListener {
                (it.animatedValue as Float).let { offset ->
                    highlightState.topOffset = (topOffset * offset).toInt()
                    highlightState.bottomOffset = (bottomOffset * offset).toInt()
                }
                recyclerView.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
            start()
        }
    }
}
