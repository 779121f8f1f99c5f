/*
 * Shrinks a feed cell's video and description views while a side sheet slides over a landscape
 * video on a tablet, and switches the cell and feed "clean" mode as the sheet changes state. A
 * ShrinkSession is built from the video cell's player state in onBind and onHolderSelected.
 * onSlide feeds slide progress into that session, and onSideSheetStateChanged resets the views and
 * calls toggleClean on certain state transitions. The session, the last sheet state and the last
 * full slide progress are shared across these callbacks, and the layout listener uses the stored
 * progress to re-apply the shrink after a size change. Dependent abilities are either held in a
 * Kotlin Lazy or cached in a field on first lookup, depending on lazyMode.
 */
package com.ss.android.ugc.feed.platform.tablet

import android.animation.ValueAnimator
import android.view.View
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityProvider
import app.ui.AssemRootTag
import app.ui.AwemeHelper
import app.ui.AwemeIdUtils
import app.ui.ComponentHooks
import app.ui.InterpolatorFactory
import app.ui.LazyMode
import app.ui.Logger
import app.ui.ServiceHub
import app.ui.ShrinkSession
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tablet.api.helper.feed.fakelandscape.TabletFakeLandscapeAbility
import com.ss.android.ugc.aweme.tablet.api.helper.feed.shrink.RotateLandscapeVideoShrinkAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.clean.ICellCleanAbility
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility

