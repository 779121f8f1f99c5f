/*
 * Plays the exit animation of the quick share transit view once a share completes for this
 * button's video. After matching the aid, it moves the aid from the started cache to the active
 * cache, picks an AnimatorHolder, and cancels any running enter animation. It then fades the view
 * out over 300 ms while sliding its bottom margin down by the content view's height. The set is
 * stored as exitSet, so events that arrive while it runs are ignored.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem

class ShareTransitOutHandler : (QuickShareButtonAssem, ShareCompleteEvent?) -> Unit {
    override fun invoke(assem: QuickShareButtonAssem, p: ShareCompleteEvent?) {
        if (p == null) return
        // 只处理自己相应的事件
        if (p.aid != (AssemItems.requireItem(assem) as VideoItemParams).aweme.aid) return
        ShareLogger.log(
            "QuickShareAssem",
            "shareAwemeStartEvent ${QuickShareButtonAssem.describe(assem.itemParams?.params as VideoItemParams?)}"
        )
        (assem.itemParams?.params as VideoItemParams).aweme.aid?.let { QuickShareAidCache.startedAids.remove(it) }
        (assem.itemParams?.params as VideoItemParams).aweme.aid?.let { QuickShareAidCache.activeAids.add(it) }
        // A negative animIndex selects the lazily built shared holder. Otherwise a per-assem
        // holder is created on first use and reused.
        val animatorHolder = if (assem.animIndex < 0) {
            assem.lazyAnimator.value as AnimatorHolder
        } else {
            assem.pdAnimatorHolder ?: AnimatorHolder().also {
                assem.pdAnimatorHolder = it
            }
        }
        val transitView = assem.transitView()
        val sourceHeight = assem.contentView.height
        val endCallback = AnimationEndCallback(assem)
        // The enter animation is cancelled before the early returns below, so it stops even when
        // no exit animation follows.
        animatorHolder.enterSet?.takeIf { it.isRunning }?.let { it.cancel() }
        // No animation runs when the view is already gone or an exit is still playing, which keeps
        // two sets from driving the same margin.
        if (transitView.visibility == View.GONE) return
        val exitset = animatorHolder.exitSet
        if (exitset != null && exitset.isRunning) return
        if (transitView.parent !is ViewGroup) return
        val marginLayoutParams = ViewLayoutUtils.getMarginLayoutParams(transitView)
        // A view without margin params starts from 0.
        val originalMarginBottom = marginLayoutParams?.bottomMargin ?: 0
        val alphaAnim = ObjectAnimator.ofFloat(transitView, View.ALPHA, 1.0f, 0.0f)
        // cachedFlag chooses between the lazy interpolator and a cached one, the same way
        // animIndex chooses the holder.
        val animator1 = if (animatorHolder.cachedFlag < 0) {
            animatorHolder.lazyInterpolator1.value as Interpolator
        } else {
            animatorHolder.interpolator1 ?: InterpolatorFactory.create()
                .also { animatorHolder.interpolator1 = it }
        }
        alphaAnim.interpolator = animator1
        alphaAnim.duration = 300L
        // For example, a content height of 120 and a margin of 16 animate the margin from 16 to
        // -120.
        val targetMarginBottom = -sourceHeight
        // 仅拼接，不输出
        "transitOut sourceHeight=${sourceHeight}   originalMarginBottom=${originalMarginBottom}"
        val marginAnimation = ValueAnimator.ofInt(originalMarginBottom, targetMarginBottom)
        val animator2 = if (animatorHolder.cachedFlag < 0) {
            animatorHolder.lazyInterpolator2.value as Interpolator
        } else {
            animatorHolder.interpolator2 ?: InterpolatorFactory.create()
                .also { animatorHolder.interpolator2 = it }
        }
        marginAnimation.interpolator = animator2
        marginAnimation.duration = 300L
        marginAnimation.addUpdateListener(TransitUpdateListener(marginAnimation, marginLayoutParams, transitView))
        // Alpha and margin run in parallel. All listeners are attached before start so that none
        // misses the start callback.
        AnimatorSet().let { s ->
            s.playTogether(alphaAnim, marginAnimation)
            s.addListener(ViewVisibilityListener(transitView))
            s.addListener(TransitEndListener(transitView, marginLayoutParams, targetMarginBottom, endCallback))
            s.addListener(TransitStartListener(transitView, marginLayoutParams, targetMarginBottom, endCallback))
            // The set is stored before start so the isRunning check above sees it on the next
            // event.
            animatorHolder.exitSet = s
            s.start()
        }
    }
}
