/*
 * Routes each ValueAnimator frame to one of 24 per-case behaviors chosen by caseIndex (0 to 23),
 * such as crossfading, scaling icons, resizing layouts, blending colors, nested scrolling and
 * frame stepping. Each case casts the two untyped targets to the types it needs, so the creator
 * must pair each index with matching targets. State that must last across frames is kept in the
 * targets themselves, such as the BooleanHolder flag or the IntHolder position. A caseIndex
 * outside 0 to 23 matches no branch, and the frame is ignored.
 */
package Y

import app.ui.BooleanHolder
import app.ui.ColorInterpolator
import app.ui.ColorUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FadeTarget
import app.ui.FrameAnimatedView
import app.ui.IntHolder
import app.ui.LikeToggleView
import app.ui.MarginTargetHolder
import app.ui.NestedPreScrollTarget
import app.ui.PostModeEnterPresenter
import app.ui.RecyclerAnimHolder
import app.ui.ScaledIconView
import app.ui.SizeAnimHolder
import app.ui.StoryNoteTracker
import app.ui.StringBuilderUtils
import app.ui.ThoughtCreationBinding
import app.ui.TintLikeToggleView
import app.ui.TitleHolder
import app.ui.ViewUtils
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.captionsheet.BaseCaptionSheetFragment
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationFragment
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent

/**
 * The expected types of firstTarget and secondTarget depend entirely on caseIndex, and a mismatch
 * throws ClassCastException on the first frame. Cases 0, 2, 3, 13 and 16 use nullable casts for
 * some targets and skip that work on null. Every other target cast is non-null and throws if the
 * target is null.
 */
