/*
 * Scales the video cell's player view while a bottom sheet slides over it and toggles clean mode
 * around that. onBind picks one VideoShrinkState per item (fake landscape, landscape or portrait).
 * onSlide passes offsets to that state, and applyShrinkState writes its clamped start values back
 * to the views. Bottom sheet state changes drive toggleClean, which tells the cell and feed clean
 * abilities and fades shrinkTargetView. A null shrinkState makes toggleClean do nothing and
 * canShrink return false. Abilities are found through AbilityLocator from this component's host
 * and cached either lazily or in fields, depending on lazyMode.
 */
package com.ss.android.ugc.aweme.api.component.videoshrink

import X.Ability
import X.AbilityLocator
import X.AbilityProvider
import X.AssemLogger
import X.AwemeRequestInfo
import X.BottomSheetInfo
import X.ComponentInitializer
import X.DebugLogger
import X.EventLogger
import X.FakeLandscapeShrinkState
import X.FeedLoggerImpl
import X.InterpolatorFactory
import X.LandscapeShrinkState
import X.LazyFieldSwitch
import X.LogSettings
import X.PortraitShrinkState
import X.SceneUtils
import X.ShrinkAbilitySetting
import X.ShrinkFlags
import X.VideoShrinkState
import X.ViewUtils
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import com.ss.android.ugc.aweme.ad.feed.component.videoshrink.ICommerceVideoShrinkAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.clean.ICellCleanAbility
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility
import online.lihon.tiktok.R

