/*
 * Shows a story's cover or first photo in a feed slot. onBind builds and submits the image
 * request, and the loader's callbacks handle the result. onBind chooses the URLs, bitmap config,
 * preview data, resize and cache settings; onComplete sizes the view to the decoded image, tells
 * the fake player the cover is ready and releases the sticker gate. A FeedPagerStatsMonitor
 * collects load timing and errors across bind, selection and host lifecycle callbacks, and reports
 * them with the enter-from and enter-method values. onParentSet registers this component, the
 * sticker gate and, on friends pages, a one-slide ability with the host; onHostDestroy unregisters
 * them.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.photo.component

import X.AbilityDelegates
import X.AbilityHost
import X.AbilityLocator
import X.AttrResolver
import X.AwemeUtils
import X.BaseAbility
import X.BlurHashDecoder
import X.CDNDiskCacheStrategy
import X.CdnSpruceHit
import X.ComponentProvider
import X.ContainerSizeUtils
import X.DeviceCapability3
import X.DimenUtils
import X.DpConverter
import X.FeatureFlags52
import X.FeedPagerStatsMonitor
import X.FragmentUtils5
import X.ImageDisplayOptions
import X.ImageInfo3
import X.ImageLoadListener
import X.ImagePriority
import X.ImageRequest2
import X.ImageScaleType
import X.ImageUrlList
import X.IntFlagGateP
import X.LazyFactory
import X.ListUtils
import X.MonitorUtils
import X.PhotoLayoutSpec
import X.PhotoModeImageUtils
import X.PublishConfigHolder
import X.RoundingOptions
import X.ScaleTypes
import X.SlidesImageView
import X.StoryBitmapConfigSetting
import X.StoryCoverExtractor
import X.StoryImageDisplayCallback
import X.StoryImageLoadUtils
import X.StoryPlayerSettings
import X.StorySocialEventHelper
import X.StringBuilderUtils
import X.TuxIconParams
import X.VideoFeedImageResizeExperiment
import X.VideoFeedImageResizeExperimentForSEPublish
import X.ViewUtils
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StorySocialEventPhotoPublishConfig
import com.ss.android.ugc.aweme.experiment.BlurHashMetaDataSettings
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.base.StoryBasePhotoSlotComponent
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import online.lihon.tiktok.R
import org.json.JSONObject

class StoryPhotoComponent : StoryBasePhotoSlotComponent(), ImageLoadListener, StoryPhotoAbility {
    companion object {
        /**
         * Process-wide flag, so that onViewCreated copies the blur hash metadata into
         * BlurHashDecoder only once, for the first instance whose view is created.
         */
        @JvmField
        var blurHashMetadataLoaded: Boolean = false
    }

    /**
     * Cache used by getEnterFrom when componentMode is not negative. Once it holds a value,
     * nothing in this class resets it, so it keeps the first page value for the component's life.
     */
    var cachedEnterFrom: String? = null

    var cachedEnterMethod: String? = null

    var currentBitmap: Bitmap? = null

    /**
     * Read once per instance. A negative value sends getEnterFrom and getEnterMethod through the
     * lazy values below; any other value sends them through the cached fields above.
     */
    val componentMode = FeatureFlags52.mode

    /**
     * Looked up in the slot view on the first photoView call and reused after that.
     */
    val imageViewLazy = LazyFactory.lazy { getSlotView().findViewById<SmartImageView>(R.id.photo_view) }

    val abilityHost = AbilityDelegates.lazyAbility { AbilityLocator.findHost(this) }

    val fakePlayerAbility = AbilityDelegates.lazyAbility { AbilityLocator.findAbility(this, FakePlayerAbility::class.java) }

    val playerAbility = AbilityDelegates.lazyAbility { AbilityLocator.findAbility(this, IPlayerComponentAbility::class.java) }

    /**
     * Null unless componentMode is negative, and getEnterFrom dereferences it only in that case.
     * The value prefers the shoot enter-from, then the event type, then an empty string.
     */
    val enterFromLazy = if (componentMode < 0) LazyFactory.lazy {
        getFeedContext().pageHolder?.pageParams?.param?.storyShootEnterFrom
            ?: getFeedContext().pageHolder?.pageParams?.eventType ?: ""
    } else null

    val enterMethodLazy = if (componentMode < 0) LazyFactory.lazy {
        getFeedContext().pageHolder?.pageParams?.param?.enterMethodValue ?: "click"
    } else null

    /**
     * Holds the load start and end times, duration, preview flag and error reason for the bound
     * item. onBind and onComplete fill it, unBind clears it, and it is reported on unselect, host
     * pause, host destroy and load failure.
     */
    val loadMonitor = FeedPagerStatsMonitor()

    /**
     * Shared with the sticker layer through StoryStickerDisplayGateAbility. imageLoaded is cleared
     * on every bind and set in onComplete.
     */
    val stickerDisplayGate = StoryStickerDisplayGate()

    val friendsTransitionPhotoSlidesAbility = LazyFactory.lazy { FriendsTransitionSlidesAbility(this) }

    /**
     * A single wrapper around the photo view, which the one-slide ability returns for every index.
     */
    val slideImage = LazyFactory.lazy { SlidesImageView(photoView()) }

    /**
     * Records the failure against the URL, or an empty string when uri is null, then reports the
     * monitor at once with the image_load_error reason.
     */
    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
        StoryImageLoadUtils.onFailure(uri?.toString() ?: "", throwable, false)
        loadMonitor.errorReason = "image_load_error"
        loadMonitor.report(getEnterFrom(), getEnterMethod(), "on_host_destroy")
    }

    override fun onHostResume() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onHostResume: aid = ").append((boundHolder?.item as VideoItemParams?)?.aweme?.aid))
        // The selected flag is read before the tracker reset and written back after it, so
        // resuming keeps the holder's selection state while the visible-time clock restarts from
        // now.
        val monitor = loadMonitor
        val selected = monitor.selected
        monitor.visibleStartTime = 0L
        monitor.tracker.reset(false)
        monitor.selected = selected
        monitor.visibleStartTime = System.currentTimeMillis()
    }

    override fun stopPlay() {
        // A setting can turn off pausing the real player, but the fake player is stopped either
        // way.
        if (!(StoryPlayerSettings.disablePlayerPause.value as Boolean)) {
            val ability = playerAbility.value as IPlayerComponentAbility?
            if (ability != null) {
                ability.tryPausePlayer((boundHolder?.item as VideoItemParams).aweme, false, true)
            }
        }
        val fakePlayer = fakePlayerAbility.value as FakePlayerAbility?
        if (fakePlayer != null) {
            fakePlayer.stop()
        }
    }

    override fun onHostDestroy() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onHostDestroy: aid = ").append((boundHolder?.item as VideoItemParams?)?.aweme?.aid))
        // The report is sent before the abilities are removed from the host.
        loadMonitor.report(getEnterFrom(), getEnterMethod(), "on_host_destroy")
        val host = abilityHost.value as AbilityHost?
        if (host != null) {
            // Mirrors onParentSet; the same isFriendsTransitionEnabled check decides whether the
            // slides ability is removed.
            AbilityLocator.unregister(host, StoryPhotoAbility::class.java, null)
            AbilityLocator.unregister(host, StoryStickerDisplayGateAbility::class.java, null)
            if (isFriendsTransitionEnabled()) {
                AbilityLocator.unregister(host, IPhotoSlidesAbility::class.java, null)
            }
        }
    }

    override fun initView() {
        // Wraps the base inflation in a trace tagged story_layout_photo_view.
        MonitorUtils.traceInflate(this, "story_layout_photo_view", true) { super.initView() }
    }

    override fun onHolderUnselected() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onHolderUnselected, aid = ").append((boundHolder?.item as VideoItemParams?)?.aweme?.aid))
        // Reports before clearing selected, so the report still sees the holder as selected.
        loadMonitor.report(getEnterFrom(), getEnterMethod(), "on_holder_unselected")
        loadMonitor.selected = false
    }

    override fun resetImage() {
        currentBitmap = null
        // Clears the shown bitmap and returns the view to CENTER_CROP, which holds until
        // applyLayout sets the scale type of the computed layout.
        photoView().setImageBitmap(null)
        photoView().setActualImageScaleType(ImageScaleType.CENTER_CROP)
    }

    override fun getBitmap(): Bitmap? {
        return currentBitmap
    }

    override fun onIntermediateImageSet(uri: Uri?, imageInfo: ImageInfo3?) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onIntermediateImageSet, uri: ").append(uri).append(", image info: ").append(imageInfo?.toString()))
    }

    override fun onStart(uri: Uri?, view: View?) {
    }

    override fun onImageSensibleLoaded(jSONObject: JSONObject?) {
        // Any exception here is caught and ignored, so this callback never throws to the loader.
        // That includes a null item or a missing "from" key.
        try {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("onImageSensibleLoaded: ").append(jSONObject).append(' ').append(jSONObject?.get("from")))
            val service = ServiceManager.get().getService(IFeedDebugService::class.java, false, false)
            (boundHolder?.item as VideoItemParams).aweme
            CastIntegerProtector.parseInt(jSONObject?.get("from").toString())
            service.recordImageSensibleLoaded()
        } catch (e: Throwable) {
        }
    }

    fun applyLayout(params: PhotoLayoutSpec, useContainerHeight: Boolean) {
        // When useContainerHeight is true and the spec height is zero or less, the feed container
        // height is used if it is positive. For example, spec height 0 with a 1920 container gives
        // 1920; with a 0 container it stays 0; a spec height of 1200 is always kept.
        val height = if (useContainerHeight && params.height <= 0) {
            val containerHeight = ContainerSizeUtils.getContainerHeight(getFeedContext().pageHolder?.fragment)
            if (containerHeight > 0) containerHeight else params.height
        } else {
            params.height
        }

        val image: View = photoView()
        // The cast assumes that the photo view's parent gives it layout params that support
        // margins.
        val mlp = image.layoutParams as ViewGroup.MarginLayoutParams
        mlp.width = params.width
        mlp.height = height
        mlp.topMargin = params.topMargin
        ViewUtils.setLayoutParams(image, mlp)
        photoView().setActualImageScaleType(params.scaleType)
        val imageView = photoView()
        // The spec's corner radius is applied as new rounding options on every call, replacing any
        // set before.
        val displayOptions = ImageDisplayOptions()
        displayOptions.cornerRadius = params.cornerRadius
        imageView.setCircleOptions(RoundingOptions(displayOptions))
    }

    fun buildLayoutParams(imageInfo: ImageInfo3): PhotoLayoutSpec? {
        // Returns null when the view has no context, and passes the slot view only once it has
        // been created. The layout itself comes from StoryCoverExtractor using the image size,
        // story type, fragment and full-screen flag.
        val context = photoView().context ?: return null
        val storyType = (boundHolder?.item as VideoItemParams).aweme.storyType
        val slotView = if (isViewCreated()) getSlotView() else null
        val fragment = getFeedContext().pageHolder?.fragment
        return StoryCoverExtractor.computeLayout(context, imageInfo, storyType, slotView, fragment, AwemeUtils.isFullScreenPhoto((boundHolder?.item as VideoItemParams).aweme))
    }

    fun photoView(): SmartImageView {
        return imageViewLazy.value as SmartImageView
    }

    override fun getLayoutId(): Int {
        return R.layout.fjv
    }

    fun isFriendsTransitionEnabled(): Boolean {
        // Needs both a friends page type and the device capability. The result decides whether the
        // slides ability is registered and unregistered, and whether onBind sizes the view before
        // loading.
        return FragmentUtils5.isFriendsPage(getFeedContext().getPageType()) && DeviceCapability3.isEnabled()
    }

    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onHolderSelected, position = ").append(position).append(", aid = ").append(aweme?.aid))
        val monitor = loadMonitor
        monitor.visibleStartTime = 0L
        monitor.tracker.reset(false)
        // Unlike onHostResume, selection is forced to true here, and visible time restarts at now.
        monitor.selected = true
        monitor.visibleStartTime = System.currentTimeMillis()
    }

    fun getEnterFrom(): String {
        if (componentMode < 0) {
            return enterFromLazy!!.value as String
        }
        // In cached mode the lookup falls back to an empty string, so the field is non-null after
        // the first call and later calls skip the page lookup.
        var enterFrom = cachedEnterFrom
        if (enterFrom == null) {
            enterFrom = getFeedContext().pageHolder?.pageParams?.param?.storyShootEnterFrom
                ?: getFeedContext().pageHolder?.pageParams?.eventType ?: ""
            cachedEnterFrom = enterFrom
        }
        return enterFrom
    }

    fun getEnterMethod(): String {
        if (componentMode < 0) {
            return enterMethodLazy!!.value as String
        }
        // Same caching as getEnterFrom, with "click" as the fallback, so the field is filled on
        // the first call.
        var enterMethod = cachedEnterMethod
        if (enterMethod == null) {
            enterMethod = getFeedContext().pageHolder?.pageParams?.param?.enterMethodValue ?: "click"
            cachedEnterMethod = enterMethod
        }
        return enterMethod
    }

    override fun getImageView(): View {
        return photoView()
    }

    override fun onRelease(uri: Uri?) {
    }

    override fun onComplete(uri: Uri?, view: View?, imageInfo: ImageInfo3?, animatable: Animatable?) {
        // Callbacks that arrive after the view is unbound are dropped, and the monitor and sticker
        // gate stay untouched.
        if (!isViewBound) {
            return
        }
        val monitor = loadMonitor
        monitor.loaded = true
        val now = System.currentTimeMillis()
        monitor.loadEndTime = now
        val startTime = monitor.loadStartTime
        // loadStartTime is zero before onBind sets it and after unBind clears it, so a duration is
        // written only for a load that this bind started. For a start of 1000 and a now of 1350,
        // the duration is 350 ms.
        if (startTime > 0L) {
            monitor.loadDuration = now - startTime
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onComplete, uri: ").append(uri).append(", image info: ").append(imageInfo?.toString()))
        StoryImageLoadUtils.onSuccess(uri?.toString() ?: "", imageInfo?.width, imageInfo?.height, false)
        // The view is resized to the decoded size. The fake player is told the cover is ready only
        // when a layout could be computed and the IntFlagGateP gate is on.
        if (imageInfo != null) {
            val params = buildLayoutParams(imageInfo)
            if (params != null) {
                applyLayout(params, false)
                if (IntFlagGateP.isEnabled()) {
                    val fakePlayer = fakePlayerAbility.value as FakePlayerAbility?
                    if (fakePlayer != null) {
                        fakePlayer.onCoverReady((boundHolder?.item as VideoItemParams).aweme.aid)
                    }
                }
            }
        }
        // Marks the image as loaded for the sticker gate, makes any sticker view that was waiting
        // on it fully opaque, then drops the reference.
        val gate = stickerDisplayGate
        gate.imageLoaded = true
        val pendingView = gate.pendingView
        if (pendingView != null) {
            ViewUtils.setAlpha(pendingView, 1.0f)
        }
        gate.pendingView = null
    }

    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {
    }

    override fun onBind(data: Any) {
        val params = data as VideoItemParams
        // Cleared first, so stickers wait for this item's image even when the URL check below
        // fails.
        stickerDisplayGate.imageLoaded = false
        val playUrlList = StoryCoverExtractor.getCoverUrl(params.aweme)
        // Without cover URLs, the monitor keeps the url_error reason and no request is built for
        // this bind; currentBitmap is left as it was.
        if (playUrlList == null || playUrlList.urlList == null) {
            loadMonitor.errorReason = "url_error"
            return
        }
        currentBitmap = null
        // On friends pages, the view is sized from the first photo-mode image's dimensions before
        // loading, using the container height when the layout gives none. The fade is then turned
        // off on the slot view's next post.
        if (isFriendsTransitionEnabled()) {
            val imageUrl = PhotoModeImageUtils.getImageAt(params.aweme, 0, false)
            if (imageUrl != null && imageUrl.width > 0 && imageUrl.height > 0) {
                val layoutSpec = buildLayoutParams(ImageInfo3(imageUrl.width, imageUrl.height))
                if (layoutSpec != null) {
                    applyLayout(layoutSpec, true)
                    HandlerHook.viewPost(getSlotView(), Runnable {
                        photoView().hierarchy?.setFadeDuration(0)
                    })
                }
            }
        }
        val originCoverList = playUrlList.urlList
        StoryImageLoadUtils.onStart(if (originCoverList == null) "" else (ListUtils.firstOrNull(originCoverList) ?: ""))
        loadMonitor.loadStartTime = System.currentTimeMillis()
        // Setting mode 1 forces ARGB_8888, and mode 2 asks ComponentProvider to decide for this
        // URL list. Any other value uses ARGB_8888 only when the item has interactive stickers,
        // and RGB_565 otherwise.
        val bitmapConfig = when ((StoryBitmapConfigSetting.mode.value as Number).toInt()) {
            1 -> Bitmap.Config.ARGB_8888
            2 -> ComponentProvider.instance.decideBitmapConfig(playUrlList).first as Bitmap.Config?
            else -> {
                val interactStickerStructs = params.aweme.interactStickerStructs
                if (interactStickerStructs != null && !interactStickerStructs.isEmpty()) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            }
        }
        val builder = ImageRequest2.load(ImageUrlList(playUrlList.urlList))
        builder.loadListener = this
        builder.tag("story_photo")
        builder.bitmapConfig = bitmapConfig
        builder.priority = ImagePriority.HIGH
        val context = photoView().context
        val placeholderIcon = TuxIconParams()
        placeholderIcon.iconRes = R.raw.icon_tiktok_logo
        val iconSize = 100
        placeholderIcon.width = DimenUtils.roundToInt(DpConverter.toPx(iconSize))
        placeholderIcon.height = DimenUtils.roundToInt(DpConverter.toPx(iconSize))
        placeholderIcon.tintColor = AttrResolver.resolveColor(R.attr.ev, context)
        placeholderIcon.build(context)
        val photoModeImageInfo = params.aweme.photoModeImageInfo
        if (photoModeImageInfo != null) {
            val imageUrl = ListUtils.getOrNull(0, PhotoModeImageUtils.getImages(photoModeImageInfo)) as PhotoModeImage?
            if (imageUrl != null) {
                val imageList = params.aweme.photoModeImageInfo?.imageList
                val firstImage = if (imageList != null) ListUtils.getOrNull(0, imageList) as PhotoModeImageUrlModel? else null
                val data = firstImage?.displayImageNoWatermark?.previewModel?.data
                // Preview data of the first image is handed to the request before the full image loads
                if (data != null && data.length != 0) {
                    loadMonitor.hasPreview = true
                    // The resize target comes from the original image size when the scale type is
                    // ORIGINAL_SIZE, from the view when it has been measured, and from the image
                    // size otherwise. For example, a measured 1080x1920 view showing a 3000x4000
                    // image resizes to 1080x1920.
                    if (photoView().hierarchy.getActualImageScaleType() == ScaleTypes.ORIGINAL_SIZE) {
                        builder.resizeWidth = imageUrl.width
                        builder.resizeHeight = imageUrl.height
                    } else if (photoView().width != 0 && photoView().height != 0) {
                        builder.resizeWidth = photoView().width
                        builder.resizeHeight = photoView().height
                    } else {
                        builder.resizeWidth = imageUrl.width
                        builder.resizeHeight = imageUrl.height
                    }
                    val previewImageList = params.aweme.photoModeImageInfo?.imageList
                    val previewImage = if (previewImageList != null) ListUtils.getOrNull(0, previewImageList) as PhotoModeImageUrlModel? else null
                    val blurHashPreviewTypeValue = previewImage?.blurHashPreviewType
                    // Preview type 2 passes the data as a blur hash. Any other type makes it a
                    // preview 20 pixels wide whose height is 20 divided by the aspect ratio: a
                    // ratio of 0.5 gives 40, and a missing ratio gives 20.
                    if (blurHashPreviewTypeValue != null && blurHashPreviewTypeValue == 2) {
                        builder.blurHash(data)
                    } else {
                        val aspectRatio = imageUrl.aspectRatio
                        val previewHeight = (20f / (aspectRatio ?: 1.0f)).toInt()
                        builder.previewWidth = 20
                        builder.previewHeight = previewHeight
                        builder.previewData = data
                    }
                }
            }
        }
        builder.into(photoView())
        builder.fadeDuration = 0
        run resize@{
            // Resizing applies only when both cover dimensions are positive and either the general
            // experiment is on, or the social-event experiment is on and the publish config
            // supports the item's celebration event type.
            if (playUrlList.width > 0 && playUrlList.height > 0) {
                if (!(VideoFeedImageResizeExperiment.enabled.value as Boolean)) {
                    if (!(VideoFeedImageResizeExperimentForSEPublish.enabled.value as Boolean)) {
                        return@resize
                    }
                    val celebrationType = params.aweme.celebrationMetaData?.celebrationType
                    val eventType = StorySocialEventHelper.toEventType(celebrationType)
                    val publishInfo = PublishConfigHolder.publishConfig.value as StorySocialEventPhotoPublishConfig?
                    if (!StorySocialEventHelper.isSupported(eventType, publishInfo)) {
                        return@resize
                    }
                }
                // Very large covers are limited to 4096 pixels
                if (playUrlList.width > 2048 || playUrlList.height > 2048) {
                    builder.resizeIfNeeded(playUrlList.width, playUrlList.height, 4096)
                }
            }
        }
        // Any non-zero CdnSpruceHit group stores the image through the custom disk cache named
        // story_cache.
        if ((CdnSpruceHit.group.value as Number).toInt() != 0) {
            builder.diskCacheStrategy = CDNDiskCacheStrategy.CUSTOM
            builder.cacheName = "story_cache"
        }
        builder.callback(StoryImageDisplayCallback(this))
        // Submission comes last, after the listener, display callback and every option are set on
        // the builder.
        builder.submit(this)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registration needs a host; without one, nothing is registered here and onHostDestroy has
        // nothing to remove.
        val host = abilityHost.value as AbilityHost?
        if (host != null) {
            AbilityLocator.register(host, this, StoryPhotoAbility::class.java, null, null)
            AbilityLocator.register(host, stickerDisplayGate, StoryStickerDisplayGateAbility::class.java, null, null)
            if (isFriendsTransitionEnabled()) {
                AbilityLocator.register(host, friendsTransitionPhotoSlidesAbility.value as BaseAbility, IPhotoSlidesAbility::class.java, null, null)
            }
        }
    }

    override fun onViewCreated(rootView: View) {
        if (!blurHashMetadataLoaded) {
            BlurHashDecoder.metadata = BlurHashMetaDataSettings.getMetadata()
            blurHashMetadataLoaded = true
        }
        val hierarchy = photoView().hierarchy
        if (hierarchy != null) {
            val placeholderIcon = TuxIconParams()
            placeholderIcon.iconRes = R.raw.icon_color_tiktok_logo_light
            placeholderIcon.width = DimenUtils.roundToInt(DpConverter.toPx(100))
            placeholderIcon.height = DimenUtils.roundToInt(DpConverter.toPx(100))
            // Installs a 100 dp square logo icon as a layer of the view's hierarchy, built with
            // the root view's context.
            hierarchy.setLayerImage(placeholderIcon.build(rootView.context), 5)
        }
    }

    override fun pausePlay() {
        // Same rule as stopPlay, except that the fake player is paused rather than stopped.
        if (!(StoryPlayerSettings.disablePlayerPause.value as Boolean)) {
            val ability = playerAbility.value as IPlayerComponentAbility?
            if (ability != null) {
                ability.tryPausePlayer((boundHolder?.item as VideoItemParams).aweme, false, true)
            }
        }
        val fakePlayer = fakePlayerAbility.value as FakePlayerAbility?
        if (fakePlayer != null) {
            fakePlayer.pause()
        }
    }

    override fun unBind() {
        currentBitmap = null
        // The fake player is released for the bound item only while the IntFlagGateP gate is on,
        // the same condition under which onComplete reported the cover as ready.
        if (IntFlagGateP.isEnabled()) {
            val fakePlayer = fakePlayerAbility.value as FakePlayerAbility?
            if (fakePlayer != null) {
                fakePlayer.release((boundHolder?.item as VideoItemParams).aweme.aid)
            }
        }
        // Clears all load state, so the next bind's timing, preview flag and error start from
        // zero. The enter-from and enter-method caches are kept.
        val monitor = loadMonitor
        monitor.loadStartTime = 0L
        monitor.loadEndTime = 0L
        monitor.loaded = false
        monitor.loadDuration = 0L
        monitor.hasPreview = false
        monitor.errorReason = null
    }

    override fun getImageRectInWindow(): RectF {
        val pos = IntArray(2)
        photoView().getLocationInWindow(pos)
        val left = pos.get(0)
        val top = pos.get(1)
        val rectF = RectF()
        photoView().hierarchy.getActualImageBounds(rectF)
        // Shifts the drawn image bounds by the view's window position. For example, a view at
        // (100, 200) with image bounds (0, 50, 300, 450) gives (100, 250, 400, 650).
        rectF.top += top
        rectF.bottom += top
        rectF.left += left
        rectF.right += left
        return rectF
    }

    override fun onHostPause() {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("onHostPause: aid = ").append((boundHolder?.item as VideoItemParams?)?.aweme?.aid))
        // A host pause only reports; the selection and timing fields stay as they are.
        loadMonitor.report(getEnterFrom(), getEnterMethod(), "on_host_pause")
    }
}
