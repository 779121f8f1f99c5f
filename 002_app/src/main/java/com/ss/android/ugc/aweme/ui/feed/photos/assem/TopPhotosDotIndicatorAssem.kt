/*
 * Shows the dot or progress indicator at the top of a photo-slide feed cell. It decides its own
 * visibility, offers itself as the slide indicator ability, and passes slide, scroll and touch
 * events to the inherited indicator logic. Binding a VideoItemParams calls isVisible to show or
 * hide the content view and the extra indicator view. It then clears the indicator and reattaches
 * it through the ability for feed events. As a side effect, isVisible stores bubble eligibility in
 * visibleFlag. The ability lives in the enclosing VideoCellScope between bindAbility2 and
 * unbindAbility2, and onParentSet also registers it with AbilityLocator.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import common.Ability
import common.AbilityBinder
import common.AbilityHost
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AwemeChecker
import app.ui.BubbleAvailability
import app.ui.BubbleEligibility
import common.DarkModeChecker
import common.DebugSwitches
import common.IndicatorLayoutMode
import app.ui.PhotoAdUtils
import common.PhotoEventUtils
import app.ui.ScopeChecker
import common.StringBuilderUtils
import common.ViewAnimationHelper
import common.ViewUtils
import online.lihon.tiktok.R

class TopPhotosDotIndicatorAssem : AbsPhotosDotIndicatorAssem(), ISlideIndicatorAbility,
    AbilityProvider, AbilityBinder {
    val self: TopPhotosDotIndicatorAssem = this

    /**
     * Gives the content view only while the indicator is attached, and null otherwise.
     */
    override fun getIndicatorView(): View? = if (isIndicatorAttached()) contentView else null

    // 49 is Gravity.TOP | Gravity.CENTER_HORIZONTAL
    override fun getIndicatorGravity(): Int? {
        // The top-centred gravity applies unless the item is an exposure-ad preview still waiting
        // for its ad id, in which case 0, meaning no gravity flags, is returned.
        return if (!PhotoAdUtils.isExposureAdPreviewBeforeAdIdAssigned(contentHolder?.data as VideoItemParams?)) 49 else 0
    }

    override fun isVisible(): Boolean {
        // If the carousel service is preloading this aweme, the indicator is hidden before any
        // eligibility is computed, so visibleFlag keeps its previous value.
        val service = getAdCarouselService()
        if (service != null && service.isPreloadingCarouselAwemeId(
                (contentHolder?.data as VideoItemParams).aweme
            )
        ) {
            return false
        }
        val pageParams = getHierarchyData().pageParams
        // Without page params the item counts as ineligible.
        val eligible = if (pageParams != null) {
            BubbleEligibility.isEligibleForVisibility(
                pageParams, (contentHolder?.data as VideoItemParams).aweme,
                getHierarchyData().feedContext?.scene
            )
        } else false
        // This is stored before the revamp and ad checks, so visibleFlag holds bubble eligibility
        // even when isVisible later returns false.
        visibleFlag = eligible
        // The indicator is hidden here only when the revamp rule says hide and the aweme also does
        // not allow the indicator; either condition alone does not hide it.
        if (BubbleAvailability.shouldHideByRevamp(
                (contentHolder?.data as VideoItemParams).aweme, eligible
            ) && !AwemeChecker.canShowIndicator((contentHolder?.data as VideoItemParams).aweme)
        ) {
            return false
        }
        // Playlist-creation events never show the indicator, and neither do exposure-ad previews
        // that are still waiting for their ad id.
        return !PhotoAdUtils.isExposureAdPreviewBeforeAdIdAssigned(contentHolder?.data as VideoItemParams?) &&
            (contentHolder?.data as VideoItemParams).mEventType != "create_playlist"
    }

    override fun isDarkModeAllowed() =
        abilityLazy.value?.getSlidesController()?.let { it.isDarkMode() } ?: false

    override fun bindAbility2(ti: AbilityHost) {
        // Registers this instance as ISlideIndicatorAbility in the VideoCellScope found from the
        // host; unbindAbility2 with the same host removes it.
        ScopeChecker.findScope(ti, arrayOf(VideoCellScope::class.java)).bindAbility(
            self,
            ISlideIndicatorAbility::class.java
        )
    }

    override fun unbindAbility2(ti: AbilityHost) {
        ScopeChecker.findScope(ti, arrayOf(VideoCellScope::class.java)).unbindAbility(
            self,
            ISlideIndicatorAbility::class.java
        )
    }

    override fun onSlideChanged(z: Boolean) {
        // Every slide change resets the indicator state, whatever the value of z.
        resetIndicatorState()
    }

    override fun onDispatchTouch(event: MotionEvent, view: View) = onTouch(view, event)

    override fun onScrollProgress(from: Float, to: Int) {
        // Scroll progress only drives the progress-bar layout; dot layouts ignore it.
        if (isProgressBarMode()) {
            indicatorBinding?.updateProgress(from, to)
        }
    }

    override fun getIndicatorScreenY(): Int {
        // Returns 0 when the indicator is detached or hidden, and also when the r8n container or
        // its first child is missing, because location keeps its initial zeros.
        if (!isIndicatorAttached()) return 0
        if (!isVisible()) return 0
        val location = intArrayOf(0, 0)
        contentView.findViewById<ViewGroup>(R.id.r8n)?.getChildAt(0)?.getLocationOnScreen(location)
        // Index 1 holds the on-screen y coordinate.
        return location[1]
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun setIndicatorAlpha(alpha: Float) {
        // Takes effect only while the mood debug switch is on.
        if (DebugSwitches.isMoodDebug()) {
            ViewUtils.setViewAlpha(getExtraIndicatorView(), alpha)
        }
    }

    override fun setAlpha(alpha: Float) {
        val view = indicatorRootView
        if (view != null) {
            // Cancelling first stops a running animation from overwriting the alpha set next.
            ViewAnimationHelper.cancelAnimation(view)
            view.alpha = alpha
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
    }

    override fun onBind(params: VideoItemParams) {
        super.onBind(params)
        // isVisible runs here and again below, and each call refreshes visibleFlag.
        val builder = StringBuilderUtils.obtain().append("TopPhotosDotIndicatorAssem visible: ").append(isVisible())
            .append(", ")
        val aweme = params.aweme
        StringBuilderUtils.release(builder.append(aweme?.aid))
        if (!isVisible()) {
            ViewUtils.setVisibility(View.GONE, contentView)
            ViewUtils.setVisibility(View.GONE, getExtraIndicatorView())
        } else {
            ViewUtils.setVisibility(View.VISIBLE, contentView)
            ViewUtils.setVisibility(View.VISIBLE, getExtraIndicatorView())
            if (DarkModeChecker.isLifecycleOwnerDarkMode()) {
                abilityLazy.value?.getSlidesController()?.bindAweme(params.aweme.aid)
            }
        }
        // Every bind clears the indicator; it is reattached only for feed events while attached.
        clearIndicator()
        if (PhotoEventUtils.isFeedEvent(params.mEventType) && isIndicatorAttached()) {
            abilityLazy.value?.attachIndicator(contentView)
        }
    }

    override fun createLayoutMode(isPreloading: Boolean): IndicatorLayoutMode {
        // For ad items, progress-bar mode wins in both cases; otherwise preloading uses SLIDE and
        // normal display uses DEFAULT. Non-ad items use the inherited choice.
        if (isAdTraffic((contentHolder?.data as VideoItemParams).aweme)) {
            if (isPreloading) {
                return if (isProgressBarMode()) IndicatorLayoutMode.PROGRESS_BAR else IndicatorLayoutMode.SLIDE
            }
            return if (isProgressBarMode()) IndicatorLayoutMode.PROGRESS_BAR else IndicatorLayoutMode.DEFAULT
        }
        return super.createLayoutMode(isPreloading)
    }

    // Only the slide indicator ability key is served, matched by its hash code.
    override fun provideAbility(key: String): Ability? {
        // Any other key yields null; the matching key returns this instance, which implements
        // ISlideIndicatorAbility.
        if (key.hashCode() != -1053228885) {
            return null
        }
        return this
    }
}
