/*
 * Specialises the photo component for the floating overlay. Each listener add is mirrored into a
 * local LinkedHashSet, so clearPendingCallbacks can empty those sets and drop the two slide
 * abilities before delegating to the parent. onGestureTouch sets hasScrolled once horizontal
 * movement passes the touch slop. The tap hooks read that flag and record a FLOAT_TAP swipe
 * direction only when no scroll happened. Playback is paused while the overlay handles it and
 * resumed on stop, and the container, cover and indicator views come from the host params and
 * fixed resource ids.
 */
package com.ss.android.ugc.aweme.ui.view.photos

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.AwemeInfoMapper
import app.ui.DegradeConfig
import app.ui.FadeAnimator
import app.ui.FragmentUtils
import app.ui.PageChangeListener
import app.ui.PendingPhotoLoadCallback
import app.ui.PhotoCellHolder
import app.ui.PhotoLoadCallback
import app.ui.PhotoModeTracker
import app.ui.PhotoPageChangeListener
import app.ui.PostModeModel
import app.ui.ScopeChecker
import app.ui.SwipeDirection
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ability.IPhotoFloatGuideAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.scope.PostModeDetailScope
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

/**
 * PostModePhotosFloatComponent
 * 图集浮层组件，处理浮层展示各个生命周期的触发与恢复。
 */