open class AUListenerS229S0200000_26_I1(
    var firstTarget: Any?,
    var secondTarget: Any?,
    val caseIndex: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Marked final, so subclasses cannot change the dispatch. caseIndex is fixed at construction,
     * but both targets are vars and may be swapped between frames.
     */
    final override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseIndex) {
            0 -> {
                // In case 0, a value that is not a Float skips the frame entirely and leaves both
                // views as they were.
                val v = animation.animatedValue
                if (v is Float) {
                    val f = v.let { it }
                    if (f != null) {
                        (firstTarget as View?)?.apply {
                            // The first view shrinks to 0.9 scale and fades to invisible as f goes
                            // from 0 to 1. For example, at f = 0.3 its scale is 0.97 and its alpha
                            // is 0.7.
                            val factor = 1.0f - f
                            ViewUtils.setViewScaleX(this, 1.0f - f * 0.1f)
                            ViewUtils.setViewScaleY(this, 1.0f - f * 0.1f)
                            ViewUtils.setViewAlpha(this, factor)
                        }
                        (secondTarget as View?)?.apply {
                            // The second view mirrors the first: it grows from 0.9 to full scale
                            // and fades in. At f = 0.3 its scale is 0.93 and its alpha is 0.3.
                            val factor = 0.9f + 0.1f * f
                            ViewUtils.setViewScaleX(this, factor)
                            ViewUtils.setViewScaleY(this, factor)
                            ViewUtils.setViewAlpha(this, f)
                        }
                    }
                }
            }
            // In case 1, the fragment's root view takes the animated Int as its height each frame.
            // The elvis branch runs only when the fragment has no view; it then strips and cancels
            // the animator held in secondTarget so no further frames try to resize it.
            1 -> {
                (firstTarget as BaseCaptionSheetFragment).view?.let { view ->
                    view.layoutParams.height = animation.animatedValue as Int
                    view.requestLayout()
                } ?: (secondTarget as ValueAnimator).let {
                    it.removeAllListeners()
                    it.cancel()
                }
            }
            // Cases 2 and 3 share the same body: one Float drives both icon scale axes, then the
            // ScaledIconView is redrawn. A null icon skips the scaling, but the invalidate still
            // runs and needs a non-null secondTarget.
            2 -> {
                val v = animation.animatedValue as Float
                (firstTarget as TuxIconView?)?.apply {
                    ViewUtils.setIconScaleX(this, v)
                }
                (firstTarget as TuxIconView?)?.apply {
                    ViewUtils.setIconScaleY(this, v)
                }
                (secondTarget as ScaledIconView).invalidate()
            }
            3 -> {
                val v = animation.animatedValue as Float
                (firstTarget as TuxIconView?)?.apply {
                    ViewUtils.setIconScaleX(this, v)
                }
                (firstTarget as TuxIconView?)?.apply {
                    ViewUtils.setIconScaleY(this, v)
                }
                (secondTarget as ScaledIconView).invalidate()
            }
            // Cases 4 through 7 scale the icon on both axes and redraw the second view; they
            // differ only in the view type invalidated. Both targets must be non-null.
            4 -> {
                val value = animation.animatedValue as Float
                ViewUtils.setIconScaleX(firstTarget as TuxIconView, value)
                ViewUtils.setIconScaleY(firstTarget as TuxIconView, value)
                (secondTarget as LikeToggleView).invalidate()
            }
            5 -> {
                val value = animation.animatedValue as Float
                ViewUtils.setIconScaleX(firstTarget as TuxIconView, value)
                ViewUtils.setIconScaleY(firstTarget as TuxIconView, value)
                (secondTarget as LikeToggleView).invalidate()
            }
            6 -> {
                val value = animation.animatedValue as Float
                ViewUtils.setIconScaleX(firstTarget as TuxIconView, value)
                ViewUtils.setIconScaleY(firstTarget as TuxIconView, value)
                (secondTarget as TintLikeToggleView).invalidate()
            }
            7 -> {
                val value = animation.animatedValue as Float
                ViewUtils.setIconScaleX(firstTarget as TuxIconView, value)
                ViewUtils.setIconScaleY(firstTarget as TuxIconView, value)
                (secondTarget as TintLikeToggleView).invalidate()
            }
            8 -> {
                // Only every other update applies a frame
                val booleanRef = firstTarget as BooleanHolder
                // The flag is tested before it is toggled. A holder that starts true applies
                // frames 1, 3, 5 and so on, while one that starts false applies frames 2, 4, 6.
                // The Int cast runs only on applied frames.
                if (booleanRef.element) {
                    (secondTarget as FrameAnimatedView).setFrame(animation.animatedValue as Int)
                }
                booleanRef.element = !booleanRef.element
            }
            // Case 9 ties the action button's colors and the scroll content's bottom padding to
            // one fraction. The background and text colors blend between white and black in
            // opposite directions.
            9 -> {
                val fraction = animation.animatedValue as Float
                val storyFragment = firstTarget as StoryThoughtCreationFragment
                val paddingConfig = storyFragment.getThoughtState().paddingConfig
                val backgroundColor = ColorInterpolator.interpolate(
                    fraction,
                    Color.WHITE,
                    Color.BLACK
                )
                val textColor = ColorInterpolator.interpolate(
                    fraction,
                    Color.BLACK,
                    Color.WHITE
                )
                val scrollViewPaddingBottomHidden = paddingConfig.scrollViewPaddingBottomOnSoftInputHiddenDp
                val scrollViewPaddingBottomShown = paddingConfig.scrollViewPaddingBottomOnSoftInputShownDp
                // The padding moves linearly from the hidden-input value at fraction 0 to the
                // shown-input value at fraction 1. For example, shown 10 dp, hidden 50 dp and
                // fraction 0.25 give 10 + 40 × 0.75 = 40 dp.
                val scrollViewPaddingBottom = scrollViewPaddingBottomShown +
                    (scrollViewPaddingBottomHidden - scrollViewPaddingBottomShown) * (1.0f - fraction)
                val paddingBottomPx = DimenUtils.roundToPx(DpConverter.dpToPx(scrollViewPaddingBottom))
                // The blended text color is written back into the thought state, so anything
                // reading that state mid-animation sees the current frame's color.
                storyFragment.getThoughtState().textColor = textColor
                val binding = secondTarget as ThoughtCreationBinding
                binding.actionButton?.backgroundTintList = ColorStateList.valueOf(backgroundColor)
                binding.actionButton?.setTextColor(textColor)
                binding.actionButton?.setIconTintColor(textColor)
                // Top padding is recomputed from the config every frame, and left and right
                // padding are preserved. Only the bottom value actually animates.
                binding.contentView?.let {
                    val paddingTopPx = DimenUtils.roundToPx(
                        DpConverter.dpToPx(storyFragment.getThoughtState().paddingConfig.scrollViewPaddingTopDp)
                    )
                    it.setPadding(it.paddingLeft, paddingTopPx, it.paddingRight, paddingBottomPx)
                }
            }
            10 -> {
                val v = animation.animatedValue as Float
                ViewUtils.setIconScaleX(firstTarget as TuxIconView, v)
                ViewUtils.setIconScaleY(firstTarget as TuxIconView, v)
                (secondTarget as StoryNoteTracker).invalidate()
            }
            11 -> {
                val v = animation.animatedValue as Float
                ViewUtils.setIconScaleX(firstTarget as TuxIconView, v)
                ViewUtils.setIconScaleY(firstTarget as TuxIconView, v)
                (secondTarget as StoryNoteTracker).invalidate()
            }
            12 -> {
                // Once the header component reports closed, this animator is cancelled before any
                // view is touched, so no further frames arrive for this case.
                if ((firstTarget as PostModeNestHeaderComponent).isClosed()) {
                    animation.cancel()
                    return
                }
                val progress = animation.animatedValue as Float
                ViewUtils.setImageAlpha(secondTarget as ImageView, progress)
                (firstTarget as PostModeNestHeaderComponent).findTitleView()?.let {
                    ViewUtils.setViewAlpha(it, 1.0f - progress)
                }
                // The bar color moves from initialBarColor toward black as progress rises, while
                // the image fades in and the title fades out in step.
                val interpolatedColor = ColorUtils.blendColor(
                    progress,
                    ((firstTarget as PostModeNestHeaderComponent).initialBarColor.value as Number).toInt(),
                    Color.BLACK
                )
                val listener = (firstTarget as PostModeNestHeaderComponent).systemBarController
                listener?.updateBarColor(interpolatedColor, false)
            }
            // In case 13, translation is the value scaled by maxTranslation; for example, 0.5 ×
            // 200 gives 100. A null FadeTarget skips the frame.
            13 -> {
                val value = animation.animatedValue as Float
                (firstTarget as FadeTarget?)?.let {
                    ViewUtils.setTargetTranslation(
                        it,
                        value * (secondTarget as PostModeNestHeaderComponent).maxTranslation
                    )
                }
            }
            // In case 14, IntHolder holds the last position applied, and offset is the change
            // since then. For example, a stored value of 40 and a current value of 55 give offset
            // 15, which is dispatched as a nested pre-scroll of dy = -15 with type 1.
            14 -> {
                val current = animation.animatedValue as Int
                val offset = current - (firstTarget as IntHolder).element
                // A zero delta returns before dispatching and before the holder is refreshed.
                if (offset == 0) return
                val invertedOffset = -offset
                val anim = secondTarget as RecyclerAnimHolder
                if (invertedOffset != 0) {
                    val recyclerView = anim.recyclerView
                    if (recyclerView is NestedPreScrollTarget) {
                        // Fresh two-element arrays receive the consumed and offset outputs each
                        // frame; the results are not read afterwards.
                        recyclerView.dispatchNestedPreScroll(
                            0, invertedOffset, IntArray(2), IntArray(2), 1
                        )
                    }
                }
                (firstTarget as IntHolder).element =
                    ((secondTarget as RecyclerAnimHolder).offsetProvider.invoke() as Number).toInt()
            }
            // Case 15 truncates the Float toward zero before passing it as the position.
            15 -> {
                (firstTarget as PostModeEnterPresenter).updatePosition(
                    (animation.animatedValue as Float).toInt(),
                    secondTarget as View
                )
            }
            16 -> {
                // Case 16 uses the same closed-header guard as case 12, then fades the group in
                // while fadeOutView fades out.
                if ((firstTarget as PostModeNestHeaderComponent).isClosed()) {
                    animation.cancel()
                    return
                }
                val progress = animation.animatedValue as Float
                (secondTarget as ViewGroup?)?.let {
                    ViewUtils.setGroupAlpha(progress, it)
                }
                (firstTarget as PostModeNestHeaderComponent).fadeOutView?.let {
                    ViewUtils.setViewAlpha(it, 1.0f - progress)
                }
            }
            17 -> {
                // A value that is not an Int falls back to a margin of 0. The same LayoutParams
                // instance is mutated and then reapplied to the target view.
                val marginValue = (animation.animatedValue as? Int) ?: 0
                ((firstTarget as LinearLayout.LayoutParams)).marginEnd = marginValue
                ViewUtils.applyLayoutParams(
                    (secondTarget as MarginTargetHolder).targetView,
                    firstTarget as LinearLayout.LayoutParams
                )
            }
            // Cases 18 and 19 animate the width while pinning the height to targetHeight. Alpha
            // follows animatedFraction rather than the value; case 18 fades out (fraction 0.25
            // gives alpha 0.75) and case 19 fades in.
            18 -> {
                (firstTarget as View).layoutParams.also {
                    it.height = (secondTarget as SizeAnimHolder).targetHeight
                    it.width = (animation.animatedValue as? Int) ?: 0
                    ViewUtils.setViewLayoutParams((firstTarget as View), it)
                }
                ViewUtils.setViewAlpha((firstTarget as View), 1.0f - animation.animatedFraction)
            }
            19 -> {
                val width = animation.animatedValue as Int
                (firstTarget as View).layoutParams.also {
                    it.height = (secondTarget as SizeAnimHolder).targetHeight
                    it.width = width
                    ViewUtils.setViewLayoutParams(firstTarget as View, it)
                }
                ViewUtils.setViewAlpha(firstTarget as View, animation.animatedFraction)
            }
            // In case 20, the scale is applied to both text axes only when the value is a Float
            // and titleView is non-null. The builder comes from StringBuilderUtils and is handed
            // back to it after use.
            20 -> {
                val scale = animation.animatedValue as? Float
                if (scale != null) {
                    val tv = (firstTarget as TitleHolder).titleView
                    if (tv != null) {
                        val log = StringBuilderUtils.obtain()
                            .append("zoomOutAnimation holder:")
                            .append((secondTarget as ValueAnimator).hashCode())
                            .append(", textView: ")
                            .append((firstTarget as TitleHolder).titleView?.hashCode())
                            .append(", text: ")
                            .append((firstTarget as TitleHolder).titleView?.text)
                            .append(", preScale:")
                            .append((firstTarget as TitleHolder).titleView?.scaleX)
                            .append(", new: ")
                            .append(scale)
                        StringBuilderUtils.release(log)
                        ViewUtils.setTextScaleX(tv, scale)
                        ViewUtils.setTextScaleY(tv, scale)
                    }
                }
            }
            // Cases 21 and 22 set the container height from the animated Int, with 0 as the
            // fallback. They rotate the arrow by fraction × 180 in opposite directions; at
            // fraction 0.5 that is 90 or -90 degrees.
            21 -> {
                val newHeight = animation.animatedValue as? Int ?: 0
                val progress = animation.animatedFraction
                (firstTarget as TakoDeepThinkAssem).arrowIcon?.let {
                    ViewUtils.setIconRotation(it, progress * 180.0f)
                }
                (secondTarget as FrameLayout).let {
                    val lp = it.layoutParams
                    lp.height = newHeight
                    it.requestLayout()
                    ViewUtils.setViewLayoutParams(it, lp)
                }
            }
            22 -> {
                val newHeight = animation.animatedValue as? Int ?: 0
                val progress = animation.animatedFraction
                (firstTarget as TakoDeepThinkAssem).arrowIcon?.let {
                    ViewUtils.setIconRotation(it, progress * -180.0f)
                }
                (secondTarget as FrameLayout).let {
                    val lp = it.layoutParams
                    lp.height = newHeight
                    it.requestLayout()
                    ViewUtils.setViewLayoutParams(it, lp)
                }
            }
            // Case 23 alternates frames like case 8, but a value that is not an Int skips the
            // frame instead of throwing, and the flag still flips either way.
            23 -> {
                val x = firstTarget as BooleanHolder
                if (x.element) {
                    val value = animation.animatedValue
                    if (value is Int) {
                        val frame = value.let { it }
                        if (frame != null) {
                            (secondTarget as FrameAnimatedView).setFrame(frame)
                        }
                    }
                }
                x.element = !x.element
            }
        }
    }
}
