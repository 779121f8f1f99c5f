/*
 * Dispatches the four Animator.AnimatorListener callbacks to private extension functions chosen by
 * caseIndex. Each function casts the untyped target to the type its case expects and updates that
 * object's views, flags or callbacks. A case missing from a callback's when makes that callback a
 * no-op. A target whose type does not match its case throws ClassCastException only when the
 * callback fires, not at construction. Case 36 starts a follow-up AnimatorSet whose listener is a
 * new instance with case 37 on the same controller, so the two cases always run in that order.
 */
package Y

import X.ActionItemView
import X.ActivityAnimUtils
import X.AddNameEntryView
import X.AddYoursSuggestionHost
import X.AnimatedController
import X.AnimationController2
import X.ArrayUtils
import X.AttrResolver
import X.BooleanHolder
import X.BorderView
import X.DelayedPostTarget
import X.DensityUtils
import X.DimenUtils
import X.DpConverter
import X.EventBus4
import X.EventPayload2
import X.GlowView
import X.InputBarAnimator
import X.InterpolatorFactory
import X.LoadingHolder
import X.LottieHolder2
import X.OverlayView2
import X.RtlUtils
import X.ServiceHub
import X.ShimmerView
import X.SweepController
import X.ViewUtils
import X.ViewVisibility
import X.ViewVisibility3

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.feed.assem.incentive.IncentiveBottomButtonAssem
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.feed.platform.panel.autoscroll.BaseAutoScrollUIComponent

import online.lihon.tiktok.R

// One listener class shared by many call sites: caseIndex selects the behavior applied to target.
class AnimatorListenerSwitch(
    @JvmField var target: Any?,
    @JvmField val caseIndex: Int
) : Animator.AnimatorListener {
    /**
     * For a canceled animator the framework calls onAnimationCancel and then onAnimationEnd. Cases
     * handled in both (16, 17, 30, 40, 42) therefore run two handlers on cancel; case 42 invokes
     * its callback twice.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (caseIndex) {
            4 -> resetGlow(animator)
            16 -> forwardCancel(animator)
            17 -> forwardCancel(animator)
            18 -> collapseQuickDMBox(animator)
            // Case 21 reacts only to cancel, so the BooleanHolder stays false after a normal end
            // and the caller can tell the two outcomes apart.
            21 -> markCanceled(animator)
            28 -> restoreAlpha(animator)
            30 -> hideAutoScrollTextOnCancel(animator)
            40 -> forwardCancel(animator)
            42 -> invokeCallback(animator)
        }
    }

    /**
     * Cases 8, 9 and 31 accept a null target, while cases 22, 41 and 42 need a non-null Function0.
     */
    override fun onAnimationEnd(animator: Animator) {
        when (caseIndex) {
            0 -> removePendingViews(animator)
            1 -> resetAlphaAndScale(animator)
            2 -> hideOptionalView(animator)
            3 -> finishAnimatedController(animator)
            5 -> resetGlow(animator)
            7 -> stopLottie(animator)
            8 -> invokeOptionalCallback(animator)
            9 -> invokeOptionalCallback(animator)
            10 -> onChoosePhotoSceneShown(animator)
            11 -> onChoosePhotoSceneHidden(animator)
            12 -> runLoadingStateCallback(animator)
            13 -> bindLoadingContent(animator)
            14 -> endShimmerSweep(animator)
            15 -> finishSweep(animator)
            16 -> forwardEnd(animator)
            17 -> forwardEnd(animator)
            19 -> hideQuickDMBox(animator)
            // Case 20 pairs with its start handler: on start the view is collapsed and
            // transparent; here it is expanded and made opaque.
            20 -> expandSuggestionView(animator)
            22 -> invokeCallback(animator)
            23 -> hideRelationButton(animator)
            29 -> resetInputBarScale(animator)
            30 -> hideAutoScrollTextOnEnd(animator)
            31 -> invokeOptionalCallback(animator)
            32 -> hideNameEntryAnimations(animator)
            33 -> resetRepostTitleLayout(animator)
            35 -> clearOverlayAnimator(animator)
            // Case 36 does not finish anything itself. It launches the cover fade, and the fade's
            // own listener (case 37) completes the controller.
            36 -> startCoverFadeAnimation(animator)
            37 -> completeCoverAnimation(animator)
            38 -> expandActionItem(animator)
            39 -> collapseActionItem(animator)
            40 -> forwardEnd(animator)
            41 -> invokeCallback(animator)
            42 -> invokeCallback(animator)
        }
    }

    /**
     * Case 14 runs the sweep-end callback on every repeat and again on the final end, so a
     * repeating shimmer reports each pass.
     */
    override fun onAnimationRepeat(animator: Animator) {
        when (caseIndex) {
            14 -> notifyShimmerSweepEnd(animator)
            16 -> forwardRepeat(animator)
            17 -> forwardRepeat(animator)
            40 -> forwardRepeat(animator)
        }
    }

    /**
     * Cases 25, 26 and 27 set visibility or size before the first frame, so the animation starts
     * from a known layout.
     */
    override fun onAnimationStart(animator: Animator) {
        when (caseIndex) {
            6 -> startLottie(animator)
            14 -> startShimmerSweep(animator)
            16 -> forwardStart(animator)
            17 -> forwardStart(animator)
            20 -> collapseSuggestionView(animator)
            24 -> updateBorderStroke(animator)
            25 -> prepareRevealView(animator)
            26 -> hideView(animator)
            27 -> showView(animator)
            34 -> prepareRepostTitleLayout(animator)
            40 -> forwardStart(animator)
        }
    }
}

