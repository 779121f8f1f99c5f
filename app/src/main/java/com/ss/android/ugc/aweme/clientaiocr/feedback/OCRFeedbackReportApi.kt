package com.ss.android.ugc.aweme.clientaiocr.feedback

import X._074B
import X._074W
import X._074j
import com.bytedance.retrofit2.RetrofitFactory
import com.google.gson.JsonObject

/** The bank card OCR feedback server's API. */
interface OCRFeedbackReportApi {
    @_074B("/pipo/bankcard_ocr/record/submit")
    suspend fun submit(@_074j("Authorization") token: String, @_074W request: SubmitBankcardOcrRecordRequest): JsonObject

    companion object {
        /** The API on the given report host; null when there is none. */
        fun payBankcardOcrService(apiKey: String): OCRFeedbackReportApi? =
            apiKey.takeIf { it.isNotBlank() }?.let { RetrofitFactory.create(it, OCRFeedbackReportApi::class.java) }
    }
}
