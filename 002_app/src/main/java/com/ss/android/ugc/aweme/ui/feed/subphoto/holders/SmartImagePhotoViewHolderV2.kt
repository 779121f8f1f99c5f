/*
 * Shows one photo of a photo-mode post inside a pinchable image view, sizes and places it from the
 * image's dimensions, the container size and an optional layout coordinator, and handles zoom,
 * interactive stickers and placeholders. bind resets the per-item state and the transition name
 * before the base class loads the image. A decoded bitmap or a known size then goes through
 * onImageSizeResolved and layoutImage, which may wait for a layout pass, and on to
 * applyImageLayout. That step settles the scale type, the height percent, the center offset and
 * the sticker binding. Zoom handling in toggleZoomOverflow, updateScaleTypeForZoom and
 * resetZoomState shares clipHelper, expandHelper, zoomOverlayHelper and originalScaleType, and
 * onRecycled undoes the registrations that bind and onStart made.
 */
package com.ss.android.ugc.aweme.ui.feed.subphoto.holders

import X.AbilityLocator
import X.AbilityOwnerResolver
import X.AbilityScope
import X.AccessibilityUtils
import X.AwemeLayoutChecks
import X.BackgroundExecutors
import X.BaseScaleType
import X.BindResult
import X.BitmapCheckSettings
import X.CenterOffsetLayoutListener
import X.ClearModeEvent
import X.ClipBoundsHelper
import X.CollapseEndCallback
import X.CollectionHelpers
import X.CommerceLayoutInitializer
import X.CommercePhotoHelperInitializer
import X.CoverBitmapCache
import X.CtaMaskController
import X.CtaMaskInitializer
import X.DebugColorSource
import X.DebugCoordinatorSource
import X.DebugLayoutSource
import X.DebugOverlayInitializer
import X.DefaultECommercePhotoHelper
import X.DetailLayoutExperiment
import X.DetailLayoutListener
import X.DetailTransitionConfig
import X.DeviceScoreProvider
import X.DimensionUtils
import X.DisplayMetricsUtils
import X.DrawableBitmaps
import X.ECommercePhotoHelper
import X.EventSubscriber
import X.ExpandEndCallback
import X.FeatureServiceLocator
import X.FeedContentLayoutCacheReadyEvent
import X.FeedContentLayoutCalculator
import X.FeedLayoutContext
import X.FeedLayoutListener
import X.FeedSceneChecks
import X.FullPageExperiment
import X.GestureConfig
import X.GestureState
import X.ImageLayoutResult
import X.ImageLoadConfig
import X.ImageOverlayController
import X.ImageRectAdjuster
import X.ImageScaleType
import X.ImageSizeRecorder
import X.ImageUrlKey
import X.ImageUrlModels
import X.InteractStickerLayout
import X.InteractStickerHelper
import X.InterpolatingScaleType
import X.LayoutCaseResolver
import X.LayoutCase
import X.LayoutRects
import X.LayoutRule
import X.LazyInitSettings
import X.ListenerRegistry
import X.LoadTrackerCallback
import X.LongPressCallback
import X.LongPressDetector
import X.LongPressLayout
import X.MathHelpers
import X.MaxBitmapBytesInitializer
import X.PhotoDisplayMode
import X.PhotoDisplayModeResolver
import X.PhotoDrawCallback
import X.PhotoFeedHost
import X.PhotoGestureCallback
import X.PhotoGestureController
import X.PhotoItem
import X.PhotoItemCallbacks
import X.PhotoLayoutCoordinator
import X.PhotoLayoutExperiments
import X.PhotoLayoutInputs
import X.PhotoLayoutUtils
import X.PhotoLifecycleSettings
import X.PhotoLoadJob
import X.PhotoLoadTracker
import X.PhotoModeImageUtils
import X.PhotoModeImages
import X.PhotoModePlaceholderType
import X.PhotoModeTaskType
import X.PhotoPagerState
import X.PhotoResetSettings
import X.PhotoSlideContext
import X.PhotoSlideHolderAbility
import X.PhotoSlidesAbilityInitializer
import X.PhotoTouchListener
import X.PhotoTransitionState
import X.PhotoViewStatus
import X.PhotoZoomExpandHelper
import X.PinchHierarchy
import X.PinchPolicy
import X.PinchablePhotoView
import X.PlaceholderReportExperiment
import X.PlaceholderSettings
import X.PlaceholderSource
import X.PostModeDebugOverlay
import X.PostModeHost
import X.RegistryListener
import X.RequestInfoRegistry
import X.ScaleTypeAnimatorListener
import X.ScaleTypeMapper
import X.ScaleTypeUpdateListener
import X.ScopeBinder
import X.ScopeNode
import X.ScopeProvider
import X.ScreenUtils
import X.SmartLayoutCoordinator
import X.SmartLayoutExperiment
import X.SmartPhotoLoadTracker
import X.StickerClickHandler
import X.StickerDismissCallback
import X.StickerInteractionConfig
import X.StickerKeys
import X.StickerLogParams
import X.StickerParams
import X.StickerShowCallback
import X.StickerTracker
import X.StoryUtils
import X.StringPredicates
import X.TextureLimits
import X.ThemeColors
import X.ValueHolder
import X.ViewHelpers
import X.ViewMargins
import X.ViewVisibility
import X.ZoomOverflowExperiment
import X.ZoomOverlayHelper
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.crash.Npth
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommercePhotoService
import com.ss.android.ugc.aweme.experiment.PhotoModeDetailFullPageExperimentModel
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.post.mode.debug.IPostModeDebugService
import com.ss.android.ugc.aweme.scope.PhotoSlideScope
import com.ss.android.ugc.aweme.scope.PostModeDetailScope
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.ui.feed.photos.assem.`FeedPhotoSlidesAdapter$createAssemVHContainer$1`
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Holder for a single photo page. It observes the lifecycle owner it finds at bind time and
 * provides a scope for looking up abilities. pinchPolicy can only veto pinch when a photo is
 * selected, and it is never consulted to allow pinch. transitionConfig picks the shared-element
 * name and turns off stickers in detail layouts. onHeightPercentChanged receives the photo index
 * and is invoked only while commerce layout is enabled.
 */
