/*
 * Holds the client-side OCR settings, each field read from the key given in its SerializedKey
 * annotation, and nests a list of model items and an optional parameter block.
 */
package com.ss.android.ugc.aweme.clientaiocr.settings

import serialization.SerializedKey

/**
 * The fields are nullable, so callers must handle null even though defaults are given: flags off,
 * panel "pipo_kyc", forbiddenScore 6.0. modelList is non-null and starts empty.
 */
data class PipoClientAiOcrModel(
    @field:SerializedKey("enable_model") val enableModel: Boolean? = false,
    @field:SerializedKey("enable_preload") val enablePreload: Boolean? = false,
    @field:SerializedKey("hide_mask") val hideMask: Boolean? = false,
    @field:SerializedKey("panel") val panel: String? = "pipo_kyc",
    @field:SerializedKey("forbid_score") val forbiddenScore: Float? = 6.0f,
    @field:SerializedKey("models") val modelList: ArrayList<PipoClientAiOcrModelItem> = ArrayList(),
    @field:SerializedKey("ocr_params") val ocrParams: PipoClientAiOcrParams? = null,
    @field:SerializedKey("badcase_report_host") val ocrFeedbackReportHost: String? = null,
)