/**
 * Cases 16, 17 and 40 treat target as an inner listener and pass each callback through unchanged;
 * a null target makes them no-ops.
 */
private fun AnimatorListenerSwitch.forwardCancel(animator: Animator) {
    (target as Animator.AnimatorListener?)?.onAnimationCancel(animator)
}

private fun AnimatorListenerSwitch.forwardEnd(animator: Animator) {
    (target as Animator.AnimatorListener?)?.onAnimationEnd(animator)
}

private fun AnimatorListenerSwitch.forwardRepeat(animator: Animator) {
    (target as Animator.AnimatorListener?)?.onAnimationRepeat(animator)
}

private fun AnimatorListenerSwitch.forwardStart(animator: Animator) {
    (target as Animator.AnimatorListener?)?.onAnimationStart(animator)
}

/**
 * Unlike invokeOptionalCallback, the non-null cast makes a null target throw instead of being
 * skipped. The callback's return value is discarded.
 */
private fun AnimatorListenerSwitch.invokeCallback(animator: Animator) {
    (target as Function0<*>).invoke()
}

private fun AnimatorListenerSwitch.invokeOptionalCallback(animator: Animator) {
    (target as Function0<*>?)?.invoke()
}

/**
 * Sets progress to its final value of 1.0 and drops the stored animator, so the next draw shows
 * the finished state. Used on cancel (case 4) and on end (case 5).
 */
private fun AnimatorListenerSwitch.resetGlow(animator: Animator) {
    val glowView = target as GlowView
    glowView.glowProgress = 1.0f
    glowView.glowAnimator = null
    glowView.invalidate()
}

/**
 * Besides hiding the box, zeroes its alpha and height, so a canceled expand leaves no empty gap in
 * the layout.
 */
private fun AnimatorListenerSwitch.collapseQuickDMBox(animator: Animator) {
    ViewUtils.setAlpha((target as MUFQuickDMBoxAssemV2).boxView, 0.0f)
    val view = (target as MUFQuickDMBoxAssemV2).boxView
    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
    layoutParams.height = 0
    ViewUtils.setLayoutParams(view, layoutParams)
    ViewVisibility3.hide((target as MUFQuickDMBoxAssemV2).boxView)
}

