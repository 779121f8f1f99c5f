/*
 * Shows a forwarded photo-mode post as an image preview and moves the image views on a timer.
 * handler runs showRunnable once, 1000 ms after setup, then hideRunnable every 2000 ms. Each
 * position comes from imageIndex, previewWidth and the direction flag. Visibility and state
 * changes cancel or restart the cycle. Only the first image load reports the load result, through
 * PhotoImageListener.
 */
package app.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import online.lihon.tiktok.R

/**
 * Photo-mode preview scene of the OnThisDay card.
 */
class PhotoPreview : PhotoPreviewBase() {

    val lazyMode: Int = FlagsModule.lazyMode
    /**
     * A negative lazyMode reads the direction flag through flagsLazy; otherwise hasDisplayFlag
     * caches it in cachedFlags.
     */
    val flagsLazy: LazyValue<*>? = if (lazyMode < 0) {
        LazyFactory.create { PhotoPreviewFlags.isRtl(requireSceneContext()) }
    } else null
    var cachedFlags: Boolean? = null

    var displayCount = 1
    /**
     * Current position in the cycle; reset to 0 when the scene is hidden.
     */
    var imageIndex = 0
    var primaryImage: SmartImageView? = null
    var secondaryImage: SmartImageView? = null
    /**
     * Main-thread handler that holds both runnables. Hiding, a showing state and destroy clear it
     * and end the cycle.
     */
    val handler = BPEAHandler(Looper.getMainLooper())

    val showRunnable = Runnable {
        // top is the signed width, and base is imageIndex times that width. Example: width 300,
        // hasDisplayFlag false, index 1 gives base 300 and top 300, so the secondary view gets 300
        // and the primary gets 600.
        val top = if (hasDisplayFlag()) -previewWidth.toFloat() else previewWidth.toFloat()
        val base = imageIndex * (if (hasDisplayFlag()) -previewWidth.toFloat() else previewWidth.toFloat())
        secondaryImage?.let { ViewUtils.setAlpha(it, base) }
        primaryImage?.let { ViewUtils.setAlpha(it, base + top) }
    }

