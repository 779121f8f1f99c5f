/*
 * Runs after a layout pass to adjust the constraints of a share item's row. Items whose key is not
 * "playback_speed" get the target view reconnected to the anchor view. The "playback_speed" item
 * moves its frame layout under the target view only when the two overlap horizontally. It then
 * lets the share item bind its container and extra content, and gives the target a 6 dp margin.
 * Both branches end by unregistering the listener, so the work happens on one layout pass.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.AwS532S0100000_29_I1

class PlaybackSpeedLayoutListener(
    @JvmField val holder: ItemHolder3,
    @JvmField val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val itemHolder = this.holder
        // A null share item or key is unequal to "playback_speed", so it takes the anchor branch.
        if (itemHolder.shareItem?.key() != "playback_speed") {
            val parent = itemHolder.targetView.parent as ConstraintLayout
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(parent)
            constraintSet.connect(itemHolder.targetView.id, 7, itemHolder.anchorView.id, 6)
            constraintSet.applyTo(parent)
        } else {
            // The extra view only moves below the target when the two overlap horizontally
            val overlaps = if (RtlUtils3.isRtl()) itemHolder.frameLayout.right - itemHolder.targetView.left > DimenUtils.roundToInt(DpConverter.dpToPx(8)) else itemHolder.targetView.right - itemHolder.frameLayout.left > DimenUtils.roundToInt(DpConverter.dpToPx(8))
            // The overlap is measured from the side the text starts on. In left-to-right with 8 dp
            // at 8 px, a target right edge of 300 and a frame left edge of 290 give 10, which
            // counts as overlap.
            if (overlaps) {
                val layout: FrameLayout = itemHolder.frameLayout
                val parent = layout.parent as ConstraintLayout
                val constraintSet = ConstraintSetBuilder()
                constraintSet.clone(parent)
                constraintSet.clear(layout.id, 6)
                constraintSet.clear(layout.id, 7)
                constraintSet.clear(layout.id, 3)
                constraintSet.clear(itemHolder.targetView.id, 4)
                constraintSet.clear(itemHolder.hintView.id, 4)
                constraintSet.connect(layout.id, 3, itemHolder.targetView.id, 4)
                constraintSet.connect(layout.id, 6, itemHolder.targetView.id, 6)
                constraintSet.connect(layout.id, 7, 0, 7)
                constraintSet.applyTo(parent)
                (itemHolder.shareItem as? BindableItem)?.bindContainer(itemHolder.itemView.context, layout)
                (itemHolder.shareItem as? BindableItem)?.bindExtra(itemHolder.itemData, itemHolder.position, itemHolder.payload, AwS532S0100000_29_I1(itemHolder, 1197))
                RtlUtils.updateMargins(itemHolder.targetView, null, DimenUtils.roundToInt(DpConverter.dpToPx(6)), null, null, false, 29)
            }
        }
        // Without this removal, every later layout pass would rerun the branch and re-clone the
        // constraints.
        ViewUtils.removeGlobalLayoutListener(this.view.viewTreeObserver, this)
    }
}