class RotateLandscapeVideoShrinkComponent : BaseCellContentComponent(),
    RotateLandscapeVideoShrinkAbility, AbilityProvider {

    // region Ability delegation
    override fun provideAbility(key: String): Ability? {
        // Answers only for the single key whose hash matches and returns itself; any other key
        // gets null.
        if (key.hashCode() != 1941653833) {
            return null
        }
        return this
    }
    // endregion

    // region View

    override fun onViewCreated(view: View) {}
    /**
     * Holds the logger in the non-lazy mode so it is created once, on first access.
     */
    private var feedView: AssemRootTag? = null
    val logger: Logger
        get() {
            // A negative lazyMode uses the Kotlin Lazy; otherwise the field cache is used.
            if (lazyMode < 0) {
                return loggerLazy!!.value
            }
            feedView?.let { return it }
            return AssemRootTag("RotateLandscapeVideoShrinkComponent").also {
                feedView = it
            }
        }

    /**
     * Read once at construction, so the choice between Lazy and field-cached lookups is fixed for
     * the component's whole life.
     */
    val lazyMode = LazyMode.current
    private val loggerLazy: Lazy<Logger>? =
        if (lazyMode < 0)
            /**
             * NONE mode uses no locking, so this relies on the logger being read from one thread.
             */
            lazy(LazyThreadSafetyMode.NONE) { AssemRootTag("RotateLandscapeVideoShrinkComponent") }
        else null

    override fun onParentSet() {
        super.onParentSet()
        // Registration runs after super.onParentSet, once the component has a parent.
        AbilityLocator.registerAbilities(this)
    }
    // endregion

    // region Data

    var videoCellAbility: IVideoCellAbility? = null
        get() {
            if (lazyMode < 0) {
                return videoCellAbilityLazy!!.value
            }

            // If the lookup returns null, the field stays null and the next read repeats the
            // lookup.
            return field ?: AbilityLocator.findAbility(
                AbilityLocator.scopeOf(this),
                IVideoCellAbility::class.java,
                null
            ).also {
                videoCellAbility = it
            }
        }
    private val videoCellAbilityLazy =
        if (lazyMode < 0)
            /**
             * Lazy caches its result even when it is null, so in this mode a missing ability is
             * never looked up a second time.
             */
            lazy {
                AbilityLocator.findAbility(
                    AbilityLocator.scopeOf(this),
                    IVideoCellAbility::class.java,
                    null
                )
            }
        else null

    private var feedCleanAbility: IFeedCleanAbility? = null
        get() {
            if (lazyMode < 0) {
                return feedCleanAbilityLazy!!.value
            }
            return field ?: AbilityLocator.findAbility(
                AbilityLocator.scopeOf(this),
                IFeedCleanAbility::class.java,
                null
            ).also {
                feedCleanAbility = it
            }
        }
    private val feedCleanAbilityLazy =
        if (lazyMode < 0)
            lazy {
                AbilityLocator.findAbility(
                    AbilityLocator.scopeOf(this),
                    IFeedCleanAbility::class.java,
                    null
                )
            }
        else null

    private var cellCleanAbility: ICellCleanAbility? = null
        get() {
            if (lazyMode < 0) {
                return cellCleanAbilityLazy!!.value
            }
            return field ?: AbilityLocator.findAbility(
                AbilityLocator.scopeOf(this),
                ICellCleanAbility::class.java,
                null
            ).also {
                cellCleanAbility = it
            }
        }
    private val cellCleanAbilityLazy =
        if (lazyMode < 0)
            lazy {
                AbilityLocator.findAbility(
                    AbilityLocator.scopeOf(this),
                    ICellCleanAbility::class.java,
                    null
                )
            }
        else null

    var fakeLandscapeAbility: TabletFakeLandscapeAbility? = null
        get() {
            if (lazyMode < 0) {
                return fakeLandscapeAbilityLazy!!.value
            }
            return field ?: AbilityLocator.findAbility(
                AbilityLocator.scopeOf(this),
                TabletFakeLandscapeAbility::class.java,
                null
            ).also {
                fakeLandscapeAbility = it
            }
        }
    private val fakeLandscapeAbilityLazy =
        if (lazyMode < 0)
            lazy {
                AbilityLocator.findAbility(
                    AbilityLocator.scopeOf(this),
                    TabletFakeLandscapeAbility::class.java,
                    null
                )
            }
        else null

    /**
     * Null until onBind or onHolderSelected builds it; every use is null-safe, so earlier calls do
     * nothing.
     */
    private var shrinkSession: ShrinkSession? = null

    init {
        ComponentHooks.register { this }
    }

    /**
     * Template animator of 100 ms; toggleClean clones it so each call works with its own instance.
     */
    private val shrinkAnimator = ValueAnimator().apply {
        duration = 100
        interpolator = InterpolatorFactory.create()
    }
    /**
     * Starts at 1, the state in which onSideSheetStateChanged resets the views and turns clean
     * mode off.
     */
    private var lastSideSheetState: Int = 1
    /**
     * Set only when a slide reaches its maximum; 0 means there is nothing to re-apply after a
     * layout change.
     */
    private var lastSlideProgress: Float = 0f
    // endregion

    // region Lifecycle

    override fun onHolderSelected() {
        val serviceHub = ServiceHub.INSTANCE
        val shrinkGate = serviceHub.feedServices().tabletService().rotateShrinkGate()
        if (!shrinkGate.isEnabled()) {
            return
        }
        val feedPlayerView = videoCellAbility?.playerState
        val descriptionView = videoCellAbility?.descriptionView

        if (feedPlayerView == null) {
            logger.warn("feedPlayerView null ${(apiComponent?.params as VideoItemParams).aweme.aid}")
        } else {
            // Resets through the previous session first, so no shrunken transform is left on the
            // views when the new session replaces it.
            resetShrinkViews()
            shrinkSession = serviceHub.feedServices().tabletService().rotateShrinkHelper().createSession(
                (apiComponent?.params as VideoItemParams).aweme,
                feedPlayerView.videoView,
                descriptionView,
                feedPlayerView.videoContainer()
            )
        }

        // If the sheet was last in some other state, for example 3, reselection restores the
        // views, turns clean mode off at once and records state 1.
        if (lastSideSheetState == 1) {
            return
        }
        resetShrinkViews()
        toggleClean(false, true)
        lastSideSheetState = 1
    }

    override fun handleUnselected() {
        val shrinkGate = ServiceHub.INSTANCE.feedServices().tabletService().rotateShrinkGate()
        // Views are reset on unselection only when the gate reports availability for the top
        // activity and this video's landscape flag.
        if (!shrinkGate.isAvailable(
                ActivityProvider.getTopActivity(),
                AwemeHelper.isLandscapeVideo((apiComponent?.params as VideoItemParams).aweme)
            )
        ) {
            return
        }
        resetShrinkViews()
        logger.info("onHolderUnselected")
    }

    override fun attachLayoutListener() {
        videoCellAbility?.playerState?.videoView?.apply {
            addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
                    return@addOnLayoutChangeListener
                }
                // Re-apply the last fully opened shrink state once the video view is laid out again
                if (lastSlideProgress > 0f) {
                    // Passes the stored value as both offset and maximum, the same pair onSlide
                    // had when it recorded it.
                    shrinkSession?.applyProgress(lastSlideProgress, lastSlideProgress)
                }
            }
        }
    }

    // endregion

    // region Action

    fun resetShrinkViews() {
        // Restores both views to the origin translation and scale held by the session; with no
        // session this does nothing.
        shrinkSession?.run {
            val feedPlayerView = videoView
            feedPlayerView?.run {
                ViewUtils.setTranslationX(this, originTranslationX)
                ViewUtils.setTranslationY(this, originTranslationY)
                ViewUtils.setScaleX(this, originScaleX())
                ViewUtils.setScaleY(this, originScaleY())
            }
            val descriptionView = descriptionView
            descriptionView?.run {
                // These origin values also come from the session, so both views go back to the
                // same stored values.
                ViewUtils.setTranslationX(this, originTranslationX)
                ViewUtils.setTranslationY(this, originTranslationY)
                ViewUtils.setScaleX(this, originScaleX())
                ViewUtils.setScaleY(this, originScaleY())
            }
        }
    }

    /**
     * Returns true only when the gate is available and the video is landscape.
     */
    fun canShrink(aweme: Aweme): Boolean {
        val serviceHub = ServiceHub.INSTANCE
        val shrinkGate = serviceHub.feedServices().tabletService().rotateShrinkGate()
        if (!shrinkGate.isAvailable(
                ActivityProvider.getTopActivity(),
                AwemeHelper.isLandscapeVideo(aweme)
            )
        ) {
            return false
        }
        return AwemeHelper.isLandscapeVideo(aweme)
    }
    // endregion

    // region Callback

    override fun onBind(payload: Any?) {
        // The payload must be VideoItemParams; the cast throws otherwise.
        val data = payload as VideoItemParams
        val feedPlayerView = videoCellAbility?.playerState
        val descriptionView = videoCellAbility?.descriptionView
        if (feedPlayerView == null) {
            logger.warn("feedPlayerView null ${data.aweme.aid}")
            return
        }
        // A null aweme leaves the previous session in place.
        data.aweme?.let {
            shrinkSession = ServiceHub.INSTANCE.feedServices().tabletService().rotateShrinkHelper()
                .createSession(it, feedPlayerView.videoView, descriptionView, feedPlayerView.videoContainer())
        }
    }

    override fun onSlide(slideOffset: Float, maxSlideOffset: Float) {
        val aweme = (apiComponent?.params as VideoItemParams).aweme
        if (!canShrink(aweme)) {
            return
        }
        if (!ServiceHub.INSTANCE.feedServices().tabletService().rotateShrinkGate().isAvailable(
                ActivityProvider.getTopActivity(),
                AwemeHelper.isLandscapeVideo(aweme)
            )
        ) {
            return
        }
        // A maximum of zero or less is ignored, so the session never gets a non-positive maximum.
        if (maxSlideOffset <= 0f) {
            return
        }
        fakeLandscapeAbility?.onRotateShrink()
        shrinkSession?.applyProgress(slideOffset, maxSlideOffset)
        // Only a slide that reaches the maximum is stored: an offset of 300 with a maximum of 300
        // is kept, but 150 of 300 leaves the old value.
        if (slideOffset > 0 && slideOffset == maxSlideOffset) {
            lastSlideProgress = slideOffset
        }
    }

    override fun onSideSheetStateChanged(oldState: Int, newState: Int) {
        if (!canShrink((apiComponent?.params as VideoItemParams).aweme)) {
            return
        }
        val shrinkGate = ServiceHub.INSTANCE.feedServices().tabletService().rotateShrinkGate()
        if (!shrinkGate.isAvailable(
                ActivityProvider.getTopActivity(),
                AwemeHelper.isLandscapeVideo((apiComponent?.params as VideoItemParams).aweme)
            )
        ) {
            return
        }
        AwemeIdUtils.getAwemeId((apiComponent?.params as VideoItemParams).aweme)
        logger.info("[onSideSheetStateChanged] $oldState $newState")
        // New state 1 resets the views and turns clean mode off at once. A move from 2 to 4 turns
        // clean mode off with animation. A move from any state other than 2 into 3 turns it on, so
        // 1→3 turns it on while 2→3 changes nothing.
        if (newState == 1) {
            resetShrinkViews()
            toggleClean(false, true)
        }
        if (oldState == 2) {
            if (newState == 4) {
                toggleClean(false, false)
            }
        } else if (newState == 3) {
            toggleClean(true, false)
        }
        lastSideSheetState = newState
    }
    // endregion

    fun toggleClean(clean: Boolean, immediately: Boolean = false) {
        // One clone with no start delay is shared by both clean abilities in this call.
        val prevAnim = shrinkAnimator.clone().apply { startDelay = 0 }
        cellCleanAbility?.toggleClean(
            prevAnim,
            "rotate_shrink",
            clean,
            true,
            true,
            immediately
        )
        // The flags go in a different order here: for the cell, immediately is the last argument,
        // and for the feed it is the fourth.
        feedCleanAbility?.toggleClean(
            prevAnim,
            "rotate_shrink",
            clean,
            immediately,
            true,
            false
        )
        logger.info("[toggleClean] $clean immediately: $immediately")
    }
}
