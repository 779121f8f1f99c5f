/*
 * Drives the hint shown when the user drags past the end of a photo carousel, reacting to pager
 * callbacks and keeping all its state in fields of the shared assem object, so each call builds on
 * flags set by earlier ones. onPageScrolled runs while the pager is at position imageCount()-1 or
 * imageCount(). There it fades and places the arrow icon and swaps it for a tick once the drag
 * passes a threshold. It can also reveal a text-and-icon hint after a short fling, and it logs one
 * swipe event. onPageScrollStateChanged tracks dragging and resets flags and icon alpha when the
 * scroll state becomes 0. onPageSelected fades the hint out when a page outside the end is chosen.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility

import java.util.Collections

import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import online.lihon.tiktok.R

class PhotoHintPageListener(
    @JvmField val assem: PhotoModeLastImageHintAssem,
) : PageChangeListener {
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Screen width is the unit for every distance below: the icon fade ramp, the confirm
        // threshold, the fling cap and the swipe-past-end trigger.
        val screenWidth = ViewVisibility.getScreenWidth(assem.context)
        // Only positions imageCount()-1 and imageCount() with an offset under one screen width
        // count as the end drag; anything else goes to the else branch, which clears the
        // over-threshold flag.
        if (assem.isHintEnabled() && (position == assem.imageCount() - 1 || position == assem.imageCount()) && positionOffsetPixels < screenWidth) {
            assem.updateHintDragging(assem.dragging)
            assem.viewPager?.setSpringDragEnabled(true)
            val holder = assem.photosViewHolder()
            val holderView = holder?.rootView
            val icon = holderView?.findViewById<TuxIconView>(R.id.r74)
            // Both animators are rebuilt on every scroll callback and kept in Ref holders so the
            // state lambda below can start them; the first uses iconEnterProperties, the second
            // iconExitProperties, and both stay null when the icon view is not found.
            val stateAnimator = Ref.ObjectRef<SpringAnimator?>()
            val stateAnimator2 = Ref.ObjectRef<SpringAnimator?>()
            icon?.let {
                // Alpha ramps linearly over the first 8% of the width: on a 1080 px screen the
                // distance is 86.4 px, so an offset of 43 px gives alpha about 0.5, and 86.4 px or
                // more gives 1.
                val distance = 0.08f * screenWidth
                if (positionOffsetPixels.toFloat() >= distance) {
                    ViewUtils.setViewAlpha(it, 1.0f)
                } else {
                    ViewUtils.setViewAlpha(it, positionOffsetPixels.toFloat() / distance)
                }
                stateAnimator.element = SpringAnimator(
                    it.context,
                    it,
                    AnimationConfig2(
                        AnimationType.SPRING,
                        assem.iconSpringConfig,
                        assem.iconEnterProperties
                    ),
                    false
                )
                stateAnimator2.element = SpringAnimator(
                    it.context,
                    it,
                    AnimationConfig2(
                        AnimationType.SPRING,
                        assem.iconSpringConfig,
                        assem.iconExitProperties
                    ),
                    false
                )
            }
            SubscribeHelper.withState(assem.hintViewModel()) { state: PhotoPagerState ->
                val threshold = if (assem.confirmShown) (SwipeThresholdSetting.lazyValue.value as Number).toFloat() else 0.2f
                if (positionOffsetPixels > screenWidth * threshold) {
                    assem.overThreshold = true
                    if (icon != null) {
                        // Crossing the threshold swaps the arrow for the confirm tick once
                        if (!assem.lastOverThreshold) {
                            stateAnimator2.element?.start(true)
                            icon.setIconRes(R.raw.icon_tick_circle_fill)
                            icon.setTintColorRes(R.attr.a00)
                            stateAnimator.element?.start(true)
                            // This flag is shared by all instances, and the fling hint below
                            // checks it, so reaching the tick also stops that hint from appearing
                            // later.
                            PhotoModeLastImageHintAssem.hintShownOnce = true
                            assem.confirmShown = true
                            val context = icon.context
                            if (context != null) {
                                HapticFeedbackHelper(context).perform(0)
                            }
                        }
                    }
                    assem.viewPager?.setSmoothScrollDelay(true)
                } else if (positionOffsetPixels > 0) {
                    assem.overThreshold = false
                    val pager = assem.viewPager
                    // The text hint needs all of these at once: a fling, no tick confirmed yet, an
                    // offset under 30% of the width (324 px on 1080 px), the guide setting at 1 or
                    // more, and hintShownOnce still false.
                    if (pager != null && !assem.confirmShown && pager.mIsActionFling &&
                        abs(positionOffsetPixels) < screenWidth * 0.3f &&
                        (SwipeHintGuideSetting.lazyValue.value as Number).toInt() >= 1 &&
                        !PhotoModeLastImageHintAssem.hintShownOnce
                    ) {
                        PhotoModeLastImageHintAssem.hintShownOnce = true
                        assem.hintViewModel().updateHintShowing(true)
                        val textView = assem.hintTextView
                        if (textView != null) {
                            // Each view is made visible (0 is View.VISIBLE) before its enter
                            // animator is built; the animators are stored on assem so
                            // onPageSelected can check whether they are paused and cancel them.
                            ViewUtils.setViewVisibility(textView, 0)
                            val textAnimator = SpringAnimator(
                                textView.context,
                                textView,
                                AnimationConfig2(
                                    AnimationType.SPRING,
                                    assem.hintSpringConfig,
                                    assem.hintEnterProperties
                                ),
                                false
                            )
                            assem.hintTextAnimator = textAnimator
                            textAnimator.addUpdateListener("alpha", TextAlphaShowListener(textView))
                        }
                        val iconView = assem.hintIconView
                        if (iconView != null) {
                            ViewUtils.setIconVisibility(iconView, 0)
                            val iconAnimator = SpringAnimator(
                                iconView.context,
                                iconView,
                                AnimationConfig2(
                                    AnimationType.SPRING,
                                    assem.hintSpringConfig,
                                    assem.hintEnterProperties
                                ),
                                false
                            )
                            assem.hintIconAnimator = iconAnimator
                            iconAnimator.addUpdateListener("alpha", HintIconShowListener(iconView, assem))
                        }
                        // HintShowJob runs on the main dispatcher inside the assem's lifecycle
                        // scope, so it is cancelled together with that lifecycle.
                        CoroutineLauncher.launch(assem.lifecycleScope, Dispatchers2.main, null, HintShowJob(assem, null), 2)
                    }
                    if (icon != null) {
                        // Falling back under the threshold restores the arrow
                        if (assem.lastOverThreshold) {
                            stateAnimator2.element?.start(true)
                            icon.setIconRes(R.raw.icon_arrow_left_circle_ltr)
                            icon.setTintColorRes(R.attr.a03)
                            stateAnimator.element?.start(true)
                        }
                    }
                    assem.viewPager?.setSmoothScrollDelay(false)
                }
                val holderRoot = holder?.rootView
                val assemContext = assem.context
                // RTL counts as false when the assem has no context.
                val isRtl = if (assemContext != null) LayoutDirectionUtils.isRtl(assemContext) else false
                if (holderRoot != null) {
                    val arrowIcon = holderRoot.findViewById<TuxIconView>(R.id.r74)
                    SubscribeHelper.withState(assem.hintViewModel(), AwS402S0200000_37_I1(assem, holderRoot, 92))
                    // The vertical offset and the ability lookup are computed once and cached on
                    // assem. The formula equals min(bottomOffset - 16dp, 0). If 16dp is 48 px and
                    // bottomOffset is 40, the icon moves up 8 px; a bottomOffset of 100 gives 0. A
                    // missing ability counts as an offset of 0.
                    if (assem.iconTranslationY == null) {
                        if (assem.interactAreaAbility == null) {
                            assem.interactAreaAbility = AbilityFinder.findAbility(
                                AbilityFinder.abilityScope(assem),
                                InteractAreaCommonAbility::class.java,
                                null
                            )
                        }
                        val ability = assem.interactAreaAbility
                        assem.iconTranslationY = -Math.abs(
                            Math.min(
                                (ability?.bottomOffset() ?: 0) - PixelUtils.toIntPx(UnitUtils.dpToPx(16)),
                                0
                            ).toFloat()
                        )
                    }
                    // Keep the arrow centered in the revealed area, mirrored for RTL
                    ViewUtils.setViewTranslationX(arrowIcon, (if (isRtl) -1 else 1) * (positionOffsetPixels / 2.0f - arrowIcon.width / 2))
                    ViewUtils.setViewTranslationY(arrowIcon, assem.iconTranslationY ?: 0.0f)
                }
                // pageCount from the view model state picks which hint text applies; any other
                // position leaves currentHint as it was.
                val pageCount = state.pageCount
                if (position == pageCount) {
                    assem.currentHint = assem.lastPageHint
                } else if (position == pageCount - 1) {
                    assem.currentHint = assem.secondLastPageHint
                }
                // This is saved only after both swap checks above. On the next callback
                // lastOverThreshold then holds this callback's result, so each swap runs only on
                // the callback that crosses the threshold.
                assem.lastOverThreshold = assem.overThreshold
                // Past 80% of the width (864 px on 1080 px), onSwipePastEnd is called on every
                // callback while the offset stays above that point.
                if (positionOffsetPixels > screenWidth * 0.8f) {
                    assem.onSwipePastEnd()
                }
                // Logged once until swipeHintLogged is cleared in onPageScrollStateChanged, which
                // happens when the pager comes to rest on imageCount()-1; a missing event type is
                // sent as an empty string.
                if (!assem.swipeHintLogged && positionOffsetPixels > 0) {
                    val eventType = assem.hintViewModel().videoItemParams?.baseFeedPageParams?.eventType ?: ""
                    val eventParams = EventMapBuilder()
                    eventParams.appendParam("enter_from", eventType)
                    eventParams.appendParam("hint_type", "profile")
                    EventLogHelper.sendEvent("swipe_at_last_image_hint", eventParams.map)
                    assem.swipeHintLogged = true
                }
            }
        } else {
            // Outside the end drag, the over-threshold flag always clears. Spring drag, the
            // smooth-scroll delay and hint dragging are reset only when one of the DeviceCheck
            // drag-reset switches is on.
            assem.overThreshold = false
            if (DeviceCheck.isDragResetEnabled() || DeviceCheck.isDragResetFallbackEnabled()) {
                assem.viewPager?.setSpringDragEnabled(false)
                assem.viewPager?.setSmoothScrollDelay(false)
                assem.updateHintDragging(false)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only state 1 counts as dragging; onPageScrolled passes this flag to updateHintDragging.
        assem.dragging = state == 1
        if (state != 0) {
            // State 2 with the hint enabled ends hint dragging and turns off the smooth-scroll
            // delay that a threshold crossing may have set.
            if (state == 2 && assem.isHintEnabled()) {
                assem.updateHintDragging(false)
                SubscribeHelper.withState(assem.hintViewModel(), AwS571S0100000_37_I1(assem, 214))
                assem.viewPager?.setSmoothScrollDelay(false)
            }
        } else {
            val viewPager = assem.viewPager
            // Coming to rest on imageCount()-1 re-arms the one-time swipe log in onPageScrolled.
            if (viewPager != null && viewPager.getCurrentItem() == assem.imageCount() - 1) {
                assem.swipeHintLogged = false
            }
            // The item from ItemAccessor must be a VideoItemParams, or the cast throws; sub-only
            // videos skip the hint update.
            if (!(ItemAccessor.getItem(assem) as VideoItemParams).aweme.isSubOnlyVideo()) {
                assem.updateLastImageHint(false, null)
            }
            val holder = assem.photosViewHolder()
            val holderView = holder?.rootView
            val icon = holderView?.findViewById<TuxIconView>(R.id.r74)
            // The arrow is hidden at rest; onPageScrolled fades it back in as the offset grows.
            icon?.let {
                ViewUtils.setViewAlpha(it, 0.0f)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (assem.isHintEnabled()) {
            val viewPager = assem.viewPager
            if (viewPager != null) {
                // The pager's spring state is reset on every selection while the hint is enabled,
                // the end positions included.
                viewPager.resetSpringState()
            }
            // Only selecting a page outside the last two positions hides the hint and may start
            // the fade.
            if (position != assem.imageCount() - 1 && position != assem.imageCount()) {
                assem.hintViewModel().updateHintShowing(false)
                val hintTip = assem.hintTextView
                if (hintTip != null && hintTip.visibility == 0) {
                    // Only fade out while one of the show animations is still running
                    val autoFetchAnimator = assem.hintTextAnimator
                    val textRunning = autoFetchAnimator != null && !(
                        if (autoFetchAnimator.usesAnimatorSet()) {
                            (autoFetchAnimator.activeAnimator ?: autoFetchAnimator.defaultAnimator).isPaused()
                        } else {
                            autoFetchAnimator.animator.isPaused()
                        })
                    if (!textRunning) {
                        // This is reached when the text animator is missing or paused. A missing
                        // or paused icon animator then ends the method too, so no fade starts.
                        val manualFetchAnimator = assem.hintIconAnimator ?: return
                        val iconPaused = if (manualFetchAnimator.usesAnimatorSet()) {
                            (manualFetchAnimator.activeAnimator ?: manualFetchAnimator.defaultAnimator).isPaused()
                        } else {
                            manualFetchAnimator.animator.isPaused()
                        }
                        if (iconPaused) {
                            return
                        }
                    }
                    // The show animators are cancelled first, so the fade starts from whatever
                    // alpha the text view had reached, or 1 when the text view is null.
                    assem.hintTextAnimator?.cancel()
                    assem.hintIconAnimator?.cancel()
                    val fadeAnimator = Ref.ObjectRef<SpringAnimator?>()
                    val fadeAnimator2 = Ref.ObjectRef<SpringAnimator?>()
                    // One alpha range is shared by both fade animators, so the icon also fades
                    // from the text view's alpha, not its own.
                    val alphaProperty = Collections.singletonList(AnimationProperty("alpha", FloatRange(assem.hintTextView?.alpha ?: 1.0f, 0.0f)))
                    assem.hintTextView?.let {
                        // The view is made visible again so the fade runs on a shown view.
                        ViewUtils.setViewVisibility(it, 0)
                        SpringAnimator(
                            it.context,
                            it,
                            AnimationConfig2(
                                AnimationType.SPRING,
                                assem.hintSpringConfig,
                                alphaProperty
                            ),
                            false
                        ).also { animator ->
                            fadeAnimator.element = animator
                            animator.addUpdateListener("alpha", TextAlphaListener(it))
                        }
                    }
                    assem.hintIconView?.let {
                        ViewUtils.setIconVisibility(it, 0)
                        SpringAnimator(
                            it.context,
                            it,
                            AnimationConfig2(
                                AnimationType.SPRING,
                                assem.hintSpringConfig,
                                alphaProperty
                            ),
                            false
                        ).also { animator ->
                            fadeAnimator2.element = animator
                            animator.addUpdateListener("alpha", HintAlphaListener(it, assem))
                        }
                    }
                    // HintFadeJob gets the Ref holders themselves; a holder stays null when its
                    // view is absent.
                    CoroutineLauncher.launch(
                        assem.lifecycleScope,
                        Dispatchers2.main,
                        null,
                        HintFadeJob(fadeAnimator, fadeAnimator2, null),
                        2
                    )
                }
            }
        }
    }
}
