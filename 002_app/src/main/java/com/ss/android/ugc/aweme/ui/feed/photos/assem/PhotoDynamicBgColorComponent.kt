/*
 * Picks a background colour for each photo slide in a feed cell, driven by page selection and
 * swipe progress. onViewCreated finds the pager and its adapter, shares a colour cache with the
 * player state when that state is a MediaHostScene, and registers layout, slide-event and
 * page-change listeners; page selection then flows into updateBackgroundColor. That method
 * throttles mid-swipe updates, decides whether dynamic colour applies, and either launches a
 * colour-extraction coroutine or paints a black placeholder. Abilities are looked up from the
 * PhotoSlideScope ability store on first use and cached in fields, while featureFlag below zero
 * switches several of them to the lazy holders declared near the end. onBind and unBind reset the
 * shared cache state.
 */
package com.ss.android.ugc.aweme.ui.feed.photos.assem

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.ui.AbilityInfo
import app.AbilityLocator
import app.AbilityStore
import app.ColorAbility
import app.ColorCacheState
import app.ui.ColorConstants
import app.ui.ComponentProvider
import app.ComponentScope
import app.ui.CoroutineJob
import app.CoroutineLauncher
import app.ui.DynamicColorPalette
import app.ui.ExtractColorContinuation
import app.LayoutListener
import app.LazyFactory
import app.LazyInitConfig
import app.LazyMode
import app.ui.MediaHostScene
import app.PageChangeListener
import app.ui.PhotoAbilityProvider
import app.PhotoBgExperiment
import app.ui.PhotoSlideAdapter
import app.ui.PhotoSlideCallback
import app.PhotoViewPager
import app.ui.PinchOptGuard
import app.ui.PlayerViewHolder
import app.ScopeAware
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.SlidesEventListener

import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellViewAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import online.lihon.tiktok.R

/**
 * 图集 动态底色
 */
