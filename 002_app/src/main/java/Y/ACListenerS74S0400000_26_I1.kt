/*
 * Reacts to layout changes in one of two ways chosen by kind, with the four constructor slots cast
 * differently in each branch. Kind 0 keeps a shared layout listener attached to whichever view
 * inside a container currently has a given id, tracking that view through an ObjectRef, and then
 * runs a callback on every layout pass. Kind 1 runs once per attachment: for a slot with a bound
 * message it snaps two views to a fixed width, then animates them back to the measured width while
 * fading a third view in. It hands a delayed reverse animation to the listener of that first
 * animation.
 */
package Y

import X.DimenUtils
import X.DpConverter
import X.InterpolatorFactory
import X.ObjectRef
import X.ViewUtils
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import online.lihon.tiktok.R

class ACListenerS74S0400000_26_I1(
    var container: Any?,
    var holder: Any?,
    var listener: Any?,
    var callback: Any?,
    val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // Move the layout listener over when the tracked child view is replaced
                val anchorView = holder as ObjectRef<View?>
                val newAnchor = (container as ViewGroup).findViewById<View>(R.id.evx)
                // The lookup is compared by reference. If the id is no longer found, the listener
                // is removed, element becomes null and nothing is attached.
                if (newAnchor != (anchorView as ObjectRef<*>).element) {
                    anchorView.element?.removeOnLayoutChangeListener(
                        listener as View.OnLayoutChangeListener?
                    )
                    anchorView.element = newAnchor
                    newAnchor?.addOnLayoutChangeListener(
                        listener as View.OnLayoutChangeListener?
                    )
                }
                (callback as Function0<Unit?>?)!!.invoke()
            }

            1 -> {
                // Removing itself first makes this branch one-shot, so later layouts of the view
                // do not restart the animation.
                view.removeOnLayoutChangeListener(this)
                val slot = container as SideMessageStatusReusedSkeletonUISlot
                // Without a bound message, the only effect is the removal above.
                if (slot.boundMessageUuid != null) {
                    val customWidth = DimenUtils.convert(
                        DpConverter.convert(36)
                    )
                    // The measured width is read before any layout params change, so it is the
                    // width the animations return to.
                    val startWidth = view.width
                    val holderView = holder as View
                    // Both views snap to the fixed width at once. For example, with a view width
                    // of 200 and a customWidth of 100, they jump to 100, grow back to 200 over 250
                    // ms, and the deferred set later takes them from 200 to 100.
                    holderView.layoutParams.width = customWidth
                    ViewUtils.applyLayoutParams(holderView, holderView.layoutParams)
                    val listenerView = listener as View
                    listenerView.layoutParams.width = customWidth
                    ViewUtils.applyLayoutParams(listenerView, listenerView.layoutParams)
                    // Shrink both views and fade out the third after a delay
                    val expandSet = AnimatorSet()
                    val expandAnimators = arrayOfNulls<Animator>(3)
                    expandAnimators[0] = SideMessageStatusReusedSkeletonUISlot.createWidthAnimator(
                        startWidth, customWidth, holder as View
                    )
                    expandAnimators[1] = SideMessageStatusReusedSkeletonUISlot.createWidthAnimator(
                        startWidth, customWidth, listener as View
                    )
                    expandAnimators[2] = ObjectAnimator.ofFloat(
                        callback as View, "alpha", 1.0f, 0.0f
                    )
                    expandSet.playTogether(
                        *expandAnimators as Array<Animator>
                    )
                    expandSet.interpolator = InterpolatorFactory.createInterpolator()
                    expandSet.duration = 250L
                    // The 3000 ms start delay applies only to this set, which is never started
                    // here.
                    expandSet.startDelay = 3000L
                    expandSet.addListener(
                        AAListenerS11S0401000_26_I1(
                            container as SideMessageStatusReusedSkeletonUISlot,
                            callback as View,
                            holder as View,
                            listener as View,
                            customWidth,
                            1
                        )
                    )
                    // Restore the original widths and fade the third view back in
                    val collapseSet = AnimatorSet()
                    val collapseAnimators = arrayOfNulls<Animator>(3)
                    collapseAnimators[0] = SideMessageStatusReusedSkeletonUISlot.createWidthAnimator(
                        customWidth,
                        startWidth,
                        holder as View
                    )
                    collapseAnimators[1] = SideMessageStatusReusedSkeletonUISlot.createWidthAnimator(
                        customWidth,
                        startWidth,
                        listener as View
                    )
                    collapseAnimators[2] = ObjectAnimator.ofFloat(
                        callback as View, "alpha", 0.0f, 1.0f
                    )
                    collapseSet.playTogether(
                        *collapseAnimators as Array<Animator>
                    )
                    collapseSet.interpolator = InterpolatorFactory.createInterpolator()
                    collapseSet.duration = 250L
                    // expandSet is given to the collapse animation's listener, which is the only
                    // place this code makes it reachable after the call.
                    collapseSet.addListener(
                        AAListenerS268S0200000_26_I1(
                            container as SideMessageStatusReusedSkeletonUISlot,
                            expandSet,
                            15
                        )
                    )
                    (container as SideMessageStatusReusedSkeletonUISlot).currentAnimator =
                        collapseSet
                    collapseSet.start()
                }
            }

            else -> {}
        }
    }
}