private fun AnimatorListenerSwitch.hideQuickDMBox(animator: Animator) {
    ViewVisibility3.hide((target as MUFQuickDMBoxAssemV2).boxView)
}

private fun AnimatorListenerSwitch.markCanceled(animator: Animator) {
    (target as BooleanHolder).element = true
}

private fun AnimatorListenerSwitch.restoreAlpha(animator: Animator) {
    ViewUtils.setAlpha(target as View, 1.0f)
}

/**
 * The 8 and 0 passed in this file's visibility calls equal View.GONE and View.VISIBLE.
 */
private fun AnimatorListenerSwitch.hideAutoScrollTextOnCancel(animator: Animator) {
    (target as BaseAutoScrollUIComponent).textView?.let { ViewUtils.setTextVisibility(it, 8) }
    (target as BaseAutoScrollUIComponent).isTextShowing = false
    // Clears the auto-scroll service's tip flag as well as the component's own isTextShowing,
    // keeping the two in agreement.
    ServiceHub.instance.serviceCenter().feedService().autoScrollService().setTipShowing(false)
}

private fun AnimatorListenerSwitch.hideAutoScrollTextOnEnd(animator: Animator) {
    (target as BaseAutoScrollUIComponent).textView?.let { ViewUtils.setTextVisibility(it, 8) }
    val component = target as BaseAutoScrollUIComponent
    component.isTextShowing = false
    // Shrinks the container to the icon's width, so only the icon remains. If the container has
    // layout params, iconView must be non-null, or the !! throws.
    component.containerView?.layoutParams?.let { layoutParams ->
        layoutParams.width = (target as BaseAutoScrollUIComponent).iconView?.width!!
    }
    ServiceHub.instance.serviceCenter().feedService().autoScrollService().setTipShowing(false)
}

private fun AnimatorListenerSwitch.removePendingViews(animator: Animator) {
    // The event is posted before any view is removed.
    EventBus4.post(EventPayload2(false, false, 4))
    @Suppress("UNCHECKED_CAST")
    val viewsToRemove = (target as DelayedPostTarget).pendingRemovedViews as ArrayList<View>
    // Each removal is recorded just before removeView. The list is cleared only after the loop, so
    // it is not changed while being iterated and the same views are not removed again on a later
    // end.
    for (view in viewsToRemove) {
        val container = target as DelayedPostTarget
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, view)
        container.removeView(view)
    }
    ((target as DelayedPostTarget).pendingRemovedViews as ArrayList<*>).clear()
}

/**
 * Leaves the view half transparent rather than fully opaque, while restoring its scale to 1.
 */
private fun AnimatorListenerSwitch.resetAlphaAndScale(animator: Animator) {
    ViewUtils.setAlpha(target as View, 0.5f)
    ViewUtils.setScaleX(target as View, 1.0f)
    ViewUtils.setScaleY(target as View, 1.0f)
}

private fun AnimatorListenerSwitch.hideOptionalView(animator: Animator) {
    (target as View?)?.let { ViewUtils.setViewVisibility(8, it) }
}

private fun AnimatorListenerSwitch.finishAnimatedController(animator: Animator) {
    (target as AnimatedController).finishAnimation()
}

/**
 * Makes the container and animation view visible before playback begins.
 */
private fun AnimatorListenerSwitch.startLottie(animator: Animator) {
    ViewUtils.setViewVisibility(0, (target as LottieHolder2).containerView)
    ViewUtils.setAnimationViewVisibility(0, (target as LottieHolder2).animationView)
    val context = (target as LottieHolder2).animationView.context
    // The animation resource is replaced only when a context exists and the attribute resolves;
    // otherwise the view plays the animation it already holds. The repeat count of -1 is set after
    // playAnimation.
    if (context != null) {
        AttrResolver.resolveResourceId(R.attr.a4h, context)?.let { animationRes ->
            (target as LottieHolder2).animationView.setAnimation(animationRes)
        }
    }
    (target as LottieHolder2).animationView.playAnimation()
    (target as LottieHolder2).animationView.repeatCount = -1
}

