/*
 * Turns gestures from the controller's GestureDetector into page actions, reading and filling the
 * controller's cached abilities and host view models as it goes. A long press always hides the
 * float guide, then stops if the page is locked; otherwise it cancels touches already under way in
 * the fragment views, flags and emits the long press, and passes the event to the clear-mode
 * handler. A single tap posts its screen coordinates. A double tap is skipped when the digg state
 * is locked; otherwise its point, made relative to the container top, goes to the full-page view
 * model.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.ability.IPhotoFloatGuideAbility
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AwS10S0100002_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

class PostModeGestureListener(
    val controller: PostModeTouchController
) : BaseGestureListener() {

    /**
     * Returning true marks every down as handled in the value the detector returns.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onLongPress(e: MotionEvent) {
        // 长按时关闭浮层引导
        val floatGuide: IPhotoFloatGuideAbility?
        if (controller.lazyMode < 0) {
            floatGuide = controller.lazyFloatGuideAbility!!.value
        } else {
            var ability = controller.floatGuideAbility
            if (ability == null) {
                val frag = controller.host.getFragment()
                ability = if (frag != null) {
                    AbilityLocator.locate(FragmentUtils.findHost(frag, null), IPhotoFloatGuideAbility::class.java, null)
                } else null
                controller.floatGuideAbility = ability
            }
            floatGuide = ability
        }
        floatGuide?.setGuideVisible(false)
        // These early returns come after the guide is hidden, so a locked page still hides it but
        // skips the long-press action.
        if (controller.host.pageViewModel.isSwipeLocked()) return
        if (controller.host.isHalfScreen && controller.nestedHeaderAbility?.isNestedHeaderShown == true) return
        if (controller.host.pageViewModel.detailLock.value != null) return

        // cancel-downs
        controller.host.getFragment()?.view?.let { view ->
            val cancel = MotionEvent.obtain(e).also { it.action = MotionEvent.ACTION_CANCEL }
            // A copy of the event marked ACTION_CANCEL makes child views drop the press they are
            // tracking; recycling it in finally returns the copy to the pool even if dispatch
            // throws.
            try {
                view.dispatchTouchEvent(cancel)
            } finally {
                cancel.recycle()
            }
        }
        // The secondary fragment's view gets its own cancel copy, because a recycled event cannot
        // be dispatched again.
        controller.host.secondaryFragment?.view?.let { view ->
            val cancel = MotionEvent.obtain(e).also { it.action = MotionEvent.ACTION_CANCEL }
            try {
                view.dispatchTouchEvent(cancel)
            } finally {
                cancel.recycle()
            }
        }
        // The flag is set before longPressEvent is emitted, so its observers already see it.
        controller.host.pageViewModel.pendingLongPress = true
        controller.host.pageViewModel.longPressEvent.setValue(Unit)
        val host = controller.host
        host.pageViewModel.clearModeHandler?.handle(
            host.pageContext, host.secondaryFragment, host.aweme,
            e, host.params?.exploreFromGroupId, host.sharedViewModel.getCurrentGroupId(), null
        )
        super.onLongPress(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Raw coordinates are screen-based; postValue delivers them on the main thread later.
        controller.host.pageViewModel.tapPosition.postValue(Pair(e.rawX, e.rawY))
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val hasLocked = controller.viewModel.diggState.isLocked()
        if (hasLocked) return super.onDoubleTap(e)
        val rawX = e.rawX
        var rawY = e.rawY
        // The Y value is made relative to the container top: rawY 900 with screenTop 200 gives
        // 700.
        rawY -= controller.screenTop
        controller.host.fullPageViewModel?.withState(
            AwS560S0100000_26_I1(AwS10S0100002_26_I1(controller, rawX, rawY, 1), 450)
        )
        return super.onDoubleTap(e)
    }
}
