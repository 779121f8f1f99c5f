/*
 * Routes each ValueAnimator frame to one of 47 handlers picked by dispatchIndex, and each handler
 * casts target to the type it expects and writes the frame's value into that object's view,
 * layout, drawable or scroll state. The index is fixed at construction while target is a var, so
 * an instance can be pointed at a new object but always runs the same handler; an index outside
 * 0..46 makes every frame a no-op. The listener keeps no state between frames beyond these two
 * fields, and each handler reads animatedValue or animatedFraction afresh. A target of the wrong
 * type, or a value of the wrong boxed type where a hard cast is used, throws ClassCastException on
 * the first frame, while handlers using as? or is checks skip or default instead.
 */
package app.anim

import app.ui.AlphaView2
import app.ui.AnimatedImageView
import app.ui.BounceNestedScrollView
import app.ui.ClipState4
import app.ui.ColorAnimDrawable
import app.ui.DrawableHost
import app.ui.FadeView
import app.ui.FadeableView
import app.ui.GlobalFlagHolder
import app.ui.GradientSpinner
import app.ui.HorizontalScrollHost
import app.ui.KeyboardUtils2
import app.ui.LiveBottomTipsWidget
import app.ui.MatrixHolder2
import app.ui.PlayerOffsetState
import app.ui.ProgressHolder2
import app.ui.RotatingView2
import app.ui.StyledTextView
import app.ui.VerticalScrollHost
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils4

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardFragment
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideButtonWidget
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem

import kotlin.math.max
import kotlin.math.min

/**
 * Update listener shared by many owners; [dispatchIndex] selects which update runs on [target].
 */
class DispatchingAnimatorUpdateListener(var target: Any?, val dispatchIndex: Int): ValueAnimator.AnimatorUpdateListener {
    /**
     * The handlers are private, so this when is the only entry point and the index alone decides
     * which one runs.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        return when (dispatchIndex) {
            0 -> onUpdate0(animation)
            1 -> onUpdate1(animation)
            2 -> onUpdate2(animation)
            3 -> onUpdate3(animation)
            4 -> onUpdate4(animation)
            5 -> onUpdate5(animation)
            6 -> onUpdate6(animation)
            7 -> onUpdate7(animation)
            8 -> onUpdate8(animation)
            9 -> onUpdate9(animation)
            10 -> onUpdate10(animation)
            11 -> onUpdate11(animation)
            12 -> onUpdate12(animation)
            13 -> onUpdate13(animation)
            14 -> onUpdate14(animation)
            15 -> onUpdate15(animation)
            16 -> onUpdate16(animation)
            17 -> onUpdate17(animation)
            18 -> onUpdate18(animation)
            19 -> onUpdate19(animation)
            20 -> onUpdate20(animation)
            21 -> onUpdate21(animation)
            22 -> onUpdate22(animation)
            23 -> onUpdate23(animation)
            24 -> onUpdate24(animation)
            25 -> onUpdate25(animation)
            26 -> onUpdate26(animation)
            27 -> onUpdate27(animation)
            28 -> onUpdate28(animation)
            29 -> onUpdate29(animation)
            30 -> onUpdate30(animation)
            31 -> onUpdate31(animation)
            32 -> onUpdate32(animation)
            33 -> onUpdate33(animation)
            34 -> onUpdate34(animation)
            35 -> onUpdate35(animation)
            36 -> onUpdate36(animation)
            37 -> onUpdate37(animation)
            38 -> onUpdate38(animation)
            39 -> onUpdate39(animation)
            40 -> onUpdate40(animation)
            41 -> onUpdate41(animation)
            42 -> onUpdate42(animation)
            43 -> onUpdate43(animation)
            44 -> onUpdate44(animation)
            45 -> onUpdate45(animation)
            46 -> onUpdate46(animation)
            else -> {}
        }
    }

    /**
     * Expects an Int-valued animator such as ValueAnimator.ofInt; a float animator makes the hard
     * cast throw.
     */
    private fun onUpdate0(animation: ValueAnimator) {
        val view = (target as LivePreviewFollowGuideButtonWidget).view
        ViewUtils4.setViewSize(animation.getAnimatedValue() as Int, view)
    }

    /**
     * Handlers 1 and 2 are identical; a null progressBar silently drops the frame instead of
     * failing.
     */
    private fun onUpdate1(animation: ValueAnimator) {
        val progressBar = (target as ProgressHolder2).progressBar
        progressBar?.progress = animation.animatedValue as Int
    }

