/*
 * Routes each frame of a ValueAnimator to one of several UI targets, choosing the action by the
 * integer kind fixed at construction. The same listener class serves unrelated animations: the
 * caller pairs a target object with the kind whose branch knows that target's type and the
 * animator's value type. Most branches read animatedValue as a Float, Int or Rect and either hand
 * it to the target or write it into layout params and pass them back through ViewUtils. Kinds
 * outside 0 to 14 match no branch, so their updates do nothing.
 */
package anim

import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import common.ViewUtils
import common.StringBuilderUtils
import app.ui.RtlUtils
import app.ui.EffectListPresenter
import app.ui.ViewHolderHost
import app.ui.EffectLogger
import app.ui.FilterPresenter
import app.ui.FloatValueHandler
import app.ui.ProgressViewModel
import app.ui.SlotViewToken
import com.ss.android.ugc.aweme.shortvideo.component.AnimatedComponent
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost

/**
 * Each branch casts the target, so it must be the type that kind expects, and the animator's
 * values must match that branch's cast, or every frame throws ClassCastException.
 */
class AnimatorUpdateDispatcher(
    @JvmField var target: Any,
    // Selects which update is applied to the target.
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Runs on every animation frame and keeps nothing between calls, so each frame alone decides
     * the value written.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                (target as FilterPresenter).onAnimatedValue(valueAnimator.animatedValue as Float)
            }
            1 -> {
                val value = valueAnimator.animatedValue
                // Values that are not Float are skipped instead of cast; a Float height is
                // truncated, so 48.9 becomes 48.
                if (value is Float) {
                    (target as TextSwitcher).let { switcher ->
                        val lP = switcher.layoutParams
                        lP.height = value.toInt()
                        ViewUtils.setLayoutParams(switcher, lP)
                    }
                }
            }
            2 -> {
                val value = valueAnimator.animatedValue
                if (value is Float) {
                    (target as TextSwitcher).let { switcher ->
                        val lP = switcher.layoutParams
                        lP.height = value.toInt()
                        ViewUtils.setLayoutParams(switcher, lP)
                    }
                }
            }
            3 -> {
                // The animator must produce Rect values, because the whole rectangle is read on
                // each frame.
                val rect = valueAnimator.animatedValue as Rect
                (target as SlotViewToken).let { slot ->
                    (slot.imageView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lP ->
                        lP.width = rect.width()
                        lP.height = rect.height()
                        lP.topMargin = rect.top
                        // Only the left edge goes through RtlUtils.setRelativeMargins, together
                        // with the view's context; width, height and top are written straight into
                        // the params.
                        RtlUtils.setRelativeMargins(lP, slot.imageView.context, rect.left)
                        ViewUtils.applyLayoutParams(slot.imageView, lP)
                        Unit
                    }
                }
            }
            4 -> {
                val value = valueAnimator.animatedValue as Float
                (target as AnimatedComponent).animationTarget.onAnimatedValue(value)
            }
            5 -> {
                (target as EffectListPresenter).onAnimatedValue(valueAnimator.animatedValue as Int)
            }
            6 -> {
                // This branch ignores the animated value and only logs the container's current
                // alpha, building the message with a builder obtained from StringBuilderUtils and
                // turned into a string by release.
                val container = target as ViewGroup
                EffectLogger.log(
                    "CameraEffectCarouselBottomFuncComponentScene",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("showWithAnimV2 alpha: ").append(container.alpha))
                )
            }
            7 -> {
                (target as FloatValueHandler).onAnimatedValue(valueAnimator.animatedValue as Float)
            }
            8 -> {
                val tabHost = target as TabHost
                val value = valueAnimator.animatedValue as Int
                // The Int value is the horizontal scroll position, and the vertical position stays
                // at 0.
                tabHost.aiLivePhotoApi.scrollTo(value, 0)
            }
            9 -> {
                // Kinds 9 to 12 run the same steps: the Int value becomes contentView's height,
                // and the same params object is handed back through ViewUtils.setLayoutParams.
                val lP = (target as ViewHolderHost).contentView.layoutParams
                lP.height = valueAnimator.animatedValue as Int
                ViewUtils.setLayoutParams((target as ViewHolderHost).contentView, lP)
            }
            10 -> {
                val lP = (target as ViewHolderHost).contentView.layoutParams
                lP.height = valueAnimator.animatedValue as Int
                ViewUtils.setLayoutParams((target as ViewHolderHost).contentView, lP)
            }
            11 -> {
                val lP = (target as ViewHolderHost).contentView.layoutParams
                lP.height = valueAnimator.animatedValue as Int
                ViewUtils.setLayoutParams((target as ViewHolderHost).contentView, lP)
            }
            12 -> {
                val lP = (target as ViewHolderHost).contentView.layoutParams
                lP.height = valueAnimator.animatedValue as Int
                ViewUtils.setLayoutParams((target as ViewHolderHost).contentView, lP)
            }
            // Reads animatedFraction rather than animatedValue and scales it to a Long, so a
            // fraction of 0.25 gives 500 and the end of the run gives 2000.
            13 -> {
                (target as ProgressViewModel).changeAvatarApi.value = (2000L * valueAnimator.animatedFraction).toLong()
            }
            14 -> {
                val progress = valueAnimator.animatedValue as Int
                // This cast is unchecked, so the view's params must be MarginLayoutParams. The Int
                // value becomes bottomMargin, so a value of 24 sets a 24 pixel bottom margin.
                val layoutParams = (target as View).layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = progress
                ViewUtils.setLayoutParams(target as View, layoutParams)
            }
        }
    }
}