/**
 * Pairs with case 6: hides the container and pauses the animation that case 6 left playing.
 */
private fun AnimatorListenerSwitch.stopLottie(animator: Animator) {
    ViewUtils.setViewVisibility(8, (target as LottieHolder2).containerView)
    (target as LottieHolder2).animationView.pauseAnimation()
}

private fun AnimatorListenerSwitch.onChoosePhotoSceneShown(animator: Animator) {
    (target as MvChoosePhotoScene).chooseMediaViewModel?.postStateUpdate {
        copy(openingChooseMediaPageState = OpeningChooseMediaPageState.OnSceneAnimationEnded)
    }
    (target as MvChoosePhotoScene).mobPhotoPanelShow()
    val scene = target as MvChoosePhotoScene
    // The dim overlay is shown only when setDimOverlay is true; otherwise it stays as it was.
    if (scene.setDimOverlay) {
        scene.dimOverlay?.let { ViewUtils.setViewVisibility(0, it) }
    }
}

/**
 * Hides the overlay, finishes the scene with false, then applies the activity exit animation, if
 * the activity is still present.
 */
private fun AnimatorListenerSwitch.onChoosePhotoSceneHidden(animator: Animator) {
    (target as MvChoosePhotoScene).dimOverlay?.let { ViewUtils.setViewVisibility(8, it) }
    (target as MvChoosePhotoScene).finishScene(false)
    (target as MvChoosePhotoScene).mActivity?.let { ActivityAnimUtils.applyExitAnimation(it, R.anim.a8) }
}

private fun AnimatorListenerSwitch.runLoadingStateCallback(animator: Animator) {
    val holder = target as LoadingHolder
    // The state is set to 2 before the callback runs, so the callback already sees the new state.
    holder.state = 2
    holder.stateCallback.run()
}

private fun AnimatorListenerSwitch.bindLoadingContent(animator: Animator) {
    val holder = target as LoadingHolder
    // Content is bound only when a container exists, but animationFinished is set to true either
    // way.
    holder.container?.let { layout -> ViewUtils.bindContent(holder.content, layout) }
    (target as LoadingHolder).animationFinished = true
}

/**
 * Case 14 marks the view as sweeping at start; endShimmerSweep clears the flag at the end.
 */
private fun AnimatorListenerSwitch.startShimmerSweep(animator: Animator) {
    (target as ShimmerView).isSweeping = true
}

private fun AnimatorListenerSwitch.notifyShimmerSweepEnd(animator: Animator) {
    (target as ShimmerView).onShimmerSweepEnd?.invoke()
}

private fun AnimatorListenerSwitch.endShimmerSweep(animator: Animator) {
    val shimmerView = target as ShimmerView
    // Clearing the flag and then invalidating makes the next draw omit the sweep before the end
    // callback runs.
    shimmerView.isSweeping = false
    shimmerView.invalidate()
    (target as ShimmerView).onShimmerSweepEnd?.invoke()
}

private fun AnimatorListenerSwitch.finishSweep(animator: Animator) {
    (target as SweepController).finishSweep()
}

/**
 * Start of case 20: height 0, alpha 0 and visible, with the list hidden, so the view can animate
 * open from nothing.
 */
private fun AnimatorListenerSwitch.collapseSuggestionView(animator: Animator) {
    (target as AddYoursSuggestionHost).animatedView?.layoutParams?.height = 0
    (target as AddYoursSuggestionHost).animatedView?.let { ViewUtils.setAlpha(it, 0.0f) }
    (target as AddYoursSuggestionHost).animatedView?.let { ViewUtils.setViewVisibility(0, it) }
    (target as AddYoursSuggestionHost).recyclerView?.let { ViewUtils.setListVisibility(it, 8) }
    (target as AddYoursSuggestionHost).animatedView?.requestLayout()
}