class CommerceVideoShrinkAbilityComponent : BaseCellContentComponent(),
    ICommerceVideoShrinkAbility,
    AbilityProvider {

    companion object {
        /**
         * This is an extension inside the companion, so it needs a component receiver. status true
         * fades shrinkTargetView from 0 to 1, and false fades it from 1 to 0. For example, status
         * false with startDelay 150 fades alpha from 1 to 0 over 100 ms, starting after 150 ms.
         */
        fun CommerceVideoShrinkAbilityComponent.toggleClean(
            status: Boolean,
            immediately: Boolean = false,
            startDelay: Long = 0L
        ) {
            if (shrinkState == null) {
                return
            }
            // The animator is cloned so that a per-call startDelay never changes the shared
            // template.
            val cleanAnimator = animator.clone()
            cleanAnimator.startDelay = startDelay
            // Both clean abilities get the same clone and the "commerce_shrink" tag, but their
            // boolean arguments are passed in different orders.
            cellCleanAbility?.toggleClean(
                cleanAnimator,
                "commerce_shrink",
                status,
                true,
                true,
                immediately
            )
            feedCleanAbility?.toggleClean(
                cleanAnimator,
                "commerce_shrink",
                status,
                immediately,
                true,
                false
            )
            videoCellAbility?.cellState?.setClean(status, true)

            logger.logInfo("[toggleClean] $status immediately: $immediately")
            val fadeout = !status
            if (!immediately) {
                // Duration and interpolator come from the template, so the fade runs in step with
                // the clean animation.
                ValueAnimator.ofFloat(if (fadeout) 1f else 0f, if (fadeout) 0f else 1f).apply {
                    duration = this@toggleClean.animator.duration
                    interpolator = this@toggleClean.animator.interpolator
                    this.startDelay = startDelay
                    addUpdateListener {
                        shrinkTargetView?.let { view ->
                            ViewUtils.setAlpha(view, it.animatedValue as Float)
                        }
                    }
                    start()
                }
            } else {
                // When immediate, alpha jumps straight to its end value with no animator.
                val alpha = if (fadeout) 0f else 1f
                shrinkTargetView?.let {
                    ViewUtils.setAlpha(it, alpha)
                }
            }
        }
    }

    /**
     * These fields are read only when lazyMode is not negative. A null lookup is not cached, so it
     * is retried on every read.
     */
    var feedCleanAbilityCache: IFeedCleanAbility? = null
    var shrinkEnabledCache: Boolean? = null
    var loggerCache: FeedLoggerImpl? = null
    var cellCleanAbilityCache: ICellCleanAbility? = null
    var videoCellAbilityCache: IVideoCellAbility? = null
    var shrinkState: VideoShrinkState? = null
    var shrinkTargetView: View? = null

    // Negative: values come from lazy delegates, otherwise from cached fields
    val lazyMode = LazyFieldSwitch.mode
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this logger must be first read from one thread
     * only.
     */
    val loggerLazy: Lazy<AssemLogger>? = if (lazyMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) { FeedLoggerImpl("CommerceVideoShrinkAbilityComponent") }
    } else {
        null
    }
    /**
     * In lazy mode a null result is stored for good, unlike the cache path below, which retries.
     */
    val videoCellAbilityLazy: Lazy<IVideoCellAbility?>? = if (lazyMode < 0) {
        lazy {
            AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IVideoCellAbility::class.java,
                null
            )
        }
    } else {
        null
    }
    val feedCleanAbilityLazy: Lazy<IFeedCleanAbility?>? = if (lazyMode < 0) {
        lazy {
            AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IFeedCleanAbility::class.java,
                null
            )
        }
    } else {
        null
    }
    val cellCleanAbilityLazy: Lazy<ICellCleanAbility?>? = if (lazyMode < 0) {
        lazy {
            AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                ICellCleanAbility::class.java,
                null
            )
        }
    } else {
        null
    }

    /**
     * In this file the template is only cloned and read, never started itself.
     */
    val animator = ValueAnimator().apply {
        duration = 100L
        interpolator = InterpolatorFactory.create()
    }

    val shrinkEnabledLazy: Lazy<Boolean>? = if (lazyMode < 0) {
        lazy { ShrinkFlags.isEnabled() }
    } else {
        null
    }

    /**
     * Read through .value in onBind; a null result makes onBind return early.
     */
    val screenAbility = ComponentInitializer.create {
        AbilityLocator.locate(
            AbilityLocator.hostOf(this),
            IScreenComponentAbility::class.java,
            null
        )
    }

    val logger: AssemLogger
        get() {
            if (lazyMode < 0) {
                return loggerLazy!!.value
            }
            return loggerCache ?: FeedLoggerImpl("CommerceVideoShrinkAbilityComponent").also {
                loggerCache = it
            }
        }

    val videoCellAbility: IVideoCellAbility?
        get() {
            if (lazyMode < 0) {
                return videoCellAbilityLazy!!.value
            }
            return videoCellAbilityCache ?: AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IVideoCellAbility::class.java,
                null
            ).also { videoCellAbilityCache = it }
        }

    val feedCleanAbility: IFeedCleanAbility?
        get() {
            if (lazyMode < 0) {
                return feedCleanAbilityLazy!!.value
            }
            return feedCleanAbilityCache ?: AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                IFeedCleanAbility::class.java,
                null
            ).also { feedCleanAbilityCache = it }
        }

    val cellCleanAbility: ICellCleanAbility?
        get() {
            if (lazyMode < 0) {
                return cellCleanAbilityLazy!!.value
            }
            return cellCleanAbilityCache ?: AbilityLocator.locate(
                AbilityLocator.hostOf(this),
                ICellCleanAbility::class.java,
                null
            ).also { cellCleanAbilityCache = it }
        }

    val enabled: Boolean
        get() {
            if (lazyMode < 0) {
                return shrinkEnabledLazy!!.value
            }
            // The shrink flag is read once per instance and then reused.
            return shrinkEnabledCache ?: ShrinkFlags.isEnabled().also {
                shrinkEnabledCache = it
            }
        }

    /**
     * Writing the current state's start values on unselect undoes any scaling left from sliding.
     */
    override fun onHolderUnselected() {
        applyShrinkState()
        logger.logInfo("onHolderUnselected")
    }

    /**
     * Only an id with this exact hashCode gets this component back; all others get null.
     */
    override fun provideAbility(id: String): Ability? {
        if (id.hashCode() != 1355104774) {
            return null
        }
        return this
    }

    /**
     * The target view's height is set to SceneUtils.getHeight for the context, or to 0 if there is
     * no context. Nothing changes if the view or its layoutParams are missing.
     */
    override fun onViewCreated(view: View) {
        shrinkTargetView = view.findViewById<View>(R.id.wem)?.apply {
            ViewUtils.setVisibility(0, this)
        }
        val height = context?.let {
            SceneUtils.getHeight(it)
        } ?: 0
        shrinkTargetView?.layoutParams?.apply {
            this.height = height
            shrinkTargetView?.let {
                ViewUtils.setLayoutParams(it, this)
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.attach(this)
    }

    /**
     * When LogSettings is on, it logs through DebugLogger only in debug builds or when the tag is
     * enabled; otherwise it sends an event instead.
     */
    override fun bindContent() {
        super.bindContent()
        if (LogSettings.isEnabled()) {
            val flag = LogSettings.isTagEnabled("CommerceShrinkComponent")
            if (DebugLogger.isDebug() || flag) {
                DebugLogger.log(
                    Log.INFO,
                    "CommerceShrinkComponent",
                    "on in active",
                    flag
                )
            }
        } else {
            EventLogger.log("CommerceShrinkComponent", "on in active")
        }
    }

    /**
     * The payload must be a VideoItemParams, or the cast throws. If the player state or the screen
     * ability is missing, it returns and leaves shrinkState as it was.
     */
    override fun onBind(payload: Any?) {
        val params = payload as VideoItemParams
        val feedPlayerView = videoCellAbility?.playerState
        val descriptionView = videoCellAbility?.descriptionView
        if (null == feedPlayerView) {
            logger.logWarn("feedPlayerView null " + params.aweme.aid)
            return
        }
        val screenAbility = this.screenAbility.value ?: return
        val aweme = params.aweme ?: return

        // The old state's views are reset before shrinkState is replaced.
        applyShrinkState()

        val isLandscape = AwemeRequestInfo.isFlagged(aweme)
        // When the flag is off, video is null, so the fake landscape branch can never match.
        val video = if (enabled) aweme.video else null
        val fakeLandscapeInfo = video?.fakeLandscapeInfo
        shrinkState = when {
            // Cross-multiplying compares aspect ratios without dividing. For example, a 1080x1920
            // video with the area spanning left 0 to right 1 and top 0.3 to bottom 0.6 gives 1080
            // × 1 = 1080 against 1920 × 0.3 = 576, so fake landscape is chosen.
            video != null && fakeLandscapeInfo != null && fakeLandscapeInfo.isValid &&
                    video.width * (fakeLandscapeInfo.right - fakeLandscapeInfo.left) > video.height * (fakeLandscapeInfo.bottom - fakeLandscapeInfo.top) -> {
                // Content wider than tall inside the fake landscape area
                FakeLandscapeShrinkState(aweme, feedPlayerView, descriptionView, screenAbility)
            }
            isLandscape -> {
                LandscapeShrinkState(aweme, feedPlayerView, descriptionView, screenAbility)
            }
            else -> {
                PortraitShrinkState(aweme, feedPlayerView, descriptionView, screenAbility)
            }
        }
        logger.logInfoWith("[onBind] $shrinkState $enabled", aweme)
    }

    /**
     * Tracing the branches: new state 1 resets the views and drops clean mode at once, and nothing
     * else fires. Old 2 to new 4 drops clean mode with animation. New 3 from any other old state
     * turns clean mode on. New 4 from an old state other than 2 drops clean mode after 150 ms.
     */
    override fun onBottomSheetStateChanged(oldState: Int, newState: Int) {
        logger.logInfo("[onBottomSheetStateChanged] $oldState $newState")
        if (newState == 1) {
            applyShrinkState()
            toggleClean(status = false, immediately = true)
        }
        if (oldState == 2) {
            if (newState == 4) {
                this.toggleClean(status = false)
            }
        } else if (newState == 3) {
            this.toggleClean(status = true)
        } else if (newState == 4) {
            this.toggleClean(status = false, startDelay = 150L)
        }
    }

    override fun canShrink(): Boolean {
        return ShrinkAbilitySetting.enabled.value && shrinkState != null
    }

    override fun onSlide(
        slideOffset: Float,
        disruptionOffset: Float,
        bottomSheetInfo: BottomSheetInfo
    ) {
        // A zero or negative disruption offset leaves the views as they are.
        if (disruptionOffset <= 0f) {
            return
        }
        shrinkState?.update(slideOffset, disruptionOffset, false)
    }

    /**
     * A scale outside the range (0, 10] becomes 1, and an offset outside [-2000, 2000] becomes 0.
     * For example, startScale 0 gives scaleX 1, and offset 2500 gives translation 0. The video
     * view and the extra view get the same values.
     */
    fun applyShrinkState() {
        shrinkState?.let {
            val scaleX = if (it.startScale <= 0f || it.startScale > 10f) 1f else it.startScale
            val scaleY = if (it.endScale <= 0f || it.endScale > 10f) 1f else it.endScale
            val y = if (it.offset() < -2000f || it.offset() > 2000f) 0f else it.offset()
            it.playerView.videoView?.let { videoView ->
                ViewUtils.setScaleX(videoView, scaleX)
                ViewUtils.setScaleY(videoView, scaleY)
                ViewUtils.setTranslationY(videoView, y)
            }
            it.extraView?.let { extraView ->
                ViewUtils.setScaleX(extraView, scaleX)
                ViewUtils.setScaleY(extraView, scaleY)
                ViewUtils.setTranslationY(extraView, y)
            }
        }
    }
}
