/*
 * Runs the gradient layers of a feed cell: a top view, a bottom view that can carry a fading
 * gradient, and an overlay view that receives touch gestures. onViewCreated must run first,
 * because it looks up the views that every other method reads through nullable fields. It also
 * chooses the bottom background from a settings value and subscribes to the play view model when
 * the experiment is enabled. On each bind, onBind cancels any running alpha animation, clears
 * pendingAlpha and may reset the drawable's alpha to 46. animateToPendingAlpha later eases the
 * drawable toward pendingAlpha, where -1 means no target is pending.
 */
package com.ss.android.ugc.feed.platform.cell.gradual

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import common.Ability
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnimationConfig4
import common.AwemeUtils
import common.ClassReferences
import common.ClearModeHandler
import app.ui.ComponentEvent
import common.DislikeModeHandler
import common.DoubleTapHandler
import common.DowngradeViewHandler
import common.ExperimentHolder
import common.GestureListenerAdapter
import app.ui.GestureViewTags
import common.GradientDrawableFactory
import common.LazyFactory
import common.LongPressHandler
import common.SettingsManager2
import common.SingleTapHandler
import common.SubscribeCallback
import common.SubscribeEventKey
import app.ui.SubscribeHelper
import app.ui.ThemeHolder2
import common.TopViewLayoutListener
import common.ValueAnimatorFactory
import common.VideoPlayViewModelFactory
import common.VideoViewModelFactory
import app.ui.ViewHelper
import app.ui.ViewModelLazyFactory
import common.ViewTouchListener
import common.ViewTreeBinder
import common.ViewUtils
import app.ui.ViewVisibility2
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import online.lihon.tiktok.R
import kotlin.math.abs

