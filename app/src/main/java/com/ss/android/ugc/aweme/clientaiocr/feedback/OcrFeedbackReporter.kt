package com.ss.android.ugc.aweme.clientaiocr.feedback

import app.ui.AiOcrSettings
import app.ui.OcrExtraInfo
import app.ui.OcrFeedbackInfo
import app.ui.submitFeedbackReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reports a bank card scan that went wrong: the last capture's images and readings, with the user's
 * words, to the report host that the OCR settings name.
 */
class OcrFeedbackReporter {
    val feedbackInfo = OcrFeedbackInfo()

    fun report(sessionToken: String?, description: String?, contact: String?, extraInfo: OcrExtraInfo): Job =
        CoroutineScope(Dispatchers.IO).launch {
            submitFeedbackReport(AiOcrSettings.settings().ocrFeedbackReportHost.orEmpty(), sessionToken, feedbackInfo, description, contact, extraInfo)
        }
}
