/*
 * Routes Animator start, repeat, end and cancel callbacks to one of many behaviours chosen by the
 * integer kind, casting the two untyped captured values to whatever each branch expects. Start
 * events set an animating flag or report state 0 to an Unloader. End events mostly forward onShown
 * or onHidden to trackers, clear stored animators, resume a continuation or run a completion
 * lambda, and a few kinds repeat their cleanup on cancel. A kind with no branch in a callback
 * falls through to the empty AnimatorListenerAdapter default. The caller must supply first and
 * second of the types its kind casts to, or the callback throws ClassCastException when it fires.
 */
package Y

import X.AnimatorHolder
import X.BottomSheetController3
import X.BulkEditPanel
import X.CancellableContinuation2
import X.ComponentHost3
import X.DebugLogger2
import X.ImageProgressView
import X.KeyboardVisibilityEvent
import X.LayoutHolder3
import X.ListenerHolder
import X.Monitor
import X.PanelAnimator1
import X.PanelAnimator2
import X.ParentScene
import X.SceneUtils
import X.StringBuilderUtils
import X.TextEditPanelScene
import X.Tracker
import X.Unloader
import X.ViewTransitionState
import X.ViewUtils
import X.VisibilityState
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import toolbar.ToolbarView

// One listener class serving several uses: kind picks the behaviour, first and second hold its captured values.
open class ALAdapterS21S0200000_36_I1(
    var first: Any?,
    var second: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {
    final override fun onAnimationStart(
        animation: Animator,
    ) {
        // Only kinds 4 and 12 react to start. Kind 4 clears the same flag in onAnimationEnd, so
        // isAnimating is true for the whole run.
        when (kind) {
            4 -> {
                (first as AnimatorHolder).isAnimating = true
            }
            12 -> {
                (first as Unloader?)?.onStateChange(0)
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    final override fun onAnimationRepeat(
        animation: Animator,
    ) {
        // Only kind 15 reacts to repeat. Here first must be a ValueAnimator and second an
        // ImageProgressView, which is restarted and updated once per repeat.
        when (kind) {
            15 -> {
                super.onAnimationRepeat(animation)
                // The text is appended to a builder from acquire and then passed through release,
                // whose result is the logged message.
                DebugLogger2.log(StringBuilderUtils.release(StringBuilderUtils.acquire().append("receive onAnimationRepeat: ").append((first as ValueAnimator).isRunning).append(' ')))
                (second as ImageProgressView).restartProgress()
                (second as ImageProgressView).updateProgress()
            }
            else -> {
                super.onAnimationRepeat(animation)
            }
        }
    }

    final override fun onAnimationEnd(
        animation: Animator,
    ) {
        // Most end branches notify the tracker owned by first and then the optional Tracker in
        // second. Kinds 0 and 18 are the shown variants, and kinds 1 and 19 are the hidden ones.
        when (kind) {
            0 -> {
                (first as PanelAnimator2).tracker?.onShown()
                (second as Tracker?)?.onShown()
            }
            1 -> {
                (first as PanelAnimator2).tracker?.onHidden()
                (second as Tracker?)?.onHidden()
            }
            2 -> {
                // If the target view is no longer attached, kinds 2 and 3 return here, so neither
                // tracker is notified.
                if (!(first as ViewTransitionState).targetView.isAttachedToWindow()) {
                    return
                }
                (first as ViewTransitionState).tracker?.onShown()
                // The runnable is posted, so it runs after this callback returns, which means
                // second's tracker is notified before it runs.
                HandlerHook.viewPost((first as ViewTransitionState).hostView, ARunnableS132S0100000_36_I1((first as ViewTransitionState), 8))
                (second as Tracker?)?.onShown()
            }
            3 -> {
                super.onAnimationEnd(animation)
                if (!(first as ViewTransitionState).targetView.isAttachedToWindow()) {
                    return
                }
                (first as ViewTransitionState).tracker?.onHidden()
                (second as Tracker?)?.onHidden()
            }
            4 -> {
                (first as AnimatorHolder).callback?.notifyEnd((second as ListenerHolder))
                (first as AnimatorHolder).isAnimating = false
            }
            5 -> {
                super.onAnimationEnd(animation)
                (second as BulkEditPanel).delegate.onHidden()
                (first as Tracker).onHidden()
            }
            // Kinds 6, 7 and 13 call delegate.onShown and then finish on the object in second, and
            // notify first, a non-null Tracker, last.
            6 -> {
                (second as BulkEditPanel).delegate.onShown()
                (second as BulkEditPanel).finish()
                (first as Tracker).onShown()
            }
            7 -> {
                (second as Monitor).delegate.onShown()
                (second as Monitor).finish()
                (first as Tracker).onShown()
            }
            8 -> {
                (first as View?)?.layoutParams?.height = when ((second as KeyboardVisibilityEvent).state) {
                  VisibilityState.SHOW -> {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                  }
                  else -> {
                    TextEditPanelScene.collapsedHeight
                  }
                }
                (first as View?)?.requestLayout()
            }
            9 -> {
                ViewUtils.setVisibility(View.GONE, (first as LayoutHolder3).contentView)
                // The gpm view is shown only when the scene is not a showing ParentScene. The cast
                // with as? passes null for any other scene type.
                if (!SceneUtils.isShowing((first as LayoutHolder3).scene as? ParentScene)) {
                    (first as LayoutHolder3).scene?.findViewById<View>(R.id.gpm)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                }
                (second as () -> Unit)()
            }
            10 -> {
                (first as ComponentHost3).enterAnimator = null
                (second as () -> Unit)()
            }
            11 -> {
                (first as ComponentHost3).exitAnimator = null
                (second as () -> Unit)()
            }
            12 -> {
                (second as AnimatorSet).start()
                (first as Unloader?)?.onStateChange(1)
            }
            13 -> {
                (second as BottomSheetController3).delegate.onShown()
                (second as BottomSheetController3).finish()
                (first as Tracker).onShown()
            }
            14 -> {
                super.onAnimationEnd(animation)
                (first as CancellableContinuation2).resume(AwS570S0100000_36_I1((second as ValueAnimator), 1004), Unit)
            }
            16 -> {
                super.onAnimationEnd(animation)
                // The view is rotated to 180 degrees when expandState is 1 and to 0 otherwise.
                // Cancel applies the same rule, so the final angle does not depend on how the
                // animation stopped.
                ViewUtils.setRotation((first as View), when ((second as ToolbarView).expandState) {
                  1 -> {
                    180.0f
                  }
                  else -> {
                    0.0f
                  }
                })
            }
            17 -> {
                super.onAnimationEnd(animation)
                (first as (() -> Unit)?)?.invoke()
            }
            18 -> {
                ((first as PanelAnimator1).tracker)?.onShown()
                (second as Tracker?)?.onShown()
            }
            19 -> {
                ((first as PanelAnimator1).tracker)?.onHidden()
                (second as Tracker?)?.onHidden()
            }
            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    final override fun onAnimationCancel(
        animation: Animator,
    ) {
        // Only kinds 9, 16 and 17 act on cancel. Kind 17 runs the optional lambda both on end and
        // on cancel, but notifies batchViewStateListener only on cancel.
        when (kind) {
            9 -> {
                ViewUtils.setVisibility(View.GONE, (first as LayoutHolder3).contentView)
                if (!SceneUtils.isShowing((first as LayoutHolder3).scene as? ParentScene)) {
                    (first as LayoutHolder3).scene?.findViewById<View>(R.id.gpm)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                }
            }
            16 -> {
                super.onAnimationCancel(animation)
                ViewUtils.setRotation((first as View), when ((second as ToolbarView).expandState) {
                  1 -> {
                    180.0f
                  }
                  else -> {
                    0.0f
                  }
                })
            }
            17 -> {
                super.onAnimationCancel(animation)
                (first as (() -> Unit)?)?.invoke()
                (second as ToolbarView).batchViewStateListener.notifyChanged()
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }
}
