/*
 * Finishes a segment animation on behalf of owner. Unless the host activity is finishing, it flags
 * the player for restore and swaps the title for the anchor view. When deleteSegment is true, it
 * also marks the matching segment deleted. It then refreshes the adapter, pushes the presenter's
 * selected time to the bottom bar and clears isPendingDelete.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector

class DeleteAnimationEndListener(
    val owner: CutVideoFragment3,
    val deleteSegment: Boolean
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val activity = owner.mActivity
        // A null mActivity does not stop the work; only a finishing activity does.
        if (activity != null && activity.isFinishing) {
            return
        }
        val speedVm = owner.speedViewModel!!
        speedVm.setState { copy(needRestorePlayer = true) }
        ViewUtils.setTextViewVisibility(View.GONE, owner.titleTextView)
        ViewUtils.setViewVisibility(View.VISIBLE, owner.anchorView)

        if (deleteSegment) {
            val videoVm = owner.videoEditViewModel!!
            // Both sides of the match use segmentKey(true), so keys compare in the same form.
            val segmentKey = ListProtector.get(videoVm.getSegments(), owner.listViewModel!!.coroutineLabel).segmentKey(true)
            val context = videoVm.contextData.value
            if (context != null) {
                // Marks the first segment with the same key as the selected one as deleted
                context.videoSegmentList.firstOrNull { segmentKey == it.segmentKey(true) }?.let {
                    val deleteHandler = videoVm.deleteHandler
                    if (deleteHandler != null) {
                        System.currentTimeMillis()
                        deleteHandler.fragment.segmentAdapter?.removeSegment(it)
                    }
                    it.isDeleted = true
                }
            }
        }
        owner.segmentAdapter!!.needsRefresh = true
        owner.bottomBarViewModel!!.setSelectedTime(owner.presenter!!.getCurrentState().selectedTime)
        // Cleared last, once the refresh flag and the selected time are in place.
        owner.isPendingDelete = false
    }
}
