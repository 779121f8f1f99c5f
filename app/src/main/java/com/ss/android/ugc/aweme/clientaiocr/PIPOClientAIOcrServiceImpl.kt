package com.ss.android.ugc.aweme.clientaiocr

import app.ui.AiOcrSettings
import app.ui.OcrCaptureSession
import com.ss.android.ugc.aweme.clientaiocr.feedback.OcrFeedbackReporter
import com.ss.android.ugc.aweme.pipo.ccdc.internal.IPIPOClientAIOcrServiceV2

class PIPOClientAIOcrServiceImpl : IPIPOClientAIOcrServiceV2 {
    /** Keeps the scan's capture and sends it when the user reports it as wrong. */
    val feedbackReporter = OcrFeedbackReporter()

    /** Usable when the settings switch the model on and name a bank card OCR model and its node. */
    override fun isAvailable(): Boolean =
        AiOcrSettings.settings().enableModel == true && OcrCaptureSession.resolveBankOcrModel() != null
}
