/*
 * Routes Android animator callbacks to one of several small UI effects, chosen by the integer kind
 * given at construction. Effects include fades, show/hide toggles, an indicator color, a search
 * bar sequence, a list flag, a shimmer stop and a recycler hide. Each callback switches on kind
 * and casts target to the holder that kind expects, so a mismatched target throws
 * ClassCastException at the first callback. Kinds 4 and 5 chain: kind 4 blanks the search bar on
 * start and, on end, may start a typing animator carrying a kind 5 listener, whose end may start a
 * border pulse.
 */
package listeners

import common.AttrResolver
import app.ui.ColorConstants2
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.FadeHolder2
import app.ui.FadeTarget2
import app.ui.IndicatorHolder
import common.IntRef
import app.ui.ListHolder8
import app.ui.SearchBarHolder
import app.ui.ShimmerHolder
import common.ViewUtils
import app.ui.ViewVisibility2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.PathInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.ab.EcSearchBarAnimationConfig

import kotlin.jvm.internal.AFwS160S0000000_35_I1

import online.lihon.tiktok.R

// One listener class for several animations; [kind] selects which callbacks act on [target].
open class AnimatorDispatcher(@JvmField var target: Any?, @JvmField val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Kind 3 on cancel sets the same color as the end path, so the indicator ends on
     * ColorConstants2.COLOR however the animation stops.
     */
    private fun cancelIndicatorColor(animator: Animator) {
        super.onAnimationCancel(animator)
        (target as IndicatorHolder).aiLivePhotoApi.setColor(ColorConstants2.COLOR)
    }

    /**
     * Kind 4 on cancel undoes the scaling and refills the bar that startSearchBar blanked; the
     * saved text goes into both hint and text.
     */
    private fun cancelSearchBarReset(animator: Animator) {
        super.onAnimationCancel(animator)
        ViewUtils.setScaleX((target as SearchBarHolder).container, 1.0f)
        ViewUtils.setScaleY((target as SearchBarHolder).container, 1.0f)
        (target as SearchBarHolder).editText.setHint((target as SearchBarHolder).originalText)
        (target as SearchBarHolder).editText.setText((target as SearchBarHolder).originalText)
    }

    /**
     * Kind 5 on cancel restores the saved text and hint without starting the border pulse that the
     * end path may run.
     */
    private fun cancelSearchBarSwap(animator: Animator) {
        super.onAnimationCancel(animator)
        (target as SearchBarHolder).editText.setText((target as SearchBarHolder).originalText)
        (target as SearchBarHolder).editText.setHint((target as SearchBarHolder).originalHint)
    }

    /**
     * Kind 7 has only this branch: it stops the shimmer and pulse animators, skipping either one
     * that is null, then clears running and visible.
     */
    private fun cancelShimmer(animator: Animator) {
        val valueAnimator2: ValueAnimator? = (target as ShimmerHolder).shimmerAnimator
        if (valueAnimator2 != null) {
            valueAnimator2.cancel()
        }
        val valueAnimator: ValueAnimator? = (target as ShimmerHolder).pulseAnimator
        if (valueAnimator != null) {
            valueAnimator.cancel()
        }
        val shimmerHolder = target as ShimmerHolder
        shimmerHolder.running = false
        shimmerHolder.visible = false
    }

    /**
     * Kind 0 on end resets durationMs and restAlpha and marks state 1; endFadeShow resets the same
     * fields but marks state 0, so state records which fade finished last.
     */
    private fun endFadeHide(animator: Animator) {
        super.onAnimationEnd(animator)
        val fadeHolder2: FadeHolder2 = target as FadeTarget2
        ViewUtils.setVisibility(8, fadeHolder2.view)
        fadeHolder2.durationMs = 160
        fadeHolder2.restAlpha = DensityUtils.toPixels(0.0)
        (target as FadeTarget2).state = 1
    }

    private fun endFadeShow(animator: Animator) {
        super.onAnimationEnd(animator)
        val fadeHolder22: FadeHolder2 = target as FadeTarget2
        fadeHolder22.durationMs = 160
        fadeHolder22.restAlpha = DensityUtils.toPixels(0.0)
        (target as FadeTarget2).state = 0
    }

    /**
     * Kind 2 pairs with showView, so the view is shown for the length of the animation and hidden
     * once it ends.
     */
    private fun endHide(animator: Animator) {
        ViewVisibility2.hide(target as View)
    }

    /**
     * Kind 3 on end undoes the color 0 set by startIndicatorColor.
     */
    private fun endIndicatorColor(animator: Animator) {
        super.onAnimationEnd(animator)
        (target as IndicatorHolder).aiLivePhotoApi.setColor(ColorConstants2.COLOR)
    }

    private fun endSearchBarText(animator: Animator) {
        super.onAnimationEnd(animator)
        val searchBarHolder = target as SearchBarHolder
        // When shouldAnimate is false, the saved text is restored at once, into the hint as well
        // as the text.
        if (searchBarHolder.shouldAnimate) {
            val intRef = IntRef()
            // Animates an index from 0 to the text length over 300 ms, so saved text "shoes" gives
            // values 0 to 5, passed with intRef to TextUpdateListener.
            val ofInt = ValueAnimator.ofInt(0, searchBarHolder.originalText.length)
            ofInt.setDuration(300L)
            ofInt.addUpdateListener(TextUpdateListener(intRef, searchBarHolder, 1))
            // This kind 5 listener restores the hint when typing ends and may then start the
            // border pulse.
            ofInt.addListener(AnimatorDispatcher(searchBarHolder, 5))
            searchBarHolder.textAnimator = ofInt
            ofInt.start()
            return
        }
        searchBarHolder.editText.setHint(searchBarHolder.originalText)
        (target as SearchBarHolder).editText.setText((target as SearchBarHolder).originalText)
    }

    /**
     * Kind 5 on end restores the saved hint, then pulses a border only when shouldAnimate is set
     * and the config mode equals 2.
     */
    private fun endSearchBarHint(animator: Animator) {
        super.onAnimationEnd(animator)
        (target as SearchBarHolder).editText.setHint((target as SearchBarHolder).originalHint)
        if ((target as SearchBarHolder).shouldAnimate && (EcSearchBarAnimationConfig.mode.value as Number).toInt() == 2) {
            val searchBarHolder = target as SearchBarHolder
            val background: Drawable? = searchBarHolder.container.background
            val intRef = IntRef()
            // If the attribute resolves to no color, nothing more is built and the hint restore
            // above is the only effect.
            val num: Int? = AttrResolver.resolveColor(R.attr.a2a, searchBarHolder.container.context)
            if (num != null) {
                val intValue: Int = num
                val gradientDrawable = GradientDrawable()
                // Shape 0 is a rectangle and color 0 leaves the fill transparent, so only the 5 px
                // stroke with 10 dp corners shows.
                gradientDrawable.setShape(0)
                gradientDrawable.setColor(0)
                gradientDrawable.setStroke(5, intValue)
                gradientDrawable.setCornerRadius(DpConverter.dpToPx(10))
                // The border is layered above the existing background; BorderEndListener gets both
                // the original background and this layer.
                val layerDrawable = LayerDrawable(arrayOf<Drawable?>(background, gradientDrawable))
                // Three values split progress into two equal segments: 0 rises to 255 at the
                // interpolated midpoint, then falls back to 0, over 600 ms.
                val ofInt = ValueAnimator.ofInt(0, 255, 0)
                ofInt.setDuration(600L)
                ofInt.setInterpolator(PathInterpolator(0.25f, 0.0f, 0.25f, 1.0f))
                ofInt.addUpdateListener(BorderUpdateListener(intRef, gradientDrawable, searchBarHolder, 1))
                ofInt.addListener(BorderEndListener(background, searchBarHolder, layerDrawable, 2))
                searchBarHolder.borderAnimator = ofInt
                ofInt.start()
            }
        }
    }

    /**
     * Kind 6 clears the flag that startListFlag set, so debugMatchByView is true only while the
     * animation runs.
     */
    private fun endListFlag(animator: Animator) {
        super.onAnimationEnd(animator)
        val listHolder8 = target as ListHolder8
        if (listHolder8.debugMatchByView) {
            // Read only; the value is not used.
            val ref: AFwS160S0000000_35_I1? = listHolder8.matchState.ref
        }
        listHolder8.debugMatchByView = false
    }

    /**
     * Kind 8 has only this end branch, so the recycler stays visible until the animation ends.
     */
    private fun endRecyclerHide(animator: Animator) {
        super.onAnimationEnd(animator)
        ViewUtils.setRecyclerVisibility(target as RecyclerView, 8)
    }

    /**
     * Kind 0 on start sets alpha 0 and translationY 1 before the first frame.
     */
    private fun startFadeHolder(animator: Animator) {
        super.onAnimationStart(animator)
        val fadeHolder2: FadeHolder2 = target as FadeTarget2
        ViewUtils.setAlpha(fadeHolder2.view, 0.0f)
        ViewUtils.setTranslationY(fadeHolder2.view, 1.0f)
    }

    /**
     * Kind 1 on start makes the view visible at restAlpha with no vertical offset.
     */
    private fun startFadeShow(animator: Animator) {
        super.onAnimationStart(animator)
        val fadeHolder2: FadeHolder2 = target as FadeTarget2
        ViewUtils.setVisibility(0, fadeHolder2.view)
        ViewUtils.setAlpha(fadeHolder2.view, fadeHolder2.restAlpha)
        ViewUtils.setTranslationY(fadeHolder2.view, 0.0f)
    }

    private fun showView(animator: Animator) {
        ViewVisibility2.show(target as View)
    }

    private fun startIndicatorColor(animator: Animator) {
        super.onAnimationStart(animator)
        (target as IndicatorHolder).aiLivePhotoApi.setColor(0)
    }

    /**
     * Kind 4 on start centers the pivot, lifts clipping in every ancestor, saves the current text
     * and hint, then empties both so later steps can restore or re-type them.
     */
    private fun startSearchBar(animator: Animator) {
        super.onAnimationStart(animator)
        val view = (target as SearchBarHolder).container
        // For a 300 by 40 px bar the pivot becomes 150, 20, so scaling grows evenly on all sides.
        view.setPivotX(view.width / 2.0f)
        val view1 = (target as SearchBarHolder).container
        view1.setPivotY(view1.height / 2.0f)
        val searchBarHolder = target as SearchBarHolder
        val view2 = searchBarHolder.container
        // Let the scaled bar draw outside all of its ancestors.
        var parent: ViewParent? = view2.parent
        // The walk ends at the first parent that is not a ViewGroup, the top of the view tree.
        while (parent is ViewGroup) {
            val group = parent as ViewGroup
            group.setClipChildren(false)
            group.setClipToPadding(false)
            parent = group.parent
        }
        val searchBarHolder1 = target as SearchBarHolder
        val text: CharSequence? = searchBarHolder1.editText.text
        // A null text or hint is saved as an empty string, so originalText.length is always
        // defined for the typing animator.
        searchBarHolder1.originalText = text ?: ""
        val searchBarHolder2 = target as SearchBarHolder
        val hint: CharSequence? = searchBarHolder2.editText.hint
        searchBarHolder2.originalHint = hint ?: ""
        (target as SearchBarHolder).editText.setText("")
        (target as SearchBarHolder).editText.setHint("")
    }

    private fun startListFlag(animator: Animator) {
        super.onAnimationStart(animator)
        (target as ListHolder8).debugMatchByView = true
    }

    /**
     * Only kinds 3, 4, 5 and 7 handle cancel. Cancelling a running ValueAnimator also calls
     * onAnimationEnd, so for kind 4 the end branch may still start the typing animator.
     */
    final override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            3 -> cancelIndicatorColor(animator)
            4 -> cancelSearchBarReset(animator)
            5 -> cancelSearchBarSwap(animator)
            7 -> cancelShimmer(animator)
            else -> super.onAnimationCancel(animator)
        }
    }

    final override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> endFadeHide(animator)
            1 -> endFadeShow(animator)
            2 -> endHide(animator)
            3 -> endIndicatorColor(animator)
            4 -> endSearchBarText(animator)
            5 -> endSearchBarHint(animator)
            6 -> endListFlag(animator)
            8 -> endRecyclerHide(animator)
            else -> super.onAnimationEnd(animator)
        }
    }

    /**
     * Start handling exists only for kinds 0 to 4 and 6; other kinds use the adapter's empty
     * default.
     */
    final override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> startFadeHolder(animator)
            1 -> startFadeShow(animator)
            2 -> showView(animator)
            3 -> startIndicatorColor(animator)
            4 -> startSearchBar(animator)
            6 -> startListFlag(animator)
            else -> super.onAnimationStart(animator)
        }
    }
}