open class SmartImagePhotoViewHolderV2(
    view: View,
    val gestureConfig: GestureConfig,
    itemCallbacks: PhotoItemCallbacks,
    stickerTrackerProvider: () -> StickerTracker,
    host: PhotoFeedHost,
    group: ViewGroup?,
    loadConfig: ImageLoadConfig,
    pagerState: PhotoPagerState,
    postModeHost: PostModeHost,
    val pinchPolicy: PinchPolicy?,
    val slideContextProvider: (() -> PhotoSlideContext)?,
    container: `FeedPhotoSlidesAdapter$createAssemVHContainer$1`,
    val transitionConfig: DetailTransitionConfig?,
    val onHeightPercentChanged: ((Int, Boolean) -> Unit)?,
) : PhotosViewHolderV3(view, itemCallbacks, host, group, pagerState, postModeHost, container),
    DefaultLifecycleObserver,
    ScopeProvider {

    /**
     * Shared by all holders and computed on first use. applyImageLayout downscales any loaded
     * bitmap whose byte count is above this limit before showing it.
     */
    companion object {
        val maxBitmapBytes: Lazy<Long> = lazy(MaxBitmapBytesInitializer())
    }

    /**
     * Cache used only when lazyInitMode is not negative. A lookup that returns null is not
     * remembered, so the next call searches again.
     */
    var photoSlidesAbility: IPhotoSlidesAbility? = null
    /**
     * Three states: null means the commerce helper has not been asked yet; after that the answer
     * is kept for the holder's lifetime.
     */
    var commerceLayoutEnabled: Boolean? = null
    var commercePhotoHelper: ECommercePhotoHelper? = null
    var debugOverlay: PostModeDebugOverlay? = null
    var stickersBound: Boolean = false
    /**
     * Last height fraction of the container that the image takes. bindInteractStickers stores it
     * when commerce layout is off, and applyImageLayout and onDisplayHeightChanged store it when
     * commerce layout is on. onRecycled clears it.
     */
    var heightPercent: Float? = null
    var loadJob: PhotoLoadJob? = null
    var layoutContext: FeedLayoutContext? = null
    /**
     * Scale type in effect before zoom forced a different one. updateScaleTypeForZoom records it
     * once, and restoreOriginalScaleType consumes and clears it. bind also clears it, so nothing
     * is restored across items.
     */
    var originalScaleType: ImageView.ScaleType? = null
    var scaleTypeAnimator: ValueAnimator? = null
    /**
     * Guard so the container is translated toward the center at most once per bind. bind resets
     * it, and applyCenterOffsetForHeight sets it even when the computed offset is zero.
     */
    var centerOffsetApplied: Boolean = false
    /**
     * One-shot flag read by applyImageLayout when it applies the center offset, then reset to
     * false there and in bind.
     */
    var animateCenterOffset: Boolean = false
    var centerOffsetAnimator: ViewPropertyAnimator? = null

    /**
     * Last vertical translation applied to the container. It is volatile because it may be read
     * off the main thread, and resetZoomHelpers clears it.
     */
    @Volatile
    var centerOffset: Float? = null
    /**
     * Fraction of the parent height used as the downward offset, set by applyImageLayout to (1 -
     * heightPercent) / 2. For example, a height percent of 0.8 gives 0.1.
     */
    var centerOffsetFraction: Float? = null
    /**
     * Width-to-height ratio from the last layout. expandHelper uses it to decide cropping while
     * zoomed, and onRecycled resets it to 0.
     */
    var aspectRatioValue: Float = 0.0f
    var clipDisabled: Boolean = false
    var sizeListenerRegistered: Boolean = false
    /**
     * Placeholder size after downscaling to the texture limit. bind zeroes both values,
     * applyBlurHashSize fills them, and captureBitmap includes them in its error report.
     */
    var blurHashWidth: Int = 0
    var blurHashHeight: Int = 0

    /**
     * Resolved through double-checked locking in getPhotoSlideHolderAbility. scopeNode and
     * photoSlideScope memoize the intermediate lookups on the same path.
     */
    @Volatile
    var photoSlideHolderAbility: PhotoSlideHolderAbility? = null
    var scopeNode: ScopeNode? = null
    var photoSlideScope: AbilityScope? = null
    var imageOverlay: ImageOverlayController? = null

    // A negative mode resolves the cached helpers through lazy delegates instead of the plain fields.
    val lazyInitMode: Int = LazyInitSettings.value
    /**
     * The item container receives touches and margins and is translated for the center offset.
     * photoView inside it draws the image.
     */
    val itemContainer = view.findViewById<ViewGroup>(R.id.r8q)
    val photoView = itemContainer.findViewById<PinchablePhotoView>(R.id.wr0)
    val clipHelper = ClipBoundsHelper(view, itemContainer)
    val zoomOverlayHelper = ZoomOverlayHelper(itemContainer)
    val expandHelper = PhotoZoomExpandHelper(itemContainer, view, zoomOverlayHelper)
    val anchorView = view.findViewById<View>(R.id.od4)
    val longPressLayout: LongPressLayout? = view.findViewById(R.id.zun)
    val topOverlayContainer = view.findViewById<FrameLayout>(R.id.eq2)
    val bottomOverlayContainer = view.findViewById<FrameLayout>(R.id.r5g)
    val stickerHelper = InteractStickerHelper(view, host.getVideoItemParams()?.aweme, stickerTrackerProvider)
    /**
     * Created on first access; bind reads it every time to update the ad call-to-action mask.
     */
    val ctaMaskLazy: Lazy<CtaMaskController> = lazy(CtaMaskInitializer(this))
    /**
     * Each of the four lazy delegates exists only when lazyInitMode is negative. Their accessors
     * check the same condition before using !!, so a null delegate is never dereferenced.
     */
    val debugOverlayLazy: Lazy<PostModeDebugOverlay>? =
        if (lazyInitMode < 0) lazy(DebugOverlayInitializer(this)) else null
    val commercePhotoHelperLazy: Lazy<ECommercePhotoHelper>? =
        if (lazyInitMode < 0) lazy(CommercePhotoHelperInitializer()) else null
    val commerceLayoutLazy: Lazy<Boolean>? =
        if (lazyInitMode < 0) lazy(CommerceLayoutInitializer(this)) else null
    val photoSlidesAbilityLazy: Lazy<IPhotoSlidesAbility?>? =
        if (lazyInitMode < 0) lazy(PhotoSlidesAbilityInitializer(this)) else null
    /**
     * Scale type this holder believes is applied. isImageCropped and the zoom logic read it, and
     * recycling resets it to FIT_CENTER.
     */
    var layoutDisplayType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * Top margin captured from the layout params at construction. bind restores it, and so does
     * applyImageLayout while the container is not expanded.
     */
    val initialTopMargin: Int = (itemContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    /**
     * Rule name of the last smart layout result. bind resets it to empty.
     */
    var lastLayoutRule: String = ""
    /**
     * Key of the last dominant colors, used by onDominantColorsResolved to refresh the debug
     * overlay only when the colors change.
     */
    var lastColorKey: String = ""
    /**
     * Load tracker. It is told whether the holder opened from a detail page and whether the
     * lifecycle setting equals 1, which controls the lifecycle-driven reload behavior.
     */
    val loadTracker = SmartPhotoLoadTracker(
        host,
        loadConfig,
        view,
        LoadTrackerCallback(this, host),
        PhotoLayoutUtils.isFromDetail(postModeHost.getDetailParams()),
        (PhotoLifecycleSettings.mode.value as Number).toInt() == 1,
        transitionConfig,
    )
    /**
     * Registered with ListenerRegistry in onStart, and removed in onStop and onRecycled.
     * sizeListenerRegistered makes sure each registration is removed exactly once.
     */
    val sizeChangeListener = RegistryListener(this)
    val gestureCallback = PhotoGestureCallback(this, itemCallbacks)

    /**
     * Touch events on the container are forwarded to photoView. The gesture controller and the
     * long-press detector are installed only when a parent group is given, so without one
     * photoView has no gesture controller and every ?. call on it does nothing.
     */
    init {
        val drawCallback = PhotoDrawCallback(this)
        itemContainer.setOnTouchListener(photoView)
        if (group != null) {
            val ability = getPhotoSlidesAbility()
            val coordinator = ability?.getLayoutCoordinator()
            // Gestures are linked to the slides coordinator only if the ability and the
            // coordinator both exist, the coordinator reports linking, and the host is not the
            // post-mode detail page.
            val linkGesture = ability != null && coordinator != null && coordinator.isGestureLinked() &&
                !host.isPostModeDetail()
            val isDetail = host.isPostModeDetail()
            photoView.gestureController = PhotoGestureController(
                photoView, itemContainer, group, gestureCallback, gestureConfig, linkGesture, isDetail
            )
            val hierarchy = photoView.hierarchy
            if (hierarchy is PinchHierarchy) {
                hierarchy.imageCallback = drawCallback
            }
            val layout = longPressLayout
            if (layout != null) {
                val callback = LongPressCallback(this)
                val layoutContext = layout.context
                // No detector is set when the layout has no context.
                layout.gestureDetector = if (layoutContext != null) LongPressDetector(layoutContext, callback) else null
            }
        }
        // The feature overlay is created only when the photo feature service is enabled and the
        // view stub exists. The stub is inflated with a color from the theme.
        val locator = FeatureServiceLocator.INSTANCE
        if (locator.getService().getPhotoFeatureService().isEnabled()) {
            val stub = view.findViewById<ViewStub>(R.id.y5b)
            if (stub != null) {
                imageOverlay = locator.getService().getPhotoFeatureService()
                    .createOverlay(stub, ThemeColors.resolve(R.attr.bn, hostContext))
            }
        }
        // Pinch starts off for every holder; onPhotoSelected turns it on only for the selected
        // page.
        photoView.setPinchEnabled(false)
    }

    /**
     * Drawn image bounds in photoView's own coordinates, shifted by its translation. For example,
     * bounds top 100 with translationY 40 gives top 140, so the rectangle follows the view when it
     * moves.
     */
    final override fun getImageBoundsInParent(): RectF {
        val rect = RectF()
        photoView.hierarchy.getActualImageBounds(rect)
        rect.top += photoView.translationY
        rect.bottom += photoView.translationY
        rect.left += photoView.translationX
        rect.right += photoView.translationX
        return rect
    }

    /**
     * Returns an empty rectangle when nothing is drawn, when photoView has no visible area, or
     * when the image does not overlap that area. Otherwise intersect() clips the image bounds in
     * place to the visible part, and the result is then shifted by the window location.
     */
    final override fun getVisibleImageBoundsInWindow(): RectF {
        val rect = RectF()
        photoView.hierarchy.getActualImageBounds(rect)
        if (rect.isEmpty) {
            return RectF()
        }
        val visibleRect = Rect()
        if (photoView.getLocalVisibleRect(visibleRect) && rect.intersect(RectF(visibleRect))) {
            val location = IntArray(2)
            photoView.getLocationInWindow(location)
            rect.offset(location[0].toFloat(), location[1].toFloat())
            return rect
        }
        return RectF()
    }

    final override fun getTopOverlayContainer(): FrameLayout {
        return topOverlayContainer
    }

    /**
     * True when a loaded bitmap exists and has not been recycled, or when the view itself holds an
     * image. && binds tighter than ||.
     */
    final override fun hasLoadedImage(): Boolean {
        val bitmap = loadedBitmap
        return bitmap != null && !bitmap.isRecycled || photoView.hasImage()
    }

    final override fun getBottomOverlayContainer(): FrameLayout {
        return bottomOverlayContainer
    }

    /**
     * Zoom is checked before clear mode, so a zoomed view reports ZOOM_FIX even if clear mode is
     * also set.
     */
    final override fun getCurrentViewStatus(): String {
        if (photoView.isZoomed()) {
            return PhotoViewStatus.ZOOM_FIX.getPhotoViewStatus()
        }
        if (photoView.isInClearMode()) {
            return PhotoViewStatus.CLEAR_MODE.getPhotoViewStatus()
        }
        return PhotoViewStatus.NORMAL.getPhotoViewStatus()
    }

    /**
     * Called when this page becomes the current one. It notifies the load tracker, turns pinch on
     * only if canPinch() holds and pinchPolicy, when present, allows it, and without commerce
     * layout tells the sticker view the page index.
     */
    final override fun onPhotoSelected() {
        loadTracker.onSelected(placeholderType, feedHost.getLoadScene(photoIndex))
        val pinchEnabled: Boolean
        if (canPinch()) {
            val policy = pinchPolicy
            pinchEnabled = policy == null || policy.isPinchAllowed()
        } else {
            pinchEnabled = false
        }
        photoView.setPinchEnabled(pinchEnabled)
        if (!isCommerceLayoutEnabled()) {
            val helper = stickerHelper
            val index = photoIndex
            if (helper.visibilityPolicy.canShow(helper.aweme)) {
                helper.stickerView?.onPageSelected(index)
            }
        }
        // With accessibility on, the alt-text description set in bind is announced and the
        // container takes focus, so screen readers follow page changes.
        val contentDescription = itemContainer.contentDescription
        if (contentDescription != null && AccessibilityUtils.isEnabled()) {
            itemContainer.announceForAccessibility(contentDescription)
            itemContainer.requestFocus()
            itemContainer.sendAccessibilityEvent(8)
        }
    }

    /**
     * Renders the current drawable to a new bitmap. It returns null when there is no image or no
     * drawable, and also when the stored size is not positive and size reporting is on; in that
     * case the sizes are first reported to the crash reporter.
     */
    final override fun captureBitmap(): Bitmap? {
        val hasImage = photoView.hasImage()
        var bitmap: Bitmap? = null
        if (!hasImage) {
            return null
        }
        val reportInvalidSize = BitmapCheckSettings.reportInvalidSize.value
        var scaledHeight = 1
        var isSuperLowEnd = false
        if (reportInvalidSize && (bitmapWidth <= 0 || bitmapHeight <= 0)) {
            val e = Exception("bitmap width and height is not set")
            val pairs = arrayOf(
                Pair("bitmap_width", bitmapWidth.toString()),
                Pair("bitmap_height", bitmapHeight.toString()),
                Pair("blurhash_width", blurHashWidth.toString()),
                Pair("blurhash_height", blurHashHeight.toString()),
            )
            Npth.reportBizException("photomode", e, "get bitmap invalid height and width", mapOf(*pairs))
            return null
        }
        val drawable = photoView.drawable ?: return null
        // In the landscape-optimization experiment, the size may be reduced on weak devices. The
        // result stays null if either size is not positive, if scaling is disabled, or if
        // allocation runs out of memory.
        if (FullPageExperiment.getModel().enableLandOpt) {
            var scaledWidth = bitmapWidth
            val sourceHeight = bitmapHeight
            val config = loadTracker.bitmapConfig
            if (scaledWidth > 0 && sourceHeight > 0 && !DeviceScoreProvider.isScaleDisabled()) {
                // A negative score, or a score below the threshold (6.5 when the configured value
                // is not positive), marks a super-low-end device, which uses superScaleRatio. For
                // example, with a score of 5.0, a threshold of 0 and a ratio of 2.0, a 1080×1920
                // bitmap becomes 540×960. When no score is available, the full size is used.
                if (DeviceScoreProvider.isScoreAvailable()) {
                    val score = DeviceScoreProvider.getScore()
                    if (!(score < 0.0f)) {
                        val superLowEndScore = FullPageExperiment.getModel().superLowEndScore
                        if (score < (if (superLowEndScore <= 0.0f) 6.5f else superLowEndScore)) {
                            isSuperLowEnd = true
                        }
                    } else {
                        isSuperLowEnd = true
                    }
                    val model: PhotoModeDetailFullPageExperimentModel = FullPageExperiment.getModel()
                    val scaleRatio = if (isSuperLowEnd) model.superScaleRatio else model.scaleRatio
                    // Only a ratio above 1 shrinks the image. Both sides are clamped to at least 1
                    // pixel: the width explicitly, and the height through its initial value of 1.
                    if (scaleRatio > 1.0f) {
                        scaledWidth = (scaledWidth / scaleRatio).toInt()
                        if (scaledWidth < 1) {
                            scaledWidth = 1
                        }
                        val height = (sourceHeight / scaleRatio).toInt()
                        if (height >= 1) {
                            scaledHeight = height
                        }
                    } else {
                        scaledHeight = sourceHeight
                    }
                } else {
                    scaledHeight = sourceHeight
                }
                try {
                    bitmap = DrawableBitmaps.toBitmap(drawable, scaledWidth, scaledHeight, config)
                } catch (e: OutOfMemoryError) {
                }
            }
            return bitmap
        }
        // Without the experiment, the bitmap is drawn at the full stored size with the tracker's
        // bitmap config.
        return DrawableBitmaps.toBitmap(drawable, bitmapWidth, bitmapHeight, loadTracker.bitmapConfig)
    }

    final override fun getLoadTracker(): PhotoLoadTracker {
        return loadTracker
    }

    /**
     * Counts as loading only while the base class is loading and no placeholder is shown, so a
     * cover placeholder hides the loading state.
     */
    final override fun isImageLoading(): Boolean {
        return super.isImageLoading() && !photoView.hierarchy.hasPlaceholderImage()
    }

    final override fun isLoadingWithBlurPlaceholder(): Boolean {
        return super.isImageLoading() && placeholderType == PhotoModePlaceholderType.BLUR_PLACEHOLDER
    }

    /**
     * Together with the previous two methods, this means loading is shown while the base class
     * loads, unless a placeholder other than the blur type is displayed.
     */
    final override fun shouldShowLoading(): Boolean {
        return isImageLoading() || isLoadingWithBlurPlaceholder()
    }

    /**
     * Reads and clears the tag in one step, so each pending gesture tag is returned at most once.
     */
    final override fun consumePendingGestureTag(): String? {
        val controller = photoView.gestureController
        if (controller != null) {
            val tag = controller.pendingGestureTag
            controller.pendingGestureTag = null
            return tag
        }
        return null
    }

    /**
     * Chooses a placeholder in priority order. First comes the transition cover bitmap, used when
     * no enter position is recorded or this page is the entered one. Next, preview mode returns
     * NONE when placeholder mode is 0. Last comes a memory-cached cover on the hot feed; otherwise
     * the blur-hash size is laid out.
     */
    final override fun applyPlaceholder(): PhotoModePlaceholderType {
        if (PhotoTransitionState.getInstance().enterPosition == -1 ||
            photoIndex == PhotoTransitionState.getInstance().enterPosition
        ) {
            val bitmap = PhotoModeImageUtils.coverBitmap
            if (bitmap != null && !bitmap.isRecycled) {
                val drawable = BitmapDrawable(hostContext.resources, bitmap)
                layoutImage(null, drawable.intrinsicWidth, drawable.intrinsicHeight, true)
                photoView.hierarchy.setPlaceholderImage(drawable, photoView.hierarchy.getActualImageScaleType())
                // Clearing the shared cover bitmap makes sure only one holder uses it.
                PhotoModeImageUtils.setCoverBitmap(null)
                return PhotoModePlaceholderType.COVER_PLACEHOLDER
            }
        }
        if ((PlaceholderSettings.mode.value as Number).toInt() == 0 && isPreviewMode) {
            return PhotoModePlaceholderType.NONE
        }
        val item = boundItem
        if (item != null) {
            val params = item.videoItemParams
            if (params != null) {
                val aweme = params.aweme
                if (aweme != null) {
                    val image = PhotoModeImages.getImage(aweme, photoIndex, false)
                    if (image != null) {
                        val urlModel = image.urlModel
                        if (urlModel != null) {
                            // The cache is keyed by the string form of a key built from the image
                            // URL list, and it is consulted only for the "homepage_hot" event
                            // type.
                            val key = ImageUrlKey(urlModel.urlList)
                            if (feedHost.getVideoItemParams()?.mEventType == "homepage_hot") {
                                val cache = CoverBitmapCache.bitmaps
                                if (cache.containsKey(key.toString())) {
                                    val cached = cache[key.toString()]
                                    if (cached != null && !cached.isRecycled) {
                                        val drawable = BitmapDrawable(hostContext.resources, cached)
                                        loadTracker.recordTask(photoIndex, PhotoModeTaskType.PLACEHOLDER)
                                        CoverBitmapCache.reportSource(PlaceholderSource.FROM_MEMORYCACHE.value)
                                        // After a hit the whole cache is cleared, not just this
                                        // entry.
                                        cache.clear()
                                        layoutImage(null, drawable.intrinsicWidth, drawable.intrinsicHeight, true)
                                        photoView.hierarchy.setPlaceholderImage(
                                            drawable,
                                            photoView.hierarchy.getActualImageScaleType()
                                        )
                                    } else {
                                        applyBlurHashSize()
                                    }
                                } else {
                                    applyBlurHashSize()
                                }
                            } else {
                                applyBlurHashSize()
                            }
                        }
                    }
                }
            }
        }
        // Only the presence of a placeholder is checked here, so a cached cover set above also
        // reports BLUR_PLACEHOLDER.
        if (photoView.hierarchy.hasPlaceholderImage()) {
            return PhotoModePlaceholderType.BLUR_PLACEHOLDER
        }
        return PhotoModePlaceholderType.NONE
    }

    /**
     * With the report experiment on, the current placeholder type is always reported. Otherwise
     * NONE is reported only when the size is still -1 by -1, an item is bound and no placeholder
     * is showing.
     */
    final override fun reportPlaceholder() {
        if (PlaceholderReportExperiment.isEnabled()) {
            loadTracker.reportPlaceholder(placeholderType)
        } else if (bitmapWidth == -1 && bitmapHeight == -1 && boundItem != null &&
            !photoView.hierarchy.hasPlaceholderImage()
        ) {
            loadTracker.reportPlaceholder(PhotoModePlaceholderType.NONE)
        }
    }

    /**
     * Undoes bind: resets layout state, hides and detaches the sticker view, cancels loading and
     * expand work, and restores every clip change made while zooming. It then removes the
     * EventBus, size-listener and lifecycle registrations so a recycled holder no longer receives
     * events.
     */
    override fun onRecycled() {
        super.onRecycled()
        layoutDisplayType = ImageView.ScaleType.FIT_CENTER
        aspectRatioValue = 0.0f
        placeholderType = PhotoModePlaceholderType.NONE
        val helper = stickerHelper
        helper.stickerView?.setActive(false)
        val stickerView = helper.stickerView
        if (stickerView != null) {
            ViewHelpers.setVisibility(stickerView, 8)
        }
        helper.aweme = null
        helper.stickerParams = null
        photoView.setPlaceholderImage(null)
        photoView.setPinchEnabled(false)
        // Zoom is reset on recycle only when the reset setting is on; otherwise the next bind
        // resets it.
        if (PhotoResetSettings.resetZoomOnRecycle.value) {
            photoView.gestureController?.resetZoom()
        }
        stickersBound = false
        heightPercent = null
        getDebugOverlay()?.clear()
        loadJob?.cancel(null)
        expandHelper.cancel()
        clipHelper.restoreRootClip()
        clipHelper.restoreClipBounds()
        clipHelper.restoreParentPadding()
        clipHelper.restoreContainerClip()
        zoomOverlayHelper.clear()
        expandHelper.reset()
        restoreClipping()
        EventBus.getDefault().unregister(this)
        if (sizeListenerRegistered) {
            ListenerRegistry.INSTANCE.unregister(sizeChangeListener)
            sizeListenerRegistered = false
        }
        findLifecycleOwner()?.lifecycle?.removeObserver(this)
        photoView.transitionName = null
        centerOffsetFraction = null
    }

    /**
     * Distance to move the container down so that its center meets the center of its grandparent,
     * in window coordinates. For example, a grandparent at top 0 and 2000 tall has its center at
     * 1000; a container at top 200 and 1200 tall has its center at 800, giving 200.
     */
    fun computeCenterOffset(): Float? {
        val height = itemContainer.height
        var offset: Float? = null
        // Returns null for an unmeasured container, and for any offset of zero or less, because
        // the container is then already at or below the center.
        if (height <= 0) {
            return null
        }
        val parent = itemContainer.parent
        val grandParent: View? = if (parent is View && parent.parent is ViewGroup) parent.parent as View else null
        if (grandParent != null && grandParent.height > 0) {
            val location = IntArray(2)
            itemContainer.getLocationInWindow(location)
            val top = location[1]
            val parentLocation = IntArray(2)
            grandParent.getLocationInWindow(parentLocation)
            val parentTop = parentLocation[1]
            val value = (parentTop + (grandParent.height + parentTop)) / 2.0f - (top + height / 2.0f)
            if (!(value <= 0.0f)) {
                offset = value
            }
        } else {
            // Without a measured grandparent, the direct parent is used instead and the current
            // position is ignored. A parent of 2000 and a container of 1600 give (2000 - 1600) / 2
            // = 200.
            val directParent = itemContainer.parent
            if (directParent is ViewGroup) {
                val parentHeight = directParent.height
                if (parentHeight > 0) {
                    val value = (parentHeight - height) / 2.0f
                    if (!(value <= 0.0f)) {
                        return value
                    }
                }
            }
        }
        return offset
    }

    /**
     * Does anything only after disableClipping has run. It restores the ancestor clipToPadding
     * flags through clipHelper and clears clipDisabled.
     */
    fun restoreClipping() {
        if (!clipDisabled) {
            return
        }
        clipDisabled = false
        clipHelper.restoreParentPadding()
    }

    /**
     * Lets the zoomed image draw outside its bounds. Root and container clipping are turned off,
     * and, only while no states are saved yet, every ancestor ViewGroup that has padding and clips
     * to it is switched off and recorded. clipDisabled makes repeated calls do nothing until
     * restoreClipping runs.
     */
    fun disableClipping() {
        if (clipDisabled) {
            return
        }
        clipHelper.disableRootClip()
        clipHelper.disableContainerClip()
        val helper = clipHelper
        if (helper.savedClipStates == null) {
            val states = ArrayList<Pair<ViewParent, Boolean>>()
            var parent = helper.rootView.parent
            while (parent is ViewGroup) {
                if ((parent.paddingLeft != 0 || parent.paddingRight != 0 || parent.paddingTop != 0 ||
                        parent.paddingBottom != 0) && parent.clipToPadding
                ) {
                    states.add(Pair(parent, true))
                    parent.clipToPadding = false
                }
                parent = parent.parent
            }
            helper.savedClipStates = states
        }
        clipDisabled = true
    }

    /**
     * Moves from a fixed zoom into clear mode only when no animation is running. It marks the
     * change as made by the user and dispatches it to the status listeners.
     */
    open fun enterClearModeFromZoom() {
        val controller = photoView.gestureController
        if (controller != null && controller.viewStatus == PhotoViewStatus.ZOOM_FIX && !controller.isAnimating()) {
            val status = PhotoViewStatus.CLEAR_MODE
            controller.viewStatus = status
            controller.statusChangedByUser = true
            controller.dispatchStatusChanged(status)
        }
    }

    /**
     * Falls back in order: the measured content height, the parent's height, the parent's measured
     * height, and finally the screen height, so a layout can still be computed before measurement.
     */
    fun getContainerHeight(): Int {
        if (contentView.measuredHeight > 0) {
            return contentView.measuredHeight
        }
        val parent = contentView.parent
        if (parent is View) {
            if (parent.height > 0) {
                return parent.height
            }
            if (parent.measuredHeight > 0) {
                return parent.measuredHeight
            }
        }
        return ScreenUtils.getScreenHeight(hostContext)
    }

    /**
     * In lazy mode the overlay comes from its delegate. Otherwise the cached field is returned
     * after asking the debug service when it is empty. Callers always use safe calls because the
     * result may be null.
     */
    fun getDebugOverlay(): PostModeDebugOverlay? {
        if (lazyInitMode < 0) {
            return debugOverlayLazy!!.value
        }
        var overlay = debugOverlay
        if (overlay == null) {
            ServiceManager.get().getService(IPostModeDebugService::class.java).createDebugOverlay()
            overlay = null
            debugOverlay = null
        }
        return overlay
    }

    /**
     * Double-checked locking on the volatile field. The scope node is resolved once, the
     * PhotoSlideScope ancestor is looked up and memoized, and its ability is stored. A missing
     * scope leaves both the scope and the ability null, so later calls look again.
     */
    fun getPhotoSlideHolderAbility(): PhotoSlideHolderAbility? {
        var ability = photoSlideHolderAbility
        if (ability == null) {
            synchronized(this) {
                ability = photoSlideHolderAbility
                if (ability == null) {
                    var scope = photoSlideScope
                    val result: PhotoSlideHolderAbility?
                    if (scope == null) {
                        var node = scopeNode
                        if (node == null) {
                            node = ScopeBinder.getScopeNode(this)
                            scopeNode = node
                        }
                        scope = ScopeBinder.findScope(node, arrayOf<Class<*>>(PhotoSlideScope::class.java))
                        photoSlideScope = scope
                        result = if (scope == null) {
                            null
                        } else {
                            scope.getAbility(PhotoSlideHolderAbility::class.java) as PhotoSlideHolderAbility?
                        }
                    } else {
                        result = scope.getAbility(PhotoSlideHolderAbility::class.java) as PhotoSlideHolderAbility?
                    }
                    photoSlideHolderAbility = result
                    return result
                }
            }
        }
        return ability
    }

    /**
     * In lazy mode the delegate is used. Otherwise the ability is looked up through the owner
     * resolver without locking, and a null result is not cached.
     */
    fun getPhotoSlidesAbility(): IPhotoSlidesAbility? {
        if (lazyInitMode < 0) {
            return photoSlidesAbilityLazy!!.value
        }
        var ability = photoSlidesAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityOwnerResolver.resolve(this), IPhotoSlidesAbility::class.java, null)
            photoSlidesAbility = ability
        }
        return ability
    }

    /**
     * The post-mode detail page is always INACTIVE. Otherwise the resolver uses the aweme, the
     * event type (an empty string when params or the type are missing) and the my-profile flag.
     */
    fun getDisplayMode(): PhotoDisplayMode {
        if (feedHost.isPostModeDetail()) {
            return PhotoDisplayMode.INACTIVE
        }
        val params = feedHost.getVideoItemParams()
        val resolver = PhotoDisplayModeResolver.INSTANCE
        val aweme = params?.aweme
        if (params != null) {
            val eventType = params.mEventType
            if (eventType != null) {
                return resolver.resolveDisplayMode(aweme, eventType, params.isMyProfile)
            }
        }
        val isMyProfile = params?.isMyProfile ?: false
        return resolver.resolveDisplayMode(aweme, "", isMyProfile)
    }

    /**
     * Zoom may overflow the container only outside the detail page, with the experiment enabled,
     * and never for an ad.
     */
    fun isZoomOverflowEnabled(): Boolean {
        if (!feedHost.isPostModeDetail() && ZoomOverflowExperiment.isEnabled()) {
            val params = feedHost.getVideoItemParams()
            if (params != null) {
                val aweme = params.aweme
                if (aweme != null && aweme.isAd) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Pinch is allowed once the load tracker enables it, or always in preview mode.
     */
    fun canPinch(): Boolean {
        return loadTracker.pinchEnabled || isPreviewMode
    }

    /**
     * Smart layout needs video item params that pass the scene exclusion check and an event type
     * other than "create_playlist".
     */
    fun isSmartLayoutApplicable(): Boolean {
        val params = feedHost.getVideoItemParams()
        if (params != null && !FeedSceneChecks.isExcluded(params)) {
            if (feedHost.getVideoItemParams()?.mEventType != "create_playlist") {
                return true
            }
        }
        return false
    }

    /**
     * Resets the zoom. The saved scale type is restored over 150 ms only when no expand, collapse
     * or margin animator is running; otherwise originalScaleType stays set. Helpers are reset only
     * if the view was zoomed before the reset.
     */
    open fun resetZoomState() {
        val wasZoomed = photoView.isZoomed()
        photoView.gestureController?.resetZoom()
        val helper = expandHelper
        val expandAnimator = helper.expandAnimator
        if (expandAnimator == null || !expandAnimator.isRunning) {
            val collapseAnimator = helper.collapseAnimator
            if (collapseAnimator == null || !collapseAnimator.isRunning) {
                val marginAnimator = helper.marginAnimator
                if (marginAnimator == null || !marginAnimator.isRunning) {
                    restoreOriginalScaleType(150L)
                }
            }
        }
        zoomOverlayHelper.reset()
        restoreClipping()
        if (wasZoomed) {
            resetZoomHelpers()
        }
    }

    /**
     * The sticker view is told the page index only when stickers should show for the current aweme
     * and photoView is visible.
     */
    fun showStickersIfReady() {
        if (!stickerHelper.shouldShow(currentAweme())) {
            return
        }
        if (!ViewVisibility.isVisible(photoView)) {
            return
        }
        val helper = stickerHelper
        val index = photoIndex
        if (helper.shouldShow(currentAweme())) {
            helper.stickerView?.onPageSelected(index)
        }
    }

    /**
     * Without commerce layout, the helper's own visibility policy on its stored aweme decides.
     * With commerce layout, shouldShow on the current aweme decides. Either way the sticker view's
     * pending callback is dropped.
     */
    fun clearStickerCallback() {
        if (!isCommerceLayoutEnabled()) {
            val helper = stickerHelper
            if (!helper.visibilityPolicy.canShow(helper.aweme)) {
                return
            }
            val current = stickerHelper
            if (current.visibilityPolicy.canShow(current.aweme)) {
                current.stickerView?.pendingCallback = null
            }
            return
        }
        if (!stickerHelper.shouldShow(currentAweme())) {
            return
        }
        val helper = stickerHelper
        if (helper.shouldShow(currentAweme())) {
            helper.stickerView?.pendingCallback = null
        }
    }

    /**
     * Returns null when nothing is bound, a size is unknown, or the scale type is neither of the
     * two handled. FIT_CENTER never crops. CENTER_CROP crops unless the aspect ratios match
     * exactly, compared by Long cross-multiplication: 1000×2000 in a 500×1000 view gives 1000·1000
     * = 2000·500, so it is not cropped.
     */
    fun isImageCropped(): Boolean? {
        val item = boundItem
        var result: Boolean? = null
        if (item != null && bitmapWidth > 0 && bitmapHeight > 0 && photoView.width > 0 && photoView.height > 0) {
            when (layoutDisplayType) {
                ImageView.ScaleType.CENTER_CROP ->
                    return bitmapWidth.toLong() * photoView.height != bitmapHeight.toLong() * photoView.width
                ImageView.ScaleType.FIT_CENTER -> result = false
                else -> {}
            }
        }
        return result
    }

    /**
     * Restores every clip change and overlay made by zoom overflow and forgets the center offset.
     * It is used when zoom ends or is disabled while zoomed.
     */
    fun resetZoomHelpers() {
        clipHelper.restoreRootClip()
        clipHelper.restoreClipBounds()
        clipHelper.restoreContainerClip()
        zoomOverlayHelper.clear()
        zoomOverlayHelper.reset()
        expandHelper.reset()
        restoreClipping()
        centerOffset = null
    }

    // Lays out the blur placeholder at the image size, scaled down below the max texture size.
    fun applyBlurHashSize() {
        // Nothing happens unless the bound item's image list has an entry at this index with a
        // blur hash. When PhotoModeImages has no image, both sides are 0.
        val item = boundItem ?: return
        val params = item.videoItemParams ?: return
        val aweme = params.aweme ?: return
        val imageInfo = aweme.photoModeImageInfo ?: return
        val imageList = imageInfo.imageList ?: return
        val model = CollectionHelpers.getOrNull(photoIndex, imageList)
        if (model != null && model.blurHashCode != null) {
            val index = photoIndex
            var height = 0
            val image = PhotoModeImages.getImage(aweme, index, false)
            val width: Int
            if (image != null) {
                width = image.width
                height = image.height
            } else {
                width = 0
            }
            // The divisor grows until the longer side fits the texture limit. A limit of 2048 is
            // kept if reading it throws, and a non-positive limit skips scaling. For example,
            // 5000×3000 at 2048: divisor 2 gives 2500, still too big, and divisor 3 gives 1666, so
            // the result is 1666×1000.
            var max = Math.max(width, height)
            var maxTextureSize = 2048
            try {
                maxTextureSize = TextureLimits.maxTextureSize
            } catch (e: Throwable) {
            }
            var factor = 1
            if (maxTextureSize > 0) {
                while (max > maxTextureSize) {
                    factor++
                    max = Math.max(width, height) / factor
                }
            }
            blurHashWidth = width / factor
            blurHashHeight = height / factor
            layoutImage(null, blurHashWidth, blurHashHeight, true)
        }
    }

    /**
     * Sets clear mode quietly, with no dispatch and no user flag. This happens only from NORMAL
     * with no gesture in progress, so a zoomed page is left alone.
     */
    open fun markClearModePending() {
        val controller = photoView.gestureController
        if (controller != null && controller.viewStatus == PhotoViewStatus.NORMAL &&
            controller.gestureState == GestureState.IDLE
        ) {
            controller.viewStatus = PhotoViewStatus.CLEAR_MODE
        }
    }

    override fun createTouchListener(): View.OnTouchListener {
        return PhotoTouchListener(this)
    }

    final override fun getImageView(): View {
        return photoView
    }

    final override fun getImageBoundsInWindow(): RectF {
        val location = IntArray(2)
        photoView.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        val rect = RectF()
        photoView.hierarchy.getActualImageBounds(rect)
        rect.top += y
        rect.bottom += y
        rect.left += x
        rect.right += x
        return rect
    }

    override fun setPinchingBackground(drawable: Drawable?) {
        photoView.setPinchingBackground(drawable)
    }

    /**
     * Prepares the holder for a new item. Per-item fields, margins, translation, scale-type and
     * zoom state are reset before super.bind, so a load started by the base class lays out against
     * clean state. The method always returns null.
     */
    override fun bind(item: PhotoItem): BindResult? {
        longPressLayout?.setEnableLongPressInterceptor(item.videoItemParams?.aweme)
        blurHashWidth = 0
        blurHashHeight = 0
        lastLayoutRule = ""
        // The debug overlay is refreshed only when colors from the previous item were recorded;
        // the key is then cleared.
        if (lastColorKey != "") {
            val overlay = getDebugOverlay()
            if (overlay != null) {
                DebugColorSource(this)
                overlay.refresh()
            }
        }
        lastColorKey = ""
        layoutContext = item.layoutContext
        val ctaMask = ctaMaskLazy.value
        // The call-to-action mask is evaluated only when its view exists, and only for ad traffic
        // whose carousel color info has an image entry at this index. Every other case hides the
        // mask with update(0, 0, 0, false).
        if (ctaMask.maskView != null) {
            val params = item.videoItemParams
            val aweme = params?.aweme
            val colorInfo = aweme?.awemeRawAd?.carouselColorInfo
            val images = colorInfo?.images
            val index = item.index
            if (aweme != null && aweme.isAdTraffic() && colorInfo != null && images != null && images.isNotEmpty() &&
                index < images.size
            ) {
                val bottomColor = ListProtector.get(images, index).bottomBackGroundColor
                val whiteBottom: Boolean
                // The bottom color counts as white when all of its channels are at least 250. For
                // example, "#FAFAFA" gives 250, 250, 250 and counts as white. Unparsable colors
                // count as not white, and the mask must also be switched on with showCtaMask equal
                // to 1.
                if (!bottomColor.isNullOrEmpty() && colorInfo.showCtaMask == 1) {
                    whiteBottom = try {
                        val parsed = Color.parseColor(bottomColor)
                        val red = Color.red(parsed)
                        val green = Color.green(parsed)
                        val blue = Color.blue(parsed)
                        red >= 250 && green >= 250 && blue >= 250
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                } else {
                    whiteBottom = false
                }
                val topColorValue = colorInfo.ctaMaskTopColor
                val topColor: Int? = if (!topColorValue.isNullOrEmpty()) {
                    try {
                        Color.parseColor(topColorValue)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    null
                }
                val bottomColorValue = colorInfo.ctaMaskBottomColor
                val maskBottomColor: Int? = if (!bottomColorValue.isNullOrEmpty()) {
                    try {
                        Color.parseColor(bottomColorValue)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    null
                }
                val maskHeight = colorInfo.ctaMaskHeight ?: 0
                // The mask is shown only with a white bottom, both gradient colors parsed, and a
                // positive height.
                if (whiteBottom && topColor != null && maskBottomColor != null && maskHeight > 0) {
                    ctaMask.update(topColor, maskBottomColor, maskHeight, true)
                } else {
                    ctaMask.update(0, 0, 0, false)
                }
            } else {
                ctaMask.update(0, 0, 0, false)
            }
        }
        val layoutParams = itemContainer.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = initialTopMargin
            ViewHelpers.applyLayoutParams(layoutParams, itemContainer)
        }
        // The center offset is undone immediately, without animation, so the new item starts at
        // the container's original position.
        centerOffsetAnimator?.cancel()
        centerOffsetAnimator = null
        centerOffsetApplied = false
        animateCenterOffset = false
        ViewHelpers.setTranslationY(0.0f, itemContainer)
        originalScaleType = null
        scaleTypeAnimator?.cancel()
        scaleTypeAnimator = null
        photoView.gestureController?.resetZoom()
        val params = item.videoItemParams
        val aweme = params?.aweme
        photoView.setAdAweme(aweme != null && aweme.isAd)
        if (AccessibilityUtils.isEnabled()) {
            itemContainer.contentDescription = item.imageModel.altText
        }
        // Any pending load job from the previous item is canceled before the base class binds the
        // new one.
        loadJob?.cancel(null)
        super.bind(item)
        // Shared-element name. A cover transition uses "<aid>_<index>_cover_photo", for example
        // "123_2_cover_photo". A position transition uses the same form only for the detail
        // position. Otherwise the detail position gets "<aid>_cover_none", and every other page
        // keeps no name.
        photoView.transitionName = null
        val config = transitionConfig
        if (config != null && config.isCoverTransition()) {
            val host = postModeHost
            val aid = host?.aweme?.aid
            photoView.transitionName = "${aid}_${item.index}_cover_photo"
        } else {
            val positionMatches = config != null && config.isPositionTransition() && run {
                val host = postModeHost
                val detailParams = host?.getDetailParams()
                detailParams != null && item.index == detailParams.position
            }
            if (positionMatches) {
                val coverAweme = postModeHost.aweme
                photoView.transitionName = "${coverAweme?.aid}_${item.index}_cover_photo"
            } else {
                val host = postModeHost
                if (host != null) {
                    val detailParams = host.getDetailParams()
                    if (detailParams != null && item.index == detailParams.position) {
                        val coverAweme = postModeHost.aweme
                        photoView.transitionName = "${coverAweme?.aid}_cover_none"
                    }
                }
            }
        }
        // Lifecycle observation starts here and ends in onRecycled, so onStart and onStop
        // registrations follow the bound item.
        findLifecycleOwner()?.lifecycle?.addObserver(this)
        return null
    }

    final override fun onBitmapLoaded(bitmap: Bitmap) {
        onImageSizeResolved(bitmap.width, bitmap.height, bitmap)
    }

    /**
     * Picks the scale type for zoom, and only outside the detail page with a known bitmap size.
     * Whole-image display always fits. Otherwise expandHelper decides between CENTER_CROP and
     * FIT_CENTER from aspectRatioValue.
     */
    fun updateScaleTypeForZoom(animate: Boolean) {
        if (feedHost.isPostModeDetail()) {
            return
        }
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            val shouldCrop = expandHelper.shouldCropForAspect(aspectRatioValue)
            val type = if (getDisplayMode().showsWholeImage) {
                ImageView.ScaleType.FIT_CENTER
            } else if (shouldCrop) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_CENTER
            }
            // The type in effect before zoom is recorded before the equality check, so
            // restoreOriginalScaleType has something to restore even when the type did not change.
            if (originalScaleType == null) {
                originalScaleType = layoutDisplayType
            }
            if (layoutDisplayType == type) {
                return
            }
            layoutDisplayType = type
            photoView.setScaleType(type)
            onScaleTypeChanged(type)
            if (animate) {
                // Crop uses a focus point at the horizontal center and the bottom edge, either
                // animated through animateScaleType or applied directly to the hierarchy.
                if (type == ImageView.ScaleType.CENTER_CROP) {
                    val focusPoint = PointF(0.5f, 1.0f)
                    animateScaleType(BaseScaleType.FOCUS_CROP, focusPoint)
                    return
                }
                animateScaleType(BaseScaleType.FIT_CENTER)
                return
            }
            val hierarchy = photoView.hierarchy
            if (type == ImageView.ScaleType.CENTER_CROP) {
                val focusPoint = PointF(0.5f, 1.0f)
                hierarchy.getScaleTypeDrawable(2).setFocusPoint(focusPoint)
                hierarchy.setActualImageScaleType(BaseScaleType.FOCUS_CROP)
                return
            }
            hierarchy.setActualImageScaleType(BaseScaleType.FIT_CENTER)
        }
    }

    /**
     * Turning zoom off while zoomed also resets the clip and overlay helpers.
     */
    open fun setZoomEnabled(enabled: Boolean) {
        val wasZoomed = photoView.isZoomed()
        photoView.gestureController?.setZoomEnabled(enabled)
        if (wasZoomed && !enabled) {
            resetZoomHelpers()
        }
    }

    open fun setGestureLocked(locked: Boolean) {
        photoView.gestureController?.setGestureLocked(locked)
    }

    /**
     * Does nothing unless a type was saved. The type is consumed, and the hierarchy type is
     * animated over the given duration; view scale types without a mapping fall back to
     * FIT_CENTER.
     */
    fun restoreOriginalScaleType(duration: Long) {
        val type = originalScaleType ?: return
        originalScaleType = null
        layoutDisplayType = type
        photoView.setScaleType(type)
        onScaleTypeChanged(type)
        val target: ImageScaleType = when (type) {
            ImageView.ScaleType.CENTER_CROP -> BaseScaleType.CENTER_CROP
            ImageView.ScaleType.FIT_CENTER -> BaseScaleType.FIT_CENTER
            ImageView.ScaleType.FIT_END -> BaseScaleType.FIT_END
            ImageView.ScaleType.FIT_START -> BaseScaleType.FIT_START
            ImageView.ScaleType.CENTER -> BaseScaleType.CENTER
            ImageView.ScaleType.CENTER_INSIDE -> BaseScaleType.CENTER_INSIDE
            ImageView.ScaleType.FIT_XY -> BaseScaleType.FIT_XY
            else -> BaseScaleType.FIT_CENTER
        }
        animateScaleType(target, durationMs = duration)
    }

    // Moves the image container toward the vertical center of its parent.
    fun applyCenterOffset(animate: Boolean) {
        // Runs at most once per bind. With a known fraction, the parent height is used. Without
        // one, it waits for the next layout pass through a listener while the container is not
        // laid out, and otherwise measures the position with computeCenterOffset.
        if (!PhotoLayoutExperiments.isCenterOffsetEnabled()) {
            return
        }
        if (centerOffsetApplied) {
            return
        }
        val ability = getPhotoSlidesAbility() ?: return
        val coordinator = ability.getLayoutCoordinator()
        if (coordinator != null && coordinator.isCenterOffsetEnabled()) {
            centerOffsetAnimator?.cancel()
            centerOffsetAnimator = null
            if (centerOffsetFraction != null) {
                applyCenterOffsetForHeight(0, animate)
            } else {
                val view = itemContainer
                if (!view.isLaidOut || view.isLayoutRequested) {
                    view.addOnLayoutChangeListener(CenterOffsetLayoutListener(coordinator, this, animate))
                    return
                }
                if (coordinator.isCenterOffsetEnabled() && !centerOffsetApplied && centerOffsetFraction != null) {
                    applyCenterOffsetForHeight(0, animate)
                    return
                }
                if (coordinator.isCenterOffsetEnabled() && !centerOffsetApplied) {
                    val offset = computeCenterOffset()
                    if (offset != null) {
                        centerOffset = offset
                        centerOffsetApplied = true
                        translateContainer(offset, animate)
                        return
                    }
                }
            }
            return
        }
    }

    /**
     * Whole-image display overrides the requested type with FIT_CENTER. Both the view and the
     * image hierarchy are updated so they agree.
     */
    fun applyScaleType(scaleType: ImageView.ScaleType) {
        var type = scaleType
        if (getDisplayMode().showsWholeImage) {
            type = ImageView.ScaleType.FIT_CENTER
        }
        layoutDisplayType = type
        photoView.setScaleType(type)
        photoView.setActualImageScaleType(ScaleTypeMapper.toImageScaleType(type))
    }

    /**
     * Only clear-mode events with this feed's event type are handled. Leaving clear mode resets
     * zoom.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onClearModeEvent(event: ClearModeEvent) {
        val eventType = event.eventType
        if (eventType != feedHost.getVideoItemParams()?.mEventType) {
            return
        }
        if (!event.isClearMode) {
            resetZoomState()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onFeedContentLayoutCacheReadyEvent(event: FeedContentLayoutCacheReadyEvent) {
        val awemeId = event.awemeId
        val aweme = currentAweme()
        awemeId == aweme?.aid
    }

    /**
     * When lifecycle handling is enabled, the active page reloads its image on resume.
     */
    final override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        if (PhotoLifecycleSettings.isEnabled() && isActive()) {
            reloadImage()
        }
    }

    /**
     * EventBus throws when a subscriber registers twice, hence the isRegistered check. The size
     * listener is registered only with lifecycle handling enabled, and the flag prevents duplicate
     * registrations.
     */
    final override fun onStart(owner: LifecycleOwner) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (PhotoLifecycleSettings.isEnabled() && !sizeListenerRegistered) {
            ListenerRegistry.INSTANCE.register(sizeChangeListener)
            sizeListenerRegistered = true
        }
    }

    /**
     * Undoes onStart. onRecycled performs the same removals, and the flag keeps the size listener
     * from being removed twice.
     */
    final override fun onStop(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        if (sizeListenerRegistered) {
            ListenerRegistry.INSTANCE.unregister(sizeChangeListener)
            sizeListenerRegistered = false
        }
    }

    /**
     * Builds a key such as "#FF112233_#FF000000" from the two ARGB colors, so the debug overlay
     * refreshes only when the pair changes.
     */
    final override fun onDominantColorsResolved(topColor: Int, bottomColor: Int) {
        val key = "#%08X".format(topColor) + '_' + "#%08X".format(bottomColor)
        if (lastColorKey != key) {
            val overlay = getDebugOverlay()
            if (overlay != null) {
                DebugColorSource(this)
                overlay.refresh()
            }
        }
        lastColorKey = key
    }

    /**
     * Offset equals the container height times the fraction, minus the current top margin, and is
     * clamped at zero. For example, 2000 × 0.1 − 50 gives 150. A zero container height returns
     * without marking the offset as applied, so a later call can still try; a zero offset marks it
     * applied without moving anything.
     */
    fun applyCenterOffsetForHeight(height: Int, animate: Boolean) {
        val fraction = centerOffsetFraction ?: return
        var containerHeight = height
        var topMargin = 0
        if (containerHeight <= 0) {
            val parent = itemContainer.parent
            containerHeight = if (parent is ViewGroup) parent.height else 0
        }
        val layoutParams = itemContainer.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            topMargin = layoutParams.topMargin
        }
        var offset = containerHeight * fraction - topMargin
        if (offset < 0.0f) {
            offset = 0.0f
        }
        if (containerHeight <= 0) {
            return
        }
        if (!(offset > 0.0f)) {
            centerOffsetApplied = true
            return
        }
        centerOffset = offset
        centerOffsetApplied = true
        translateContainer(offset, animate)
    }

    /**
     * The animated form runs for 200 ms with linear timing and is stored so bind and
     * applyCenterOffset can cancel it. The direct form sets the translation immediately.
     */
    fun translateContainer(offset: Float, animate: Boolean) {
        if (animate) {
            val animator = itemContainer.animate().translationY(offset).setDuration(200L)
                .setInterpolator(LinearInterpolator())
            centerOffsetAnimator = animator
            animator?.start()
            return
        }
        ViewHelpers.setTranslationY(offset, itemContainer)
    }

    /**
     * Binds stickers at most once per bind, and never in a detail layout. Only stickers marked
     * noGlobal whose material index equals this photo are used. stickersBound stays false when
     * there are none, so a later layout retries.
     */
    fun bindInteractStickers(scaleType: ImageView.ScaleType, heightPercent: Float) {
        if (!stickersBound) {
            val config = transitionConfig
            var bound = false
            if (config == null || !config.isDetailLayout()) {
                if (!isCommerceLayoutEnabled()) {
                    this.heightPercent = heightPercent
                }
                val helper = stickerHelper
                val params = feedHost.getVideoItemParams()
                var stickers: List<InteractStickerStruct>? = null
                val structs = params?.aweme?.interactStickerStructs
                if (structs != null) {
                    val filtered = ArrayList<InteractStickerStruct>()
                    for (struct in structs) {
                        if (struct.noGlobal && struct.materialIndex == photoIndex) {
                            filtered.add(struct)
                        }
                    }
                    stickers = filtered
                }
                // Image aspect ratio from the stored bitmap size. It is compared with the
                // container's ratio to work out the displayed image size.
                val imageAspect = bitmapWidth.toFloat() / bitmapHeight
                val isDetail = feedHost.isPostModeDetail()
                val currentParams = feedHost.getVideoItemParams()
                val owner = findSAFExpLifecycleOwner(contentView, null)
                if (stickers != null && stickers.isNotEmpty()) {
                    helper.aweme = currentParams?.aweme
                    val stickerView = helper.stickerView
                    // The sticker stub is inflated on first use. A later bind reactivates the
                    // existing view.
                    if (stickerView == null) {
                        ViewHelpers.inflate(helper.rootView.findViewById<ViewStub>(R.id.r8w))
                        helper.stickerView = helper.rootView.findViewById(R.id.r8u)
                    } else {
                        stickerView.setActive(true)
                    }
                    val containerSize: Pair<Float, Float>
                    // On the detail page the container is the screen width at 3:4, so 1080 wide
                    // gives 1440 tall. In the feed it is the root view's width by its height
                    // scaled by heightPercent.
                    if (isDetail) {
                        val screenWidth = DisplayMetricsUtils.getScreenWidth(helper.rootView.context)
                        containerSize = Pair(screenWidth, screenWidth * 4.0f / 3.0f)
                    } else {
                        containerSize = Pair(helper.rootView.width.toFloat(), helper.rootView.height * heightPercent)
                    }
                    val containerWidth = containerSize.first
                    val containerHeight = containerSize.second
                    val containerAspect = containerWidth / containerHeight
                    // FIT_CENTER fits the image inside and CENTER_CROP covers the container. For a
                    // 1080×1440 container (0.75) and an image of ratio 0.5, fit gives 720×1440 and
                    // crop gives 1080×2160. Any other scale type uses the container size.
                    val imageSize: Pair<Float, Float> = if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                        if (imageAspect < containerAspect) {
                            Pair(imageAspect * containerHeight, containerHeight)
                        } else {
                            Pair(containerWidth, containerWidth / imageAspect)
                        }
                    } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                        if (imageAspect < containerAspect) {
                            Pair(containerWidth, containerWidth / imageAspect)
                        } else {
                            Pair(imageAspect * containerHeight, containerHeight)
                        }
                    } else {
                        Pair(containerWidth, containerHeight)
                    }
                    val sizedView = helper.stickerView
                    if (sizedView != null) {
                        InteractStickerLayout.updateImageBounds(
                            sizedView,
                            RectF(0.0f, 0.0f, imageSize.first, imageSize.second)
                        )
                    }
                    val stickerParams = StickerParams()
                    stickerParams.sourceKey = StickerKeys.of(helper.aweme)
                    var enterFrom: String? = null
                    val intent = currentParams?.fragment?.activity?.intent
                    if (intent != null) {
                        // The entry source saved before the detail page is preferred. Reading it
                        // fails to null on any exception, and the event type is then used.
                        enterFrom = try {
                            intent.getStringExtra("add_yours_enter_from_before_detail_page")
                        } catch (e: Exception) {
                            null
                        }
                    }
                    val logParams = StickerLogParams()
                    logParams.authorId = helper.aweme?.authorUid
                    if (enterFrom == null) {
                        enterFrom = currentParams?.mEventType
                    }
                    logParams.enterFrom = enterFrom
                    logParams.groupId = helper.aweme?.aid
                    logParams.requestInfo = RequestInfoRegistry.INSTANCE.lookup(helper.aweme?.requestId)
                    logParams.contentType = if (StoryUtils.isStory(helper.aweme)) "story" else "post"
                    stickerParams.logParams = logParams
                    helper.stickerParams = stickerParams
                    val hasSource = StringPredicates.isPresent(stickerParams.sourceKey)
                    val clickHandler = StickerClickHandler(helper, hasSource, currentParams)
                    val setupView = helper.stickerView
                    if (setupView != null) {
                        val tracker = helper.trackerProvider.invoke()
                        InteractStickerLayout.setup(
                            setupView,
                            StickerInteractionConfig(
                                tracker,
                                clickHandler,
                                StickerShowCallback(hasSource),
                                onDismiss = StickerDismissCallback(hasSource),
                            ),
                            hasSource,
                            helper.stickerParams,
                            owner,
                        )
                    }
                    // When the helper decides stickers should show, the bind count is raised and
                    // the list is bound and made visible. Otherwise the stickers are bound and
                    // shown unconditionally. Both paths mark the binding as done.
                    if (helper.shouldShow(currentParams?.aweme)) {
                        val shownView = helper.stickerView
                        if (shownView != null) {
                            val bindCount = shownView.bindCount + 1L
                            shownView.bindCount = bindCount
                            val list = stickers
                            if (bindCount != bindCount || list.isEmpty()) {
                                ViewHelpers.setVisibility(shownView, 8)
                            } else {
                                val targetAweme = currentParams?.aweme ?: helper.aweme
                                val boundParams = helper.stickerParams
                                val pageParam = currentParams?.baseFeedPageParams?.param
                                shownView.bindStickers(list, targetAweme, boundParams, pageParam)
                                ViewHelpers.setVisibility(shownView, 0)
                                bound = true
                            }
                        }
                    } else {
                        val shownView = helper.stickerView
                        if (shownView != null) {
                            val targetAweme = currentParams?.aweme
                            val boundParams = helper.stickerParams
                            val pageParam = currentParams?.baseFeedPageParams?.param
                            shownView.bindStickers(stickers, targetAweme, boundParams, pageParam)
                        }
                        val visibleView = helper.stickerView
                        if (visibleView != null) {
                            ViewHelpers.setVisibility(visibleView, 0)
                        }
                        bound = true
                    }
                }
                stickersBound = bound
                return
            }
        }
    }

    /**
     * Converts a target pixel height into a fraction of the content height, using the container
     * height when the content height is 0. For example, 1500 of 2000 gives 0.75. Nothing happens
     * if both heights are 0.
     */
    fun onDisplayHeightChanged(targetHeight: Int, scaleType: ImageView.ScaleType?) {
        var height = contentView.height
        if (height == 0) {
            height = getContainerHeight()
            if (height == 0) {
                return
            }
        }
        val percent = targetHeight.toFloat() / height
        if (isCommerceLayoutEnabled()) {
            heightPercent = percent
        }
        expandHelper.setHeightPercent(percent)
        if (scaleType != null) {
            layoutDisplayType = scaleType
            applyScaleType(scaleType)
        }
        if (isCommerceLayoutEnabled()) {
            onHeightPercentChanged?.invoke(photoIndex, true)
        }
    }

    fun onImageSizeResolved(width: Int, height: Int, bitmap: Bitmap?) {
        // The decoded size is recorded on the IO executor so the main thread is not blocked.
        BackgroundExecutors.getIoExecutor().submit(ImageSizeRecorder(this, width, height))
        val aweme = currentAweme()
        var urlModel: UrlModel? = null
        if (aweme != null) {
            val image = PhotoModeImages.getImage(aweme, photoIndex, false)
            // When the tracker has not fixed the size and the post's stored size differs from the
            // decoded one, the list entry is replaced with one carrying the decoded width and
            // height, so later layouts of this page use the real size.
            if (image != null && !loadTracker.sizeFixed && (image.width != width || image.height != height)) {
                val current = currentAweme()
                if (current != null) {
                    val imageInfo = current.photoModeImageInfo
                    if (imageInfo != null) {
                        val images = PhotoModeImages.getImages(imageInfo)
                        val index = photoIndex
                        val imageUrl = image.urlModel
                        val aspectRatio = PhotoModeImageUtils.getAspectRatio(image.width, image.height)
                        val translatedUrl = image.translatedUrlModel
                        ListProtector.set(
                            images,
                            index,
                            PhotoModeImage(imageUrl, width, height, aspectRatio, translatedUrl, photoIndex)
                        )
                    }
                }
            }
        }
        // A decoded size is never a placeholder, so this layout may bind stickers.
        layoutImage(bitmap, width, height, false)
        // The feature overlay learns the new size together with the page's URL model, which is
        // converted from null when the image cannot be found.
        if (imageOverlay != null &&
            FeatureServiceLocator.INSTANCE.getService().getPhotoFeatureService().isEnabled()
        ) {
            val item = boundItem
            if (item != null) {
                val index = item.index
                val itemAweme = feedHost.getVideoItemParams()?.aweme
                if (itemAweme != null) {
                    val image = PhotoModeImages.getImage(itemAweme, index, false)
                    if (image != null) {
                        urlModel = image.urlModel
                    }
                }
                val imageUrlModel: ImageUrlModel = ImageUrlModels.from(urlModel)
                imageOverlay?.onImageSizeChanged(width, height, imageUrlModel)
            }
        }
    }

    /**
     * Enabling, when overflow is allowed, turns off root and container clipping and saves the
     * container's clip bounds once, tracking later layout changes. Disabling restores all of them
     * and may restore the scale type. The expand animation runs in both cases; its end callback is
     * the expand one when enabling, and the collapse one only when not restoring the scale type.
     */
    fun toggleZoomOverflow(enabled: Boolean, restoreScaleType: Boolean = false, duration: Long = 300L) {
        if (enabled) {
            if (isZoomOverflowEnabled()) {
                clipHelper.disableRootClip()
                clipHelper.disableContainerClip()
                val helper = clipHelper
                if (!helper.clipBoundsSaved) {
                    helper.savedClipBounds = helper.container.clipBounds
                    helper.clipBoundsSaved = true
                    helper.updateClipBounds()
                    helper.container.addOnLayoutChangeListener(helper.layoutChangeListener)
                }
            }
        } else {
            clipHelper.restoreRootClip()
            clipHelper.restoreClipBounds()
            clipHelper.restoreContainerClip()
            if (restoreScaleType) {
                restoreOriginalScaleType(duration)
            }
        }
        expandHelper.animateExpand(
            enabled,
            restoreScaleType,
            duration,
            isZoomOverflowEnabled(),
            aspectRatioValue,
            if (enabled) ExpandEndCallback(this, restoreScaleType) else if (restoreScaleType) null else CollapseEndCallback(this),
        )
    }

    /**
     * Picks one of three routes. On the detail page, with the wait-for-layout experiment, a
     * placeholder in an unmeasured view waits for layout, or is applied at once without sticker
     * binding. In the feed, a real image in an unmeasured view that is not prerendering also
     * waits. Everything else applies immediately with fallback sizes.
     */
    fun layoutImage(bitmap: Bitmap?, width: Int, height: Int, isPlaceholder: Boolean) {
        val notMeasured = !(contentView.width != 0 && contentView.height != 0)
        if (DetailLayoutExperiment.isWaitForLayoutEnabled() && feedHost.isPostModeDetail() && isPlaceholder && notMeasured) {
            val view = contentView
            if (view.isLaidOut && !view.isLayoutRequested) {
                applyImageLayout(width, height, bitmap, false, true)
                return
            }
            view.addOnLayoutChangeListener(DetailLayoutListener(this, width, height, bitmap))
            return
        }
        if (!feedHost.isPostModeDetail() && !isPlaceholder && !feedHost.isPrerender() &&
            (contentView.width <= 0 || contentView.height <= 0)
        ) {
            // Without fallback sizes, a view that is laid out but has zero size leaves the layout
            // untouched.
            val view = contentView
            if (view.isLaidOut && !view.isLayoutRequested) {
                applyImageLayout(width, height, bitmap, !isPlaceholder, false)
                return
            }
            view.addOnLayoutChangeListener(FeedLayoutListener(this, width, height, bitmap, isPlaceholder))
            return
        }
        applyImageLayout(width, height, bitmap, !isPlaceholder, true)
    }

    /**
     * Cancels any running scale-type animation. With no current hierarchy type it does nothing.
     * With the same type it applies the type directly. Otherwise an interpolating type is animated
     * from 0 to 1 with deceleration, and the end listener receives the hierarchy and the target
     * type.
     */
    fun animateScaleType(scaleType: ImageScaleType, focusPoint: PointF? = null, durationMs: Long = 150L) {
        scaleTypeAnimator?.cancel()
        val hierarchy = photoView.hierarchy
        val current = hierarchy.getActualImageScaleType()
        if (current != null) {
            if (current != scaleType) {
                if (focusPoint != null) {
                    hierarchy.getScaleTypeDrawable(2).setFocusPoint(focusPoint)
                }
                val interpolating = InterpolatingScaleType(current, scaleType, null, null, focusPoint, focusPoint)
                hierarchy.setActualImageScaleType(interpolating)
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = durationMs
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener(ScaleTypeUpdateListener(interpolating, this))
                animator.addListener(ScaleTypeAnimatorListener(hierarchy, scaleType, this))
                animator.start()
                scaleTypeAnimator = animator
                return
            }
            hierarchy.setActualImageScaleType(scaleType)
            if (focusPoint != null) {
                hierarchy.getScaleTypeDrawable(2).setFocusPoint(focusPoint)
            }
        }
    }

    /**
     * Computes and applies the full layout for an image of the given size: aspect ratio, scale
     * type, height percent, top margin, image offset, bitmap, stickers, center offset and zoom
     * sync. Without a non-zero content width and height, after fallbacks if allowed, nothing is
     * changed.
     */
    fun applyImageLayout(imageWidth: Int, imageHeight: Int, bitmap: Bitmap?, bindStickers: Boolean, useFallbackSize: Boolean) {
        var displayBitmap = bitmap
        var width = contentView.width
        var height = contentView.height
        // Fallback width order: the measured width, the parent's width, the parent's measured
        // width, then the screen width. The height comes from getContainerHeight.
        if (useFallbackSize) {
            if (width == 0) {
                if (contentView.measuredWidth > 0) {
                    width = contentView.measuredWidth
                } else {
                    val parent = contentView.parent
                    width = if (parent is View) {
                        if (parent.width > 0) {
                            parent.width
                        } else if (parent.measuredWidth > 0) {
                            parent.measuredWidth
                        } else {
                            ScreenUtils.getScreenWidth(hostContext)
                        }
                    } else {
                        ScreenUtils.getScreenWidth(hostContext)
                    }
                }
            }
            if (height == 0) {
                height = getContainerHeight()
            }
        }
        if (width != 0 && height != 0) {
            var aspectRatio = PhotoModeImageUtils.getAspectRatio(imageWidth, imageHeight)
            aspectRatioValue = aspectRatio
            photoView.setPinchContentAspectRatio(aspectRatio)
            var layoutCase = LayoutCase.CASE_DEFAULT
            var scaleType: ImageView.ScaleType = PhotoModeImageUtils.getScaleType(aspectRatio, layoutCase)
            // Margins and image offset go back to their defaults unless the container is expanded,
            // because an expanded container is managed by expandHelper.
            if (!expandHelper.isExpanded) {
                ViewMargins.setMargins(itemContainer, top = initialTopMargin)
                ViewHelpers.setImageOffset(photoView, 0.0f)
            }
            itemContainer.outlineProvider = null
            // The coordinator is used only in the feed; on the detail page it stays null, which
            // also turns off the center offset below.
            val coordinator: PhotoLayoutCoordinator? = if (!feedHost.isPostModeDetail()) {
                getPhotoSlidesAbility()?.getLayoutCoordinator()
            } else {
                null
            }
            val displayMode = getDisplayMode()
            // Whole-image layout also covers full screen containers showing images at most 9:16 wide.
            val useWholeLayout = displayMode.showsWholeImage ||
                (displayMode.usesFullScreenContainer && imageWidth > 0 && imageHeight > 0 &&
                    imageWidth.toLong() * 16 <= imageHeight.toLong() * 9)
            // Only the feed branch computes a height percent. The detail page always uses 1.0.
            val isDetail = feedHost.isPostModeDetail()
            var heightPercent = 1.0f
            if (!isDetail) {
                var smartLayoutApplied = false
                // Smart layout needs the experiment or the whole-image layout, an applicable
                // scene, and an item that is not ad traffic. When none of these hold,
                // smartLayoutApplied stays false and the fallback below runs.
                if ((SmartLayoutExperiment.isEnabled() || useWholeLayout) && isSmartLayoutApplicable()) {
                    val aweme = currentAweme()
                    if (aweme == null || !aweme.isAdTraffic()) {
                        smartLayoutApplied = true
                        val layoutAweme = currentAweme()
                        if (layoutAweme != null) {
                            val emptyAid = ""
                            val eventType = feedHost.getVideoItemParams()?.mEventType ?: ""
                            val isMyProfile = feedHost.getVideoItemParams()?.isMyProfile ?: false
                            // Layout info comes from the scene, the container height and the
                            // interact and bottom-bar abilities. The coordinator gets the
                            // container size and views first, and may replace the info.
                            var layoutInfo: FeedContentLayoutInfo = FeedContentLayoutCalculator.computeLayoutInfo(
                                hostContext,
                                PhotoLayoutInputs.createLayoutScene(layoutAweme, eventType, isMyProfile),
                                null,
                                null,
                                height,
                                layoutContext,
                                false,
                                feedHost.getLayoutScene(),
                                AbilityLocator.find(
                                    AbilityOwnerResolver.resolve(this),
                                    InteractAreaCommonAbility::class.java,
                                    null
                                ),
                                AbilityLocator.find(
                                    AbilityOwnerResolver.resolve(this),
                                    BottomBarPriorityAbility::class.java,
                                    null
                                ),
                            )
                            coordinator?.setContainerSize(width, height)
                            val footer = contentView.findViewById<View>(R.id.r8r)
                            if (coordinator != null) {
                                coordinator.attachViews(itemContainer, footer, anchorView, createTouchListener())
                                val adjusted = coordinator.adjustLayoutInfo(currentAweme()?.aid, layoutInfo, null, null)
                                if (adjusted != null) {
                                    layoutInfo = adjusted
                                }
                            }
                            val bottomInset: Int
                            if (feedHost.isPostModeDetail()) {
                                bottomInset = 0
                            } else {
                                // The bottom inset starts at 58 dp and is adjusted for the
                                // activity. The status bar height is 0 when no activity is
                                // available.
                                val activity = getActivity()
                                val baseInset = MathHelpers.roundToInt(DimensionUtils.dpToPx(58))
                                bottomInset = PhotoLayoutUtils.computeBottomInset(baseInset, activity)
                            }
                            val activity = getActivity()
                            var imageLayout: ImageLayoutResult = FeedContentLayoutCalculator.computeImageLayout(
                                layoutInfo,
                                imageWidth,
                                imageHeight,
                                width,
                                height,
                                bottomInset,
                                if (activity != null) ScreenUtils.getStatusBarHeight(activity) else 0,
                                PhotoLayoutInputs.createImageSpec(layoutAweme, photoIndex, eventType, isMyProfile, layoutInfo),
                            )
                            // Keeps the image aligned with the anchored layout of the smart coordinator.
                            run anchor@{
                                // With a locked smart coordinator that has an anchor, and not in
                                // whole-image layout, a page with the anchor's exact aspect ratio
                                // reuses the anchor layout. Otherwise, if the anchor image was
                                // moved from its base position and this image would end below the
                                // anchor's visible bottom, the image rectangle is shrunk so their
                                // bottoms line up.
                                if (!useWholeLayout && coordinator is SmartLayoutCoordinator) {
                                    val aid = layoutAweme.aid
                                    val index = photoIndex
                                    if (coordinator.isLayoutLocked) {
                                        val anchor = coordinator.anchorLayout?.second
                                        if (anchor != null) {
                                            if (aspectRatio == coordinator.anchorLayout?.first) {
                                                imageLayout = anchor
                                                return@anchor
                                            }
                                            val anchorBase = anchor.baseLayout
                                            val baseRect = (anchorBase ?: anchor).imageRect
                                            val anchorRect = anchor.imageRect
                                            if (anchorRect != baseRect && anchorRect != null && baseRect != null) {
                                                val base = imageLayout.baseLayout ?: imageLayout
                                                val baseImageRect = base.imageRect
                                                if (baseImageRect != null) {
                                                    val anchorVisibleRect = anchor.visibleRect
                                                    val anchorBottom = (anchorVisibleRect ?: anchorRect).bottom
                                                    val containerHeight = base.containerHeight
                                                    val currentBottom = imageLayout.imageRect?.bottom ?: 0
                                                    val baseBottom = baseImageRect.bottom
                                                    if (currentBottom > anchorBottom && anchorBottom > 0 &&
                                                        baseBottom > anchorBottom && coordinator.textAreaHeight > 0
                                                    ) {
                                                        val scaleTypeRef = ValueHolder<ImageView.ScaleType>()
                                                        // The overflow is how far the base image ends below
                                                        // the anchor. A centered base with spare room under
                                                        // twice the overflow switches to crop and moves up
                                                        // by half of that room. For example, with a
                                                        // container of 2000, an image from 200 to 1800 and
                                                        // an anchor bottom of 1500, the overflow is 300 and
                                                        // the room is 400, so half is 200, the overflow
                                                        // becomes 500 and the rectangle runs from 0 to 1500.
                                                        // The top is clamped to the coordinator's top inset
                                                        // plus offset.
                                                        var overflow = baseBottom - anchorBottom
                                                        val rectRef = ValueHolder<Rect>()
                                                        if (LayoutRects.isCentered(base)) {
                                                            val spare = containerHeight - baseImageRect.height()
                                                            val doubled = overflow * 2
                                                            if (spare < doubled && spare > 0) {
                                                                val half = spare / 2
                                                                overflow += half
                                                                scaleTypeRef.element = ImageView.ScaleType.CENTER_CROP
                                                                val top = baseImageRect.top - half
                                                                val bottom = top + containerHeight - overflow
                                                                if (top >= coordinator.topInset + coordinator.getTopOffset() &&
                                                                    top < bottom
                                                                ) {
                                                                    rectRef.element = Rect(
                                                                        baseImageRect.left,
                                                                        top,
                                                                        baseImageRect.right,
                                                                        bottom
                                                                    )
                                                                } else {
                                                                    rectRef.element = Rect(
                                                                        baseImageRect.left,
                                                                        coordinator.topInset + coordinator.getTopOffset(),
                                                                        baseImageRect.right,
                                                                        coordinator.topInset + coordinator.getTopOffset() +
                                                                            containerHeight - overflow
                                                                    )
                                                                }
                                                            } else {
                                                                // With more room, the image shrinks by the overflow
                                                                // on both sides, so the total loss is double.
                                                                rectRef.element = LayoutRects.shrinkFromBothSides(overflow, baseImageRect)
                                                                overflow = doubled
                                                            }
                                                        } else {
                                                            rectRef.element = LayoutRects.shrinkFromBottom(overflow, baseImageRect)
                                                        }
                                                        // The container height is reduced by the final
                                                        // overflow. Without a cached layout for this exact
                                                        // ratio, the stored ratio of the page is used
                                                        // instead when it is within 0.02 and cached: 0.75
                                                        // snaps to 0.76.
                                                        val adjustedHeight = base.containerHeight - overflow
                                                        if (FeedContentLayoutCalculator.getCachedLayout(
                                                                aspectRatio,
                                                                aid ?: "",
                                                                coordinator.layoutKey
                                                            ) == null
                                                        ) {
                                                            val images = coordinator.images
                                                            if (images != null) {
                                                                val image = CollectionHelpers.getOrNull(index, images)
                                                                if (image != null) {
                                                                    val candidate = image.aspectRatio
                                                                    if (candidate != null) {
                                                                        if (candidate > 0.0f &&
                                                                            Math.abs(aspectRatio - candidate).toDouble() < 0.02 &&
                                                                            FeedContentLayoutCalculator.getCachedLayout(
                                                                                candidate,
                                                                                aid ?: emptyAid,
                                                                                coordinator.layoutKey
                                                                            ) != null
                                                                        ) {
                                                                            aspectRatio = candidate
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        val adjustedLayout = FeedContentLayoutCalculator.computeAdjustedLayout(
                                                            aid,
                                                            coordinator.layoutKey,
                                                            aspectRatio,
                                                            ImageRectAdjuster(
                                                                adjustedHeight,
                                                                coordinator,
                                                                scaleTypeRef,
                                                                anchorVisibleRect,
                                                                rectRef
                                                            ),
                                                        )
                                                        // When no adjusted layout is produced, the computed
                                                        // layout is kept.
                                                        if (adjustedLayout != null) {
                                                            imageLayout = adjustedLayout
                                                            return@anchor
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            scaleType = imageLayout.scaleType
                            heightPercent = imageLayout.heightPercent
                            ViewHelpers.setImageOffset(photoView, imageLayout.imageOffset)
                            // Outside an expanded container the top margin is set now. While
                            // expanded, it is handed to expandHelper's pending margin fields if it
                            // is animating or restoring the margin, so it applies when the
                            // animation ends.
                            if (PhotoLayoutExperiments.isTopMarginEnabled() || useWholeLayout) {
                                val helper = expandHelper
                                if (!helper.isExpanded) {
                                    ViewMargins.setMargins(itemContainer, top = imageLayout.topMargin.toInt())
                                } else {
                                    val margin = imageLayout.topMargin.toInt()
                                    if (helper.isAnimatingTopMargin) {
                                        helper.pendingTopMargin = margin
                                    }
                                    if (helper.isRestoringMargin) {
                                        helper.restoreTopMargin = margin
                                    }
                                }
                            }
                            lastLayoutRule = imageLayout.ruleName
                            expandHelper.setHeightPercent(heightPercent)
                            "ViewHolder awemeId: ${currentAweme()?.aid}, heightPercent: $heightPercent, scaleType: $scaleType, position: $photoIndex, , rule: ${LayoutRule.BASED_ON_TEXT_LENGTH}"
                            getDebugOverlay()?.onLayoutComputed()
                            if (coordinator != null && coordinator.isEnable()) {
                                getDebugOverlay()?.clearLayoutInfo()
                                val overlay = getDebugOverlay()
                                if (overlay != null) {
                                    DebugCoordinatorSource(this)
                                    overlay.refresh()
                                }
                            } else {
                                getDebugOverlay()?.clearLayoutInfo()
                                val overlay = getDebugOverlay()
                                if (overlay != null) {
                                    DebugLayoutSource(layoutInfo, this)
                                    overlay.refreshLayout()
                                }
                            }
                        }
                    }
                }
                // The fallback layout case is resolved only for applicable scenes. The height
                // percent comes from the image utils in that case and is 1.0 otherwise.
                if (!smartLayoutApplied) {
                    if (isSmartLayoutApplicable()) {
                        val aweme = currentAweme()
                        layoutCase = LayoutCaseResolver.resolve(hostContext, aweme, null, null)
                    }
                    scaleType = PhotoModeImageUtils.getScaleType(aspectRatio, layoutCase)
                    if (isSmartLayoutApplicable()) {
                        heightPercent = PhotoModeImageUtils.getHeightPercent(scaleType, layoutCase, height, currentAweme(), photoIndex)
                        expandHelper.setHeightPercent(heightPercent)
                        "ViewHolder awemeId: ${currentAweme()?.aid}, heightPercent: $heightPercent, scaleType: $scaleType, position: $photoIndex,"
                        getDebugOverlay()?.onLayoutComputed()
                    } else {
                        heightPercent = 1.0f
                    }
                }
                // Display height in pixels; for example, 2000 at 0.85 gives 1700.
                displayHeight = (height * heightPercent).toInt()
            } else {
                val config = transitionConfig
                // In the detail layout, an image wider than the container shape moves 6 dp when
                // the gap below it exceeds 36 dp (or 12 dp for other posts). For example, a width
                // of 1080 and a container of 1440 at ratio 1.0 leave a 360 px gap.
                if (config != null && config.isDetailLayout()) {
                    val containerHeight = config.getContainerHeight()
                    val containerAspect = PhotoModeImageUtils.getAspectRatio(width, containerHeight)
                    val fittedHeight = width / aspectRatio
                    val aweme = currentAweme()
                    val minGap = MathHelpers.roundToInt(
                        DimensionUtils.dpToPx(if (aweme != null && AwemeLayoutChecks.needsLargeBottomMargin(aweme)) 36 else 12)
                    )
                    if (containerAspect < aspectRatio && containerHeight - fittedHeight > minGap) {
                        ViewHelpers.setImageOffset(photoView, DimensionUtils.dpToPx(6))
                    }
                }
                heightPercent = 1.0f
            }
            // The detail page never crops, and whole-image display always fits, whichever layout
            // picked the type.
            if (feedHost.isPostModeDetail() && scaleType == ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            if (displayMode.showsWholeImage) {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            layoutDisplayType = scaleType
            if (isCommerceLayoutEnabled()) {
                this.heightPercent = heightPercent
            }
            // A bitmap over the byte limit is scaled on both sides by sqrt(limit / bytes). For
            // example, 48,000,000 bytes with a limit of 12,000,000 gives 0.5, so 4000×3000 becomes
            // 2000×1500. If scaling throws, the original bitmap is shown.
            if (bitmap != null) {
                applyScaleType(scaleType)
                val byteCount = bitmap.byteCount.toLong()
                val maxBytes = maxBitmapBytes
                if (byteCount > maxBytes.value) {
                    try {
                        val ratio = Math.sqrt(maxBytes.value.toDouble() / byteCount)
                        val scaledWidth = (bitmap.width * ratio).toInt()
                        val targetWidth = if (scaledWidth < 1) 1 else scaledWidth
                        val scaledHeight = (bitmap.height * ratio).toInt()
                        displayBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, if (scaledHeight < 1) 1 else scaledHeight, true)
                    } catch (e: Exception) {
                    }
                }
                photoView.setImageBitmap(displayBitmap)
            } else {
                // Without a bitmap, as for placeholders, only the hierarchy's scale type changes.
                photoView.setActualImageScaleType(ScaleTypeMapper.toImageScaleType(scaleType))
            }
            // Stickers are bound only for real images, because layoutImage passes false for
            // placeholders.
            if (bindStickers) {
                bindInteractStickers(scaleType, heightPercent)
            }
            if (isCommerceLayoutEnabled()) {
                onHeightPercentChanged?.invoke(photoIndex, bindStickers)
            }
            getDebugOverlay()?.onImageSet()
            getDebugOverlay()?.onScaleTypeSet()
            val translationOverlay = getDebugOverlay()
            if (translationOverlay != null) {
                photoView.translationX
                photoView.translationY
                translationOverlay.onTranslationChanged()
            }
            getDebugOverlay()?.render()
            // This fraction is stored on every layout so a later applyCenterOffset can work
            // without measuring positions. The translation is applied now only when the experiment
            // and the coordinator allow it.
            centerOffsetFraction = (1 - heightPercent) * 0.5f
            if (PhotoLayoutExperiments.isCenterOffsetEnabled() && coordinator != null && coordinator.isCenterOffsetEnabled()) {
                applyCenterOffsetForHeight(height, animateCenterOffset)
                animateCenterOffset = false
            }
            // When the currently selected holder is expanded in the feed, this one expands too,
            // moves to the center without animation and enters clear mode quietly, so neighboring
            // pages match. An expanded holder then updates its zoom scale type without animation.
            if (!feedHost.isPostModeDetail()) {
                if (!expandHelper.isExpanded) {
                    val currentHolder = getPhotoSlideHolderAbility()?.getCurrentHolder()
                    if (currentHolder is SmartImagePhotoViewHolderV2) {
                        if (currentHolder.expandHelper.isExpanded) {
                            toggleZoomOverflow(true)
                            applyCenterOffset(false)
                            markClearModePending()
                        }
                    }
                }
                if (expandHelper.isExpanded) {
                    updateScaleTypeForZoom(false)
                }
            }
            // Subclass hook that receives the final layoutDisplayType after every completed
            // layout.
            onScaleTypeApplied(layoutDisplayType)
            return
        }
    }

    /**
     * In lazy mode the delegate answers. Otherwise the commerce helper is asked once and its
     * answer is cached in commerceLayoutEnabled.
     */
    private fun isCommerceLayoutEnabled(): Boolean {
        if (lazyInitMode < 0) {
            return commerceLayoutLazy!!.value
        }
        var enabled = commerceLayoutEnabled
        if (enabled == null) {
            enabled = getCommercePhotoHelper().isEnabled()
            commerceLayoutEnabled = enabled
        }
        return enabled
    }

    /**
     * Uses the helper from the first registered commerce photo service, or the default helper when
     * there is none. It is cached after the first call.
     */
    fun getCommercePhotoHelper(): ECommercePhotoHelper {
        if (lazyInitMode < 0) {
            return commercePhotoHelperLazy!!.value
        }
        var helper = commercePhotoHelper
        if (helper == null) {
            val service = CollectionHelpers.firstOrNull(
                ServiceManager.get().getServices(IECommercePhotoService::class.java)
            )
            helper = service?.getPhotoHelper() ?: DefaultECommercePhotoHelper.INSTANCE
            commercePhotoHelper = helper
        }
        return helper
    }

    /**
     * Hook called at the end of applyImageLayout; it does nothing here.
     */
    open fun onScaleTypeApplied(scaleType: ImageView.ScaleType) {
    }

    /**
     * Hook called only when zoom changes the scale type or restores it, not during regular layout;
     * it does nothing here.
     */
    open fun onScaleTypeChanged(scaleType: ImageView.ScaleType) {
    }

    /**
     * The parent scope check and getParentScopes list the same three scope classes, so this holder
     * can sit in a video cell, a post detail or a photo slide scope.
     */
    final override fun checkParentScope() {
        ScopeBinder.checkParentScope(
            this,
            arrayOf<Class<*>>(VideoCellScope::class.java, PostModeDetailScope::class.java, PhotoSlideScope::class.java)
        )
    }

    final override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        list.add(PostModeDetailScope::class.java)
        list.add(PhotoSlideScope::class.java)
        return list
    }

    final override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    final override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }
}
