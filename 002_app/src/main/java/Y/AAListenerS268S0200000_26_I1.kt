/*
 * Routes Animator callbacks to one of many small per-animation behaviours, chosen by the type code
 * given at construction. The first and second fields hold whatever objects that behaviour needs
 * and are cast again on every callback, so each type must be paired with objects of the matching
 * classes or the cast throws ClassCastException. Start callbacks mostly prepare views (visibility,
 * alpha, pivots, layer type, expansion). End and cancel callbacks restore state, fire a completion
 * function or start a follow-up AnimatorSet held in second. Repeat callbacks do nothing for any
 * type.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Paint
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import X.AnimatedScaleView
import X.AwemeDisplayUtils
import X.CancellableTask
import X.ChatStateHolder
import X.HapticFeedbackHolder
import X.HardwareLayerView
import X.ResultWrapper
import X.ResumableTask
import X.ScaleUtils
import X.TextLayoutView
import X.ViewUtils
import X.ViewVisibility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListFragment
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import kotlin.jvm.functions.Function0

/**
 * Shared animator listener; [type] selects which of the merged listener behaviours runs,
 * [first] and [second] are the objects that behaviour works on.
 */
open class AAListenerS268S0200000_26_I1(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField val type: Int
) : Animator.AnimatorListener {

    /**
     * Types 0 to 3 and 11 do the same work here as in onAnimationEnd, so an interrupted animation
     * leaves the same resting state as a finished one. Android calls onAnimationEnd after
     * onAnimationCancel, so for these types the restore steps and any callback in second run twice
     * on a cancel.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (this.type) {
            0 -> {
                val group = this.second as ViewGroup?
                if (group != null) {
                    // Puts the group back at alpha 1 whatever value the animation reached.
                    ViewUtils.setGroupAlpha(1.0f, group)
                }
                // promptText may be null, so it is only changed when present; 4 is View.INVISIBLE
                // in the platform's numbering.
                val view: View? = (this.first as PostModeNestHeaderComponent).promptText
                if (view != null) {
                    ViewUtils.setVisibility(4, view)
                }
                return
            }
            1 -> {
                // first may be null; when present its layer type returns to 0 (LAYER_TYPE_NONE),
                // undoing the hardware layer set in onAnimationStart.
                val view: View? = this.first as HardwareLayerView?
                if (view != null) {
                    view.setLayerType(0, null)
                }
                // The completion function is optional for this type; a null second is skipped.
                val function0 = this.second as Function0<*>?
                if (function0 != null) {
                    function0.invoke()
                    return
                }
                return
            }
            2 -> {
                (this.second as Function0<*>).invoke()
                return
            }
            3 -> {
                // The task is resumed only while still active, so a task already cancelled or
                // completed is not resumed again; this matters because both cancel and end reach
                // this branch.
                if ((this.second as CancellableTask).isActive) {
                    val continuation: ResumableTask = this.second as CancellableTask
                    ResultWrapper.constructor_impl(null)
                    // Resumes with null, so the waiting side learns only that the animation
                    // stopped, not whether it finished or was cancelled.
                    continuation.resumeWith(null)
                    return
                }
                return
            }
            // These types have nothing to undo on cancel; any end work they have still runs from
            // onAnimationEnd.
            4, 6, 8, 9, 10, 14, 15, 16 -> return
            5 -> {
                // After ScaleUtils.resetScale both axes go back to scale 1, leaving the view at
                // natural size however far the animation got; unlike the end path, cancel does not
                // touch the AnimatorSet in second.
                val animatedScaleView: View = this.first as AnimatedScaleView
                ScaleUtils.resetScale(animatedScaleView)
                animatedScaleView.setScaleX(1.0f)
                val animatedScaleView2: View = this.first as AnimatedScaleView
                ScaleUtils.resetScale(animatedScaleView2)
                animatedScaleView2.setScaleY(1.0f)
                return
            }
            7 -> {
                (this.first as StoryViewerListFragment).animating = false
                val function02 = this.second as Function0<*>?
                if (function02 != null) {
                    function02.invoke()
                    return
                }
                return
            }
            11 -> {
                // Drops any shader from the text paint when a layout and paint exist, so later
                // drawing no longer uses the shader the animation installed.
                val textLayout: Layout? = (this.first as TextLayoutView).textLayout
                if (textLayout != null) {
                    val paint: Paint? = textLayout.paint
                    if (paint != null) {
                        paint.setShader(null)
                    }
                }
                // Re-dispatches the holder's last event so its current state is applied again
                // after the shader is removed.
                val chatStateHolder = this.second as ChatStateHolder
                chatStateHolder.dispatchEvent(chatStateHolder.lastEvent)
                return
            }
            12 -> {
                // On cancel, types 12 and 13 only disable the sheet; the height and expanded-state
                // changes happen only in onAnimationEnd.
                val takoChatUIAbility: TakoChatUIAbility? = (this.second as TakoDeepThinkAssem).getChatUIAbility()
                if (takoChatUIAbility != null) {
                    takoChatUIAbility.setSheetEnabled(false)
                    return
                }
                return
            }
            13 -> {
                val takoChatUIAbility2: TakoChatUIAbility? = (this.second as TakoDeepThinkAssem).getChatUIAbility()
                if (takoChatUIAbility2 != null) {
                    takoChatUIAbility2.setSheetEnabled(false)
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Several types chain work here (invoke a function, start another AnimatorSet), so the end of
     * one animation drives the next step.
     */
    final override fun onAnimationEnd(animator: Animator) {
        when (this.type) {
            0 -> {
                val group = this.second as ViewGroup?
                if (group != null) {
                    ViewUtils.setGroupAlpha(1.0f, group)
                }
                val view: View? = (this.first as PostModeNestHeaderComponent).promptText
                if (view != null) {
                    ViewUtils.setVisibility(4, view)
                }
                return
            }
            1 -> {
                val view: View? = this.first as HardwareLayerView?
                if (view != null) {
                    view.setLayerType(0, null)
                }
                val function0 = this.second as Function0<*>?
                if (function0 != null) {
                    function0.invoke()
                    return
                }
                return
            }
            2 -> {
                (this.second as Function0<*>).invoke()
                return
            }
            3 -> {
                if ((this.second as CancellableTask).isActive) {
                    val continuation: ResumableTask = this.second as CancellableTask
                    ResultWrapper.constructor_impl(null)
                    continuation.resumeWith(null)
                    return
                }
                return
            }
            4 -> {
                // Hides the view, then resets its alpha to 1 so a later show starts opaque, before
                // the completion function runs.
                ViewUtils.setVisibility(4, this.first as View)
                ViewUtils.setViewAlpha(this.first as View, 1.0f)
                (this.second as Function0<*>).invoke()
                return
            }
            5 -> {
                val animatedScaleView: View = this.first as AnimatedScaleView
                ScaleUtils.resetScale(animatedScaleView)
                animatedScaleView.setScaleX(1.0f)
                val animatedScaleView2: View = this.first as AnimatedScaleView
                ScaleUtils.resetScale(animatedScaleView2)
                animatedScaleView2.setScaleY(1.0f)
                // When avatarView is true the AnimatorSet in second starts as a follow-up;
                // otherwise a running set is cancelled so it does not keep playing on the view
                // that was just reset.
                if ((this.first as AnimatedScaleView).avatarView) {
                    (this.second as AnimatorSet).start()
                    return
                } else if (!(this.second as AnimatorSet).isRunning()) {
                    return
                } else {
                    (this.second as AnimatorSet).cancel()
                    return
                }
            }
            6 -> {
                (this.first as StoryViewerListFragment).animating = false
                val function02 = this.second as Function0<*>?
                if (function02 != null) {
                    function02.invoke()
                    return
                }
                return
            }
            7, 8, 9, 10, 16 -> return
            11 -> {
                val textLayout: Layout? = (this.first as TextLayoutView).textLayout
                if (textLayout != null) {
                    val paint: Paint? = textLayout.paint
                    if (paint != null) {
                        paint.setShader(null)
                    }
                }
                val chatStateHolder = this.second as ChatStateHolder
                chatStateHolder.dispatchEvent(chatStateHolder.lastEvent)
                return
            }
            12 -> {
                // Collapses the frame, then sets height to -2 (WRAP_CONTENT) so it sizes to its
                // content instead of the height the animation drove, and records expanded=false.
                ViewVisibility.collapseView(this.first as FrameLayout)
                val frameLayout: View = this.first as FrameLayout
                val layoutParams: ViewGroup.LayoutParams? = frameLayout.getLayoutParams()
                if (layoutParams != null) {
                    layoutParams.height = -2
                    frameLayout.requestLayout()
                    ViewUtils.setLayoutParamsOf(frameLayout, layoutParams)
                    (this.second as TakoDeepThinkAssem).setExpanded(false)
                    val takoChatUIAbility: TakoChatUIAbility? = (this.second as TakoDeepThinkAssem).getChatUIAbility()
                    if (takoChatUIAbility != null) {
                        takoChatUIAbility.setSheetEnabled(false)
                        return
                    }
                    return
                }
                // A frame without layout params (for example one never added to a parent) ends
                // here with NullPointerException, and the expanded state and sheet are not
                // updated.
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            // Mirror of type 12 for expanding: onAnimationStart already called expandView, so end
            // only releases the height to WRAP_CONTENT and records expanded=true.
            13 -> {
                val frameLayout2: View = this.first as FrameLayout
                val layoutParams2: ViewGroup.LayoutParams? = frameLayout2.getLayoutParams()
                if (layoutParams2 != null) {
                    layoutParams2.height = -2
                    frameLayout2.requestLayout()
                    ViewUtils.setLayoutParamsOf(frameLayout2, layoutParams2)
                    (this.second as TakoDeepThinkAssem).setExpanded(true)
                    val takoChatUIAbility2: TakoChatUIAbility? = (this.second as TakoDeepThinkAssem).getChatUIAbility()
                    if (takoChatUIAbility2 != null) {
                        takoChatUIAbility2.setSheetEnabled(false)
                        return
                    }
                    return
                }
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }
            14 -> {
                (this.second as Function0<*>).invoke()
                return
            }
            15 -> {
                val sideMessageStatusReusedSkeletonUISlot = this.first as SideMessageStatusReusedSkeletonUISlot
                // The follow-up set starts only while the slot is still bound to a message; a null
                // boundMessageUuid stops the chain. The set is stored in currentAnimator before
                // start so the slot holds a reference to the running animator.
                if (sideMessageStatusReusedSkeletonUISlot.boundMessageUuid != null) {
                    val animatorSet = this.second as AnimatorSet
                    sideMessageStatusReusedSkeletonUISlot.currentAnimator = animatorSet
                    animatorSet.start()
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * No type has repeat work; every value falls through to the empty default.
     */
    final override fun onAnimationRepeat(animator: Animator) {
        when (this.type) {
            else -> return
        }
    }

    /**
     * Prepares views before the first frame, so the initial rendered state matches what the
     * animation expects.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (this.type) {
            0 -> {
                val aweme = (this.first as PostModeNestHeaderComponent).awemeHolder.aweme
                // The group is made visible only when the header is not to be hidden for the
                // current aweme; otherwise it keeps its existing visibility.
                if (!AwemeDisplayUtils.shouldHideHeader(aweme)) {
                    val group = this.second as ViewGroup?
                    if (group != null) {
                        ViewUtils.setGroupVisibility(0, group)
                    }
                    return
                }
                return
            }
            1 -> {
                val view: View? = this.first as HardwareLayerView?
                if (view != null) {
                    // 2 is LAYER_TYPE_HARDWARE: the view renders through an off-screen layer while
                    // animating, removed again on end or cancel.
                    view.setLayerType(2, null)
                    return
                }
                return
            }
            2 -> {
                (this.first as HapticFeedbackHolder).view.performHapticFeedback(0, 1)
                return
            }
            3 -> {
                (this.first as View).performHapticFeedback(0, 1)
                return
            }
            // These types need no preparation at start.
            4, 5, 6, 7, 11, 12, 15 -> return
            8 -> {
                // Types 8 and 16 make the view visible at alpha 0 so the animation begins from
                // fully transparent; pivot Y sits on the bottom edge, e.g. a 200px-tall view gets
                // pivotY 200, so scaling is anchored at the bottom.
                ViewUtils.setViewAlpha(this.first as View, 0.0f)
                ViewUtils.setVisibility(0, this.first as View)
                val view2 = this.first as View
                view2.setPivotY(view2.getHeight().toFloat())
                (this.second as Function0<*>).invoke()
                return
            }
            9 -> {
                val view3 = this.first as View
                // Pivot goes to the top start corner: x is the width under RTL layout (direction
                // 1) and 0 under LTR, so a 300px-wide RTL view pivots at x=300, y=0.
                view3.setPivotX(if (view3.getLayoutDirection() == 1) (this.first as View).getWidth().toFloat() else 0.0f)
                (this.first as View).setPivotY(0.0f)
                return
            }
            10 -> {
                // Type 10 combines type 8's transparent-but-visible setup with type 9's top start
                // corner pivot.
                ViewUtils.setViewAlpha(this.first as View, 0.0f)
                ViewUtils.setVisibility(0, this.first as View)
                val view4 = this.first as View
                view4.setPivotX(if (view4.getLayoutDirection() == 1) (this.first as View).getWidth().toFloat() else 0.0f)
                (this.first as View).setPivotY(0.0f)
                return
            }
            13 -> {
                // Expands the frame before the first frame is drawn; type 13's end step only
                // resets the height afterwards.
                ViewVisibility.expandView(this.first as FrameLayout)
                return
            }
            14 -> {
                (this.first as Function0<*>).invoke()
                return
            }
            16 -> {
                ViewUtils.setViewAlpha(this.first as View, 0.0f)
                ViewUtils.setVisibility(0, this.first as View)
                val view5 = this.first as View
                view5.setPivotY(view5.getHeight().toFloat())
                (this.second as Function0<*>).invoke()
                return
            }
            else -> return
        }
    }
}
