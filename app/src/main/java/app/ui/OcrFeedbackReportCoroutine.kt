/*
 * Sends a bank-card OCR feedback record to a remote service, then clears the captured feedback.
 * The request carries a fresh random UUID, the images as Base64 JPEG, and card, extra and detail
 * data serialized to JSON with the Gson instance in OcrFeedbackUtils. Any throwable from building
 * or sending the request is swallowed. The finally block clears feedbackInfo on every path, so
 * callers cannot reuse it after this returns.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Base64
import com.ss.android.ugc.aweme.clientaiocr.feedback.OCRFeedbackReportApi
import com.ss.android.ugc.aweme.clientaiocr.feedback.OcrFeedbackReporter
import com.ss.android.ugc.aweme.clientaiocr.feedback.OcrImageFile
import com.ss.android.ugc.aweme.clientaiocr.feedback.SubmitBankcardOcrRecordRequest
import java.io.ByteArrayOutputStream
import java.util.UUID

internal suspend fun OcrFeedbackReporter.submitFeedbackReport(
    apiKey: String,
    sessionToken: String?,
    feedbackInfo: OcrFeedbackInfo,
    feedbackDescription: String?,
    contact: String?,
    extraInfo: OcrExtraInfo
): Unit {
    TraceLogger.beginTrace("OcrFeedbackReporter@e95d.report\$1")
    try {
        // Failures of the report are ignored; the captured data is cleared in any case.
        try {
            // If the service lookup yields null, the safe call skips the submit and sends nothing,
            // but the finally block still clears the data.
            val api = OCRFeedbackReportApi.payBankcardOcrService(apiKey)
            // A null session token or description is sent as an empty string, and a blank contact
            // is sent as null.
            api?.submit(
                sessionToken ?: "",
                SubmitBankcardOcrRecordRequest(
                    UUID.randomUUID().toString(),
                    "CHECKOUT_BIND_CARD",
                    feedbackDescription ?: "",
                    contact?.takeIf { it.isNotBlank() },
                    feedbackInfo.images.map { image ->
                        // JPEG at quality 85, Base64 without line breaks
                        val stream = ByteArrayOutputStream()
                        // The Boolean result of compress is ignored, so whatever bytes reach the
                        // stream are encoded.
                        image.bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
                        OcrImageFile(
                            name = image.name,
                            base64Image = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP),
                            format = "jpeg"
                        )
                    },
                    OcrFeedbackUtils.gson.toJson(
                        OcrFeedbackUtils.toCardPayload(feedbackInfo.card)
                    ),
                    OcrFeedbackUtils.deviceId(),
                    OcrFeedbackUtils.gson.toJson(
                        OcrFeedbackUtils.toExtraPayload(
                            card = feedbackInfo.card,
                            extra = extraInfo,
                            detail = feedbackInfo.detail
                        )
                    ),
                    OcrFeedbackUtils.gson.toJson(feedbackInfo.extra)
                )
            )
        } catch (_: Throwable) {
        }
    } finally {
        // This runs after a successful submit, a skipped submit or a caught throwable alike.
        feedbackInfo.clear()
    }
    // The trace span is closed only after clear() has run, so it covers the encoding, the request
    // and the cleanup.
    TraceLogger.endTrace("OcrFeedbackReporter@e95d.report\$1")
}