private fun AnimatorListenerSwitch.expandSuggestionView(animator: Animator) {
    (target as AddYoursSuggestionHost).animatedView?.layoutParams?.height = -2
    (target as AddYoursSuggestionHost).animatedView?.let { ViewUtils.setAlpha(it, 1.0f) }
    (target as AddYoursSuggestionHost).recyclerView?.let { ViewUtils.setListVisibility(it, 0) }
    (target as AddYoursSuggestionHost).animatedView?.requestLayout()
}

private fun AnimatorListenerSwitch.hideRelationButton(animator: Animator) {
    (target as IncentiveBottomButtonAssem).relationButton?.let { ViewUtils.setViewVisibility(8, it) }
}

private fun AnimatorListenerSwitch.updateBorderStroke(animator: Animator) {
    val borderView = target as BorderView
    // The stroke is set and the paint updated before the rect is computed, because the inset
    // depends on the new width.
    borderView.strokeWidth = DimenUtils.roundToPx(DpConverter.dp(2)).toFloat()
    borderView.updatePaint()
    val rect = borderView.borderRect
    val halfStroke = borderView.strokeWidth / 2.0f
    // Insetting by half the stroke keeps the stroke, which is drawn centered on the rect edge,
    // inside the view. For example, a 6px stroke on a 100x50 view gives the rect (3, 3, 97, 47).
    rect.set(halfStroke, halfStroke, borderView.viewWidth - halfStroke, borderView.viewHeight - halfStroke)
    borderView.invalidate()
}

/**
 * The view is made visible but with zero width and full transparency, so the animation can grow
 * and fade it in from nothing.
 */
private fun AnimatorListenerSwitch.prepareRevealView(animator: Animator) {
    val view = target as View
    val layoutParams = view.layoutParams as ViewGroup.LayoutParams
    layoutParams.width = 0
    ViewUtils.setLayoutParams(view, layoutParams)
    ViewUtils.setViewVisibility(0, target as View)
    ViewUtils.setAlpha(target as View, 0.0f)
}

private fun AnimatorListenerSwitch.hideView(animator: Animator) {
    ViewUtils.setViewVisibility(8, target as View)
}

private fun AnimatorListenerSwitch.showView(animator: Animator) {
    // requestLayout is called after the visibility change, so the parent measures the view again.
    ViewUtils.setViewVisibility(0, target as View)
    (target as View).requestLayout()
}

private fun AnimatorListenerSwitch.resetInputBarScale(animator: Animator) {
    // Restores both axes of the container to scale 1 once the input bar animation ends.
    ViewUtils.setContainerScaleX((target as InputBarAnimator).container, 1.0f)
    ViewUtils.setContainerScaleY((target as InputBarAnimator).container, 1.0f)
}

/**
 * Each animation view is hidden only if it is non-null, so a missing one is skipped.
 */
private fun AnimatorListenerSwitch.hideNameEntryAnimations(animator: Animator) {
    (target as AddNameEntryView).firstAnimationView?.let { ViewUtils.setAnimationViewVisibility(8, it) }
    (target as AddNameEntryView).secondAnimationView?.let { ViewUtils.setAnimationViewVisibility(8, it) }
}

/**
 * Start of case 34: pins the title container to a fixed 52dp height with top-center gravity for
 * the duration of the animation.
 */
private fun AnimatorListenerSwitch.prepareRepostTitleLayout(animator: Animator) {
    // 49 = Gravity.TOP | Gravity.CENTER_HORIZONTAL
    (target as RepostPanelTitleAssem).titleContainer?.gravity = 49
    (target as RepostPanelTitleAssem).titleContainer?.layoutParams?.height =
        DimenUtils.roundToPx(DpConverter.dp(52))
    (target as RepostPanelTitleAssem).titleContainer?.let { layout ->
        ViewUtils.setLinearLayoutParams(layout, layout.layoutParams)
    }
}