class PostModePhotosFloatComponent(
    itemParams: VideoItemParams, 
    sharedVm: PhotoSharedViewModel, 
    hostParams: PostModeModel
) : PostModePhotosComponent(itemParams, sharedVm, hostParams) {

    // 变化度量
    val touchSlop by lazy(AwS529S0100000_26_I1(hostParams, 1379))
    /**
     * These hold the coordinates of the last ACTION_DOWN, which serve as the origin for slop
     * checks on later moves.
     */
    var downX = 0f
    var downY = 0f
    /**
     * Reset on each ACTION_DOWN; it turns true once a move in the same gesture goes past the slop
     * horizontally, and it stays true until the next down.
     */
    var hasScrolled = false

    val floatGuideAbility by lazy(AwS529S0100000_26_I1(hostParams, 1378))

    // 独立追踪已注册的监听器
    var pageListeners: MutableSet<PageChangeListener>? = null
    /**
     * These sets are created lazily on the first add, so they stay null until a listener arrives,
     * and the ?. calls in remove and clear then do nothing.
     */
    var itemListeners: MutableSet<PhotoLoadCallback>? = null
    var eventListeners: MutableSet<PhotoPageChangeListener>? = null

    // ---- Override Methods ----
    override fun addPageListener(listener: PageChangeListener) {
        super.addPageListener(listener)
        // LinkedHashSet keeps insertion order and ignores a second add of an equal listener.
        if (pageListeners == null) pageListeners = LinkedHashSet<PageChangeListener>()
        pageListeners?.add(listener)
    }

    override fun removePageListener(listener: PageChangeListener) {
        super.removePageListener(listener)
        pageListeners?.remove(listener)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, PostModeDetailScope::class.java)
    }

    /**
     * Appends the detail scope after the parent's scopes.
     */
    override fun getParentScopes(): List<Class<*>> = super.getParentScopes() + PostModeDetailScope::class.java

    override fun clearPendingCallbacks() {
        // Remove abilities from fragment hosting scope
        hostParams.fragment?.let { fragment ->
            val abilityHost = FragmentUtils.getAbilityHost(fragment, null)
            // The lifecycle observer's onDestroy performs the same ability removal.
            AbilityLocator.removeAbility(abilityHost, IPhotoSlidesAbility::class.java, null)
            AbilityLocator.removeAbility(abilityHost, IPhotoSlidesEventDispatchAbility::class.java, null)
        }
        // Clear the registered listeners
        pageListeners?.clear()
        itemListeners?.clear()
        eventListeners?.clear()
        // The local sets are emptied before the parent runs its own cleanup.
        super.clearPendingCallbacks()
    }

    override fun applyScalePolicy() {
        // Pager tuning reads the experiment model on each call, and the pager state is reset only
        // after the new values are set.
        photoPager?.setPageFlingVelocity(DegradeConfig.getExperimentModel().flingThreshold)
        photoPager?.setPageChangeExtOffset(DegradeConfig.getExperimentModel().pageExtOffset)
        photoPager?.setCanBlockSystemBackGesture(true)
        photoPager?.resetPagerState()

        val currentViewHolder = photoPager?.currentViewHolder
        // Only SmartImagePhotoViewHolderV2 holders have their view's transition name cleared, and
        // other holder types are left as they are.
        if (currentViewHolder is SmartImagePhotoViewHolderV2) {
            val cHolder: PhotoCellHolder? = currentViewHolder
            val iView = cHolder?.itemView?.findViewById<View>(R.id.wr0)
            // Clearing transitionName takes the view out of shared element transitions, and
            // invalidate redraws it.
            iView?.transitionName = null
            iView?.invalidate()
        }
    }

    override fun addItemListener(listener: PhotoLoadCallback) {
        super.addItemListener(listener)
        if (itemListeners == null) itemListeners = LinkedHashSet<PhotoLoadCallback>()
        itemListeners?.add(listener)
    }

    override fun removeItemListener(listener: PhotoLoadCallback) {
        super.removeItemListener(listener)
        itemListeners?.remove(listener)
    }

    override fun addEventListener(listener: PhotoPageChangeListener) {
        super.addEventListener(listener)
        if (eventListeners == null) eventListeners = LinkedHashSet<PhotoPageChangeListener>()
        eventListeners?.add(listener)
    }

    override fun removeEventListener(listener: PhotoPageChangeListener) {
        super.removeEventListener(listener)
        eventListeners?.remove(listener)
    }

    override fun addEventObserver(listener: PhotoPageChangeListener) {
        super.addEventObserver(listener)
        // Observers are tracked in eventListeners as well, so clearPendingCallbacks drops them
        // along with the event listeners.
        if (eventListeners == null) eventListeners = LinkedHashSet<PhotoPageChangeListener>()
        eventListeners?.add(listener)
    }

    override fun setCallback(callback: PendingPhotoLoadCallback) {
        // Unlike the other add methods, this one does not call super; it stores the callback as
        // pendingListener and tracks it with the item listeners.
        pendingListener = callback
        if (itemListeners == null) itemListeners = LinkedHashSet<PhotoLoadCallback>()
        itemListeners?.add(callback)
    }

    /**
     * Slides need more than one photo, so a single photo or none gives false.
     */
    override fun isSlidesEnabled(): Boolean = 
        AwemeInfoMapper.getPhotoCount(itemParams.aweme) > 1

    override fun isSlideEnabled(): Boolean {
        // FLOAT_TAP is recorded only when the gesture did not scroll and the header state is
        // anything but 1; the result is true either way.
        if (!hasScrolled && !(nestHeaderAbility?.getHeaderState() == 1)) {
            hostParams.pageViewModel.recordSwipeDirection(SwipeDirection.FLOAT_TAP)
        }
        return true
    }

    override fun handlePlayback(): Boolean {
        // The pause here pairs with the resume in onPlaybackStop on the same player.
        playerManager?.pause()
        PhotoModeTracker.trackPhotoMode(hostParams)
        return true
    }

    override fun onPlaybackStop() {
        playerManager?.resume()
    }

    override fun onGestureTouch(event: MotionEvent?) {
        if (event == null) return
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                hasScrolled = false
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - downX
                val deltaY = event.y - downY
                // Example with a slop of 8: a move of dx 12, dy 5 sets hasScrolled, but dx 12, dy
                // 15 does not, because vertical movement dominates; touchSlop is cast to Number
                // and truncated to Int.
                if (Math.abs(deltaX) > (touchSlop as Number).toInt() && Math.abs(deltaX) > Math.abs(deltaY)) {
                    hasScrolled = true
                }
            }
        }
    }

    override fun addPageIndicator() {
        // Once the indicator view is found it is kept, so later calls return at once; if the
        // lookup gives null, the next call tries again.
        if (pageIndicator == null) {
            pageIndicator = rootView?.findViewById(R.id.r8y)
            if (AwemeInfoMapper.getPhotoCount(itemParams.aweme) > 1) {
                pageIndicator?.totalNum = AwemeInfoMapper.getPhotoCount(itemParams.aweme)
                // currentNum is 1-based, so pager item 0 shows as 1, and a null pager also gives
                // 1.
                pageIndicator?.currentNum = (photoPager?.currentItem ?: 0) + 1
                pageIndicator?.let { ViewUtils.setVisibility(it, 0) }
                // Any pending removeCoverRunnable is cancelled before the fade-in and reposted
                // 2000 ms later, so only one is ever pending.
                pageIndicator?.handler?.removeCallbacks(removeCoverRunnable)
                pageIndicator?.let { FadeAnimator.fadeIn(it, 0L, 3) }
                pageIndicator?.handler?.let { ViewUtils.postDelayed(2000L, it, removeCoverRunnable) }
            }
        }
    }

    /**
     * Despite the name, this has side effects: it hides the float guide and may record a tap
     * before returning true.
     */
    override fun hasNestHeaderPhotoState(): Boolean {
        (floatGuideAbility as IPhotoFloatGuideAbility?)?.setGuideVisible(false)
        if (!hasScrolled) {
            hostParams.pageViewModel.recordSwipeDirection(SwipeDirection.FLOAT_TAP)
        }
        return true
    }

    override fun isNestedSwipeEnabled(): Boolean {
        if (!hasScrolled) {
            hostParams.pageViewModel.recordSwipeDirection(SwipeDirection.FLOAT_TAP)
        }
        return true
    }

    /**
     * The container is the host's detail root view, which may be null.
     */
    override fun getViewContainer(): ViewGroup? = hostParams.detailRootView
    override fun getCoverViewId(): Int = R.id.r98
    override fun getIndicatorViewId(): Int = R.id.slh
}
