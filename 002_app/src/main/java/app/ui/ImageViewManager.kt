/*
 * Shows one album page's edited image in its ImageView and manages the bitmaps it loads and
 * releases. show() picks a source in a fixed order: the in-memory latest bitmap, then the temp
 * synthesis file (recompiled when its enhance, NLE or filter state is stale), then the source
 * image with an optional quick preview, then the synthesis data path. Every async result ends in
 * realLoadImage, which posts the bitmap to the main thread. The flags hidden, destroyed,
 * loadCancelled and changed are shared by these paths and their callbacks, and destroy() cancels
 * loadTask and recycles what this instance owns.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.Callable
import kotlin.math.min

/**
 * Reports a save_bitmap_to_sd event with the path and success sent as "1" or "0"; saveLatestBitmap
 * calls it after every save attempt, whether it succeeded or not.
 */
fun saveBitmapToSd(path: String?, success: Boolean) {
    val params = EventParamsBuilder()
    params.put("path", path)
    params.put("success", if (success) "1" else "0")
    EventReporter.report("save_bitmap_to_sd", params.params)
}

class ImageViewManager(
    val imageView: ImageView,
    val imageData: SingleImageData,
    val albumData: ImageAlbumData,
    val position: Int,
    val context: Context,
    val creativeInfo: CreativeInfo,
    val creativeModel: CreativeModel,
    val publishModel: VideoPublishEditModel,
    val imageLoadHelper: ApplyHandler
) {

    /**
     * Whether the image view's bitmap is recycled on destroy.
     */
    var recycleDrawableOnDestroy: Boolean = false

    /**
     * Each async load callback reads this flag; when true, a decoded bitmap is recycled instead of
     * shown, and loadFirstFrame returns after its blocking decode.
     */
    var loadCancelled: Boolean = false

    /**
     * Set at the end of destroy(); realLoadImage will not show a bitmap once it is true.
     */
    var destroyed: Boolean = false

    /**
     * Starts true so the first show() loads a source; onLatestImageGet sets it again. While false,
     * show() only makes the view visible.
     */
    var changed: Boolean = true

    /**
     * True while a preview load is in flight. It is cleared when that callback sees cancellation
     * or gets a non-null bitmap, so a null bitmap without cancellation leaves it set.
     */
    var miniLoadPending: Boolean = false

    /**
     * Set by hide() and cleared by show(); realLoadImage checks it both before posting and inside
     * the posted block.
     */
    var hidden: Boolean = false

    /**
     * The current main load. show() cancels it before starting a new source, and destroy() cancels
     * it too.
     */
    var loadTask: SyncImageLoadTask? = null
    /**
     * Preview load; show() cancels and replaces it only in its source-image branch.
     */
    var miniLoadTask: SyncImageLoadTask? = null
    /**
     * Newest edited result from onLatestImageGet. While it is non-null, show() shows it directly,
     * and this instance recycles it when it is replaced or destroyed.
     */
    var latestBitmap: Bitmap? = null
    /**
     * Enhance state that produced latestBitmap; saveLatestBitmap copies it into the edit info.
     */
    var latestEnhanceOn = false

    /**
     * Re-renders the image on a background thread through imageLoadHelper.compile, then hands this
     * manager, the enhance flag and the callback to CompileImageContinuation on the UI executor.
     * show() passes null when only NLE or filter state forces the recompile, and passes
     * albumData.autoEnhanceOn when the enhance state must change.
     */
    fun compileTempImage(enhanceOn: Boolean?, onFinished: (() -> Unit)?) {
        log("ImageViewManager", "compileTempImageForChange")
        // A surface height of zero or less means the size was never set, so it is filled in before
        // the compile reads it.
        if (albumData.surfaceData.surfaceViewHeight <= 0) {
            SingleImageDataFactory.initSurfaceSize(albumData.surfaceData)
        }
        // The continuation runs on UI_THREAD_EXECUTOR, so it may touch the view.
        TaskRunner.callInBackground(Callable { imageLoadHelper.compile(imageData, enhanceOn) })
            .continueWith(CompileImageContinuation(this, enhanceOn, onFinished), TaskRunner.UI_THREAD_EXECUTOR, null)
    }

    /**
     * Cancels the main load, releases bitmaps and marks the manager destroyed. With isSendPost,
     * latestBitmap is saved on a background thread and only recycled after that, so its pixels
     * stay valid until the save runs; otherwise it is recycled at once.
     */
    fun destroy(isSendPost: Boolean) {
        log("ImageViewManager", "destroy needSaveImage$isSendPost")
        loadTask?.cancel()
        loadTask = null

        // With no latest bitmap, the view's own BitmapDrawable is the bitmap to release. It is
        // read first, then the view is cleared, so the view never draws it after recycle.
        if (recycleDrawableOnDestroy && latestBitmap == null) {
            val iv = imageView
            val bitmap = (iv.drawable as? BitmapDrawable)?.bitmap
            iv.setImageURI(null)
            bitmap?.let {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
            iv.visibility = View.GONE
        }

        // The view is cleared before latestBitmap is recycled, for the same reason as above.
        latestBitmap?.let { bitmap ->
            imageView.setImageURI(null)
            if (isSendPost) {
                val recycleAction = {
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                }
                // Save on a background thread, then release the bitmap
                TaskRunner.callInBackground(Callable {
                    // saveLatestBitmap reads the latestBitmap field, and recycleAction then
                    // recycles the captured bitmap, so saving must come first.
                    saveLatestBitmap()
                    recycleAction()
                })
            } else {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                // The field is cleared only on this path; on the post path saveLatestBitmap
                // decides whether to clear it.
                latestBitmap = null
            }
        }
        // Set after all release work, so later realLoadImage calls skip display.
        destroyed = true
    }

    /**
     * Prefers the enhance flag of the unsaved in-memory bitmap, and otherwise uses the stored flag
     * that saveLatestBitmap writes from latestEnhanceOn.
     */
    fun usesEnhancedLocalImage(): Boolean {
        return if (latestBitmap != null) {
            latestEnhanceOn
        } else {
            imageData.editImageInfo.isLocalImageWithEnhance
        }
    }

    /**
     * Sets hidden before hiding the view, so realLoadImage blocks still pending will not set the
     * bitmap, call callbacks or show the view. The logged isDragging is always false.
     */
    fun hide() {
        hidden = true
        log(
            "ImageViewManager",
            "hide: position=" + position + " isDragging=" + false +
                " imageViewVisible=" + imageView.visibility
        )
        imageView.visibility = View.GONE
    }

    /**
     * Shows a first frame on the calling thread. It uses the temp synthesis file when that path is
     * non-empty and either the setting is on or this is a story post crop. Otherwise it shows the
     * source, decoding a smaller bitmap when the original is over the player size limit.
     */
    fun loadFirstFrame() {
        val storyParams = imageData.editImageInfo.storyMultiImageParams
        val isPostCropped = imageData.editImageInfo.cropData?.isPhotoCropped == true
        // A story post crop has story params with a background start color, no crop scale, and a
        // cropped photo; it forces the temp path even when the setting is off.
        val isStoryPostCrop = storyParams != null &&
            storyParams.bgColorStart != null &&
            storyParams.cropScale == null &&
            isPostCropped

        val tempPath = imageData.editImageInfo.tempSynthesisPath
        if (TextChecker.isNotEmpty(tempPath) && (
                SettingsManager.getInstance().getBoolean(
                    31744,
                    "image_first_frame_use_temp",
                    true,
                    true
                ) || isStoryPostCrop
            )
        ) {
            log(
                "ImageViewManager",
                "loadFirstFrameOpt use tempSynthesisPath isStoryPostCrop=" + isStoryPostCrop
            )
            imageView.setImageURI(UriProtector.parse(tempPath))
            imageView.visibility = View.VISIBLE
        } else {
            val maxSide = PlayerLayoutUtils.getVideoSizeLimit()
            // Size comes from originAlbumImageData when present, else from srcImageInfo.
            val origW = imageData.originAlbumImageData?.videoWidth ?: imageData.srcImageInfo.width
            val origH = imageData.originAlbumImageData?.videoHeight ?: imageData.srcImageInfo.height
            val source = if (imageData.cameraPhotoInfo != null) "camera" else "album"
            val fit = PlayerLayoutUtils.fitToLimit(origW, origH)
            val clampedW = fit.first.toInt()
            val clampedH = fit.second.toInt()
            // Downgrade is needed if fitToLimit changed either side. For example, a 4000x3000
            // image returned as 4000x3000 is loaded by URI unchanged; any other result decodes a
            // bounded bitmap.
            val needDowngrade = clampedW != origW || clampedH != origH
            log(
                "ImageViewManager",
                "loadFirstFrameOpt src=" + source + " original=" + origW + 'x' + origH +
                    " clamped=" + clampedW + 'x' + clampedH +
                    " maxSide=" + maxSide +
                    " needDowngrade=" + needDowngrade
            )
            if (needDowngrade) {
                CompileResolutionLogger.logDowngrade(position, origW, origH, clampedW, source, clampedH, maxSide)
                // The ".raw" match is case-sensitive. Both decoders are bounded by maxSide on each
                // side, and the plain decoder uses RGB_565.
                val bitmap = if (imageData.srcImageInfo.path.endsWith(".raw", false)) {
                    SingleImageDataFactory.loadRawBitmap(imageData.srcImageInfo.path, maxSide, maxSide)
                } else {
                    BitmapSaver.decodeBitmap(imageData.srcImageInfo.path, maxSide, maxSide, Bitmap.Config.RGB_565)
                }
                // Checked after the blocking decode, so a cancel that came during decoding stops
                // here without touching the view.
                if (loadCancelled) return
                if (bitmap != null) {
                    CompileResolutionLogger.log(
                        "ImageEdit#CompileResolution",
                        "bitmap_decoded: index=" + position + ", decoded=" + bitmap.width + 'x' + bitmap.height +
                            ", target=" + clampedW + 'x' + clampedH
                    )
                    // With the clamp experiment on, the decoded bitmap is also shrunk to the view
                    // size.
                    val displayBitmap = if (ResolutionClampExperiment.isEnabled()) {
                        scaleBitmapToFitView(bitmap)
                    } else {
                        bitmap
                    }
                    imageView.setImageBitmap(displayBitmap)
                    // An identity check works because scaleBitmapToFitView returns the same object
                    // when it does not scale, so only the decoded original of a new copy is
                    // recycled.
                    if (displayBitmap !== bitmap) {
                        bitmap.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                    }
                    imageView.visibility = View.VISIBLE
                }
            } else {
                CompileResolutionLogger.logSource(position, origW, origH, maxSide, source)
                // With no downgrade, the view loads the source by URI itself.
                imageView.setImageURI(UriProtector.parse(imageData.srcImageInfo.path))
                imageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends each message under ImageViewLogger.tag, with the given tag as second field, and adds
     * position, view visibility, the destroyed flag and the image id.
     */
    fun log(tag: String, message: String) {
        EditLogger.log(
            ImageViewLogger.tag,
            tag,
            message + ' ' + position + " visible=" + imageView.visibility +
                " destroy=" + destroyed + "  " + imageData.id
        )
    }

    /**
     * Synchronized so calls do not interleave their swaps. With AigcFeatureGate on, the swap runs
     * in a posted block on the main thread, and the old bitmap is recycled only if it is a
     * different object. With the gate off, the swap runs on the caller's thread. Either way
     * changed becomes true, so the next show() displays the new bitmap.
     */
    @Synchronized
    fun onLatestImageGet(bitmap: Bitmap?, enhanceOn: Boolean) {
        log(
            "ImageViewManager",
            "onLatestImageGet: position=" + position + " bitmap=" + (bitmap != null) +
                " bitmapSize=" + (bitmap?.width) + 'x' + (bitmap?.height) +
                " enhanceOn=" + enhanceOn
        )
        if (AigcFeatureGate.isEnabled()) {
            // The posted block runs later, outside this method's lock.
            MainThreadExecutor.post(Runnable {
                latestBitmap?.let {
                    if (it !== bitmap) {
                        it.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(it)
                    }
                }
                latestBitmap = bitmap
                latestEnhanceOn = enhanceOn
                changed = true
            })
        } else {
            latestBitmap?.let {
                it.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(it)
            }
            latestBitmap = bitmap
            latestEnhanceOn = enhanceOn
            changed = true
        }
    }

    /**
     * Final step of every show() path. The bitmap is posted only if, at call time, the manager is
     * not destroyed or hidden and the bitmap is not recycled. hidden and destroyed are checked
     * again inside the post, because hide() or destroy() may run before it executes.
     */
    fun realLoadImage(
        bitmap: Bitmap,
        call: (() -> Unit)?,
        setLatest: Int?,
        time: Long?
    ) {
        log(
            "ImageViewManager",
            "realLoadImage: position=" + position + " needHide=" + hidden +
                " destroy=" + destroyed + " bitmapRecycled=" + bitmap.isRecycled +
                " bitmapSize=" + bitmap.width + 'x' + bitmap.height
        )
        if (setLatest != null && setLatest == 1) {
            val key = "bitmap_loaded_" + position
            ResolutionClampExperiment.isEnabled()
            MemoryPrintType.PRINT_MEMORY_IMAGE.name
        }
        if (!destroyed && !hidden && !bitmap.isRecycled) {
            MainThreadExecutor.post(
                Runnable {
                    if (!hidden && !destroyed) {
                        imageView.setImageBitmap(bitmap)
                    }
                    // On cancellation the bitmap is recycled, and neither the callback nor the
                    // visibility change happens.
                    if (loadCancelled) {
                        bitmap.recycle()
                        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                    } else {
                        // The callback runs before the view is made visible, and neither happens
                        // while hidden.
                        if (call != null && !hidden) {
                            call.invoke()
                        }
                        if (!hidden) {
                            imageView.visibility = View.VISIBLE
                        }
                    }
                }
            )
        }
    }

    /**
     * Writes latestBitmap to a per-position file in the creative's temp directory. On success it
     * stores the path, size and enhance flag in editImageInfo, and clears needCompileLocalImage
     * and the filter's needRender, so show() loads that file instead of recompiling. It returns at
     * once when there is no latest bitmap.
     */
    fun saveLatestBitmap() {
        val bitmap = latestBitmap ?: return
        val fileName = ConfigPathResolver.fileNameFor(position)
        val tempFile = TempFileHelper.tempFileFor(creativeInfo)
        val success = ConfigPathResolver.saveBitmap(bitmap, tempFile.path, fileName)
        if (success) {
            val editInfo = imageData.editImageInfo
            val localFile = LocalFile(tempFile, fileName)
            editInfo.setTempSynthesisPath(localFile.path, !ServiceLocator.get().getConfig().isEnabled())
            editInfo.setBitmapWidth(bitmap.width)
            editInfo.setBitmapHeight(bitmap.height)
            editInfo.setNeedCompileLocalImage(false)
            editInfo.setLocalImageWithEnhance(latestEnhanceOn)
            imageData.filterInfo.needRender = false
        }
        // The reported path is built the same way as on success, so a failed save still reports
        // its target.
        val localFile = LocalFile(tempFile, fileName)
        saveBitmapToSd(localFile.path, success)
        // Only the reference is dropped here; recycling is left to destroy's recycleAction or to
        // later swaps.
        if (!AigcFeatureGate.isEnabled()) {
            latestBitmap = null
        }
    }

    /**
     * Shrinks the bitmap to fit the view, keeping its aspect ratio, and uses screen size when the
     * view is not laid out yet. It returns the same instance when the bitmap is recycled, no size
     * is known, it already fits, or scaling throws, so callers can compare by identity. For
     * example, 4000x3000 in a 1080x1920 view gives scale = min(0.27, 0.64) = 0.27, so 1080x810.
     */
    fun scaleBitmapToFitView(bitmap: Bitmap): Bitmap {
        if (bitmap.isRecycled) return bitmap
        val viewWidth = if (imageView.width > 0) imageView.width else ScreenUtils.getScreenWidth(context)
        val viewHeight = if (imageView.height > 0) imageView.height else ScreenUtils.getScreenHeight(context)
        if (viewWidth <= 0 || viewHeight <= 0) {
            return bitmap
        }
        // A bitmap that already fits is never enlarged.
        if (bitmap.width <= viewWidth && bitmap.height <= viewHeight) {
            return bitmap
        }
        val scale = min(viewWidth.toFloat() / bitmap.width.toFloat(), viewHeight.toFloat() / bitmap.height.toFloat())
        if (scale >= 1f) {
            return bitmap
        }
        // Keeps extreme ratios from giving 0: a 1x10000 bitmap scaled by 0.19 would give width 0,
        // which becomes 1.
        val scaledWidth = (bitmap.width.toFloat() * scale).toInt().coerceAtLeast(1)
        val scaledHeight = (bitmap.height.toFloat() * scale).toInt().coerceAtLeast(1)
        log(
            "ImageViewManager",
            "scaleBitmapToFitView: " + bitmap.width + 'x' + bitmap.height +
                " -> " + scaledWidth + 'x' + scaledHeight +
                ", view=" + viewWidth + 'x' + viewHeight +
                ", scale=" + scale
        )
        // If scaling throws an Exception, the original is returned unchanged.
        return try {
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        } catch (e: Exception) {
            bitmap
        }
    }

    /**
     * True only when the photo config is on, this is a post page reached from the publish page
     * edit button, the photo is not yet cropped, and PlayerLayoutUtils considers the ratio narrow.
     */
    fun canEnterPageEdit(ratio: Float): Boolean {
        return (PhotoConfigHolder.enabledLazy.value as Boolean) &&
            PostPageChecker.isPostPage(creativeModel) &&
            creativeModel.postPageModel.fromPublishPageEditBtn &&
            imageData.editImageInfo.cropData?.isPhotoCropped != true &&
            PlayerLayoutUtils.isNarrowRatio(ratio)
    }

    /**
     * Unhides the page and shows the best available image; the callback reaches realLoadImage or
     * the compile path. Each branch cancels the earlier loadTask before it replaces it.
     */
    fun show(onShowCallback: (() -> Unit)?) {
        hidden = false
        log(
            "ImageViewManager",
            "show: position=" + position + " latestBitmap=" + (latestBitmap != null) +
                " tempSynthesisPath=" + imageData.editImageInfo.tempSynthesisPath +
                " needCompileNle=" + imageData.editImageInfo.needCompileNle
        )
        // Nothing changed since the last show(), so the image already set is reused.
        if (!changed) {
            log("ImageViewManager", "show: !isChanged, just show imageView position=" + position)
            imageView.visibility = View.VISIBLE
            if (onShowCallback != null) {
                onShowCallback()
            }
            return
        }
        // Load start time, passed through to realLoadImage.
        val time = System.currentTimeMillis()
        var latestBmp = latestBitmap
        val latestBmpFlag = 1
        // An in-memory edit result takes priority over any file.
        if (latestBmp != null) {
            log(
                "ImageViewManager",
                "show: latestBitmap not null, realLoadImage position=" + position
            )
            latestBmp = latestBitmap
            if (latestBmp == null) {
                "Required value was null.".toString()
                throw IllegalArgumentException("Required value was null.".toString())
            }
            realLoadImage(latestBmp, onShowCallback, latestBmpFlag, time)
            return
        }
        // Temp file branch: recompile when NLE compile is needed, enhance state differs or the
        // filter needs rendering; otherwise load the file if it exists, else recompile.
        if (TextChecker.isNotEmpty(imageData.editImageInfo.tempSynthesisPath)) {
            log(
                "ImageViewManager",
                "show: by tempSynthesisPath=" + imageData.editImageInfo.tempSynthesisPath +
                    " position=" + position +
                    " needCompileNle=" + imageData.editImageInfo.needCompileNle
            )
            loadTask?.cancel()
            loadTask = null
            if (imageData.editImageInfo.needCompileNle) {
                compileTempImage(null, onShowCallback)
                return
            }
            // Example: autoEnhanceOn is true but the file was rendered without enhance, so it is
            // recompiled with true.
            if (albumData.autoEnhanceOn != imageData.editImageInfo.isLocalImageWithEnhance) {
                compileTempImage(albumData.autoEnhanceOn, onShowCallback)
                return
            }
            if (imageData.filterInfo.needRender) {
                compileTempImage(null, onShowCallback)
                return
            }
            if (FileChecker.exists(imageData.editImageInfo.tempSynthesisPath)) {
                val editInfo = imageData.editImageInfo
                val tpath = editInfo.tempSynthesisPath
                if (tpath == null) return
                // Decodes at the bitmapWidth and bitmapHeight that saveLatestBitmap stored.
                loadTask = SingleImageDataFactory.loadAsync(
                    tpath,
                    editInfo.bitmapWidth,
                    editInfo.bitmapHeight,
                    if (RgbFeatureSwitch.isEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                    { result: Bitmap? ->
                        if (loadCancelled) {
                            result?.let { it.recycle(); BitmapCrashChecker.recordBitmapRecyclePoint(it) }
                        } else {
                            // A null result returns from the lambda without showing anything.
                            realLoadImage(result ?: return@loadAsync, onShowCallback, 1, time)
                        }
                    }
                )
            } else {
                compileTempImage(null, onShowCallback)
            }
        } else if (!PostPageChecker.isPostPage(creativeModel) ||
            !TextChecker.isNotEmpty(imageData.synthesisData?.path)
        ) {
            // Taken when this is not a post page, or no synthesis data path exists.
            log(
                "ImageViewManager",
                "show: else branch - get source image bitmap position=" + position +
                    " srcPath=" + imageData.srcImageInfo.path
            )
            loadTask?.cancel()
            loadTask = null
            miniLoadTask?.cancel()
            miniLoadTask = null
            // A mini preview loads alongside the main load, so something appears early; a later
            // realLoadImage replaces it.
            val miniPath = imageData.editImageInfo.tempSynthesisMiniPath
            if (miniPath != null) {
                miniLoadPending = true
                miniLoadTask = SingleImageDataFactory.loadAsyncWithFlag(
                    miniPath,
                    0,
                    0,
                    if (RgbFeatureSwitch.isEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                    { bitmap: Bitmap? ->
                        if (loadCancelled) {
                            miniLoadPending = false
                            bitmap?.let { it.recycle(); BitmapCrashChecker.recordBitmapRecyclePoint(it) }
                        } else {
                            if (bitmap != null) {
                                miniLoadPending = false
                                realLoadImage(bitmap, onShowCallback, 1, time)
                            }
                        }
                    },
                    6
                )
            }
            // With auto enhance on, compiling replaces the source load, but a preview already
            // started may still be shown.
            if (albumData.autoEnhanceOn) {
                compileTempImage(albumData.autoEnhanceOn, onShowCallback)
                return
            }
            if (imageData.filterInfo.needRender) {
                compileTempImage(null, onShowCallback)
                return
            }
            // Downsized preview only when there is no mini path. Example: 4000x3000 with ratio 1.0
            // against 1080x1920 gives 12,000,000 > 2,073,600, so a preview is loaded.
            if (LargeImageConfigHolder.getLargeImageLoadConfig().enableLargeImageLoadOpt &&
                imageData.editImageInfo.tempSynthesisMiniPath.isNullOrEmpty()
            ) {
                val maxWidth = LargeImageConfigHolder.getLargeImageLoadConfig().largeImageLoadResizeWidth
                val maxHeight = LargeImageConfigHolder.getLargeImageLoadConfig().largeImageLoadResizeHeight
                val threshold = LargeImageConfigHolder.getLargeImageLoadConfig().largeImageLoadOptRatio
                if (imageData.srcImageInfo.width * imageData.srcImageInfo.height * threshold > (maxWidth * maxHeight).toFloat()) {
                    miniLoadPending = true
                    miniLoadTask = SingleImageDataFactory.loadAsync(
                        imageData.srcImageInfo.path,
                        maxWidth,
                        maxHeight,
                        if (RgbFeatureSwitch.isEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                        { bitmap: Bitmap? ->
                            if (loadCancelled) {
                                miniLoadPending = false
                                bitmap?.let { it.recycle(); BitmapCrashChecker.recordBitmapRecyclePoint(it) }
                            } else {
                                if (bitmap != null) {
                                    miniLoadPending = false
                                    realLoadImage(bitmap, onShowCallback, 1, time)
                                }
                            }
                        }
                    )
                }
            }
            val defaultConfig = if (RgbFeatureSwitch.isEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            // With the clamp experiment on, the source is logged as kept or downgraded and decoded
            // within maxSide on each side; otherwise the unbounded flagged loader is used.
            if (ResolutionClampExperiment.isEnabled()) {
                val origW = imageData.originAlbumImageData?.videoWidth ?: imageData.srcImageInfo.width
                val origH = imageData.originAlbumImageData?.videoHeight ?: imageData.srcImageInfo.height
                val fit = PlayerLayoutUtils.fitToLimit(origW, origH)
                val clampedW = fit.first.toInt()
                val clampedH = fit.second.toInt()
                val maxSide = PlayerLayoutUtils.getVideoSizeLimit()
                val source = if (imageData.cameraPhotoInfo != null) "camera" else "album"
                if (clampedW == origW && clampedH == origH) {
                    CompileResolutionLogger.logSource(position, origW, origH, maxSide, source)
                } else {
                    CompileResolutionLogger.logDowngrade(position, origW, origH, clampedW, source, clampedH, maxSide)
                }
                loadTask = SingleImageDataFactory.loadAsync(
                    imageData.srcImageInfo.path,
                    maxSide,
                    maxSide,
                    defaultConfig,
                    { bitmap: Bitmap? ->
                        if (loadCancelled) {
                            bitmap?.let { it.recycle(); BitmapCrashChecker.recordBitmapRecyclePoint(it) }
                        } else {
                            realLoadImage(bitmap ?: return@loadAsync, onShowCallback, null, time)
                        }
                    }
                )
            } else {
                loadTask = SingleImageDataFactory.loadAsyncWithFlag(
                    imageData.srcImageInfo.path,
                    0,
                    0,
                    defaultConfig,
                    { bitmap: Bitmap? ->
                        if (loadCancelled) {
                            bitmap?.let { it.recycle(); BitmapCrashChecker.recordBitmapRecyclePoint(it) }
                        } else {
                            realLoadImage(bitmap ?: return@loadAsyncWithFlag, onShowCallback, null, time)
                        }
                    },
                    6
                )
            }
        } else {
            // Synthesis data branch, reached on a post page with a non-empty synthesis path; it
            // returns without loading if the path reads null.
            log("ImageViewManager", "show: by synthesisData")
            loadTask = SingleImageDataFactory.loadAsync(
                imageData.synthesisData?.path ?: return,
                imageData.editImageInfo.bitmapWidth,
                imageData.editImageInfo.bitmapHeight,
                if (RgbFeatureSwitch.isEnabled()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888,
                { bitmap: Bitmap? ->
                    if (loadCancelled) {
                        bitmap?.let { it.recycle(); BitmapCrashChecker.recordBitmapRecyclePoint(it) }
                    } else {
                        realLoadImage(bitmap ?: return@loadAsync, onShowCallback, 1, time)
                    }
                }
            )
        }
    }
}
