/*
 * Paints the view's background with a top-to-bottom two-color gradient that follows paging between
 * images. updateExtractColor records the current index and offset, starts color extraction for the
 * current and next image through ensureExtracted, and then asks the shared palette for a blended
 * gradient. ensureExtracted runs on an IO-backed supervisor scope. It decodes the bitmap through
 * Fresco in fetchBitmap, feeds it to the palette, marks the uri in extractedKeys, and repaints for
 * whatever position is current by then. extractingKeys keeps a uri from being extracted twice at
 * once, and every step shares one palette from getColorController.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageDynamicBgColorController(
    val context: Context,
    val view: View,
    val images: List<SingleImageData>,
) {
    val lazyMode: Int = LazyConfig.mode
    var currentIndex: Int = 0
    var currentOffset: Float = 0f
    var lastUpdateTime: Long = 0L
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + AppDispatchers.io())
    val extractingKeys = ConcurrentHashMap<String, Boolean>()
    val extractedKeys = ConcurrentHashMap<String, Boolean>()

    // Only created when the lazy mode is active; otherwise the controller is cached in colorCache.
    val colorHolder: Lazy<DynamicColorPalette>? = if (lazyMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) { DynamicColorPalette() }
    } else {
        null
    }
    var colorCache: DynamicColorPalette? = null

    /**
     * Returns the one palette this controller uses. When lazyMode is negative it comes from the
     * lazy holder; otherwise it is built on the first call and kept in colorCache, so later calls
     * reuse it.
     */
    fun getColorController(): DynamicColorPalette {
        if (lazyMode < 0) {
            return colorHolder!!.value
        }
        return colorCache ?: run {
            DynamicColorPalette().also { colorCache = it }
        }
    }

    /**
     * Returns null when index is outside images. A path recognized as a content URI is parsed as
     * one, and any other path is treated as a local file.
     */
    fun getUri(index: Int): Uri? {
        val item = ListUtils.getOrNull(index, images) ?: return null
        val path = item.synthesisPathAsPossible
        return if (FileNameResolver.isContentUri(path)) {
            UriProtector.parse(path)
        } else {
            Uri.fromFile(LocalFile(path))
        }
    }

    fun getImageUri(index: Int): String? {
        return getUri(index)?.toString()
    }

    /**
     * A null or empty uri always counts as not extracted, and only uris whose extraction finished
     * are stored as true.
     */
    fun isExtracted(uri: String?): Boolean {
        return if (uri.isNullOrEmpty()) false else extractedKeys[uri] == true
    }

    /**
     * offset is the paging progress from the image at startIndex toward the one at startIndex + 1.
     */
    fun updateExtractColor(offset: Float, startIndex: Int) {
        PreviewLogger.log(TAG, "updateExtractColor $startIndex $offset")
        if (startIndex < 0 || startIndex >= images.size) return
        currentIndex = startIndex
        currentOffset = offset
        val now = System.currentTimeMillis()
        // Throttles intermediate offsets: an update within 16 ms of the last accepted one is
        // dropped, while offsets of exactly 0 and 1 always pass so the resting positions are
        // drawn. For example, if t=100 is accepted, offset 0.4 at t=110 is dropped but offset 1.0
        // at t=110 is drawn. Index and offset were stored above, so a pending extraction still
        // repaints the latest position.
        if (offset != 0.0f && offset != 1.0f && now - lastUpdateTime < 16) return
        lastUpdateTime = now
        val mode = if (isLowEnd()) {
            FastExtractMode
        } else if (isEnabled()) {
            FastExtractMode
        } else {
            DefaultExtractMode
        }
        val uri1 = getImageUri(startIndex)
        // For the last image this index is out of range, so uri2 is null and ensureExtracted
        // returns at once.
        val uri2 = getImageUri(startIndex + 1)
        ensureExtracted(startIndex, uri1, mode)
        ensureExtracted(startIndex + 1, uri2, mode)
        val controller = getColorController()
        val firstReady = isExtracted(uri1)
        val secondReady = isExtracted(uri2)
        // The readiness flags tell the palette which of the two images already has colors; a null
        // palette leaves the current background in place.
        val palette = controller.extract(uri1, uri2, firstReady, offset, secondReady)
        if (palette != null) {
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(palette.startColor, palette.endColor)
            )
            view.background = gradient
        }
    }

    /**
     * Returns without work for an out-of-range index, a null or empty uri, a uri already
     * extracted, or one still in flight.
     */
    fun ensureExtracted(index: Int, uri: String?, mode: ExtractMode) {
        PreviewLogger.log(TAG, "ensureExtracted index:$index")
        if (index < 0 || index >= images.size) return
        val key = uri ?: return
        if (key.isEmpty()) return
        if (isExtracted(key)) return
        if (extractingKeys.containsKey(key)) return
        extractingKeys[key] = true
        scope.launch {
            TraceLogger.begin("ImageDynamicBgColorController@6ecc.ensureExtracted$1")
            try {
                // A null bitmap ends the job without marking the uri, and the finally block clears
                // the in-flight mark, so a later call retries it.
                val bitmap = fetchBitmap(index) ?: return@launch
                PreviewLogger.log(TAG, "ensureExtracted fetch bitmap success")
                val controller = getColorController()
                // The one image is passed as both the current and the next input with offset 0, so
                // its colors are stored under its own key.
                controller.extractColors(key, bitmap, null, key, bitmap, null, 0.0f, mode)
                extractedKeys[key] = true
                if (view.visibility != View.VISIBLE) {
                    ViewUtils.setVisibility(View.VISIBLE, view)
                }
                // Reads currentIndex and currentOffset afresh instead of this job's index, so a
                // late result paints the position the user is on now.
                val firstUri = getImageUri(currentIndex)
                val secondUri = getImageUri(currentIndex + 1)
                val controllerAfter = getColorController()
                val firstReady = isExtracted(firstUri)
                val secondReady = isExtracted(secondUri)
                val offset = currentOffset
                val palette = controllerAfter.extract(firstUri, secondUri, firstReady, offset, secondReady)
                if (palette != null) {
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(palette.startColor, palette.endColor)
                    )
                    view.background = gradient
                }
            } catch (e: Throwable) {
                PreviewLogger.error(TAG, "extract failed index=$index", e)
            } finally {
                extractingKeys.remove(key)
                TraceLogger.end("ImageDynamicBgColorController@6ecc.ensureExtracted$1")
            }
        }
    }

    /**
     * Suspends until the subscriber resumes the continuation with the decoded result, or returns
     * null at once for a missing uri. Callbacks run on the delivering thread through
     * DirectExecutor, and cancelling the coroutine closes the data source.
     */
    suspend fun fetchBitmap(index: Int): Bitmap? {
        val uri = getUri(index) ?: return null
        val request = ImageRequest.fromUri(uri)
        val pipeline = Fresco.getImagePipeline()
        return suspendCancellableCoroutine { continuation ->
            val dataSource = pipeline.fetchDecodedImage(request, context)
            continuation.invokeOnCancellation {
                dataSource.close()
            }
            val subscriber = BitmapDataSubscriber(continuation, dataSource)
            dataSource.subscribe(subscriber, DirectExecutor.getInstance())
        }
    }

    private companion object {
        private const val TAG = "BGColor"
    }
}
