/*
 * Runs an Animator listener selected by `$id`, where each case gives the four untyped fields its
 * own meaning. Case 0 and case 2 act on end, but only while the LiveVisibilityState's
 * featureEnabledCache is true. Case 0 runs the `$view` callback and restores the blur image's
 * alpha. Case 2 hides the `$view` group, updates the constraint layout and then runs `$action`.
 * Case 1 clears the animation state of `$this` on end and, on cancel, restores both views through
 * the ViewVisibility5 held in `$view`. Start and repeat do nothing for any case.
 */
package Y

import X.LiveVisibilityState
import X.ViewUtils
import X.ViewUtils4
import X.ViewVisibility5
import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.functions.Function0

// Shared listener class; `$id` selects which behaviour an instance runs.
open class AAListenerS76S0400000_28_I1(
    @JvmField var `$this`: Any?,
    @JvmField var `$view`: Any?,
    @JvmField var `$blurImage`: Any?,
    @JvmField var `$action`: Any?,
    @JvmField val `$id`: Int,
) : Animator.AnimatorListener {

    final override fun onAnimationRepeat(animator: Animator) {
        when (`$id`) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (`$id`) {
            0 -> {
                val liveVisibilityState = `$this` as LiveVisibilityState
                if (liveVisibilityState.featureEnabledCache) {
                    (`$view` as Function0<Unit>).invoke()
                    // `!=` compares two ViewGroups, which do not override equals, so the alpha is
                    // restored only when `$blurImage` and `$action` are different views; when both
                    // hold the same view, or both are null, this step is skipped.
                    if (`$blurImage` as ViewGroup? != `$action` as ViewGroup?) {
                        ViewUtils.setAlpha(1.0f, `$blurImage` as ViewGroup?)
                    }
                }
            }

            1 -> {
                // A cancelled animation also ends, so for case 1 this runs after the restore in
                // onAnimationCancel.
                ViewUtils4.clearAnimationState(`$this` as View?)
            }

            2 -> {
                val liveVisibilityState2 = `$this` as LiveVisibilityState
                if (liveVisibilityState2.featureEnabledCache) {
                    val view: ViewGroup? = `$view` as ViewGroup?
                    if (view != null) {
                        // Alpha is set back to 1 before the view is hidden, so it shows fully
                        // opaque the next time it is made visible.
                        ViewUtils.setAlpha(1.0f, view)
                    }
                    // The order is hide, then updateLayout, then `$action`, so the action runs
                    // after the layout change has been requested.
                    val view2: ViewGroup? = `$view` as ViewGroup?
                    if (view2 != null) {
                        // 8 is View.GONE, so the group is taken out of layout before updateLayout
                        // runs.
                        ViewUtils.setVisibility(8, view2)
                    }
                    ((`$this` as LiveVisibilityState?)!!).updateLayout(0, `$blurImage` as ConstraintLayout?)
                    (`$action` as Function0<Unit>).invoke()
                }
            }
        }
    }

    final override fun onAnimationCancel(animator: Animator) {
        when (`$id`) {
            0 -> {
            }

            1 -> {
                // Both `!!` checks throw if `$view` is null; each restore takes its target view as
                // nullable.
                val voteGroup: ViewVisibility5? = `$view` as ViewVisibility5?
                voteGroup!!.restoreView(`$blurImage` as View?)
                val view2: ViewVisibility5? = `$view` as ViewVisibility5?
                view2!!.restoreView(`$action` as View?)
            }

            2 -> {
            }
        }
    }

    final override fun onAnimationStart(animator: Animator) {
        when (`$id`) {
            0 -> {
            }

            1 -> {
            }

            2 -> {
            }
        }
    }
}