open class CellGradualComponent :
        BaseCellContentComponent<CellGradualComponent>(),
        CellGradualAbility,
        AbilityProvider {
    @JvmField var topView: View? = null
    @JvmField var middleView: View? = null
    @JvmField var bottomView: View? = null
    @JvmField var overlayView: View? = null
    @JvmField val videoViewModel = ViewModelLazyFactory.viewModelLazy(
            this,
            ClassReferences.of(VideoViewModel::class.java),
            VideoViewModelFactory.factory
    )

    @JvmField val playViewModel = ViewModelLazyFactory.viewModelLazy(
            this,
            ClassReferences.of(VideoPlayViewModel::class.java),
            VideoPlayViewModelFactory.factory
    )

    /**
     * Top-to-bottom gradient from translucent black to transparent; the drawing code here reads
     * the lazily built drawable from getGradientDrawable, not this field.
     */
    @JvmField val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                    0x2E000000,
                    Color.TRANSPARENT
            )
    )

    @JvmField val gradientDrawableLazy = LazyFactory.create(GradientDrawableFactory())

    private fun bindTopViewListener() {
        topView?.let { view ->
            ViewTreeBinder.bind(view, TopViewLayoutListener(this, view))
        }
    }

    @JvmField var gestureSetup = false
    /**
     * gestureSetup is set before the playerState check, so a call made while the cell holder or
     * its playerState is null still marks setup done, and later calls return early without a
     * detector.
     */
    final override fun setupGestureDetector() {
        if (gestureSetup) {
            return
        }
        gestureSetup = true
        val playerState = hierarchyData.cellHolder?.playerState
        if (playerState != null) {
            val detector = GestureDetector(
                context,
                GestureListenerAdapter(
                    playerState,
                    SingleTapHandler(this),
                    DoubleTapHandler(this),
                    LongPressHandler(this)
                )
            )
            // Touches on the overlay reach the detector through ViewTouchListener; if overlayView
            // is still null, no listener is attached.
            overlayView?.setOnTouchListener(ViewTouchListener(this, detector))
            GestureViewTags.setGestureTag(
                overlayView,
                ThemeHolder2.viewStyleLazy.value
            )
        }
    }

    @JvmField var pendingInt = 0
    /**
     * Starts the animation only when a target is set (pendingAlpha >= 0) and differs from the
     * current alpha. For example, with the current alpha at 46 and pendingAlpha at 0, the animator
     * runs from 46 to 0.
     */
    fun animateToPendingAlpha() {
        if (getGradientDrawable().alpha != pendingAlpha && pendingAlpha >= 0) {
            alphaAnimator.value.setIntValues(getGradientDrawable().alpha, pendingAlpha)
            alphaAnimator.value.start()
        }
    }

    @JvmField var pendingFlag = false

    @JvmField var bottomFlag: Boolean = false

    @JvmField var pendingAlpha = -1

    @JvmField val alphaAnimator = LazyFactory.create(ValueAnimatorFactory(this))

    override fun onParentSet() {
        super.onParentSet()
        // Registration comes after super.onParentSet so the locator sees the component once it is
        // attached to its parent.
        AbilityLocator.register(this)
    }

    /**
     * A null overlay counts as not visible, as does any visibility other than VISIBLE.
     */
    final override fun isOverlayVisible() =
            overlayView != null && overlayView?.visibility == View.VISIBLE

    /**
     * Any key with a different hash yields null. The matching key returns this component itself.
     */
    override fun provideAbility(key: String): Ability? {
        // The ability key is matched by its hash code only.
        if (key.hashCode() != -2065189638) {
            return null
        }
        return this
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    fun getGradientDrawable() = gradientDrawableLazy.value

    override fun onBind(params: VideoItemParams) {
        if (ExperimentHolder.isEnabled()) {
            // Cancelling first stops an animation left over from a previous item from overwriting
            // the alpha set below.
            alphaAnimator.value.cancel()
            pendingAlpha = -1
            val curAlpha = getGradientDrawable().alpha // 0-255
            // With the flag off, the alpha is always reset to 46. With the flag on, it is reset
            // only when it is far from 46. Current alpha 30 gives |46-30| = 16 and is kept, while
            // 0 gives 46 and is reset.
            if (!ExperimentHolder.flagLazy.value || abs(46 - curAlpha) >= 25) {
                getGradientDrawable().alpha = 46
            }
        }
        when (hierarchyData.pageType()) {
            "cell_detail" -> {
                if (params.baseFeedPageParams?.param?.isFromDuetModeOrDuetModeDetail() == true) {
                    topView?.setBackgroundResource(R.drawable.bbc)
                }
            }
            "cell_story" -> {
                // Applies only to story items with storyType 2 that AwemeUtils reports as not
                // playable. Other stories keep their bottom view as it was.
                if (params.aweme.storyType == 2 && !AwemeUtils.isStoryPlayable(params.aweme)) {
                    bottomView?.let {
                        ViewUtils.setVisibility(View.GONE, it)
                    }
                }
            }
        }
        // This check runs after the page-type branch, so in this scene the bottom view is hidden
        // on any page type.
        if (hierarchyData.sceneName == "cell_story_immersive_collection") {
            bottomView?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }
        // Rebinding on every item attaches the top view's layout listener again for the new
        // content.
        bindTopViewListener()
    }

    final override fun eventInit(event: ComponentEvent) {
        // Each component event name gets its own handler, and each handler is built around this
        // component.
        event.register(
                "event_enter_dislike_mode",
                DislikeModeHandler(this)
        )
        event.register(
                "event_downgrade_view_opt",
                DowngradeViewHandler(this)
        )
        event.register(
                "event_enter_clear_mode",
                ClearModeHandler(this)
        )
    }

    /**
     * Does nothing when bottomView has not been found.
     */
    override fun setBottomVisible(visible: Boolean) {
        if (visible) {
            bottomView?.let {
                ViewVisibility2.show(it)
            }
        } else {
            bottomView?.let {
                ViewVisibility2.hide(it)
            }
        }
    }

    open fun handleTouch(
            gestureDetector: GestureDetector,
            motionEvent: MotionEvent,
            view: View
    ) {
        // The detector's return value is discarded, so overriding this method is the hook for
        // consuming or filtering touches.
        gestureDetector.onTouchEvent(motionEvent)
    }

    override fun onViewCreated(view: View) {
        // The views must be assigned before bindTopViewListener, which reads topView.
        topView = view.findViewById(R.id.gradual_top)
        middleView = view.findViewById(R.id.jlc)
        bottomView = view.findViewById(R.id.gradual_bottom)
        overlayView = view.findViewById(R.id.jl_)

        bindTopViewListener()

        if (ExperimentHolder.isEnabled()) {
            bottomView?.setTag(R.id.y74, true)
        }

        // A positive setting value puts the gradient on the bottom view. Zero, a negative value or
        // a missing key (default 0) hands the bottom view to ViewHelper.reset instead.
        if (SettingsManager2.get()
                .getInt(31744, 0, "feed_cell_gradual_bottom_exp", true) > 0
        ) {
            bottomView?.background = getGradientDrawable()
        } else {
            ViewHelper.reset(bottomView)
        }

        if (ExperimentHolder.isEnabled()) {
            SubscribeHelper.subscribe(
                    this,
                    playViewModel.value,
                    SubscribeEventKey.eventKey,
                    callback = SubscribeCallback()
            )
        }
    }

    final override fun setOverlayAlpha(isShow: Boolean) {
        val alpha = if (isShow) 1f else 0f
        // An overlay that is gone, invisible or null keeps its alpha. Only a visible overlay is
        // set fully opaque or fully transparent.
        if (overlayView != null && overlayView?.visibility == View.VISIBLE) {
            overlayView?.let {
                ViewUtils.setAlphaCompat(it, alpha)
            }
        }
    }

    companion object {
        // Gradient shadow.
        @JvmField
        val shadowColors = intArrayOf(
                0x00000000,
                Color.argb(2, 0, 0, 0),
                Color.argb(10, 0, 0, 0),
                Color.argb(20, 0, 0, 0),
                Color.argb(30, 0, 0, 0),
                Color.argb(38, 0, 0, 0),
                Color.argb(43, 0, 0, 0),
                Color.argb(46, 0, 0, 0)
        )
        @JvmField
        val shadowStops = floatArrayOf(
                0f,
                0.04f,
                0.22f,
                0.43f,
                0.65f,
                0.83f,
                0.93f,
                1f
        )

        @JvmStatic
        fun setViewAlpha(view: View?, alpha: Float) {
            if (view == null) return
            // Unless animation is skipped, the alpha fades to its target over 200 ms. Otherwise it
            // is applied at once, and a null view is ignored.
            if (!AnimationConfig4.skipAnimation) {
                val animator = view.animate()
                animator.alpha(alpha)
                animator.setDuration(200)
                animator.start()
            } else {
                ViewUtils.setAlphaCompat(view, alpha)
            }
        }
    }
}