/**
 * End of case 33: returns the height to WRAP_CONTENT (-2), then sets relative padding of 60dp at
 * start and end, 0 at top and 8dp at bottom.
 */
private fun AnimatorListenerSwitch.resetRepostTitleLayout(animator: Animator) {
    (target as RepostPanelTitleAssem).titleContainer?.layoutParams?.height = -2
    (target as RepostPanelTitleAssem).titleContainer?.let { layout ->
        ViewUtils.setLinearLayoutParams(layout, layout.layoutParams)
    }
    (target as RepostPanelTitleAssem).titleContainer?.let { layout ->
        RtlUtils.setPaddingRelative(
            layout,
            DimenUtils.roundToPx(DpConverter.dp(60)),
            0,
            DimenUtils.roundToPx(DpConverter.dp(60)),
            DimenUtils.roundToPx(DpConverter.dp(8)),
            16
        )
    }
}

private fun AnimatorListenerSwitch.clearOverlayAnimator(animator: Animator) {
    // Drops the finished animator reference and redraws, so the overlay no longer draws animated
    // state.
    val overlayView = target as OverlayView2
    overlayView.runningAnimator = null
    overlayView.invalidate()
}

private fun AnimatorListenerSwitch.startCoverFadeAnimation(animator: Animator) {
    val controller = target as AnimationController2
    // Clears the pending animator and shows the target view before building the fade, so the
    // fade-in starts from a visible view.
    controller.pendingAnimator = null
    controller.targetView?.let { ViewVisibility.setVisibility(0, it) }
    val nextController = target as AnimationController2
    val set = AnimatorSet()
    // One slot each for target, cover and hint text. A slot stays null when its view is null.
    val animators = arrayOfNulls<ObjectAnimator>(3)
    // Fade the target view in while the cover and hint text fade out.
    animators[0] = nextController.targetView?.let { view ->
        ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).apply {
            // All three fades use 600ms and the same interpolator, so the target fades in as the
            // cover and hint text fade out in step.
            duration = 600L
            interpolator = InterpolatorFactory.defaultInterpolator()
        }
    }
    animators[1] = nextController.coverView?.let { cover ->
        ObjectAnimator.ofFloat(cover, View.ALPHA, 1.0f, 0.0f).apply {
            duration = 600L
            interpolator = InterpolatorFactory.defaultInterpolator()
        }
    }
    animators[2] = nextController.hintTextView?.let { textView ->
        ObjectAnimator.ofFloat(textView, View.ALPHA, 1.0f, 0.0f).apply {
            duration = 600L
            interpolator = InterpolatorFactory.defaultInterpolator()
        }
    }
    set.playTogether(ArrayUtils.toList(animators))
    // The chained set gets a fresh listener with case 37, so the controller completes only after
    // the fade ends.
    set.addListener(AnimatorListenerSwitch(nextController, 37))
    set.start()
}

private fun AnimatorListenerSwitch.completeCoverAnimation(animator: Animator) {
    (target as AnimationController2).complete("Animation End")
}

private fun AnimatorListenerSwitch.expandActionItem(animator: Animator) {
    val actionItem = target as ActionItemView
    // Case 38 sets the item's height to 88dp in place; case 39 below uses 48dp. Both then pass 0
    // to setActionItemVisibility.
    actionItem.layoutParams.height = DensityUtils.dpToPx(88.0)
    ViewUtils.setActionItemVisibility(actionItem, 0)
}

private fun AnimatorListenerSwitch.collapseActionItem(animator: Animator) {
    val actionItem = target as ActionItemView
    // Same steps as expandActionItem but with the 48dp height.
    actionItem.layoutParams.height = DensityUtils.dpToPx(48.0)
    ViewUtils.setActionItemVisibility(actionItem, 0)
}