    private fun onUpdate2(animation: ValueAnimator) {
        val progressBar = (target as ProgressHolder2).progressBar
        progressBar?.progress = animation.animatedValue as Int
    }

    private fun onUpdate3(animation: ValueAnimator) {
        val view = target as RotatingView2
        // The modulo keeps the angle below one full turn, so 725f becomes 5f; with a wrap, a
        // stored 359.5 against a new 0.2 differs by 359.3 and still triggers a redraw.
        val angle = (animation.animatedValue as Float) % 360
        if (Math.abs(angle - view.PARED_DOWNLOAD_TIMEOUT) < 1) return //变化太小的跳过
        view.PARED_DOWNLOAD_TIMEOUT = angle
        view.invalidate()
    }

    private fun onUpdate4(animation: ValueAnimator) {
        ViewUtils.applyAlpha(target as View, animation.animatedValue as Float)
    }

    /**
     * animatedFraction is the interpolated progress, not the animator's values, so the view is
     * shown once 40% of the curve has passed; 0 is the value of View.VISIBLE.
     */
    private fun onUpdate5(animation: ValueAnimator) {
        if (animation.animatedFraction > 0.4f) {
            (target as NowKeyboardFragment).getView()?.let { ViewUtils.applyVisibility(0, it) }
            // Cancelling stops every later frame, so the last 60% of the animation never reaches
            // any listener as an update.
            animation.cancel()
        }
    }

    private fun onUpdate6(animation: ValueAnimator) {
        // The animated value is used as a 0..1 fraction; frames whose value is not a Float are
        // skipped rather than defaulted.
        val fraction = animation.animatedValue as? Float ?: return
        val scrollView = target as BounceNestedScrollView
        val diff = scrollView.targetScrollY - scrollView.startScrollY
        // Linear interpolation between the two stored positions: start 100, target 300, fraction
        // 0.25 gives 100 + 200 × 0.25 = 150.
        scrollView.scrollTo(0, (diff * fraction + scrollView.startScrollY).toInt())
    }

    private fun onUpdate7(animation: ValueAnimator) {
        (target as AlphaView2).fadingView?.let {
            val alpha = animation.animatedValue as Float
            ViewUtils2.ensureView(it)
            it.alpha = alpha
        }
    }

    private fun onUpdate8(animation: ValueAnimator) {
        // A non-Float frame defaults to 0, which shows autoEnter fully and hides livingFromXml.
        val pro = animation.animatedValue as? Float ?: 0f
        val widget = target as LiveBottomTipsWidget
        // The two views crossfade with alphas summing to 1: pro 0.3 gives livingFromXml 0.3 and
        // autoEnter 0.7; handler 9 runs the same crossfade in reverse.
        ViewUtils.alphaTo(pro, widget.livingFromXml)
        ViewUtils.fadeTo(widget.autoEnter, 1 - pro)
    }

    private fun onUpdate9(animation: ValueAnimator) {
        val pro = animation.animatedValue as? Float ?: 0f
        val widget = target as LiveBottomTipsWidget
        ViewUtils.alphaTo(1 - pro, widget.livingFromXml)
        ViewUtils.fadeTo(widget.autoEnter, pro)
    }

    private fun onUpdate10(animation: ValueAnimator) {
        val view = target as View
        ViewUtils4.setViewSize(animation.getAnimatedValue() as Int, view)
    }

    private fun onUpdate11(animation: ValueAnimator) {
        val view = (target as LiveNoticeCTAButtonAssem).ctaButtonView()
        KeyboardUtils2.updateViewSize(animation.animatedValue as Int, view)
    }

    private fun onUpdate12(animation: ValueAnimator) {
        // The single animated value is stored in mCurRotation and also applied as the view's
        // alpha.
        val view = target as FadeView
        view.mCurRotation = animation.animatedValue as Float

        val alpha = view.mCurRotation
        ViewUtils2.ensureView(view)
        view.alpha = alpha

        // The flag is set before postInvalidate so the redraw it schedules sees it; postInvalidate
        // may also be called off the UI thread.
        view.mCorrectionFlag = true
        view.postInvalidate()
    }

