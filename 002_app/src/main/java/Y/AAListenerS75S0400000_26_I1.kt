/*
 * Runs an Animator listener whose behaviour is chosen by `$id`, with the untyped fields cast to
 * whatever that case needs. Case 0 moves the header component's floating and background views onto
 * hardware layers while the animation runs. On end or cancel it drops those layers and sets both
 * views' translationY and the button icon's rotation back to 0. Case 1 acts only on cancel: it
 * resets and collapses the icon view, then may invoke `$buttonCallback`. A field holding a type
 * that does not match the case throws ClassCastException at the first callback that casts it.
 */
package Y

import X.BooleanRef
import X.FeatureGate55
import X.ViewUtils
import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Shared listener class; `$id` selects which behaviour an instance runs.
open class AAListenerS75S0400000_26_I1(
    @JvmField var `$timestamp`: Any?,
    @JvmField var `$twkMyRotationAnim`: Any?,
    @JvmField var `$buttonIcon`: Any?,
    @JvmField var `$buttonCallback`: Any?,
    @JvmField val `$id`: Int,
) : Animator.AnimatorListener {

    /**
     * Hardware layers let the views draw from a cached texture during the animation; the end and
     * cancel handlers must set them back to LAYER_TYPE_NONE, or the layers stay in use afterwards.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (`$id`) {
            0 -> {
                // Either view may be null, and the safe call then skips it.
                val floatingView: View? = (`$timestamp` as PostModeNestHeaderComponent).getFloatingView()
                floatingView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                val backgroundView = (`$timestamp` as PostModeNestHeaderComponent).getBackgroundView()
                backgroundView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            1 -> {
            }
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (`$id`) {
            0 -> {
                val floatingView: View? = (`$timestamp` as PostModeNestHeaderComponent).getFloatingView()
                floatingView?.setLayerType(View.LAYER_TYPE_NONE, null)
                val backgroundView = (`$timestamp` as PostModeNestHeaderComponent).getBackgroundView()
                backgroundView?.setLayerType(View.LAYER_TYPE_NONE, null)
                // The views are fetched again for the translation reset, so if one has become null
                // since the layer step it is skipped here too.
                val floatingView2: View? = (`$timestamp` as PostModeNestHeaderComponent).getFloatingView()
                if (floatingView2 != null) {
                    ViewUtils.setTranslationY(floatingView2, 0.0f)
                }
                val backgroundView2 = (`$timestamp` as PostModeNestHeaderComponent).getBackgroundView()
                if (backgroundView2 != null) {
                    ViewUtils.setTranslationY(backgroundView2, 0.0f)
                }
                // A null icon is skipped, but a non-null value that is not a TuxIconView fails the
                // cast.
                val tuxIconView = `$buttonIcon` as TuxIconView?
                if (tuxIconView != null) {
                    ViewUtils.setRotation(tuxIconView, 0.0f)
                }
            }

            1 -> {
            }
        }
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel when an animator is cancelled, so case
     * 0's layer and position resets run a second time; they set fixed values, so the result is the
     * same.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (`$id`) {
            0 -> {
                val floatingView: View? = (`$timestamp` as PostModeNestHeaderComponent).getFloatingView()
                floatingView?.setLayerType(View.LAYER_TYPE_NONE, null)
                val backgroundView = (`$timestamp` as PostModeNestHeaderComponent).getBackgroundView()
                backgroundView?.setLayerType(View.LAYER_TYPE_NONE, null)
                // The BooleanRef is shared with whoever built this listener, so once any holder
                // sets it to true, this cancel path no longer fires the callback.
                val booleanRef = `$twkMyRotationAnim` as BooleanRef
                if (!booleanRef.element) {
                    booleanRef.element = true
                    // The flag is set before the call, so a second cancel on the same ref does not
                    // invoke the callback with false again.
                    val function1 = `$buttonCallback` as Function1<Boolean, Unit>?
                    function1?.invoke(java.lang.Boolean.valueOf(false))
                }
                val floatingView2: View? = (`$timestamp` as PostModeNestHeaderComponent).getFloatingView()
                if (floatingView2 != null) {
                    ViewUtils.setTranslationY(floatingView2, 0.0f)
                }
                val backgroundView2 = (`$timestamp` as PostModeNestHeaderComponent).getBackgroundView()
                if (backgroundView2 != null) {
                    ViewUtils.setTranslationY(backgroundView2, 0.0f)
                }
                val tuxIconView = `$buttonIcon` as TuxIconView?
                if (tuxIconView != null) {
                    ViewUtils.setRotation(tuxIconView, 0.0f)
                }
            }

            1 -> {
                // When the gate is enabled, the shared flag is marked true before the view is
                // collapsed.
                if ((`$timestamp` as FeatureGate55).isEnabled()) {
                    (`$twkMyRotationAnim` as BooleanRef).element = true
                }
                // `$buttonIcon` is cast to a non-null View here, so a null value fails the cast
                // instead of being skipped as in case 0.
                ViewUtils.setTranslationY(`$buttonIcon` as View, 0.0f)
                val view = `$buttonIcon` as View
                // Collapse the view once the animation is cancelled
                val layoutParams = view.getLayoutParams() as ViewGroup.LayoutParams
                layoutParams.height = 0
                ViewUtils.setLayoutParams(view, layoutParams)
                val featureGate = `$timestamp` as FeatureGate55
                // The callback runs unless the gate is both enabled and active; for example,
                // enabled=true with active=false still invokes it, and enabled=true with
                // active=true skips it.
                if (!featureGate.isEnabled() || !featureGate.active) {
                    val function0 = `$buttonCallback` as Function0<Unit>?
                    function0?.invoke()
                }
            }
        }
    }

    final override fun onAnimationRepeat(animator: Animator) {
        when (`$id`) {
            0 -> {
            }

            1 -> {
            }
        }
    }
}
