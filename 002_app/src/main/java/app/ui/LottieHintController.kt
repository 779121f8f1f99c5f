/*
 * Shows an effect's hint inside a host FrameLayout, as text or as a Lottie animation loaded from a
 * URL. show inflates layout ddg into the container and hides the hint text. It then either reveals
 * the text at once through showHint or starts a composition load whose listeners are kept in
 * fields. hide undoes all of it: it detaches those listeners, cancels both animation paths and
 * removes the inflated view. hostLayout, lottieView, lottieAnimation and hintTextView are filled
 * only by show, and the other methods skip any of them that are still null.
 */
package app.ui

import Y.ALAdapterS23S0200000_38_I1
import Y.ALAdapterS25S0100000_38_I1
import Y.ARunnableS134S0100000_38_I1
import Y.ARunnableS89S0200000_38_I1
import Y.AUListenerS229S0200000_26_I1
import android.animation.ValueAnimator
import android.text.InputFilter
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.panel.guide.ExtraParams
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS541S0100000_38_I1
import online.lihon.tiktok.R

/**
 * effect supplies the hint text and hint file. params must be non-null with isLottieValid set, or
 * show does nothing.
 */
class LottieHintController(
    @JvmField val effect: Effect,
    @JvmField val params: ExtraParams?,
    context: StickerHintCallback?,
    diContainer: DiContainer?,
    hostArgs: View,
    panel: View
) : HintPanel, DiContainerOwner {
    @JvmField
    var animator: ValueAnimator? = null

    /**
     * This is kept so hide can detach the same listeners from a load that is still pending.
     */
    @JvmField
    var compositionTask: LottieTask<LottieComposition>? = null
    @JvmField
    val context: HintCallback? = context
    @JvmField
    val diContainer: DiContainer?
    @JvmField
    var hostLayout: FrameLayout? = null

    @JvmField
    var hintTextView: TuxTextView? = null

    @JvmField
    var lottieAnimation: LottieAnimationView? = null

    @JvmField
    var lottieRoot: ConstraintLayout? = null
    @JvmField
    var lottieView: View? = null
    @JvmField
    val panel: View
    @JvmField
    val hostArgs: View
    @JvmField
    var placeholderView: View? = null
    /**
     * Reported by isShowing. show, showHint and hide each write it.
     */
    @JvmField
    var showing = false
    @JvmField
    var duration = 3000.toLong()
    @JvmField
    val lazyMode: Int = FeatureFlags52.injectMode
    @JvmField
    val featureFlagLazy: LazyValue<*>?
    @JvmField
    val failureListener: HintFailureListener<Throwable>
    /**
     * Both listeners are created once in init and kept, so hide removes the exact instances that
     * show added.
     */
    @JvmField
    val successListener: HintCompositionListener<LottieComposition>
    @JvmField
    val hideRunnable: ARunnableS134S0100000_38_I1 = ARunnableS134S0100000_38_I1(this, 298)
    /**
     * Returns false, and starts nothing, when the view is null or LottieMode.mode is neither 1 nor
     * 2.
     */
    fun playAnimation(repeatCount: Int, lottieAnimationView: LottieAnimationView?): Boolean {
        if (lottieAnimationView == null) {
            return false
        }
        val mode = LottieMode.mode
        if (mode != 1 && mode != 2) {
            return false
        }
        // Runs the view's integer frame range, from minFrame to maxFrame, over the view's own
        // duration, linearly, repeating repeatCount times.
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(
            lottieAnimationView.minFrame.toInt(),
            lottieAnimationView.maxFrame.toInt()
        )
        valueAnimator.duration = lottieAnimationView.duration
        valueAnimator.repeatCount = repeatCount
        valueAnimator.interpolator = LinearInterpolator()
        // The flag starts true and is shared with the update listener, which also receives the
        // animation view.
        val booleanRef = BooleanBox()
        booleanRef.element = true
        valueAnimator.addUpdateListener(AUListenerS229S0200000_26_I1(booleanRef, lottieAnimationView, 23))
        valueAnimator.addListener(ALAdapterS23S0200000_38_I1(lottieAnimationView, this, 10))
        // The animator is stored before starting so hide can cancel it.
        animator = valueAnimator
        valueAnimator.start()
        return true
    }

    /**
     * A null container, null params or an invalid Lottie setting returns at once, leaving all
     * fields and showing unchanged.
     */
    override fun show(container: FrameLayout?) {
        if (container == null) {
            return
        }
        if (params != null && params.isLottieValid) {
            hostLayout = container
            val hostContext = container.context
            val componentWindowRoot = ViewUtils.inflate(
                ViewUtils.getInflater(
                    hostContext
                ), R.layout.ddg, container, false
            )
            lottieView = componentWindowRoot
            if (hostLayout != null) {
                container.addView(componentWindowRoot)
            }
            lottieAnimation = lottieView?.findViewById<LottieAnimationView>(R.id.x_x)
            lottieRoot = lottieView?.findViewById<ConstraintLayout>(R.id.f5_)
            val lottieAnimationView = lottieAnimation
            if (lottieAnimationView != null) {
                // The animator listener is added before any composition is loaded, so it sees
                // every run of this view.
                lottieAnimationView.addAnimatorListener(ALAdapterS25S0100000_38_I1(this, 76))
            }
            val lottieAnimationView2 = lottieAnimation
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.setRepeatCount(1)
            }
            hintTextView = lottieView?.findViewById<TuxTextView>(R.id.xav)
            val effectHintView = hintTextView
            if (effectHintView != null) {
                // The hint text stays hidden here, and only showHint reveals it later.
                ViewUtils.setTextViewVisibility(effectHintView, 4)
                if (effect.getHint().length > 0) {
                    effectHintView.text = effect.getHint()
                    // A non-empty hint is capped at 50 characters by a standard
                    // InputFilter.LengthFilter.
                    effectHintView.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))
                    effectHintView.setTuxFont(12)
                } else {
                    effectHintView.text = ""
                }
            }
            // With mode 1 and a non-empty hint, the text is shown without loading anything. For
            // example, mode 2 with hint "abc", or mode 1 with an empty hint, goes on to load the
            // hint file.
            if (LottieMode.mode == 1 && effect.getHint().length > 0) {
                showHint()
            } else {
                // A missing URL list, or no URL picked from it, falls back to the text hint
                // instead of loading.
                val urlList = HintFileLoader.load(effect.getHintFile()).urlList
                if (urlList != null) {
                    val url = ListUtils3.pickUrl(urlList)
                    if (url != null) {
                        val task = LottieCompositionFactory.fromUrl(container.context, url)
                        task.addListener(successListener)
                        task.addFailureListener(failureListener)
                        compositionTask = task
                    } else {
                        showHint()
                    }
                } else {
                    showHint()
                }
            }
            // This runs after every branch, so showing ends true even where showHint had just set
            // it to false for an empty hint.
            showing = true
        }
    }

    /**
     * Hides the animation view, then reveals the text hint if there is one. showing is cleared
     * only when the hint is empty.
     */
    fun showHint() {
        val effectAnimationView = lottieAnimation
        if (effectAnimationView != null) {
            ViewUtils.setAnimationVisibility(4, effectAnimationView)
        }
        // When lottieRoot or hintTextView is missing, the method returns without changing showing.
        if (effect.getHint().length > 0) {
            val effectHintView = hintTextView
            if (effectHintView != null) {
                ViewUtils.setTextViewVisibility(effectHintView, 0)
            }
            val cl = lottieRoot
            if (cl != null) {
                val effectHintView2 = hintTextView
                if (effectHintView2 != null) {
                    val view = getPlaceholderView()
                    if (view != null) {
                        ViewUtils.setVisibility(0, view)
                    }
                    val view2 = getPlaceholderView()
                    if (view2 != null) {
                        ViewUtils.setAlpha(view2, 0.3f)
                    }
                    // Clones the root's current constraints, sets one margin of the hint to zero,
                    // and connects two sides of the hint to the same sides of the root. The result
                    // is then applied back to the root.
                    val constraintSet = ConstraintSetBuilder()
                    constraintSet.clone(cl)
                    constraintSet.setMargin(effectHintView2.getId(), 3, 0)
                    constraintSet.connect(effectHintView2.getId(), 3, cl.getId(), 3)
                    constraintSet.connect(effectHintView2.getId(), 4, cl.getId(), 4)
                    constraintSet.applyTo(cl)
                    // The runnable is queued on the hint view through HandlerHook.viewPost, so it
                    // runs after this method returns, not inline.
                    HandlerHook.viewPost(
                        effectHintView2,
                        ARunnableS89S0200000_38_I1(this, effectHintView2, 128)
                    )
                    showing = true
                    return
                }
            }
            return
        }
        showing = false
    }

    /**
     * hideAnimation is not read, so hiding works the same way for either value.
     */
    override fun hide(hideAnimation: Boolean) {
        showing = false
        // Detaching the listeners means a composition that finishes after hide no longer reaches
        // this controller. compositionTask itself is left set.
        if (compositionTask != null) {
            compositionTask!!.removeListener(successListener)
            compositionTask!!.removeFailureListener(failureListener)
        }
        val view = getPlaceholderView()
        if (view != null) {
            ViewUtils.setVisibility(4, view)
        }
        if (lottieAnimation != null) {
            lottieAnimation!!.cancelAnimation()
        }
        if (hostLayout != null) {
            // Pending posts of hideRunnable on the host are dropped, so it cannot run after hide.
            HandlerHook.viewRemoveCallbacks(hostLayout, hideRunnable)
        }
        if (animator != null) {
            animator!!.cancel()
        }
        // Removal needs both views, so a hide before any successful show leaves the host
        // untouched.
        if (lottieView != null && hostLayout != null) {
            ViewUtils.removeFromParent(lottieView, hostLayout)
        }
    }

    override fun getDiContainer(): DiContainer? {
        return diContainer
    }

    override fun isShowing(): Boolean {
        return showing
    }

    // The placeholder is registered in the container under "TikTok#" plus the interface's simple name.
    fun getPlaceholderView(): View? {
        // featureFlagLazy is built in init exactly when lazyMode < 0, so the !! here holds.
        if (lazyMode < 0) {
            return featureFlagLazy!!.getValue() as View?
        }
        var view = placeholderView
        if (view == null) {
            view = diContainer!!.resolve(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("TikTok#")
                        .append(HintPanel::class.java.getSimpleName())
                ), View::class.java
            ) as View?
            placeholderView = view
        }
        return view
    }

    /**
     * lazyMode and hideRunnable are declared above this block, so they are initialized before it
     * runs. The listeners receive this while construction is still in progress.
     */
    init {
        successListener = HintCompositionListener(this)
        failureListener = HintFailureListener(this)
        featureFlagLazy = if (lazyMode < 0) {
            LazyFactory.lazy(AwS541S0100000_38_I1(this, 660))
        } else {
            null
        }
        this.diContainer = diContainer
        this.hostArgs = hostArgs
        this.panel = panel
    }
}