    /**
     * The vertical scroll position is forced to 0 on every frame.
     */
    private fun onUpdate13(animation: ValueAnimator) {
        (target as HorizontalScrollHost).scrollTo(animation.getAnimatedValue() as Int, 0)
    }

    private fun onUpdate14(animation: ValueAnimator) {
        val state = target as ClipState4
        // Driven by animatedFraction, so the animator's own start and end values play no part in
        // this handler.
        val fraction = animation.animatedFraction
        // the image fades in over the second half, the shadow fades out over the first quarter
        state.harvestClipImageDrawable.mAlpha = if (fraction > 0.5) min((fraction - 0.5f) * 255f * 2, 255f).toInt() else 0
        // Worked example at fraction 0.75: image alpha is min(0.25 × 510, 255) = 127 and shadow
        // alpha is max(0, 255 − 765) = 0; the shadow already reaches 0 at fraction 0.25.
        state.harvestClipShadowDrawable.mAlpha = max(0, (255f - fraction * 255f * 4).toInt())

        val liftingOffset = state.maxHarvestClipLiftingOffset.toFloat()
        val offset = state.initialRect.top + max(
            liftingOffset * fraction,
            liftingOffset
        )
        // Main and image drawables share one vertical offset so they move together.
        state.harvestClipMainDrawable.mOffsetY = offset
        state.harvestClipImageDrawable.mOffsetY = offset

        val shadowLiftingOffset = state.maxShadowLiftingOffset.toFloat()
        state.harvestClipShadowDrawable.mOffsetY = state.harvestClipBg.top + max(
            shadowLiftingOffset * fraction * 0.5f,
            shadowLiftingOffset
        )


        // The horizontal position moves from initialRect.left by the full
        // harvestClipIvDeltaInCloseState at fraction 1.
        val centerX = state.initialRect.left + state.harvestClipIvDeltaInCloseState * fraction

        val mainDrawable = state.harvestClipMainDrawable
        mainDrawable.mOffsetX = centerX
        state.harvestClipImageDrawable.mOffsetX = centerX
        // The shadow moves by only half of harvestClipShadowWidthInCloseState over the whole
        // animation.
        state.harvestClipShadowDrawable.mOffsetX =
            state.harvestClipBg.left + state.harvestClipShadowWidthInCloseState / 2 * fraction

        // Scales shrink linearly from 1; with CLIP_SCALE 0.6 and fraction 0.5, mScaleX is 1 − 0.4
        // × 0.5 = 0.8; mScaleY follows SHADOW_SCALE instead.
        mainDrawable.mScaleX = 1.0f - (1.0f - state.CLIP_SCALE) * fraction
        mainDrawable.mScaleY = 1.0f - (1.0f - state.SHADOW_SCALE) * fraction
        // All fields are written before this single invalidateSelf, so each frame causes one
        // redraw with consistent offsets, alphas and scales.
        state.invalidateSelf()
    }

    /**
     * The same value goes to scaleX and scaleY, giving a uniform scale about the pivot.
     */
    private fun onUpdate15(animation: ValueAnimator) {
        (target as FadeableView).let {
            val zoom = animation.animatedValue as Float
            ViewUtils2.ensureView(it)
            it.scaleX = zoom
        }
        (target as FadeableView).let {
            val zoom = animation.animatedValue as Float
            ViewUtils2.ensureView(it)
            it.scaleY = zoom
        }
    }

