package app.ui

import android.graphics.Bitmap
import com.bytedance.byted_bach_sdk.buffer.BachAlgorithmOutput
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/** The card camera's look: dark, or transparent over the page. */
enum class Theme { DARK, TRANSPARENT }

/** One camera frame as the OCR engine read it. Crop values are ratios of the frame, as text. */
class CaptureFrame(
    val index: Int,
    val numberText: String,
    val expiryText: String,
    val nameText: String,
    val cropXText: String,
    val cropYText: String,
    val cropWText: String,
    val cropHText: String,
    val detectedBitmap: Bitmap?,
    val corners: FloatArray?,
    val isValid: Boolean,
    val passedQc: Boolean,
    val lowLight: Boolean,
    val timestamp: Long,
    val labelA: String?,
    val labelB: String?,
    val confidence: Float,
    val score: Int,
    val cardCoordStr: String,
) {
    /** A card was found and passed quality control; strictly, all four of its corners were found too. */
    fun passes(strict: Boolean) = isValid && passedQc && (!strict || isCardComplete())

    fun isCardComplete() = corners != null && corners.size >= 8

    fun release() {
        detectedBitmap?.takeIf { !it.isRecycled }?.recycle()
    }

    companion object {
        fun formatTime(timestamp: Long): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(timestamp))
    }
}

/** The OCR engine's outputs for one frame, made into a [CaptureFrame]. */
object FrameAnalyzer {
    /** With [runEdge], the locked card [coords] stand for the corners that the engine found. */
    fun analyze(bitmap: Bitmap?, algoOutput: BachAlgorithmOutput?, runEdge: Boolean, coords: FloatArray?): CaptureFrame {
        fun text(name: String) = algoOutput?.get(name)?.toString() ?: ""
        fun flag(name: String) = algoOutput?.get(name) == true
        fun number(name: String) = algoOutput?.get(name) as? Number
        val found = (algoOutput?.get("corners") as? List<*>)?.mapNotNull { (it as? Number)?.toFloat() }?.toFloatArray()
        return CaptureFrame(
            index = number("frame_index")?.toInt() ?: 0,
            numberText = text("card_number"),
            expiryText = text("expiry_date"),
            nameText = text("holder_name"),
            cropXText = text("crop_x"),
            cropYText = text("crop_y"),
            cropWText = text("crop_w"),
            cropHText = text("crop_h"),
            detectedBitmap = bitmap,
            corners = if (runEdge && coords != null) coords.copyOf() else found,
            isValid = flag("isValid"),
            passedQc = flag("passQC"),
            lowLight = flag("low_light"),
            timestamp = System.currentTimeMillis(),
            labelA = algoOutput?.get("label_a")?.toString(),
            labelB = algoOutput?.get("label_b")?.toString(),
            confidence = number("confidence")?.toFloat() ?: 0F,
            score = number("score")?.toInt() ?: 0,
            cardCoordStr = text("cardCoordStr"),
        )
    }
}

/** What the camera page tells the user: whether to show the quality hint and the card frame, and the message. */
data class GuideResult(val qualityGuide: Boolean, val cardGuide: Boolean, val feedback: String)

class FrameOutput(val result: GuideResult)

/** A captured card: what was read, the frame it came from and the card's picture. */
class CaptureResult(
    val numberText: String,
    val expiryText: String,
    val nameText: String,
    val cropXText: String,
    val cropYText: String,
    val thumbnailBitmap: Bitmap?,
    val frameIndex: Int,
    val bestFrameIndex: Int,
    val capturedBitmap: Bitmap?,
    val cornerPoints: FloatArray?,
    val isValid: Boolean,
    val passedQc: Boolean,
    val lowLight: Boolean,
    val timestamp: Long,
    val labelA: String?,
    val labelB: String?,
    val confidence: Float,
    val score: Int,
    val cardCoordStr: String?,
)

/** The bank card OCR model: its resource id, the name it runs under, and its graph node. */
data class BankOcrModel(val modelName: String, val runModeName: String, val nodeName: String)

/** The part of a bitmap that ratios (as text) of its width and height mark, or null when they don't. */
object BitmapCropper {
    fun crop(bitmap: Bitmap?, widthRatio: String, leftRatio: String, heightRatio: String, topRatio: String): Bitmap? {
        if (bitmap == null) return null
        val w = widthRatio.toFloatOrNull() ?: return null
        val x = leftRatio.toFloatOrNull() ?: return null
        val h = heightRatio.toFloatOrNull() ?: return null
        val y = topRatio.toFloatOrNull() ?: return null
        val left = (x * bitmap.width).toInt().coerceIn(0, bitmap.width)
        val top = (y * bitmap.height).toInt().coerceIn(0, bitmap.height)
        val width = (w * bitmap.width).toInt().coerceAtMost(bitmap.width - left)
        val height = (h * bitmap.height).toInt().coerceAtMost(bitmap.height - top)
        return if (width <= 0 || height <= 0) null else Bitmap.createBitmap(bitmap, left, top, width, height)
    }
}

object TextValidator {
    fun isValid(text: String) = text.isNotBlank()
}

/** The OCR models that have been downloaded: the name each runs under, by resource id. */
object ModelNotifier {
    val readyModels = ConcurrentHashMap<String, String>()
}

object ModelNameResolver {
    fun resolveModelName(notifier: ModelNotifier, modelId: String): String? = notifier.readyModels[modelId]
}

fun logCaptureEvent(event: String) = EventFactory4.get("client_ai_ocr").logEvent(event, emptyMap())
