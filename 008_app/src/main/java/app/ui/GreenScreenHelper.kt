/*
 * Turns a set of picked images into keyed slots whose count and key prefix come from the
 * PlDataBean's realMaxCount and imgK. buildImageLists pairs slot keys with image paths, while
 * generateFrames pairs keys with VEFrames decoded one by one through genVeFrame. Both order the
 * images by the Int each ImageItem maps to. Both pad the slots up to realMaxCount with empty paths
 * or null frames.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ttve.model.VEFrame
import com.ss.android.ugc.aweme.data.PlDataBean
import java.io.FileNotFoundException
import kotlin.math.roundToInt

internal object GreenScreenHelper {
    /**
     * Returns keys and paths as parallel lists. Example: realMaxCount 3, imgK "img", and items
     * mapped to 5 and 2 give paths [item2, item5, ""] and keys [img1, img2, img3]. With more items
     * than realMaxCount, rem is negative, the range is empty, and nothing is padded.
     */
    fun buildImageLists(leftImageItems: Map<ImageItem, Int>, plData: PlDataBean): Pair<List<String>, List<String>> {
        val imgKey = ArrayList<String>(); val imgName = ArrayList<String>()
        if (plData.realMaxCount > 1) {
            leftImageItems.entries.sortedBy { it.value }.forEachIndexed { i, entry ->
                imgName.add(entry.key.path); imgKey.add("${plData.imgK}${i + 1}")
            }
            val rem = plData.realMaxCount - imgName.size
            // Empty slots continue the key numbering after the filled ones
            val filled = imgName.size
            for (i in 1..rem) { imgName.add(""); imgKey.add("${plData.imgK}${i + filled}") }
        } else {
            // A single slot uses the bare imgK as the key for every entry and for the padding.
            leftImageItems.entries.sortedBy { it.value }.forEach { entry ->
                imgName.add(entry.key.path); imgKey.add(plData.imgK.toString())
            }
            val rem = plData.realMaxCount - imgName.size
            for (i in 1..rem) { imgName.add(""); imgKey.add(plData.imgK.toString()) }
        }
        return Pair(imgKey, imgName)
    }

    /**
     * Unlike buildImageLists, the keys are always realMaxCount numbered entries, or one bare key
     * ("" when imgK is null), however many images there are. Frames follow the sort order, an
     * image that fails to decode stays null in its place, and the tail is padded with null.
     */
    suspend fun generateFrames(context: Context, leftImageItems: Map<ImageItem, Int>, plData: PlDataBean): Pair<List<String>, List<VEFrame?>> {
        val imgKey = ArrayList<String>()
        if (plData.realMaxCount > 1) {
            for (i in 1..plData.realMaxCount) imgKey.add("${plData.imgK}$i")
        } else imgKey.add(plData.imgK ?: "")
        val frames = ArrayList<VEFrame?>()
        leftImageItems.entries.sortedBy { it.value }.forEach { entry -> frames.add(genVeFrame(context, plData, entry.key)) }
        val rem = plData.realMaxCount - frames.size
        for (i in 0 until rem) frames.add(null)
        return Pair(imgKey, frames)
    }

    /**
     * Returns null, after logging, when the path does not exist or decoding yields no bitmap.
     */
    suspend fun genVeFrame(context: Context, plData: PlDataBean, imageItem: ImageItem): VEFrame? {
        val dHeight = plData.defaultHeight; val dWidth = plData.defaultWidth
        val path = imageItem.path
        // Fit the image into the default size keeping its aspect ratio; fall back to 720x1280
        var resizePair: Pair<Int, Int>? = if (dHeight == -1 || dWidth == -1) null else {
            // Reads only the header dimensions, so the full image is not decoded just to size it.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            val wrapper = ContextWrapper(context)
            try {
                BitmapFactory.decodeStream(ContentResolverUtils.openInputStream(wrapper.contentResolver, UriProtector.parse(path)), null, options)
                val w = options.outWidth; val h = options.outHeight
                if (w > dWidth || h > dHeight) {
                    // The image is fitted to the width first, and if rounding still overflows a
                    // bound it is fitted to the height. Example: default 720x1280 and image
                    // 1080x2400 give 720x1600 at 0.667, which is too tall, so 1280/2400 gives
                    // 576x1280.
                    var scale = dWidth.toFloat() / w
                    if (Math.round(w * scale) > dWidth || Math.round(h * scale) > dHeight) scale = dHeight.toFloat() / h
                    Pair((w * scale).roundToInt(), (h * scale).roundToInt())
                } else null
            } catch (e: FileNotFoundException) { AppLogger.error("TTGreenScreenHelperV1", e.toString()); null }
        }
        // Unknown defaults, images already within bounds and unreadable URIs all end up here, so
        // each of them gets 720x1280 rather than its own size.
        resizePair = resizePair ?: Pair(720, 1280)
        AppLogger.info("TTGreenScreenHelperV1", "genVeFrame resizePair: W = ${resizePair.first} H = ${resizePair.second}")
        val frameBitmap: Bitmap? = if (FileUtils.exists(path)) {
            BitmapFrameDecoder.decode(path, resizePair.first, resizePair.second, ImageOrientation.fromPath(path), EffectMode.FREE_MODE)
        } else null
        if (frameBitmap != null) {
            // The frame is stamped with the current wall-clock time in milliseconds.
            return VEFrame.createBitmapFrame(frameBitmap, System.currentTimeMillis())
        }
        AppLogger.error("TTGreenScreenHelperV1", "genVeFrame failed")
        return null
    }
}