    private fun onUpdate16(animation: ValueAnimator) {
        // Handlers 16 and 17 are identical: null values return early, non-Float values are
        // ignored, and the progress is multiplied by sweepMultiplier before reaching the renderer.
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val spinner = target as GradientSpinner
            spinner.renderer?.updateProgress(value * spinner.sweepMultiplier, spinner.sweepState)
        }
    }

    private fun onUpdate17(animation: ValueAnimator) {
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val spinner = target as GradientSpinner
            spinner.renderer?.updateProgress(value * spinner.sweepMultiplier, spinner.sweepState)
        }
    }

    private fun onUpdate18(animation: ValueAnimator) {
        (target as MatrixHolder2).let {
            // Unlike handler 15, a non-Float frame falls back to 0, which collapses the view to
            // zero scale for that frame.
            val zoom = animation.animatedValue as? Float ?: 0f
            ViewUtils2.ensureView(it)
            it.scaleX = zoom
        }
        (target as MatrixHolder2).let {
            val zoom = animation.animatedValue as? Float ?: 0f
            ViewUtils2.ensureView(it)
            it.scaleY = zoom
        }
    }

    private fun onUpdate19(animation: ValueAnimator) {
        (target as VerticalScrollHost).scrollTo(animation.getAnimatedValue() as Int, 0)
    }

    /**
     * The frame value is unused here and in handlers 21 and 23; each tick only requests a redraw.
     */
    private fun onUpdate20(animation: ValueAnimator) {
        (target as DrawableHost).invalidateSelf()
    }

    private fun onUpdate21(animation: ValueAnimator) {
        (target as DrawableHost).invalidateSelf()
    }

    /**
     * Only Int frames update currentValue, and no redraw is requested by this handler.
     */
    private fun onUpdate22(animation: ValueAnimator) {
        (animation.animatedValue as? Int)?.let { (target as DrawableHost).currentValue = it }
    }

    private fun onUpdate23(animation: ValueAnimator) {
        (target as DrawableHost).invalidateSelf()
    }

    private fun onUpdate24(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        val view = target as AnimatedImageView
        // Example: a 300 × 400 view has diagonal 500; with lightWidth 50, progress 0 puts the
        // offset at −50 and progress 1 at 500.
        val diagonal = Math.hypot(view.getWidth().toDouble(), view.getHeight().toDouble()).toFloat()
        val lightWidth = view.lightWidth
        // sweeps from just outside the start edge across the whole diagonal
        view.lightOffset = -lightWidth + ((diagonal + lightWidth) * progress)
        view.invalidate()
    }

    private fun onUpdate25(animation: ValueAnimator) {
        val widget = target as LabelContainerWidget
        // With null layout params the width is skipped but requestLayout still runs; a set width
        // only takes effect on the next layout pass.
        val param = widget.labelContainer().layoutParams
        param?.let {
            it.width = animation.animatedValue as Int
        }
        widget.labelContainer().requestLayout()
    }

    private fun onUpdate26(animation: ValueAnimator) {
        // Handlers 26 and 27 are identical and scale loanModelBackground uniformly; a missing
        // background is skipped.
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val holder = target as GlobalFlagHolder
            holder.loanModelBackground?.let {
                ViewUtils.applyScaleX(it, value)
            }
            holder.loanModelBackground?.let {
                ViewUtils.applyScaleY(it, value)
            }
        }
    }

    private fun onUpdate27(animation: ValueAnimator) {
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val holder = target as GlobalFlagHolder
            holder.loanModelBackground?.let {
                ViewUtils.applyScaleX(it, value)
            }
            holder.loanModelBackground?.let {
                ViewUtils.applyScaleY(it, value)
            }
        }
    }

    private fun onUpdate28(animation: ValueAnimator) {
        // Handlers 28 and 29 are identical and scale the holder itself rather than one of its
        // children.
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val holder = target as GlobalFlagHolder
            val scale = value
            ViewUtils2.ensureView(holder)
            holder.scaleX = scale
            ViewUtils2.ensureView(holder)
            holder.scaleY = scale
        }
    }

    private fun onUpdate29(animation: ValueAnimator) {
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val holder = target as GlobalFlagHolder
            val scale = value
            ViewUtils2.ensureView(holder)
            holder.scaleX = scale
            ViewUtils2.ensureView(holder)
            holder.scaleY = scale
        }
    }

    private fun onUpdate30(animation: ValueAnimator) {
        // Same as handler 26 but for loanModelForeground.
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val holder = target as GlobalFlagHolder
            holder.loanModelForeground?.let {
                ViewUtils.applyScaleX(it, value)
            }
            holder.loanModelForeground?.let {
                ViewUtils.applyScaleY(it, value)
            }
        }
    }

    private fun onUpdate31(animation: ValueAnimator) {
        // Fades loanModelForeground, reading the value as an alpha ratio instead of a scale.
        val value = animation.animatedValue ?: return
        if (value is Float) {
            val holder = target as GlobalFlagHolder
            val ratio = value
            holder.loanModelForeground?.let {
                ViewUtils.applyAlpha(
                    it,
                    ratio
                )
            }
        }
    }

    /**
     * The Kotlin textSize setter calls setTextSize(float), which treats the value as scaled pixels
     * (sp).
     */
    private fun onUpdate32(animation: ValueAnimator) {
        val textView: TextView? = (target as RankPageFragment).secondaryTextView
        textView?.textSize = animation.animatedValue as Float
    }

    private fun onUpdate33(animation: ValueAnimator) {
        val view: View? = (target as RankPageFragment).animatedWidthView
        if (view != null) {
            // Handlers 33 and 34 are identical; a present view whose layoutParams is null throws
            // instead of being skipped, and params that are not MarginLayoutParams make the cast
            // throw.
            val layoutParams = view.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = animation.animatedValue as Int
            // The params are modified and then handed back through applyLayoutParams for the new
            // width to apply.
            ViewUtils.applyLayoutParams(view, params)
        }
    }

    private fun onUpdate34(animation: ValueAnimator) {
        val view: View? = (target as RankPageFragment).animatedWidthView
        if (view != null) {
            val layoutParams = view.getLayoutParams() ?: throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = animation.animatedValue as Int
            ViewUtils.applyLayoutParams(view, params)
        }
    }

    private fun onUpdate35(animation: ValueAnimator) {
        (target as RankPageFragment).indicator?.let {
            // Handlers 35 to 37 all move the indicator; the Int value is multiplied by 1f to
            // become a float pixel translation.
            val translation = (animation.animatedValue as Int) * 1f
            ViewUtils.applyTranslationX(it, translation)
        }
    }

    private fun onUpdate36(animation: ValueAnimator) {
        val indicator = (target as RankPageFragment).indicator
        if (indicator != null) {
            ViewUtils.applyTranslationX(indicator, (animation.animatedValue as Int) * 1f)
        }
    }

    private fun onUpdate37(animation: ValueAnimator) {
        val indicator = (target as RankPageFragment).indicator
        if (indicator != null) {
            val translation = (animation.animatedValue as Int) * 1f
            ViewUtils.applyTranslationX(indicator, translation)
        }
    }

    private fun onUpdate38(animation: ValueAnimator) {
        val textView: TextView? = (target as RankPageFragment).primaryTextView
        textView?.textSize = animation.animatedValue as Float
    }

    /**
     * Handlers 39 and 41 pass the float progress to applyStyleProgress and do nothing when the
     * text view is null.
     */
    private fun onUpdate39(animation: ValueAnimator) {
        val textView: StyledTextView? = (target as RankPageFragment).primaryTextView
        textView?.let {
            ViewUtils.applyStyleProgress(it, animation.animatedValue as Float)
        }
    }


    private fun onUpdate40(animation: ValueAnimator) {
        val textView: TextView? = (target as RankPageFragment).secondaryTextView
        textView?.textSize = animation.animatedValue as Float
    }

    private fun onUpdate41(
        animation: ValueAnimator
    ) {
        val textView: StyledTextView? = (target as RankPageFragment).secondaryTextView
        if (textView != null) {
            val styledTextView: StyledTextView = textView
            ViewUtils.applyStyleProgress(styledTextView, animation.animatedValue as Float)
        }
    }


    /**
     * Handlers 42, 43 and 45 ignore the value and only request a redraw of the drawable.
     */
    private fun onUpdate42(
        animation: ValueAnimator
    ) {
        (target as ColorAnimDrawable).invalidateSelf()
    }

    private fun onUpdate43(animation:
        ValueAnimator
    ) {
        (target as ColorAnimDrawable).invalidateSelf()
    }

    /**
     * The value is read as a color int; non-Int values are ignored and null returns early.
     */
    private fun onUpdate44(animation: ValueAnimator) {
        val value = animation.animatedValue ?: return
        if (value is Int) {
            val drawable = target as ColorAnimDrawable
            val num = value
            // Paint.setColor also overwrites the paint's alpha from the color, so paintAlpha must
            // be reapplied after it, and this order must be kept.
            drawable.paint.apply {
                color = (num)
                alpha = (drawable.paintAlpha)
            }
            // The applied color is recorded in currentColor; this handler requests no redraw
            // itself.
            drawable.currentColor = num
        }
    }

    private fun onUpdate45(
        animation: ValueAnimator
    ) {
        (target as ColorAnimDrawable).invalidateSelf()
    }

    /**
     * The Float ratio is passed directly to updateOffset, and a non-Float value makes the cast
     * throw.
     */
    private fun onUpdate46(animation: ValueAnimator) {
        val mRatio = animation.animatedValue as Float
        (target as PlayerOffsetState).updateOffset(mRatio)
    }
}
