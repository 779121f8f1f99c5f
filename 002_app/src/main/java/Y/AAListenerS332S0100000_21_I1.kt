/*
 * Applies one-off view and state changes at animator lifecycle callbacks. The `type` code picks a
 * branch in each callback, and `target` is cast to the class that branch expects. Start branches
 * make views visible with a fixed alpha before the animation runs. End and cancel branches hide
 * views or reset them, resize images, update a state holder, invoke a callback, or dispatch an
 * update to a sticker container's data holder. If `target` does not match what the type expects,
 * the cast throws `ClassCastException` when that callback fires.
 */
package Y

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.ui.AnimatedView3
import ui.DataHolder
import ui.DimenUtils
import app.ui.DpConverter
import app.ui.FadingView
import app.ui.SecretRepliesStickerContainer
import app.ui.StateHolder
import ui.ViewUtils
import ui.ViewUtils2
import app.ui.VisibilityAnimator
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS555S0100000_21_I1

/**
 * Animator listener shared by several animations; [type] selects which behaviour runs
 * and [target] is the object that behaviour works on.
 */
class AAListenerS332S0100000_21_I1(@JvmField var target: Any?, @JvmField val type: Int) : Animator.AnimatorListener {
    /**
     * Every branch is empty, so repeats never change anything, and any type outside 0 to 14
     * matches no branch in any callback.
     */
    override fun onAnimationRepeat(animation: Animator) {
        when (this.type) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            9 -> {
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (this.type) {
            0 -> {
            }
            // The steps match type 1 in onAnimationEnd, so the view ends hidden whether the
            // animation finishes or is cancelled. The old visibility is read before setting GONE
            // (8) so animateVisibility receives the real old-to-new transition, and invalidate
            // redraws with the reset progress.
            1 -> {
                val view: AnimatedView3 = target as AnimatedView3
                view.visibleProgressHack = 0.0f
                val visibility: Int = view.getVisibility()
                view.setVisibility(8)
                VisibilityAnimator.animateVisibility(visibility, 8, view)
                view.invalidate()
            }
            2 -> {
            }
            3 -> {
            }
            // Type 4 acts only on cancel: the image becomes transparent, gets zero width and
            // height, then goes GONE. The existing LayoutParams object is edited in place and
            // passed back through setLayoutParams so the size change is applied.
            4 -> {
                ViewUtils.setImageAlpha(
                    (target as SmartImageView),
                    0.0f
                )
                val layoutParams: ViewGroup.LayoutParams = (target as SmartImageView).getLayoutParams()
                layoutParams.width = 0
                layoutParams.height = 0
                ViewUtils.setLayoutParams(
                    (target as SmartImageView),
                    layoutParams
                )
                ViewUtils.setVisibility(
                    8,
                    (target as SmartImageView)
                )
            }
            5 -> {
            }
            6 -> {
            }
            // Cancelling type 7 restores full opacity and a 72dp square size but leaves visibility
            // unchanged.
            7 -> {
                ViewUtils.setImageAlpha(
                    (target as SmartImageView),
                    1.0f
                )
                val layoutParams: ViewGroup.LayoutParams = (target as SmartImageView).getLayoutParams()
                layoutParams.width = DimenUtils.toPixels(
                    DpConverter.dpToFloat(72)
                )
                layoutParams.height = DimenUtils.toPixels(
                    DpConverter.dpToFloat(72)
                )
                ViewUtils.setLayoutParams(
                    (target as SmartImageView),
                    layoutParams
                )
            }
            8 -> {
            }
            9 -> {
            }
            // Types 10 and 11 do the same work on cancel and on end, so `animating` is always
            // cleared. `expanded` ends false for type 10 and true for type 11, whichever way the
            // animation stops.
            10 -> {
                val state: StateHolder = target as StateHolder
                state.animating = false
                state.expanded = false
            }
            11 -> {
                val state: StateHolder = target as StateHolder
                state.animating = false
                state.expanded = true
            }
            // For type 12 only cancel acts: alpha goes back to 1 while the view is hidden, so a
            // later show does not start transparent.
            12 -> {
                ViewUtils.setAlpha(
                    (target as View),
                    1.0f
                )
                ViewUtils.setVisibility(
                    8,
                    (target as View)
                )
            }
            13 -> {
            }
            14 -> {
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.type) {
            0 -> {
            }
            1 -> {
                val view: AnimatedView3 = target as AnimatedView3
                view.visibleProgressHack = 0.0f
                val visibility: Int = view.getVisibility()
                view.setVisibility(8)
                VisibilityAnimator.animateVisibility(visibility, 8, view)
                view.invalidate()
            }
            2 -> {
            }
            3 -> {
            }
            4 -> {
            }
            // Type 5 hides the image at alpha 0 only when the animation completes; a cancelled
            // type 5 leaves it as it was.
            5 -> {
                ViewUtils.setImageAlpha(
                    (target as SmartImageView),
                    0.0f
                )
                ViewUtils.setVisibility(
                    8,
                    (target as SmartImageView)
                )
            }
            6 -> {
            }
            7 -> {
            }
            // Type 8 leaves the image fully opaque and VISIBLE (0) when the animation completes.
            8 -> {
                ViewUtils.setImageAlpha(
                    (target as SmartImageView),
                    1.0f
                )
                ViewUtils.setVisibility(
                    0,
                    (target as SmartImageView)
                )
            }
            9 -> {
            }
            10 -> {
                val state: StateHolder = target as StateHolder
                state.animating = false
                state.expanded = false
            }
            11 -> {
                val state: StateHolder = target as StateHolder
                state.animating = false
                state.expanded = true
            }
            12 -> {
            }
            // The callback runs only on a normal end, not on cancel.
            13 -> {
                (target as Function0<*>).invoke()
            }
            14 -> {
                // When the container has no data holder, nothing is dispatched.
                val questionModelData: DataHolder<SecretRepliesStickerModel>? =
                    (target as SecretRepliesStickerContainer).questionModelData
                if (questionModelData != null) {
                    questionModelData.dispatch(
                        AwS555S0100000_21_I1(
                            questionModelData,
                            766
                        ),
                        true
                    )
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.type) {
            // The view is prepared and set to alpha 0 before it becomes VISIBLE, so it does not
            // appear at full opacity before the fade starts. The old visibility is captured first
            // so animateVisibility sees the change to 0.
            0 -> {
                val view: View = target as FadingView
                ViewUtils2.prepare(view)
                view.setAlpha(0.0f)
                val shownView: View = target as FadingView
                val visibility: Int = shownView.getVisibility()
                shownView.setVisibility(0)
                VisibilityAnimator.animateVisibility(visibility, 0, shownView)
            }
            1 -> {
            }
            // Types 2 and 3 both leave the view VISIBLE at alpha 0 and differ only in order. In
            // type 2 the view is briefly visible at its old alpha before alpha is set to 0.
            2 -> {
                ViewUtils.setVisibility(
                    0,
                    (target as View)
                )
                ViewUtils.setAlpha(
                    (target as View),
                    0.0f
                )
            }
            3 -> {
                ViewUtils.setAlpha(
                    (target as View),
                    0.0f
                )
                ViewUtils.setVisibility(
                    0,
                    (target as View)
                )
            }
            4 -> {
            }
            5 -> {
            }
            // Type 6 shows the image fully opaque as soon as the animation starts.
            6 -> {
                ViewUtils.setImageAlpha(
                    (target as SmartImageView),
                    1.0f
                )
                ViewUtils.setVisibility(
                    0,
                    (target as SmartImageView)
                )
            }
            7 -> {
            }
            8 -> {
            }
            // Type 9 shows the image at alpha 0, so it starts out transparent.
            9 -> {
                ViewUtils.setImageAlpha(
                    (target as SmartImageView),
                    0.0f
                )
                ViewUtils.setVisibility(
                    0,
                    (target as SmartImageView)
                )
            }
            10 -> {
            }
            11 -> {
            }
            12 -> {
            }
            13 -> {
            }
            14 -> {
            }
        }
    }
}