class PhotoDynamicBgColorComponent : BaseCellContentComponent(), PhotoAbilityProvider,
    ScopeAware, ScopeProvider {

    // 小于 0 时能力与缓存对象走懒加载
    @JvmField val featureFlag = LazyInitConfig.level
    /**
     * Self reference handed to the scope registry in bindToScope and unbindFromScope.
     */
    @JvmField val component: PhotoDynamicBgColorComponent = this
    /**
     * Filled on the first getAbilityHolder call through ScopeChecker.scopeOf, then reused.
     */
    @JvmField var scope: ComponentScope? = null
    @JvmField var abilityHolder: AbilityStore? = null
    @JvmField var slideIndex = 0
    /**
     * Reset to 0 in onBind; applySlideOffset only pushes these to the first slide when at least
     * one of them is non-zero.
     */
    @JvmField var offsetX = 0
    @JvmField var offsetY = 0
    @JvmField var slidesEventAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField var photoPagerAdapter: PhotoSlideAdapter? = null
    /**
     * Volatile so the unlocked first read in updateBackgroundColor's double-checked lookup sees a
     * value written under the lock.
     */
    @JvmField @Volatile var colorAbility: ColorAbility? = null
    @JvmField var stateHolder: DynamicColorPalette? = null
    @JvmField var placeholderDrawable: ColorDrawable? = null
    /**
     * Used only when featureFlag is 0 or more; stays null until the first mid-swipe update
     * computes the interval.
     */
    @JvmField var throttleIntervalMs: Long? = null
    @JvmField var videoCellViewAbility: IVideoCellViewAbility? = null
    // 播放器
    @JvmField @Volatile var playStateAbility: PlayerViewHolder? = null

    // 动态底色上一次更新时间
    @JvmField var lastUpdateTimeMs: Long = 0L
    // 调度协程
    @JvmField var colorJob: CoroutineJob? = null
    // 图集 viewpager
    @JvmField var viewPager: PhotoViewPager? = null
    // 图集状态缓存
    @JvmField var cachedState: ColorCacheState? = null
    @JvmField @Volatile var slideCallbackAbility: PhotoSlideCallback? = null
    /**
     * Double-checked lookup: one unlocked read, then a re-read under the lock so concurrent
     * callers do not both query the store. A null result is stored as null, so the lookup repeats
     * on the next call.
     */
    fun getDynamicBgAbility(): PhotoSlideCallback? {
        var ability = slideCallbackAbility
        if (ability == null) {
            synchronized(this) {
                ability = slideCallbackAbility
                if (ability == null) {
                    val holder = getAbilityHolder()
                    ability = holder?.getAbility(PhotoSlideCallback::class.java) as PhotoSlideCallback?
                    slideCallbackAbility = ability
                }
            }
        }
        return ability
    }

    /**
     * Only acts while the player state reports playing. It then clears the scene's colour cache,
     * creating one first if absent, and cancels the running colour job. When not playing, neither
     * the cache nor the job is touched.
     */
    override fun unBind() {
        val playState = getPlayState()
        if (playState?.isPlaying() == true) {
            val currentState = getPlayState()
            if (currentState is MediaHostScene) {
                val state = currentState.colorCache ?: ColorCacheState()
                currentState.colorCache = state
                state.entries.clear()
                state.currentKey = null
                state.currentValue = null
                state.previousValue = null
                state.position = 0
            }
            colorJob?.cancel(null)
        }
    }

    /**
     * Not synchronized, so two threads can both resolve the store; the last write wins. A null
     * store is not remembered and is searched for again on the next call.
     */
    fun getAbilityHolder(): AbilityStore? {
        var cached = abilityHolder
        if (cached == null) {
            var hostScope = scope
            if (hostScope == null) {
                hostScope = ScopeChecker.scopeOf(this)
                scope = hostScope
            }
            cached = ScopeChecker.findAbilityStore(
                hostScope,
                arrayOf(PhotoSlideScope::class.java)
            )
            abilityHolder = cached
        }
        return cached
    }

    /**
     * Returns the player holder's current state rather than the holder, and null when no
     * PlayerViewHolder is registered.
     */
    fun getPlayState(): AbilityInfo? {
        var playerHolder = playStateAbility
        if (playerHolder == null) {
            synchronized(this) {
                playerHolder = playStateAbility
                if (playerHolder == null) {
                    val holder = getAbilityHolder()
                    playerHolder = holder?.getAbility(PlayerViewHolder::class.java) as PlayerViewHolder?
                    playStateAbility = playerHolder
                }
            }
        }
        playerHolder ?: return null
        return playerHolder!!.currentState()
    }

    /**
     * Example: with offsetX 0 and offsetY 12 and playback running, index 0 gets setOffset(0, 12);
     * any other index, or both offsets 0, does nothing.
     */
    fun applySlideOffset(targetIndex: Int) {
        val playState = getPlayState() ?: return
        if (!playState.isPlaying()) return
        if (targetIndex == 0 && (offsetX != 0 || offsetY != 0)) {
            val slideView = photoPagerAdapter?.getViewHolder(targetIndex)
            slideView?.setOffset(offsetX, offsetY)
        }
    }

    /**
     * Page selection always passes progress 0, which skips the throttle in updateBackgroundColor.
     */
    override fun onPageSelected(pageIndex: Int) {
        updateBackgroundColor(0f, pageIndex)
    }

    /**
     * Removes the registration made in bindToScope from the PhotoSlideScope ability registry.
     */
    override fun unbindFromScope(hostScope: ComponentScope) {
        ScopeChecker.abilityRegistryOf(hostScope, arrayOf(PhotoSlideScope::class.java))
            .unbindAbility(component, PhotoAbilityProvider::class.java)
    }

    /**
     * Clears cachedState in place rather than replacing it. When it is the same object as the
     * scene's colorCache, the player side sees the reset as well.
     */
    override fun onBind(awemeId: Any?) {
        offsetX = 0
        offsetY = 0
        val state = cachedState
        if (state != null) {
            state.entries.clear()
            state.currentKey = null
            state.currentValue = null
            state.previousValue = null
            state.position = 0
        }
    }

    override fun onViewCreated(root: View) {
        viewPager = root.findViewById<PhotoViewPager>(R.id.r99)
        // Left null when the adapter is not a PhotoSlideAdapter, so later adapter calls are
        // skipped.
        photoPagerAdapter = viewPager?.adapter as? PhotoSlideAdapter
        val playState = getPlayState()
        // Reuses or attaches the scene's cache so this component and the scene read and write the
        // same entries; other states get a private cache.
        cachedState = if (playState is MediaHostScene) {
            val state = playState.colorCache ?: ColorCacheState()
            playState.colorCache = state
            state
        } else {
            ColorCacheState()
        }
        viewPager?.addListener(LayoutListener(this, 7))
        (if (featureFlag < 0) {
            slidesEventLazy?.value
        } else {
            slidesEventAbility ?: AbilityLocator.find(
                AbilityLocator.contextOf(this),
                IPhotoSlidesEventDispatchAbility::class.java,
                null
            ).also { slidesEventAbility = it }
        })?.registerListener(SlidesEventListener(this))
        photoPagerAdapter?.pageChangeListener = PageChangeListener(this)
    }

    override fun bindToScope(hostScope: ComponentScope) {
        ScopeChecker.abilityRegistryOf(hostScope, arrayOf(PhotoSlideScope::class.java))
            .bindAbility(component, PhotoAbilityProvider::class.java)
    }

    /**
     * Progress 0 and 1 bypass the throttle. Example: interval 17 ms, last update at 1000, a call
     * at 1010 with progress 0.4 returns early and leaves lastUpdateTimeMs unchanged; the same call
     * with progress 1 proceeds.
     */
    fun updateBackgroundColor(progress: Float, pageIndex: Int) {
        val video = (contentHolder?.params as VideoItemParams).aweme ?: return
        val now = System.currentTimeMillis()
        val elapsed = now - lastUpdateTimeMs
        if (progress != 0f && progress != 1f) {
            val interval = if (featureFlag < 0) {
                throttleLazy!!.value
            } else {
                throttleIntervalMs ?: run {
                    val delay = ColorConstants.getColorUpdateInterval()
                    // A configured interval of zero or less falls back to 17 ms.
                    if (delay <= 0) 17L else delay
                }.also { throttleIntervalMs = it }
            }
            if (elapsed < interval) return
        }
        // Recorded on every call that passes the throttle, even when colouring is later turned
        // off.
        lastUpdateTimeMs = now
        val enableOpt = PhotoBgExperiment.get().enableOpt
        // Same double-checked pattern as getDynamicBgAbility; a found ability is also passed to
        // ScopeChecker.checkAbility.
        val colorService = colorAbility ?: synchronized(this) {
            colorAbility ?: run {
                val holder = getAbilityHolder()
                val ability = if (holder != null) {
                    (holder.getAbility(ColorAbility::class.java) as ColorAbility?).also {
                        ScopeChecker.checkAbility(it, ColorAbility::class.java)
                    }
                } else {
                    null
                }
                colorAbility = ability
                ability
            }
        }
        var shouldColor = true
        // Colouring is off when the service disables it, or when the experiment is on and a pinch
        // or scale gesture is active.
        if (colorService!!.isDynamicColorDisabled() || (enableOpt && (PinchOptGuard.isPinching() || PinchOptGuard.isScaling()))) {
            shouldColor = false
        } else {
            val awemeParams = contentHolder?.params as VideoItemParams
            if (!ComponentProvider.instance.isDynamicBgSupported(
                    video,
                    awemeParams.mEventType,
                    awemeParams.isMyProfile
                )
            ) {
                val playState = getPlayState()
                // For unsupported items, colouring survives only if the scene forces dynamic
                // background or the global switch is on.
                if ((playState == null || !playState.isDynamicBgForced()) && !ColorConstants.isDynamicBgEnabled()) shouldColor = false
            }
        }
        if (shouldColor) {
            val playState = getPlayState()
            val isPlaying = playState != null && playState.isPlaying()

            // At rest during playback, the cover is shown and the player's current drawable goes
            // to the slide callback with the item id before extraction starts.
            if (progress == 0f && isPlaying) {
                (if (featureFlag < 0) {
                    videoCellViewLazy?.value
                } else {
                    videoCellViewAbility ?: AbilityLocator.find(
                        AbilityLocator.contextOf(this),
                        IVideoCellViewAbility::class.java,
                        null
                    ).also { videoCellViewAbility = it }
                })?.showCover()
                val state = getPlayState()
                val fallbackDrawable = state?.getCurrentDrawable()
                if (fallbackDrawable != null) {
                    getDynamicBgAbility()?.onDrawableReady(fallbackDrawable, video.aid)
                }
            }

            // Cancels the previous job so that colorJob only ever refers to the latest launch.
            colorJob?.cancel(null)

            colorJob = CoroutineLauncher.launch(
                lifecycleScope,
                null,
                null,
                ExtractColorContinuation(isPlaying, this, pageIndex, progress, video, enableOpt, null),
                3
            )
        } else {
            // The fallback paints an opaque black drawable on the slide's holder; nothing happens
            // when that holder is missing.
            val slideView = photoPagerAdapter?.getViewHolder(pageIndex)
            if (slideView != null) {
                val drawable = if (featureFlag < 0) {
                    placeholderLazy?.value
                } else {
                    placeholderDrawable ?: ColorDrawable(-16777216).also { placeholderDrawable = it }
                }
                slideView.applyBackground(drawable)
            }
        }
    }

    // 图集滑动事件分发能力
    @JvmField val slidesEventLazy = if (featureFlag < 0) LazyFactory.lazy({ AbilityLocator.find(AbilityLocator.contextOf(this), IPhotoSlidesEventDispatchAbility::class.java, null) }) else null
    // 视频 cell 视图能力
    @JvmField val videoCellViewLazy = if (featureFlag < 0) LazyFactory.lazy({ AbilityLocator.find(AbilityLocator.contextOf(this), IVideoCellViewAbility::class.java, null) }) else null
    // 动态色彩状态持有者
    @JvmField val stateHolderLazy = if (featureFlag < 0) LazyFactory.lazyWithMode(LazyMode.NONE, { DynamicColorPalette() }) else null
    // 默认底色（黑色）
    @JvmField val placeholderLazy = if (featureFlag < 0) LazyFactory.lazy({ ColorDrawable(-16777216) }) else null
    // 获取颜色更新节流间隔（毫秒）
    @JvmField val throttleLazy = if (featureFlag < 0) LazyFactory.lazy({ val interval = ColorConstants.getColorUpdateInterval(); if (interval <= 0) 17L else interval }) else null

    /**
     * Prefers the lazy holder, then the field, and otherwise creates and stores a new palette on
     * first call.
     */
    fun getStateHolder() = stateHolderLazy?.value ?: stateHolder ?: DynamicColorPalette().also { stateHolder = it }

    /**
     * Requires both PhotoSlideScope and VideoCellScope, matching getParentScopes.
     */
    override fun checkParentScope() {
        ScopeChecker.checkScope(
            this,
            arrayOf(
                PhotoSlideScope::class.java,
                VideoCellScope::class.java
            )
        )
    }

    /**
     * Builds a new list on every call, in the same order as checkParentScope.
     */
    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply {
        add(PhotoSlideScope::class.java)
        add(VideoCellScope::class.java)
    }
}
