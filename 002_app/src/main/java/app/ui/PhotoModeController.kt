/*
 * Shows the images of one feed item as a horizontally sliding photo carousel inside a single
 * container, using a front and a back image layer that trade places on each page change. bindAweme
 * resets state for a new item, places a placeholder and sends the current image through
 * bindImageWithDelay into bindImage. bindImage picks a URL, scale type and decode size, then hands
 * the request to imageBinder. primaryPosition and secondaryPosition record which index each layer
 * holds, so repeat binds are skipped and deferred loads can be undone. Auto play, deferred loads
 * and slide steps run as tasks posted to one main-looper handler, and onCleared removes them along
 * with listeners and the lifecycle registration.
 */
package app.ui

import adapters.PhotoModeRunnable
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IPhotoModeLogUtil
import com.ss.android.ugc.aweme.service.IPostModeService

/**
 * Properties and the init block initialize in source order. primaryView is built while useBlurHash
 * and useServerColor are still false, so it starts with a black background. autoPlayTask,
 * autoStartTask-style runnables and the two position fields declared after init are set only once
 * init has finished, so init must not use them.
 */
class PhotoModeController(
    @JvmField val parent: ViewGroup,
    @JvmField val callbacks: PhotoModeCallbacks,
    @JvmField val renderType: RenderType
) : PhotoSlideRenderer {

    /**
     * A value below zero switches the secondary layer to the lazyPrimaryView and lazyPrimaryLayout
     * pair instead of secondaryView and sideLayout.
     */
    @JvmField val layerMode: Int = LayerConfig.layerMode
    @JvmField val context: Context = parent.context
    /**
     * When true, no placeholder view is built up front for a layer. getOrCreatePlaceholder still
     * builds one on demand whenever applyPlaceholder needs it.
     */
    @JvmField val skipPlaceholder: Boolean = PhotoAbTest.disablePlaceholderLayer.value as Boolean
    /**
     * Passed to BlurHashDecoder.decode alongside each blur hash.
     */
    @JvmField var searchKey: String = ""

    // ========== Container ==========
    @JvmField val container = FrameLayout(context)

    // ========== Primary view layer ==========
    @JvmField val primaryView = createImageView()
    @JvmField val primaryLayout = wrapInLayout(primaryView)
    /**
     * Sits at child index 0 of primaryLayout, under primaryView, and stays null until first
     * created.
     */
    @JvmField var primaryPlaceholderView: SmartImageView? = null

    // ========== Secondary view layer (lazily created for swipe transition) ==========
    @JvmField var secondaryView: SmartImageView? = null
    /**
     * Wraps secondaryView. It is created by getOrCreateLayout and starts shifted one container
     * width aside.
     */
    @JvmField var sideLayout: FrameLayout? = null
    @JvmField var secondaryPlaceholderView: SmartImageView? = null
    /**
     * Becomes true the first time secondaryView or sideLayout is built on the layerMode ≥ 0 path.
     * The color setters and the layout code touch the back layer only when this is set.
     */
    @JvmField var hasSideViews = false

    // ========== Lazily created secondary layer (used when layerMode < 0) ==========
    @JvmField val lazyPrimaryView: Lazy<SmartImageView>? =
        if (layerMode < 0) lazy(LazyThreadSafetyMode.NONE) { createImageView() } else null
    /**
     * First access wraps the lazy view and adds the resulting layout to the container, with no
     * translation applied.
     */
    @JvmField val lazyPrimaryLayout: Lazy<FrameLayout>? =
        if (layerMode < 0) lazy(LazyThreadSafetyMode.NONE) { wrapInLayout(getSecondaryView()).also { container.addView(it) } } else null

    // ========== State ==========
    @JvmField var primaryIsFront = true

    /**
     * Every delayed task (autoPlayTask, autoPlayStartTask, autoSlideTask, pendingLoadTask) goes
     * through this handler on the main looper, so removeCallbacks on it cancels them.
     */
    @JvmField val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * addListener keeps this list free of duplicates; onCleared empties it.
     */
    @JvmField val listeners: MutableList<PhotoViewCallback> = ArrayList()

    // ========== Pending load (posted to the handler) ==========
    @JvmField var pendingLoad: PendingLoad? = null
    /**
     * Posted by bindImageWithDelay when a settling load is deferred. The same instance is removed
     * by cancelPendingLoad and flushPendingLoad.
     */
    @JvmField val pendingLoadTask = PhotoModeRunnable(this, 259)

    /**
     * Replaced on every bindAweme. An item without photo info yields an empty list, which turns
     * most paging calls into no-ops.
     */
    @JvmField var images: List<PhotoModeImageUrlModel> = emptyList()
    @JvmField var currentAweme: Aweme? = null

    // ========== Image binder ==========
    @JvmField val imageBinder = ImageBinder()

    @JvmField val lifecycleObserver = PhotoModeLifecycleObserver(this)
    /**
     * Guards registerLifecycle and onCleared so the observer is registered at most once and is
     * unregistered only if it was registered.
     */
    @JvmField var isRegistered = false

    /**
     * 1 for left-to-right and -1 for right-to-left layout. Set in bindAweme; every horizontal
     * offset is multiplied by it.
     */
    @JvmField var directionSign: Int = 1

    // ========== Auto play ==========
    @JvmField val lazyBackgroundAlpha: Lazy<Int> = lazy { Color.BLACK }
    /**
     * Stays -1 until setStartIndex is called. It is copied to imageBinder and passed to
     * ResizeConfig.getBitmapConfig on each bind.
     */
    @JvmField var startIndex: Int = -1
    /**
     * bindAweme and switchToIndex clamp this to the image range.
     */
    @JvmField var currentIndex = 0
    /**
     * Index at which scheduleAutoSlide posts the next slide step instead of reporting completion.
     * Reset to 0 for a new item.
     */
    @JvmField var indexBound = 0
    /**
     * Counts the slide steps posted by scheduleAutoSlide; reset for a new item.
     */
    @JvmField var autoSlideCount = 0
    @JvmField var autoPlayActive = false
    @JvmField var autoPlayPaused = false

    /**
     * Forwarded unchanged to the slide logger.
     */
    @JvmField var extraParams: Map<String, String>? = null
    /**
     * Alpha passed to primaryColorIntWithOverlay when building the server-color placeholder.
     */
    @JvmField var colorOverlay = 0
    @JvmField var animator: ValueAnimator? = null
    @JvmField var swipeRatio = 0f
    @JvmField var isSwiping = false
    @JvmField var pageSwipeEnabled = false
    @JvmField var pendingSwitch = false

    /**
     * With both flags off the image views get a black background. With either flag on they are
     * transparent, so the placeholder beneath shows through.
     */
    @JvmField var useServerColor = false
    @JvmField var useBlurHash = false
    /**
     * The view bound at position 0. It is replayed to listeners added later and cleared for a new
     * item.
     */
    @JvmField var currentView: SmartImageView? = null

    override fun setSearchKey(key: String) {
        searchKey = key
    }

    override fun setExtraParams(params: Map<String, String>?) {
        extraParams = params
        // A null map clears the binder's search id.
        imageBinder.searchId = params?.get("search_id")
    }

    override fun setStartIndex(index: Int) {
        startIndex = index
    }

    override fun setPageSwipeEnabled(enabled: Boolean) {
        pageSwipeEnabled = enabled
    }

    override fun setServerColorEnabled(enabled: Boolean) {
        useServerColor = enabled
        // Example: blur hash off and enabled false gives black; either flag on gives transparent.
        // The secondary view is touched only if it already exists, so this call never creates it.
        val color = if (!useBlurHash && !enabled) Color.BLACK else Color.TRANSPARENT
        primaryView.setBackgroundColor(color)
        if (hasSideViews) {
            getSecondaryView().setBackgroundColor(color)
        }
    }

    override fun setBlurHashEnabled(enabled: Boolean) {
        useBlurHash = enabled
        // Mirrors setServerColorEnabled, with the two flags swapped.
        val color = if (!enabled && !useServerColor) Color.BLACK else Color.TRANSPARENT
        primaryView.setBackgroundColor(color)
        if (hasSideViews) {
            getSecondaryView().setBackgroundColor(color)
        }
    }

    override fun setColorOverlay(alpha: Int) {
        colorOverlay = alpha
    }

    override fun registerLifecycle() {
        if (!isRegistered) {
            isRegistered = true
            FeatureFlagHolder.instance.registerLifecycleObserver(lifecycleObserver)
        }
    }

    /**
     * Stops auto play without touching the index, then drops any pending load (which restores its
     * layer position), then unregisters and clears.
     */
    override fun onCleared() {
        stopAutoPlay(resetIndex = false)
        cancelPendingLoad()
        if (isRegistered) {
            isRegistered = false
            FeatureFlagHolder.instance.unregisterLifecycleObserver(lifecycleObserver)
        }
        imageBinder.clear()
        listeners.clear()
        currentView = null
    }

    override fun addListener(listener: PhotoViewCallback) {
        // A duplicate listener is ignored. A listener added after position 0 was bound receives
        // onViewReady with that view at once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            currentView?.let { listener.onViewReady(it) }
        }
    }

    override fun removeListener(listener: PhotoViewCallback) {
        listeners.remove(listener)
    }

    override fun getContainer(): View = container

    override fun getImageCount(): Int = images.size

    /**
     * Never negative.
     */
    override fun getCurrentPosition(): Int = currentIndex.coerceAtLeast(0)

    override fun setIndexBound(bound: Int) {
        indexBound = bound.coerceAtLeast(0)
    }

    override fun setLowerBound(bound: Int) {
        indexBound = bound.coerceAtLeast(0)
    }

    override fun setCurrentIndex(index: Int) {
        switchToIndex(index)
    }

    /**
     * The index is captured before stopAutoPlay runs.
     */
    override fun pauseAndGetIndex(): Int {
        val position = currentIndex
        stopAutoPlay(resetIndex = true)
        return position
    }

    override fun startAutoPlay(startPosition: Int?) {
        if (images.isEmpty()) return
        // Runs any deferred settling bind now, so it does not land after the switch below.
        flushPendingLoad()
        autoPlayPaused = false
        autoPlayActive = true
        // Removing first keeps only one autoPlayTask queued.
        handler.removeCallbacks(autoPlayTask)
        if (startPosition != null) {
            // Jumps to the requested page, then preloads the following one into the back layer.
            switchToIndex(startPosition)
            showNextPage()
        }
        ViewUtils.postDelayed((PhotoAbTest.autoPlayInterval.value as Number).toLong(), handler, autoPlayTask)
    }

    /**
     * Both update paths ignore source and delay and go through bindAweme.
     */
    override fun onAwemeUpdated(aweme: Aweme?, source: Long?, delay: Int?) {
        bindAweme(aweme)
    }

    override fun onAwemeBoundWithExtra(aweme: Aweme?, swipe: Boolean, source: Long?, delay: Int?) {
        bindAweme(aweme)
    }

    override fun onScrollChanged(renderable: PageTransformer?) {}

    override fun onSwipeStateChanged(swiping: Boolean) {}

    // ========== View creation helpers ==========

    fun createImageView(): SmartImageView {
        val view = SmartImageView(context)
        ViewUtils.applyImageLayoutParams(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        view.setBackgroundColor(if (useBlurHash || useServerColor) Color.TRANSPARENT else Color.BLACK)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        return view
    }

    fun wrapInLayout(view: SmartImageView): FrameLayout {
        val layout = FrameLayout(context)
        ViewUtils.applyLayoutParams(
            layout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        layout.addView(view)
        return layout
    }

    /**
     * Checks again after getOrCreateLayout, because building the side layout also builds the
     * secondary placeholder unless skipPlaceholder is set. Without the recheck, a second
     * placeholder would be added.
     */
    fun getOrCreatePlaceholder(view: SmartImageView): SmartImageView {
        val existing = if (view === primaryView) primaryPlaceholderView else secondaryPlaceholderView
        if (existing != null) return existing
        val layout = getOrCreateLayout(view)
        return (if (view === primaryView) primaryPlaceholderView else secondaryPlaceholderView)
            ?: createPlaceholderView(layout, view)
    }

    /**
     * Built with placeholder scale types and starts GONE. It is inserted at child index 0, so it
     * draws beneath the layer's image view. It is stored in the primary or secondary slot
     * according to the identity of view.
     */
    fun createPlaceholderView(layout: FrameLayout, view: SmartImageView): SmartImageView {
        val builder = HierarchyBuilder(context.resources)
        builder.actualImageScaleType = HierarchyScaleType.PLACEHOLDER
        builder.placeholderScaleType = HierarchyScaleType.PLACEHOLDER
        val placeholder = SmartImageView(context, builder.build())
        ViewUtils.applyImageLayoutParams(
            placeholder,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        ViewUtils.setVisibility(View.GONE, placeholder)
        if (view === primaryView) {
            primaryPlaceholderView = placeholder
        } else {
            secondaryPlaceholderView = placeholder
        }
        layout.addView(placeholder, 0)
        return placeholder
    }

    // ========== View layer management ==========

    fun getFrontView(): SmartImageView =
        if (primaryIsFront) primaryView else getSecondaryView()

    /**
     * Asking for the back view builds the secondary layer on first use.
     */
    fun getBackView(): SmartImageView =
        if (primaryIsFront) getSecondaryView() else primaryView

    /**
     * With layerMode < 0 this returns the lazy view and leaves hasSideViews as it is. Otherwise it
     * builds secondaryView once and sets hasSideViews.
     */
    fun getSecondaryView(): SmartImageView {
        if (layerMode < 0) {
            return lazyPrimaryView!!.value
        }
        var v = secondaryView
        if (v == null) {
            hasSideViews = true
            v = createImageView()
            secondaryView = v
        }
        return v
    }

    /**
     * Maps a layer's image view to its wrapping layout. Any view other than primaryView is treated
     * as the secondary one.
     */
    fun getOrCreateLayout(view: SmartImageView): FrameLayout {
        if (view === primaryView) {
            return primaryLayout
        }
        if (layerMode < 0) {
            return lazyPrimaryLayout!!.value
        }
        var layout = sideLayout
        if (layout == null) {
            hasSideViews = true
            layout = wrapInLayout(getSecondaryView())
            // Starts one page aside, so the new back layer is off screen until updateLayoutAlpha
            // places it.
            ViewUtils.setTranslationX(layout, getContainerWidth())
            container.addView(layout)
            if (!skipPlaceholder) {
                createPlaceholderView(layout, getSecondaryView())
            }
            sideLayout = layout
        }
        return layout
    }

    // ========== Layout management ==========

    fun getContainerWidth(): Float {
        // The first positive width wins: container, then parent, then the parent's measured width,
        // then screen width. Example: container 0 and parent 1080 gives 1080, or -1080 in RTL.
        val width = container.width.takeIf { it > 0 }
            ?: parent.width.takeIf { it > 0 }
            ?: parent.measuredWidth.takeIf { it > 0 }
            ?: ScreenUtils.getScreenWidth(context)
        return directionSign * width.toFloat()
    }

    // Front layer sits at 0, the back layer is shifted one page aside.
    fun updateLayoutAlpha() {
        val frontLayout = getOrCreateLayout(getFrontView())
        var translation = 0f
        ViewUtils.setTranslationX(frontLayout, 0f)
        // Without a second layer there is nothing to shift.
        if (!hasSideViews) return

        val backLayout = getOrCreateLayout(getBackView())
        // With the flag off, only the container's own width counts; before layout (width 0) the
        // back layer is left at offset 0. With the flag on, the fallback chain in
        // getContainerWidth is used.
        if (!(PhotoAbTest.useMeasuredWidth.value as Boolean)) {
            val width = container.width.toFloat()
            if (width > 0f) {
                translation = directionSign * width
            }
        } else {
            translation = getContainerWidth()
        }
        ViewUtils.setTranslationX(backLayout, translation)
    }

    /**
     * bindImageWithDelay already wrote the new position into the layer's slot when it deferred the
     * load. Restoring preloadIndex, the old position, means a later bind of that index is not
     * skipped as already done.
     */
    fun cancelPendingLoad() {
        val load = pendingLoad ?: return
        pendingLoad = null
        handler.removeCallbacks(pendingLoadTask)
        if (load.view === primaryView) {
            primaryPosition = load.preloadIndex
        } else {
            secondaryPosition = load.preloadIndex
        }
    }

    /**
     * Runs the deferred bind now. preloadIndex carries the layer's old position, so bindImage does
     * not rewrite the slot and still compares old against new. load.immediate reaches bindImage as
     * its enableBlur argument.
     */
    fun flushPendingLoad() {
        val load = pendingLoad ?: return
        pendingLoad = null
        handler.removeCallbacks(pendingLoadTask)
        bindImage(load.view, load.imageModel, load.index, load.immediate, preloadIndex = load.preloadIndex)
    }

    /**
     * Choice order is server color, then blur hash, then no placeholder when both flags are off,
     * else black. The returned label goes to imageBinder.bind. Example: server color on, but the
     * model yields no color and blur hash is off, gives "black".
     */
    fun applyPlaceholder(view: SmartImageView, model: PhotoModeImageUrlModel): String {
        if (useServerColor) {
            val color = model.primaryColorIntWithOverlay(colorOverlay)
            if (color != null) {
                val placeholder = getOrCreatePlaceholder(view)
                // The drawable is cleared so an earlier blur-hash image does not cover the color.
                placeholder.setImageDrawable(null)
                placeholder.setBackgroundColor(color)
                ViewUtils.setVisibility(View.VISIBLE, placeholder)
                return "server_color"
            }
        }
        if (useBlurHash) {
            val blurHash = model.blurHash
            if (!blurHash.isNullOrEmpty()) {
                val placeholder = getOrCreatePlaceholder(view)
                // Decodes to the container size. A null result falls through to the later
                // branches.
                val hashBitmap = BlurHashDecoder.decode(
                    placeholder,
                    blurHash,
                    searchKey,
                    container.width,
                    container.height
                )
                if (hashBitmap != null) {
                    placeholder.setBackgroundColor(Color.TRANSPARENT)
                    ViewUtils.setVisibility(View.VISIBLE, placeholder)
                    return "blurhash"
                }
            }
        }
        // Only hides an existing placeholder; none is created here.
        if (!useBlurHash && !useServerColor) {
            val placeholder = if (view === primaryView) primaryPlaceholderView else secondaryPlaceholderView
            if (placeholder != null) {
                placeholder.setImageDrawable(null)
                placeholder.setBackgroundColor(Color.TRANSPARENT)
                ViewUtils.setVisibility(View.GONE, placeholder)
            }
            return "none"
        }
        val placeholder = getOrCreatePlaceholder(view)
        placeholder.setImageDrawable(null)
        placeholder.setBackgroundColor(Color.BLACK)
        ViewUtils.setVisibility(View.VISIBLE, placeholder)
        return "black"
    }

    /**
     * Equality, not identity, decides whether the item is new. For the same item, the index and
     * the layer positions survive and only the views are refreshed.
     */
    fun bindAweme(aweme: Aweme?) {
        val isNewAweme = aweme != currentAweme
        if (isNewAweme) {
            // State is reset before any view is touched, so an old deferred load or auto-play step
            // cannot land on the new item.
            cancelPendingLoad()
            autoSlideCount = 0
            currentIndex = 0
            indexBound = 0
            primaryPosition = -1
            secondaryPosition = -1
            currentView = null
            stopAutoPlay(resetIndex = false)
            imageBinder.clear()
        }
        currentAweme = aweme
        imageBinder.aweme = aweme
        imageBinder.tracker.aweme = aweme
        images = aweme?.photoModeImageInfo?.imageList ?: emptyList()
        // Read on each bind, so offsets follow the current layout direction.
        directionSign = if (container.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1 else 1
        if (images.isNotEmpty()) {
            // Example: 3 images with currentIndex 5 gives 2.
            currentIndex = currentIndex.coerceIn(0, images.size - 1)
            // A new item always starts on the primary layer.
            if (isNewAweme) primaryIsFront = true
            applyPlaceholder(getFrontView(), ListProtector.get(images, currentIndex))
            updateLayoutAlpha()
            // isSettling lets this first bind be deferred through the handler when the A/B flag
            // asks for it.
            bindImageWithDelay(
                getFrontView(),
                ListProtector.get(images, currentIndex),
                currentIndex,
                immediate = true,
                isSettling = true
            )
            imageBinder.bindBitmaps(currentIndex)
            handler.removeCallbacks(autoPlayStartTask)
            // The start delay is clamped into 0..interval. A delay of 5000 with an interval of
            // 3000 gives 3000; a negative interval gives 0.
            val startDelay = (PhotoAbTest.autoPlayStartDelay.value as Number).toLong()
            val interval = (PhotoAbTest.autoPlayInterval.value as Number).toLong()
            ViewUtils.postDelayed(
                startDelay.coerceIn(0L, interval.coerceAtLeast(0L)),
                handler,
                autoPlayStartTask
            )
            if (isNewAweme && !PhotoModeSettings.isSlideLogDisabled()) {
                logAutoSlide(currentIndex)
            }
            return
        }
        // With no images, both layers are cleared and their positions forgotten, so index 0 of a
        // later item is not skipped as already bound.
        primaryView.setImageDrawable(null)
        if (hasSideViews) {
            getSecondaryView().setImageDrawable(null)
        }
        primaryPosition = -1
        secondaryPosition = -1
    }

    /**
     * Marks auto play inactive and paused, removes all three auto-play tasks, cancels any slide
     * animation and snaps the layers back to their resting offsets.
     */
    fun stopAutoPlay(resetIndex: Boolean) {
        autoPlayActive = false
        autoPlayPaused = true
        handler.removeCallbacks(autoPlayTask)
        handler.removeCallbacks(autoPlayStartTask)
        handler.removeCallbacks(autoSlideTask)
        animator?.cancel()
        updateLayoutAlpha()
        if (resetIndex) {
            currentIndex = currentIndex.coerceAtLeast(0)
        }
    }

    /**
     * Example: with 5 images, a target of 7 becomes 4. If the front layer already holds the index,
     * only the offsets are reset. Otherwise the index is bound into the back layer, which then
     * becomes the front.
     */
    fun switchToIndex(targetIndex: Int) {
        if (images.isEmpty()) return
        val index = targetIndex.coerceIn(0, images.size - 1)
        currentIndex = index
        animator?.cancel()
        val currentPosition = if (getFrontView() === primaryView) primaryPosition else secondaryPosition
        if (currentPosition == index) {
            updateLayoutAlpha()
            return
        }
        val nextView = getBackView()
        val model = ListProtector.get(images, index)
        bindImageWithDelay(nextView, model, index, immediate = true)
        primaryIsFront = !primaryIsFront
        updateLayoutAlpha()
        // Runs even when the bind above was skipped because the back layer already held this index
        // from a preload.
        applyPlaceholder(getFrontView(), ListProtector.get(images, currentIndex))
    }

    fun notifyPageChanged() {
        val count = images.size
        if (count <= 0) return
        for (listener in listeners) {
            listener.onSlideChanged(currentIndex, count)
        }
    }

    fun showNextPage() {
        if (images.isEmpty() || images.size <= 1) return
        // Wraps to the start: with 3 images and currentIndex 2, the next index is 0. It is bound
        // at low priority into the back layer.
        val nextIndex = (currentIndex + 1) % images.size
        val model = ListProtector.get(images, nextIndex)
        bindImageWithDelay(getBackView(), model, nextIndex, isPreload = true)
    }

    fun scheduleAutoSlide() {
        val count = images.size
        // Only at indexBound is another slide step queued. At any other index, listeners get the
        // total duration, e.g. autoPlayInterval 3000 plus imagePlayInterval 2000 gives 5000.
        if (count > 0 && currentIndex == indexBound) {
            autoSlideCount++
            handler.removeCallbacks(autoSlideTask)
            // A negative interval is clamped to 0.
            val interval = (PhotoAbTest.imagePlayInterval.value as Number).toInt().toLong().coerceAtLeast(0L)
            ViewUtils.postDelayed(interval, handler, autoSlideTask)
            return
        }
        for (listener in listeners) {
            listener.onAnimationComplete(
                currentIndex,
                count,
                (PhotoAbTest.autoPlayInterval.value as Number).toLong() + (PhotoAbTest.imagePlayInterval.value as Number).toInt()
            )
        }
    }

    /**
     * Does nothing without an item, images or the service.
     */
    fun logAutoSlide(slidePosition: Int) {
        val aweme = currentAweme ?: return
        if (images.isEmpty()) return
        val service = ServiceManager.get().getService(IPostModeService::class.java)
        if (service != null) {
            val logger: IPhotoModeLogUtil? = service.getPhotoModeLogUtil()
            logger?.logMultiPhotoSlide(
                "general_search",
                "auto",
                aweme,
                slidePosition,
                "right",
                images.size,
                extraParams
            )
        }
    }

    // ========== Container setup ==========

    init {
        ViewUtils.applyLayoutParams(
            container,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        container.setBackgroundColor(Color.BLACK)
        // Children are clipped to the container, so a layer shifted one width aside is not drawn
        // outside it.
        container.clipChildren = true

        // The primary placeholder is added before the layout. With skipPlaceholder set, it is
        // created on demand instead.
        if (!skipPlaceholder) {
            createPlaceholderView(primaryLayout, primaryView)
        }
        container.addView(primaryLayout)

        container.addOnAttachStateChangeListener(PhotoModeAttachListener(this))

        HandlerHook.viewPost(container, PhotoModeRunnable(this, 257))
    }

    // ========== Runnables ==========

    @JvmField val autoPlayTask = PhotoModeRunnable(this, 258)
    @JvmField val autoPlayStartTask = PhotoModeRunnable(this, 261)
    @JvmField val autoSlideTask = PhotoModeRunnable(this, 260)

    /**
     * -1 means the layer holds no image. Each slot is written before a load starts, or when the
     * load is deferred, and is read by bindImageWithDelay and switchToIndex.
     */
    @JvmField var primaryPosition = -1
    @JvmField var secondaryPosition = -1

    fun bindImage(
        view: SmartImageView,
        imageModel: PhotoModeImageUrlModel,
        position: Int,
        enableBlur: Boolean = false,
        isPreload: Boolean = false,
        preloadIndex: Int? = null
    ) {
        // Without preloadIndex, the slot is updated here and its old value kept. With one (from a
        // flushed deferred load), the slot was already updated and preloadIndex is the old value.
        val index = preloadIndex ?: run {
            val oldPos = if (view === primaryView) primaryPosition else secondaryPosition
            if (view === primaryView) primaryPosition = position else secondaryPosition = position
            oldPos
        }
        val placeholderStyle = applyPlaceholder(view, imageModel)
        val aweme = currentAweme
        val isSearchScene = "general_search" == "general_search"
        val isAdTraffic = aweme != null && aweme.isAdTraffic()
        // URL order: the selector's choice first. Next comes the first bitrate image that has
        // URLs, used only when enabled and not for ad traffic. Then the post cover, for position 0
        // when the selector allows covers. Last is the plain image. With none of these, the method
        // returns.
        var mediaModel: UrlModel? = PhotoUrlSelector.selectUrlModel(aweme, imageModel)
        if (mediaModel == null) {
            val bitrateMedia = if (!isAdTraffic && BitrateImageConfig.enabled) {
                imageModel.bitrateImages?.getOrNull(0)?.image
                    ?.takeIf { media -> !media.urlList.isNullOrEmpty() }
            } else {
                null
            }

            mediaModel = bitrateMedia
                ?: if (!isAdTraffic && PhotoUrlSelector.shouldUseCover(aweme) && isSearchScene && position == 0 && aweme != null) {
                    val info = aweme.photoModeImageInfo
                    if (info != null) {
                        val cover = info.imagePostCover
                        if (cover != null) cover.displayImageNoWatermark else imageModel.displayImageNoWatermark
                    } else {
                        imageModel.displayImageNoWatermark
                    }
                } else {
                    imageModel.displayImageNoWatermark
                }
            if (mediaModel == null) return
        }
        val media: UrlModel = mediaModel

        val threshold = imageModel.aspectFillThreshold
        // The widest aspect ratio that is still cropped to fill. Example outside NATIVE: threshold
        // 1.25 gives 0.8, so a 1080×1440 image (0.75) is center-cropped and a 1080×1080 one (1.0)
        // is fitted. A null threshold or 1.3 gives 0.75.
        val maxRatio = when (renderType) {
            RenderType.NATIVE -> (PhotoFillRatioOnSplitScreenMode.lazyRatio.value as Number).toFloat()
            else -> if (threshold != null && threshold != 1.3f) 1.0f / threshold else 0.75f
        }

        val width = media.getWidth()
        val height = media.getHeight()
        // A zero height counts as square.
        val aspectRatio = if (height != 0) width.toFloat() / height else 1.0f
        val scaleType = when {
            AppContext.instance.getConfig().getDisplaySettings().isFitCenterForced() -> ImageScaleType.FIT_CENTER
            aspectRatio <= maxRatio -> ImageScaleType.CENTER_CROP
            else -> ImageScaleType.FIT_CENTER
        }

        val scaleTypeView = when (scaleType) {
            ImageScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.FIT_CENTER
        }
        view.setScaleType(scaleTypeView)

        var paddingScale: PlaceholderDrawable2? = null
        // Fitted images in NATIVE rendering get padding from ImageSizeUtils3. When padding is
        // present, the resize below is not applied.
        val shouldCrop = scaleType == ImageScaleType.FIT_CENTER &&
            renderType == RenderType.NATIVE &&
            !AppContext.instance.getConfig().getDisplaySettings().isFitCenterForced()

        if (shouldCrop) {
            paddingScale = ImageSizeUtils3.createPadding(DeviceInfo.current())
        }

        // The view bound at position 0 becomes currentView and is announced to every listener.
        val isFirstSlide = isSearchScene && position == 0
        if (isFirstSlide) {
            currentView = view
            for (callback in listeners) {
                callback.onViewReady(view)
            }
        }

        val hasPlaceholder = useServerColor || useBlurHash
        // The fill is transparent whenever a color or blur-hash placeholder is used. The
        // dark-background branch colors the view itself instead. Only enableBlur selects the black
        // from lazyBackgroundAlpha.
        val bgColor: Int = if (hasPlaceholder) {
            0
        } else if (isSearchScene && DarkBackgroundConfig.isEnabled()) {
            view.setBackgroundColor(imageModel.darkMainColor ?: Color.BLACK)
            0
        } else if (enableBlur) {
            lazyBackgroundAlpha.value
        } else {
            0
        }

        // The layer is moving to another index, so its old image is dropped before the new
        // request. Example: primary slot 2 rebound to 3.
        if (index != position) {
            view.setController(null)
        }

        // Falls back to the container size, then the parent size, when the view is not laid out
        // yet.
        val viewWidth = if (view.width > 0) view.width else if (container.width > 0) container.width else parent.width
        val viewHeight = if (view.height > 0) view.height else if (container.height > 0) container.height else parent.height

        // Decide whether the request is decoded at a reduced size.
        val resizeResult: ResizeResult = when {
            !isSearchScene -> ResizeResult(false, 0, 0, "not_search")
            !ResizeConfig.isEnabled() -> ResizeResult(false, 0, 0, "resize_exp_off")
            position == 0 && ResizeConfig.getMode() == 3 -> ResizeResult(false, 0, 0, "ctr_guard_disable_first")
            viewWidth > 0 && viewHeight > 0 -> {
                val mediaWidth = media.getWidth()
                val mediaHeight = media.getHeight()
                // An image whose area is no larger than the view is decoded as is. Example: view
                // 1080×1920 and image 2000×3000 gives 6,000,000 > 2,073,600, so a target size is
                // computed.
                if (mediaWidth > 0 && mediaHeight > 0 && mediaWidth.toLong() * mediaHeight <= viewWidth.toLong() * viewHeight) {
                    ResizeResult(false, 0, 0, "origin_smaller_than_view")
                } else {
                    val imageWidth = media.getWidth()
                    val imageHeight = media.getHeight()
                    val targetSize = if (imageWidth > 0 && imageHeight > 0) {
                        val viewRatio = viewWidth.toFloat() / viewHeight
                        val imageRatio = imageWidth.toFloat() / imageHeight
                        when (scaleType) {
                            ImageScaleType.FIT_CENTER -> Pair(viewWidth, viewHeight)
                            // Crop targets cover the view while keeping the image ratio. With
                            // image ratio 0.667 > view ratio 0.5625, the target is 1920 tall by
                            // 1280 wide.
                            ImageScaleType.CENTER_CROP -> if (imageRatio > viewRatio) Pair(
                                (viewHeight.toFloat() * imageRatio).toInt(),
                                viewHeight
                            ) else Pair(
                                viewWidth,
                                (viewWidth.toFloat() / imageRatio).toInt()
                            )
                            else -> Pair(viewWidth, viewHeight)
                        }
                    } else {
                        Pair(viewWidth, viewHeight)
                    }
                    val targetWidth = targetSize.first
                    val targetHeight = targetSize.second
                    if (targetWidth > 0 && targetHeight > 0) {
                        // Mode 4 adds quality guards: a short edge under 160, or a source area
                        // over 12 times the target, cancels the resize. For 1280×1920 from
                        // 2000×3000, the ratio is about 2.4, so the resize applies.
                        val shouldBlock = if (ResizeConfig.getMode() == 4) {
                            val srcWidth = media.getWidth()
                            val srcHeight = media.getHeight()
                            val guard: Pair<Boolean, String> = if (srcWidth > 0 && srcHeight > 0) {
                                if (minOf(targetWidth, targetHeight) < 160) {
                                    Pair(false, "quality_guard_short_edge")
                                } else {
                                    val srcArea = srcWidth.toLong() * srcHeight
                                    val targetArea = targetWidth.toLong() * targetHeight
                                    if (targetArea > 0L && srcArea > 0L) {
                                        if (srcArea.toFloat() / targetArea > 12.0f) {
                                            Pair(false, "quality_guard_area_ratio")
                                        } else {
                                            Pair(true, "quality_guard_pass")
                                        }
                                    } else {
                                        Pair(false, "quality_guard_invalid_area")
                                    }
                                }
                            } else {
                                Pair(true, "quality_guard_skip_no_origin")
                            }
                            if (!guard.first) ResizeResult(false, 0, 0, guard.second) else null
                        } else {
                            null
                        }
                        shouldBlock ?: ResizeResult(true, targetWidth, targetHeight, "apply")
                    } else {
                        ResizeResult(false, 0, 0, "invalid_resize_size")
                    }
                }
            }
            else -> ResizeResult(false, 0, 0, "no_view_size")
        }

        val urlModel = ImageLoader.load(
            ImageUrlModel2(media.getUrlList())
        )
        urlModel.bitmapConfig = if (isSearchScene) {
            // ResizeConfig chooses the bitmap config from the position and startIndex.
            ResizeConfig.getBitmapConfig(position, startIndex)
        } else {
            Bitmap.Config.RGB_565
        }
        urlModel.scaleType = scaleType
        urlModel.setPlaceholderDrawable(ColorDrawable(bgColor))

        // The resize is skipped when padding was computed, even if resizeResult says apply.
        if (resizeResult.shouldResize && paddingScale == null) {
            val targetWidth = resizeResult.width
            val targetHeight = resizeResult.height
            urlModel.resizeWidth = targetWidth
            urlModel.resizeHeight = targetHeight
        }

        if (isPreload) {
            // Preloads of the next page load at low priority.
            urlModel.priority = PreloadPriority.LOW
        }

        urlModel.into(view)
        urlModel.requestMode = 0

        if (paddingScale != null) {
            // Padding goes onto the view's hierarchy after the request is attached.
            ImageSizeUtils3.applyPadding(view.hierarchy, paddingScale)
        }

        val binder = imageBinder
        // startIndex is refreshed on the binder before every bind.
        binder.startIndex = startIndex
        binder.bind(
            urlModel,
            view,
            imageModel,
            position,
            scaleType,
            media,
            listeners,
            renderType,
            callbacks,
            placeholderStyle,
            paddingScale
        )
    }

    fun bindImageWithDelay(
        view: SmartImageView,
        imageModel: PhotoModeImageUrlModel,
        position: Int,
        immediate: Boolean = false,
        isPreload: Boolean = false,
        isSettling: Boolean = false
    ) {
        // Skips when the layer already holds this position.
        if ((if (view === primaryView) primaryPosition else secondaryPosition) == position) return

        // Non-settling binds, and settling ones with the defer flag off, run at once.
        if (!isSettling || !(PhotoAbTest.deferSettlingLoad.value as Boolean)) {
            bindImage(view, imageModel, position, immediate, isPreload)
            return
        }

        cancelPendingLoad()

        val oldPos = if (view === primaryView) primaryPosition else secondaryPosition
        // The slot is set now and its old value is saved in PendingLoad, so cancelPendingLoad can
        // restore it.
        if (view === primaryView) primaryPosition = position else secondaryPosition = position

        pendingLoad = PendingLoad(view, imageModel, position, immediate, oldPos)
        ViewUtils.post(handler, pendingLoadTask)
    }

    companion object {

        /**
         * A cubic Bezier easing curve from (0,0) to (1,1) through the given control points.
         */
        @JvmField
        val SLIDE_INTERPOLATOR = PathInterpolator(0.33f, 0.86f, 0.2f, 1.0f)
    }
}
