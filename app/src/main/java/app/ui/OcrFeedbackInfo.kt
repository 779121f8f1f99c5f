package app.ui

import android.graphics.Bitmap
import android.provider.Settings
import com.google.gson.Gson
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** A captured card image that a feedback report carries. */
class OcrFeedbackImage(val name: String, val bitmap: Bitmap)

/**
 * What a bank card scan gave, kept for a feedback report until it is sent: the images, the card read,
 * the session's details and the quality parameters it ran with.
 */
class OcrFeedbackInfo {
    val images = ArrayList<OcrFeedbackImage>()
    var card: CaptureResult? = null
    val detail = HashMap<String, Any?>()
    val extra = HashMap<String, Any?>()

    fun record(result: CaptureResult, session: OcrCaptureSession) {
        clear()
        card = result
        result.thumbnailBitmap?.let { images.add(OcrFeedbackImage("card", it)) }
        result.capturedBitmap?.let { images.add(OcrFeedbackImage("card_number", it)) }
        detail["frame_count"] = session.frameIndex
        detail["first_valid_frame"] = session.firstValidFrame
        detail["time_to_first_valid_ms"] = session.timeToFirstValidMs
        detail["model_pass_frame"] = session.modelPassFrame
        detail["model_pass_time_ms"] = session.modelPassTimeMs
        extra.putAll(session.buildQcParams())
    }

    fun clear() {
        images.clear()
        card = null
        detail.clear()
        extra.clear()
    }
}

/** Where the scan was started from, and for whom. */
data class OcrExtraInfo(val enterFrom: String?, val merchantUserId: String?, val nonce: String?)

/** The JSON parts of a feedback report. */
object OcrFeedbackUtils {
    val gson = Gson()

    fun toCardPayload(card: CaptureResult?): Map<String, Any?> =
        mapOf("card_number" to card?.numberText, "expiry" to card?.expiryText, "name" to card?.nameText)

    fun deviceId(): String = pluggableSpi(IAppContextManagerService::class.java)?.applicationContext
        ?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }.orEmpty()

    fun toExtraPayload(card: CaptureResult?, extra: OcrExtraInfo, detail: Map<String, Any?>): Map<String, Any?> =
        HashMap(detail).apply {
            put("enter_from", extra.enterFrom)
            put("merchant_user_id", extra.merchantUserId)
            put("nonce", extra.nonce)
            put("is_valid", card?.isValid)
            put("pass_qc", card?.passedQc)
            put("low_light", card?.lowLight)
            put("confidence", card?.confidence)
            put("score", card?.score)
        }
}
