/*
 * Routes touch events from many unrelated screens through one View.OnTouchListener. The
 * constructor fixes callbackId, onTouch maps ids 0 to 21 to a static handler in the companion
 * object, and each handler casts target to the one type it expects and reads or writes its state
 * there. Per-gesture state such as down positions, hold timers, drag offsets and press flags lives
 * on the target, so the handlers rely on ACTION_DOWN arriving before the MOVE, UP or CANCEL of the
 * same gesture. Each handler returns the usual consumed flag: true keeps the event and skips the
 * view's own onTouchEvent, while false lets normal handling such as clicks go on.
 */
package Y

import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import X.AbExperiment
import X.AbilityLocator
import X.AssemCallback
import X.CommentEditText
import X.CommerceAnchorHolder
import X.DpConverter
import X.EnterPositionUtils
import X.EntranceUtils
import X.EventParams3
import X.EventTracker2
import X.ExperimentFlags11
import X.ExperimentManager
import X.FeatureConfig
import X.GestureHandler
import X.GestureListenerAdapter
import X.InterpolatorFactory
import X.Logger5
import X.MathUtils2
import X.PostModeMuteView
import X.PostModeTouchController
import X.QuickFavoritePanel
import X.ScaleUpdateListener
import X.ScreenUtils
import X.SpringAnimator
import X.StoryGestureThresholdConfig
import X.ViewBitmapCapture
import X.ViewModelHolder6
import X.ViewOutlineUtils
import X.ViewUtils

import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailPageFragment
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAutoRotationSwipeGuideUIComponent
import com.ss.android.ugc.aweme.feed.landscape.LandscapeVideoViewCell
import com.ss.android.ugc.aweme.feed.landscape.component.LandScapeFeedIntroComponent
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3MessageAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3RepostCardAbility
import com.ss.android.ugc.aweme.story.IStoryService
import com.ss.android.ugc.aweme.story.experiment.StoryGestureThreshold
import com.ss.android.ugc.aweme.story.feed.common.sub.abroll.StoryAbRollComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPinchComponent
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment

import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

/**
 * The target and callbackId must be paired on construction, because the chosen handler casts
 * target to one fixed type and a mismatch throws ClassCastException on the first touch; target is
 * a var, so it can be swapped later but must keep that type.
 */