    val hideRunnable = Runnable {
        // Example: displayCount 3 and imageIndex 2 give target 0, so the index wraps to the start.
        val target = (imageIndex + 1) % displayCount
        loadImage(false)
        imageIndex = target
        val top = if (hasDisplayFlag()) -previewWidth.toFloat() else previewWidth.toFloat()
        val base = imageIndex * (if (hasDisplayFlag()) -previewWidth.toFloat() else previewWidth.toFloat())
        // Same values as showRunnable with the two views swapped. For index 0 and width 300, the
        // secondary view gets 300 and the primary gets 0.
        secondaryImage?.let { ViewUtils.setAlpha(it, base + top) }
        primaryImage?.let { ViewUtils.setAlpha(it, base) }
        // Reschedules itself, so the cycle continues until the handler is cleared.
        postDelayedAdvance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.exj, container, false) as ViewGroup
    }

    /**
     * Images have no duration, so asset_duration is left out of the load event.
     */
    override fun getAssetDuration(): Int? = null

    override fun getResType(): String = "image"

    /**
     * Goes through media, photo info, image list, first image, its no-watermark display model and
     * its URL list; any missing step returns an empty string.
     */
    override fun getUrl(): String {
        val mediaModel: ForwardMedia = mediaModel ?: return ""
        val imageInfo: PhotoModeImageInfo = mediaModel.photoModeImageInfo ?: return ""
        val imageList = imageInfo.getImageList() ?: return ""
        val first: PhotoModeImageUrlModel = ListUtils2.getOrNull(0, imageList) ?: return ""
        val display: UrlModel = first.displayImageNoWatermark ?: return ""
        val url = display.getUrlList() ?: return ""
        return ListUtils2.firstOrNull(url) ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val mediaModel = mediaModel
        val imageInfo = mediaModel?.photoModeImageInfo
        val imageList = imageInfo?.getImageList()
        // At least 1, so the modulo in hideRunnable never divides by zero.
        displayCount = Math.max(imageList?.size ?: 0, 1)

        primaryImage = findViewById(R.id.me8)
        secondaryImage = findViewById<SmartImageView>(R.id.me9)?.also {
            it.setBackgroundColor(-0x1000000)
        }

        super.onActivityCreated(savedInstanceState)

        // The visibility of R.id.pfc depends on the kdp variant and ExperimentFlags; its clicks go
        // to the card scene in either case.
        findViewById<View>(R.id.pfc)?.let { kdp ->
            val kdpOverlay = PreviewConfig.isKdpVariant() || !ExperimentFlags.isEnabled()
            ViewUtils.setVisibility(if (kdpOverlay) 8 else 0, kdp)
            ViewUtils.bindClickListener(View.OnClickListener {
                cardPreviewScene?.onPreviewClicked()
            }, kdp)
        }

        secondaryImage?.let { ViewUtils.setAlpha(it, getImageOffset()) }
        updateMusicForPhoto(true)
        // Only this first load passes true, so only this load reports a result.
        loadImage(true)

        // Positions are applied once after 1000 ms; the repeating cycle starts from
        // postDelayedAdvance.
        ViewUtils.postDelayed(1000L, handler, showRunnable)
    }

    override fun onUserVisibilityChanged(visible: Boolean) {
        super.onUserVisibilityChanged(visible)
        if (visible) {
            postDelayedAdvance()
        } else {
            // Hiding cancels the cycle, resets to index 0, reloads the image without a report, and
            // moves both views back to their start positions.
            handler.removeCallbacksAndMessages(null)
            imageIndex = 0
            loadImage(false)
            showRunnable.run()
            primaryImage?.let { ViewUtils.setAlpha(it, 0.0f) }
            secondaryImage?.let { ViewUtils.setAlpha(it, getImageOffset()) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending runnables so none of them touch the views after teardown.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStateChanged(isShowing: Boolean) {
        super.onStateChanged(isShowing)
        if (isShowing) {
            // A showing state stops the cycle. Leaving it applies the positions for the current
            // index again and restarts the cycle.
            handler.removeCallbacksAndMessages(null)
        } else {
            showRunnable.run()
            postDelayedAdvance()
        }
    }

    /** Preview width, negated for right-to-left layouts. */
    fun getImageOffset(): Float {
        return if (hasDisplayFlag()) -previewWidth.toFloat() else previewWidth.toFloat()
    }

    fun postDelayedAdvance() {
        // Removing first leaves only one pending hideRunnable, so repeated calls do not speed up
        // the cycle.
        handler.removeCallbacks(hideRunnable)
        ViewUtils.postDelayed(2000L, handler, hideRunnable)
    }

    fun loadImage(withCallback: Boolean) {
        // Loads the first URL of the first image into primaryImage at preview size, fit-center.
        // Any missing step returns without loading.
        val mediaModel: ForwardMedia = mediaModel ?: return
        val imageInfo: PhotoModeImageInfo = mediaModel.photoModeImageInfo ?: return
        val imageList = imageInfo.getImageList() ?: return
        val first: PhotoModeImageUrlModel = ListUtils2.getOrNull(0, imageList) ?: return
        val display: UrlModel = first.displayImageNoWatermark ?: return
        val url = display.getUrlList() ?: return
        val firstUrl: String = ListUtils2.getOrNull(0, url) ?: return
        ImageLoader.load(firstUrl).apply {
            width = previewWidth
            height = previewHeight
            into(primaryImage)
            scaleType = ImageScaleType.FIT_CENTER
            display(PhotoImageListener(this@PhotoPreview, withCallback))
        }
    }

    fun hasDisplayFlag(): Boolean {
        if (lazyMode < 0) {
            // In lazy mode the flag comes from flagsLazy; otherwise the first result is cached in
            // cachedFlags.
            return flagsLazy!!.getValue() as Boolean
        }
        var result = cachedFlags
        if (result == null) {
            result = PhotoPreviewFlags.isRtl(requireSceneContext())
            cachedFlags = result
        }
        return result
    }
}