class ATListenerS363S0100000_26_I1(
    var target: Any?,
    val callbackId: Int
) : View.OnTouchListener {

    /**
     * Dispatches on callbackId alone and returns the handler's result unchanged; any id outside
     * 0..21 returns false, so the event passes on as if no listener were set.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (callbackId) {
            0 -> clearFocusOnTouch(this, view, event)
            1 -> slideDetailOnTouch(this, view, event)
            2 -> dismissGuideOnTouch(this, view, event)
            3 -> swipeUpGuideOnTouch(this, view, event)
            4 -> repostCardOnTouch(this, view, event)
            5 -> storyRollOnTouch(this, view, event)
            6 -> clearFocusOnTouchAlt(this, view, event)
            7 -> pageModelOnTouch(this, view, event)
            8 -> commerceAnchorOnTouch(this, view, event)
            9 -> postModeTouchOnTouch(this, view, event)
            10 -> pinchOnTouch(this, view, event)
            11 -> quickFavoriteOnTouch(this, view, event)
            12 -> quickFavoriteOnTouchAlt(this, view, event)
            13 -> animatorStartOnTouch(this, view, event)
            14 -> bitmapCaptureOnTouch(this, view, event)
            15 -> scaleOnTouch(this, view, event)
            16 -> landscapeCellOnTouch(this, view, event)
            17 -> callbackOnTouch(this, view, event)
            18 -> gestureDetectorOnTouch(this, view, event)
            19 -> recyclerParentOnTouch(this, view, event)
            20 -> avatarGestureOnTouch(this, view, event)
            21 -> storyRollAbOnTouch(this, view, event)
            else -> false
        }
    }

    /**
     * Every handler takes the listener as i and reaches its state only through i.target, so the
     * handlers keep nothing between events apart from what they store on the target.
     */
    companion object {
        /**
         * Callback 0 stops a comment field from gaining focus through touch and turns the release
         * into a click.
         */
        @JvmStatic
        fun clearFocusOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            val editText = i.target as CommentEditText
            // Both focusable flags are cleared on whichever event first finds the field focusable
            // or focused, so a tap can never hand it focus; after that the check only passes again
            // if the field is still focused.
            if (editText.isFocused || editText.isFocusable || editText.isFocusableInTouchMode) {
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
            }
            // Action 1 is ACTION_UP; performClick is called by hand because returning true below
            // consumes every event, so the view's own click detection never runs.
            if (event.action == 1) {
                view.performClick()
            }
            return true
        }

        /**
         * Callback 1 decides, at the end of a vertical drag on a story detail page, whether to
         * leave the page past the last story or before the first. It only resets and reads
         * dragDistance, dragOffsetY and velocityY on the fragment and never fills them in.
         */
        @JvmStatic
        fun slideDetailOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            // Only DOWN (0) and UP or CANCEL (1, 3) act; MOVE and every other action return false
            // untouched.
            return when (event.action) {
                0 -> {
                    // With velocity exit on, the velocity sample is zeroed at the start of each
                    // gesture, so the release check below cannot use a speed left over from the
                    // previous gesture; DOWN is still not consumed.
                    if (StoryDetailPageFragment.isVelocityExitEnabled()) {
                        val fragment = i.target as StoryDetailPageFragment
                        fragment.velocityY = 0f
                        fragment.velocitySampleCount = 0
                        fragment.velocitySampleTime = 0L
                    }
                    false
                }

                // UP and CANCEL share this path; gestureEnded is set first, and on every return
                // below onActionUp runs only for a real UP.
                1, 3 -> {
                    val fragment = i.target as StoryDetailPageFragment
                    fragment.gestureEnded = true
                    val isActionUp = event.action == 1
                    // The position stays -1 unless the entrance is a tracked one, in which case 9
                    // marks a last-page exit and 10 a first-page exit before it is handed to
                    // exitPage.
                    var position = -1
                    val detailPanel = fragment.detailPanel
                    // Swiping past the last story leaves the detail page.
                    val isLastPage = run {
                        // Every check must hold: a pager exists; with the experiment on, the
                        // locked direction is not -1; dragDistance has reached swipeThreshold; the
                        // panel is not locked; an archive entrance exits only when the flag is on
                        // or hasMore is not true; and the current item is the last one, e.g. item
                        // 4 of 5 gives 4 + 1 == 5.
                        val viewPager = detailPanel?.viewPager
                        viewPager != null &&
                                (!AbExperiment.isEnabled() ||
                                        fragment.getStoryDetailAbility()?.getLockedDirection() != -1) &&
                                fragment.dragDistance >= fragment.swipeThreshold &&
                                fragment.detailPanel?.isLocked != true &&
                                (fragment.pageParams.from != "STORY_ENTRANCE_ARCHIVE" ||
                                        ExperimentFlags11.isEnabled() ||
                                        fragment.detailPanel?.archiveState?.hasMore != true) &&
                                viewPager.currentItem + 1 == viewPager.adapter.count
                    }
                    if (isLastPage) {
                        // A blocked exit ends the gesture unconsumed with no page change, but a
                        // real UP still reaches onActionUp.
                        if (fragment.isExitBlocked()) {
                            if (isActionUp) {
                                fragment.onActionUp()
                            }
                            return false
                        }
                        if (EntranceUtils.isTrackedEntrance(fragment.pageParams.from)) {
                            position = 9
                        }
                        // Leaving the page with reason "slide" returns true, so the release is
                        // consumed.
                        fragment.getPageComponent()?.exitPage(position, "slide")
                        if (isActionUp) {
                            fragment.onActionUp()
                        }
                        return true
                    }
                    // Pulling down on the first story leaves the detail page as well.
                    val isFirstPage = run {
                        // The first page here means current item 0 and, with the experiment on, a
                        // locked direction other than 1.
                        val viewPager = fragment.detailPanel?.viewPager
                        viewPager != null && viewPager.currentItem == 0 &&
                                (!AbExperiment.isEnabled() ||
                                        fragment.getStoryDetailAbility()?.getLockedDirection() != 1)
                    }
                    if (isFirstPage) {
                        // Two release rules apply: a blend of distance and speed when velocity
                        // exit is on, otherwise a fixed fraction of the screen or the fragment's
                        // swipeThreshold.
                        val shouldExit = if (StoryDetailPageFragment.isVelocityExitEnabled()) {
                            // The distance is taken as -dragDistance, so only a negative
                            // dragDistance can exit; zero or positive gives false at once.
                            val deltaY = -fragment.dragDistance
                            if (deltaY <= 0f) {
                                false
                            } else {
                                val config = FeatureConfig.current
                                // A fixedHeight of 0 or less falls back to the screen height minus
                                // bottomMargin.
                                val screenHeight = (if (config.fixedHeight <= 0) {
                                    ScreenUtils.getScreenHeight() - config.bottomMargin
                                } else {
                                    config.fixedHeight
                                }).toFloat()
                                // The distance ratio reaches 1 at 11% of the height; with a height
                                // of 2000 that is 220, so a drag of 150 gives about 0.68.
                                val distanceRatio = MathUtils2.clamp(deltaY / (0.11f * screenHeight), 0f, 1f)
                                val rawDensity = fragment.resources.displayMetrics.density
                                // A density of zero or below is replaced with 1, so the division
                                // below cannot blow up.
                                val density = if (rawDensity > 0f) rawDensity else 1f
                                val velocity = -fragment.velocityY
                                // Only a negative velocityY counts, because negated it becomes
                                // positive; an opposite velocity clamps to 0 before it is divided
                                // by density.
                                val velocityDp = (if (velocity < 0f) 0f else velocity) / density
                                // The velocity ratio is 0 at 250 or below and 1 at 1000 or above;
                                // e.g. velocityY -2400 at density 3 gives 800 and a ratio of about
                                // 0.73.
                                val velocityRatio = MathUtils2.clamp((velocityDp - 250f) / 750f, 0f, 1f)
                                // There are three ways out: the full distance, speed of at least
                                // 1000 with a drag of at least 2.5% of the height, or a drag of at
                                // least 2% whose two ratios sum to 1; the example above gives 0.68
                                // + 0.73 ≥ 1 with 150 ≥ 40, so it exits.
                                distanceRatio >= 1f ||
                                        (velocityDp >= 1000f && deltaY >= 0.025f * screenHeight) ||
                                        (deltaY >= screenHeight * 0.02f && distanceRatio + velocityRatio >= 1f)
                            }
                        } else {
                            // Without velocity exit, a positive configured y fraction compares
                            // dragOffsetY to that share of the height, otherwise dragDistance is
                            // compared to swipeThreshold.
                            val threshold = StoryGestureThresholdConfig.threshold
                            if ((threshold.value as StoryGestureThreshold).y > 0f) {
                                val config = FeatureConfig.current
                                val screenHeight = if (config.fixedHeight <= 0) {
                                    ScreenUtils.getScreenHeight() - config.bottomMargin
                                } else {
                                    config.fixedHeight
                                }
                                // With y 0.1 and a height of 2000, the page exits once dragOffsetY
                                // is at or below -200.
                                fragment.dragOffsetY <= -(threshold.value as StoryGestureThreshold).y * screenHeight
                            } else {
                                fragment.dragDistance <= -fragment.swipeThreshold
                            }
                        }
                        if (shouldExit) {
                            // The story service is told to refresh before the page exits.
                            ServiceManager.get().getService(IStoryService::class.java).refreshStory()
                            if (EntranceUtils.isTrackedEntrance(fragment.pageParams.from)) {
                                position = 10
                            }
                            fragment.getPageComponent()?.exitPage(position, "slide")
                            if (isActionUp) {
                                fragment.onActionUp()
                            }
                            return true
                        }
                    }
                    // When no exit fires, the drag is reset with true, the page controller, if
                    // any, gets the release, and the event stays unconsumed.
                    fragment.resetDrag(true)
                    val params = fragment.detailPanel?.getPageController()
                    params?.onTouchRelease()
                    if (isActionUp) {
                        fragment.onActionUp()
                    }
                    false
                }

                else -> false
            }
        }

        /**
         * Callback 2 dismisses the landscape swipe guide on any event, DOWN included, and returns
         * false so the view still handles the touch.
         */
        @JvmStatic
        fun dismissGuideOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            (i.target as LandscapeAutoRotationSwipeGuideUIComponent).dismiss()
            return false
        }

        /**
         * Callback 3 turns a vertical drag on the landscape intro guide into drag steps on the
         * feed pager, and hides the guide for good on release once the pager is on its last item.
         * It returns true for every event, even after an exception, so the guide keeps the whole
         * gesture.
         */
        @JvmStatic
        fun swipeUpGuideOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (event != null) {
                val component = i.target as LandScapeFeedIntroComponent
                try {
                    when (event.action) {
                        // DOWN stores the y position that MOVE measures its steps from and starts
                        // the pager drag.
                        0 -> {
                            component.lastTouchY = event.y
                            component.viewPager?.startDrag()
                        }

                        // On UP the pager drag is stopped and the offset reset before deciding on
                        // the guide.
                        1 -> {
                            val animator = component.viewPager
                            animator?.let {
                                if (it.isDragging) {
                                    it.stopDrag()
                                }
                            }
                            component.dragOffset = 0f
                            // If no pager ability is found, the count check is skipped and the
                            // guide is hidden.
                            val ability = AbilityLocator.findAbility(
                                AbilityLocator.scopeOf(component),
                                LandscapeFeedViewPagerAbility::class.java,
                                null
                            )
                            ability?.let {
                                val count = it.getItemCount()
                                // With 5 items and currentPosition 2, 5 != 3, so the guide stays
                                // and the UP is only consumed; at position 4, or with a single
                                // item, the code falls through and hides it.
                                if (count > 1 && count != component.currentPosition + 1) {
                                    return true
                                }
                            }
                            component.guideLayout?.let {
                                // 8 is the value of View.GONE.
                                ViewUtils.updateVisibility(it, 8)
                            }
                            component.guideView?.clearAnimation()
                            component.isGuideVisible = false
                            component.introController?.setIntroVisible(false)
                            component.isShowingIntro = false
                            // Writes false under enable_show_intro in the intro repository, after
                            // all the in-memory flags are cleared.
                            component.introRepository.storeBoolean("enable_show_intro", false)
                            return true
                        }

                        2 -> {
                            // The step is measured from the previous event, not from DOWN, so
                            // dragBy always gets an increment.
                            val deltaY = event.y - component.lastTouchY
                            component.lastTouchY = event.y
                            // A downward step while the offset is 0 or more is swallowed, so the
                            // pager only follows upward drags and downward drags back toward 0;
                            // e.g. at offset -40 a step of +10 drags by 10 and leaves -30.
                            if (deltaY >= 0f && component.dragOffset >= 0f) {
                                return true
                            }
                            val animator = component.viewPager
                            animator?.let {
                                if (!it.isDragging) {
                                    it.startDrag()
                                }
                            }
                            component.viewPager?.dragBy(deltaY)
                            component.dragOffset += deltaY
                            return true
                        }

                        // CANCEL stops the drag and resets the offset but, unlike UP, leaves the
                        // guide showing.
                        3 -> {
                            val animator = component.viewPager
                            animator?.let {
                                if (it.isDragging) {
                                    it.stopDrag()
                                }
                            }
                            component.dragOffset = 0f
                            return true
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is logged and the event is still consumed by the final return.
                    Logger5.logError("SwipeUpGuideStrengthenLayout onTouchEvent error: $e")
                }
            }
            return true
        }

        /**
         * Callback 4 fixes each gesture on repost photo content as horizontal or not, keeps the
         * parent from taking a horizontal one, and past the touch slop switches the swipe hint off
         * once. It uses actionMasked and returns true for every event.
         */
        @JvmStatic
        fun repostCardOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // DOWN stores raw screen coordinates and clears the direction flag for the new
                // gesture.
                0 -> {
                    (i.target as FriendsV3RepostCardPhotoContentAssem).downRawX = event.rawX
                    (i.target as FriendsV3RepostCardPhotoContentAssem).downRawY = event.rawY
                    (i.target as FriendsV3RepostCardPhotoContentAssem).isHorizontalDrag = false
                }

                1, 3 -> {
                    (i.target as FriendsV3RepostCardPhotoContentAssem).isHorizontalDrag = false
                }

                2 -> {
                    val dx = event.rawX - (i.target as FriendsV3RepostCardPhotoContentAssem).downRawX
                    val dy = event.rawY - (i.target as FriendsV3RepostCardPhotoContentAssem).downRawY
                    val absDx = Math.abs(dx)
                    val absDy = Math.abs(dy)
                    val content = i.target as FriendsV3RepostCardPhotoContentAssem
                    // The direction is set only once per gesture: from DOWN (0, 0) a move to (30,
                    // 10) makes it horizontal, and it then stays horizontal until UP or CANCEL
                    // even if the finger turns vertical.
                    if (!content.isHorizontalDrag && absDx > absDy) {
                        content.isHorizontalDrag = true
                        // Asking the parent not to intercept keeps the rest of this gesture on the
                        // card.
                        view.getParent()?.requestDisallowInterceptTouchEvent(true)
                    }
                    val content2 = i.target as FriendsV3RepostCardPhotoContentAssem
                    if (content2.isHorizontalDrag) {
                        // The slop comes from the lazy delegate when lazyMode is negative,
                        // otherwise from the cached touchSlop, which is worked out once; with no
                        // host context it is cached as 0, so any horizontal move passes.
                        val slop = if (content2.lazyMode < 0) {
                            content2.lazyTouchSlop.value as Int
                        } else {
                            content2.touchSlop ?: run {
                                val context = content2.getHostContext()
                                val touchSlop = if (context != null) {
                                    ViewConfiguration.get(context).getScaledTouchSlop()
                                } else {
                                    0
                                }
                                content2.touchSlop = touchSlop
                                touchSlop
                            }
                        }
                        // With a slop of 24, the dx of 30 above passes.
                        if (absDx >= slop) {
                            val content3 = i.target as FriendsV3RepostCardPhotoContentAssem
                            val picArr = content3.getImages()
                            // The hint is handled only when there is more than one image, and
                            // swipeHintDismissed is set before the hint is fetched, so this runs
                            // at most once per content.
                            if (picArr != null && picArr.size > 1 && !content3.swipeHintDismissed) {
                                content3.swipeHintDismissed = true
                                // The hint comes from the lazy delegate when lazyMode is negative,
                                // else from the cached swipeHint, else it is created from the
                                // repost card view and cached.
                                val cacheVp = if (content3.lazyMode < 0) {
                                    content3.lazySwipeHint.value as SpringAnimator?
                                } else {
                                    content3.swipeHint ?: run {
                                        val context = content3.getHostContext()
                                        content3.createSwipeHint(
                                            (content3.repostCardAbility.value as FriendsV3RepostCardAbility?)?.getRepostCardView(),
                                            context
                                        ).also { content3.swipeHint = it }
                                    }
                                }
                                cacheVp?.setRunning(false)
                            }
                        }
                    }
                }
            }
            return true
        }

        /**
         * Callback 5 times a press-and-hold on a story and logs it as story_hold_b on release.
         * When isHoldEnabled is false it does nothing and returns false.
         */
        @JvmStatic
        fun storyRollOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (!(i.target as StoryAbRollComponent).isHoldEnabled) {
                return false
            }
            when (event.action) {
                // A DOWN while play is paused is consumed without starting a hold.
                0 -> {
                    (i.target as StoryAbRollComponent).let { component ->
                        if (component.isPlayPaused) {
                            return true
                        }
                        component.isHolding = true
                        // Wall-clock milliseconds are used, so the logged duration is the
                        // difference of two System.currentTimeMillis readings.
                        component.holdStartTime = System.currentTimeMillis()
                    }
                }

                1, 3 -> {
                    (i.target as StoryAbRollComponent).let { component ->
                        if (!component.isHolding || component.isPlayPaused) {
                            return true
                        }
                        component.playFlipAnimation(false)
                        val params = run {
                            val aweme = (component.itemHolder?.item as VideoItemParams).aweme
                            val enterFrom = component.getFeedContext().pageInfo?.feedPageParams?.param?.eventType
                            val enterPos = component.getFeedContext().pageInfo?.feedPageParams?.param?.let {
                                EnterPositionUtils.getEnterPosition(it)
                            }
                            // A hold that starts at 10000 and ends at 11500 is logged as 1500.
                            val duration = System.currentTimeMillis() - component.holdStartTime
                            val eventParams = EventParams3()
                            eventParams.put("author_id", aweme?.getAuthorUid())
                            eventParams.put("group_id", aweme?.aid)
                            eventParams.putInt(aweme?.awemeType, "aweme_type")
                            eventParams.putInt(aweme?.author?.followStatus, "follow_status")
                            eventParams.put("story_type", "story")
                            eventParams.put("enter_from", enterFrom)
                            eventParams.put("enter_position", enterPos)
                            eventParams.putLong(duration, "hold_duration")
                            // The event parameter object is built, and only its map is handed to
                            // logEvent.
                            eventParams.map
                        }
                        EventTracker2.logEvent("story_hold_b", params)
                        return true
                    }
                }
            }
            return true
        }

        /**
         * Callback 6 repeats callback 0's steps under its own id.
         */
        @JvmStatic
        fun clearFocusOnTouchAlt(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            val editText = i.target as CommentEditText
            if (editText.isFocused || editText.isFocusable || editText.isFocusableInTouchMode) {
                editText.isFocusable = false
                editText.isFocusableInTouchMode = false
            }
            if (event.action == 1) {
                view.performClick()
            }
            return true
        }

        /**
         * Callback 7 marks a touch-down on the post mode view: DOWN sets the page model's
         * suppressUntil to 800 ms past elapsedRealtime and fires touchDownEvent. It returns false,
         * so the view still handles the touch.
         */
        @JvmStatic
        fun pageModelOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (event.actionMasked == 0) {
                val model = (i.target as PostModeMuteView).getPostModeModel().pageViewModel
                // elapsedRealtime counts from boot and ignores wall-clock changes, so e.g. 50000
                // gives a suppressUntil of 50800.
                model.suppressUntil = SystemClock.elapsedRealtime() + 800L
                model.touchDownEvent.setValue(Unit)
            }
            return false
        }

        /**
         * Callback 8 reports a commerce anchor touch to IECommerceAnchorService on UP only, with
         * the delegate's aweme and event type, and returns false so the click still goes through.
         */
        @JvmStatic
        fun commerceAnchorOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (event?.action == 1) {
                ServiceManager.get().getService(IECommerceAnchorService::class.java).onAnchorTouched(
                    (i.target as
                            CommerceAnchorHolder).delegate?.aweme,
                    (i.target as CommerceAnchorHolder).delegate.params?.eventType
                )
            }
            return false
        }

        /**
         * Callback 9 feeds post mode touches to the controller's gesture detector unless one of
         * the checks below passes the event on.
         */
        @JvmStatic
        fun postModeTouchOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            val postModeView = (i.target as PostModeTouchController).host
            val isSkipDoubleEvent = postModeView.pageViewModel.skipDoubleEvent
            // While skipDoubleEvent is set, every event is consumed, and an UP or CANCEL clears
            // it, so only the rest of the current gesture is swallowed.
            return if (isSkipDoubleEvent) {
                if (event.actionMasked == 1 || event.actionMasked == 3) {
                    (i.target as PostModeTouchController).host.pageViewModel.skipDoubleEvent = false
                }
                true
            } else {
                // Touches inside the R.id.skr or R.id.slp views return false before the detector
                // sees them, so those views handle the touch themselves.
                val contentView = postModeView.getPageContainer()
                if (contentView != null) {
                    val singleTapLayout = contentView.findViewById<View>(R.id.skr)
                    val doubleTapLayout = contentView.findViewById<View>(R.id.slp)
                    if (PostModeTouchController.isTouchInside(singleTapLayout, view, event) ||
                        PostModeTouchController.isTouchInside(doubleTapLayout, view, event)
                    ) {
                        return false
                    }
                }
                // Otherwise the detector's result is returned, or false when there is no detector.
                val controller = i.target as PostModeTouchController
                // In half screen, a nest header ability that is intercepting takes precedence, and
                // the detector is skipped.
                if (controller.host.halfScreen) {
                    val ability = controller.getNestHeaderAbility()
                    if (ability != null && ability.isIntercepting()) {
                        return false
                    }
                }
                (i.target as PostModeTouchController).gestureDetector?.onTouchEvent(event) ?: false
            }
        }

        /**
         * Callback 10 hands touches to the pinch detector when pinch is enabled and returns its
         * result; when pinch is disabled, every event is consumed with true, so nothing reaches
         * the view.
         */
        @JvmStatic
        fun pinchOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            val component = i.target as StoryPinchComponent
            if (component.pinchEnabled) {
                // A negative useLazyInit takes the detector from the lazy delegate; otherwise it
                // is created on first use and cached in pinchDetector.
                val gestureHandler = if (component.useLazyInit < 0) {
                    component.lazyPinchDetector.value as GestureHandler
                } else {
                    component.pinchDetector ?: GestureHandler().also {
                        component.pinchDetector = it
                    }
                }
                return gestureHandler.onTouch(view, event)
            }
            return true
        }

        /**
         * Callback 11 returns whatever the quick favourite panel's handleTouch decides.
         */
        @JvmStatic
        fun quickFavoriteOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            return (i.target as QuickFavoritePanel).handleTouch(event)
        }

        /**
         * Callback 12 runs the same body as callback 11 under a separate id.
         */
        @JvmStatic
        fun quickFavoriteOnTouchAlt(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            return (i.target as QuickFavoritePanel).handleTouch(event)
        }

        /**
         * Callback 13 starts the target ValueAnimator on each DOWN and consumes every event, so
         * the view itself never gets a click.
         */
        @JvmStatic
        fun animatorStartOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (event.action == 0) {
                (i.target as ValueAnimator).start()
            }
            return true
        }

        /**
         * Callback 14 snapshots the touched view on DOWN and, on an UP inside its bounds, replaces
         * the relation button with that snapshot drawn in a parent overlay and shrinks it away.
         * Every path returns false, so the view's normal click still runs.
         */
        @JvmStatic
        fun bitmapCaptureOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            when (event.action) {
                0 -> {
                    // The snapshot is taken only when isNotFollowing() holds and the view has a
                    // positive size; runCatching drops any failure and leaves capturedBitmap
                    // unchanged.
                    if ((i.target as FriendsV3MessageAssem).isNotFollowing() &&
                        view.getWidth() > 0 && view.getHeight() > 0
                    ) {
                        runCatching {
                            (i.target as FriendsV3MessageAssem).capturedBitmap =
                                ViewBitmapCapture.capture(view)
                        }
                        return false
                    }
                    return false
                }

                1 -> {
                    val width = view.getWidth().toFloat()
                    val x = event.x
                    // An UP outside the view's bounds skips the animation and keeps the bitmap for
                    // a later UP.
                    if (x !in 0f..width) {
                        return false
                    }

                    val height = view.getHeight().toFloat()
                    val y = event.y
                    if (y !in 0f..height) {
                        return false
                    }

                    if ((i.target as FriendsV3MessageAssem).isNotFollowing()) {
                        val component = i.target as FriendsV3MessageAssem
                        // Clearing capturedBitmap and setting isAnimatingOut makes the animation
                        // run once per captured bitmap.
                        if (!component.isAnimatingOut) {
                            val bitmap = component.capturedBitmap
                            if (bitmap != null) {
                                component.capturedBitmap = null
                                component.isAnimatingOut = true

                                val relationButton = component.getRelationButton()
                                // hideRelation is handed to the end step of both animation paths
                                // below.
                                val hideRelation = AwS529S0100000_26_I1(component, 1351)

                                val overlayWidth = bitmap.getWidth()
                                val overlayHeight = bitmap.getHeight()

                                // Prefer the grandparent as overlay host, falling back to the direct parent.
                                val directParent = relationButton.getParent() as? ViewGroup
                                val overlayParent = (directParent?.getParent() as? ViewGroup) ?: directParent

                                // With no parent to host the overlay or an empty bitmap, the
                                // button itself fades to alpha 0 and scale 0.8 over 300 ms
                                // instead.
                                if (overlayParent == null || overlayWidth <= 0 || overlayHeight <= 0) {
                                    relationButton.animate().cancel()
                                    relationButton.animate()
                                        .alpha(0f)
                                        .scaleX(0.8f)
                                        .scaleY(0.8f)
                                        .setStartDelay(0L)
                                        .setDuration(300L)
                                        .withEndAction(ARunnableS65S0200000_14_I1(hideRelation, relationButton, 58))
                                        .start()
                                    return false
                                }

                                relationButton.animate().cancel()
                                val relationLocation = IntArray(2)
                                relationButton.getLocationInWindow(relationLocation)
                                val parentLocation = IntArray(2)
                                overlayParent.getLocationInWindow(parentLocation)
                                // Bounds are in the overlay parent's coordinates: a button at
                                // window (500, 300) in a parent at (0, 100) gives left 500 and top
                                // 200.
                                val left = relationLocation[0] - parentLocation[0]
                                val top = relationLocation[1] - parentLocation[1]

                                val bitmapDrawable =
                                    BitmapDrawable(
                                        relationButton.getResources(),
                                        bitmap
                                    )
                                bitmapDrawable.setBounds(left, top, left + overlayWidth, top + overlayHeight)
                                val overlay = overlayParent.getOverlay()
                                // The view overlay draws the snapshot above the parent's children
                                // without adding a view to the layout.
                                overlay.add(bitmapDrawable)

                                // 4 is View.INVISIBLE; with alpha and scale also at 0, only the
                                // snapshot is seen, while the button keeps its layout space.
                                ViewUtils.setVisibility(4, relationButton)
                                ViewUtils.setAlpha(relationButton, 0f)
                                ViewUtils.setScaleX(relationButton, 0f)
                                ViewUtils.setScaleY(relationButton, 0f)

                                // The animator runs from 1 to 0 over 300 ms; the update listener
                                // gets the drawable, 0.8, the snapshot size and its left and top,
                                // and the end listener gets the overlay parent, drawable, button
                                // and hideRelation.
                                ValueAnimator.ofFloat(1f, 0f).apply {
                                    startDelay = 0
                                    duration = 300
                                    addUpdateListener(
                                        ScaleUpdateListener(
                                            bitmapDrawable,
                                            0.8f,
                                            overlayWidth,
                                            overlayHeight,
                                            left,
                                            top
                                        )
                                    )
                                    addListener(
                                        ALAdapterS3S0400000_26_I1(
                                            overlayParent,
                                            bitmapDrawable,
                                            relationButton,
                                            hideRelation,
                                            0
                                        )
                                    )
                                    start()
                                }
                            }
                        }
                    }
                    return false
                }
            }
            return false
        }

        /**
         * Callback 15 gives press feedback: the view grows to 1.2 on DOWN and returns to 1 on UP
         * or CANCEL, over 200 ms each. When the state is disabled, every event is consumed and
         * nothing happens.
         */
        @JvmStatic
        fun scaleOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (!(i.target as ViewModelHolder6).getState().enabled) {
                return true
            }
            when (event.action) {
                0 -> {
                    view.animate()
                        .setDuration(200)
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setInterpolator(InterpolatorFactory.scaleInterpolator())
                        .start()
                }

                1, 3 -> {
                    // The click fires on CANCEL as well as UP, since every event here is consumed
                    // and the view's own click detection never runs.
                    view.performClick()
                    view.animate()
                        .setDuration(200)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(InterpolatorFactory.scaleInterpolator())
                        .start()
                }
            }
            return true
        }

        /**
         * Callback 16 holds off the cell's auto-hide during a touch: DOWN cancels it, and UP or
         * CANCEL post the runnable on mainHandler 3000 ms later. It always returns false.
         */
        @JvmStatic
        fun landscapeCellOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    (i.target as LandscapeVideoViewCell).cancelAutoHide()
                } else if (event.action == MotionEvent.ACTION_UP ||
                    event.action == MotionEvent.ACTION_CANCEL
                ) {
                    val component = i.target as LandscapeVideoViewCell
                    ViewUtils.postDelayed(3000L, component.mainHandler, ARunnableS122S0100000_26_I1(component, 187))
                    return false
                }
            }
            return false
        }

        /**
         * Callback 17 forwards every event to the callback's dispatchTouch and returns false
         * whatever it does.
         */
        @JvmStatic
        fun callbackOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            (i.target as AssemCallback).dispatchTouch(event)
            return false
        }

        /**
         * Callback 18 feeds the gesture detector but ignores its result and returns false, so the
         * view still handles every event.
         */
        @JvmStatic
        fun gestureDetectorOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            (i.target as GestureDetector).onTouchEvent(event)
            return false
        }

        /**
         * Callback 19 asks the touched view's parent not to intercept, on every event, whenever
         * the RecyclerView can scroll up (-1) or down (1); a list that cannot scroll either way
         * leaves interception alone.
         */
        @JvmStatic
        fun recyclerParentOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            val recyclerView = i.target as RecyclerView
            val canScrollUp = recyclerView.canScrollVertically(-1)
            val canScrollDown = recyclerView.canScrollVertically(1)
            if (canScrollUp || canScrollDown) {
                view.getParent().requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        /**
         * Callback 20 builds the fragment's GestureDetector on first touch with the fragment's
         * context and listener adapter, then returns the detector's result, which is false only
         * when it reports false.
         */
        @JvmStatic
        fun avatarGestureOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            val fragment = i.target as StoryThoughtAvatarCreationFragment
            if (fragment.gestureDetector == null) {
                fragment.gestureDetector = GestureDetector(
                    fragment.getContext(),
                    GestureListenerAdapter(fragment)
                )
            }
            return (i.target as StoryThoughtAvatarCreationFragment).gestureDetector?.onTouchEvent(event) == true
        }

        /**
         * Callback 21 gives the hold feedback for a story roll: DOWN pauses photo play and shrinks
         * both the progress button and the overlay, while UP and CANCEL clear isPressing and reset
         * animations only when hold is disabled. It returns true for every event.
         */
        @JvmStatic
        fun storyRollAbOnTouch(i: ATListenerS363S0100000_26_I1, view: View, event: MotionEvent): Boolean {
            when (event.action) {
                0 -> {
                    val component = i.target as StoryAbRollComponent
                    // A DOWN while paused is consumed and leaves isPressing false, so the matching
                    // UP or CANCEL returns early.
                    if (component.isPlayPaused) {
                        return true
                    }

                    component.isPressing = true
                    // The pressed state is also set on the experiment manager for this component's
                    // scope.
                    ExperimentManager.instance.setPressed(
                        AbilityLocator.scopeOf(i.target as StoryAbRollComponent),
                        true
                    )
                    val photoCell =
                        (i.target as StoryAbRollComponent).photoAbility
                            .value as StoryPhotoAbility?
                    photoCell?.pausePlay()
                    (i.target as StoryAbRollComponent).getProgressButton()?.let { button ->
                        val callback = ALAdapterS13S0100000_26_I1(
                            i.target as StoryAbRollComponent,
                            35
                        )
                        // All four show and hide animators are cancelled and progress is paused,
                        // so none of them runs against the shrink started below.
                        button.isHeld = true
                        button.expandAnimator?.cancel()
                        button.collapseAnimator?.cancel()
                        button.fadeInAnimator?.cancel()
                        button.fadeOutAnimator?.cancel()
                        button.progressAnimator?.pause()
                        // The button scales from its current scale to 0.85, and its shrink
                        // animator runs from 100 to 32 over 300 ms with the update and end
                        // listeners attached.
                        button.startScale(button.getScaleX(), 0.85f)
                        button.shrinkAnimator = ValueAnimator.ofFloat(100f, 32f).apply {
                            interpolator = InterpolatorFactory.progressInterpolator()
                            duration = 300
                            addUpdateListener(
                                AUListenerS247S0100000_14_I1(
                                    button,
                                    149
                                )
                            )
                            addListener(
                                ALAdapterS12S0200000_26_I1(
                                    button,
                                    callback,
                                    13
                                )
                            )
                            start()
                        }
                    }

                    (i.target as StoryAbRollComponent).let {
                        // Without an overlay view, the DOWN ends here, after the button steps but
                        // before the outline and scale.
                        if (it.getOverlayView() == null) {
                            return true
                        }

                        // The overlay gets corners of 14 dp, then scales from 1 to 0.8.
                        ViewOutlineUtils.setRoundedOutline(
                            it.getOverlayView(),
                            DpConverter.dp2px(
                                14
                            ),
                            null,
                            null,
                            null,
                            null
                        )
                        it.animateScale(1f, 0.8f)
                    }
                }

                // UP acts only on a gesture that set isPressing; while paused it stops after
                // clearing the flag, and with hold disabled it resets the animations, otherwise it
                // leaves them as they are.
                1 -> {
                    val component = i.target as StoryAbRollComponent
                    if (!component.isPressing) {
                        return true
                    }
                    component.isPressing = false
                    if (component.isPlayPaused) {
                        return true
                    }

                    if (!component.isHoldEnabled) {
                        component.resetAnimations()
                        return true
                    }
                }

                // CANCEL follows the same steps as UP.
                3 -> {
                    val component = i.target as StoryAbRollComponent
                    if (!component.isPressing) {
                        return true
                    }
                    component.isPressing = false
                    if (component.isPlayPaused) {
                        return true
                    }

                    if (!component.isHoldEnabled) {
                        component.resetAnimations()
                        return true
                    }
                }
            }
            return true
        }
    }
}
