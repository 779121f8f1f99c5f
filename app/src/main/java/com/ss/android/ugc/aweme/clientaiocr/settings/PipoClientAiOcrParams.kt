/*
 * Groups optional tuning values for the OCR scan, nested under ocr_params in the parent settings.
 * Every field defaults to null, so a missing key gives null here instead of a working value.
 */
package com.ss.android.ugc.aweme.clientaiocr.settings

import serialization.SerializedKey

/**
 * Both bach params maps hold untyped values, so readers must cast each entry. The delay and
 * timeout values are in milliseconds, as their keys state. numConseqStable, embedSimThreshold and
 * the boolean switches have no fallback here, so each caller decides what null means.
 */
data class PipoClientAiOcrParams(
    @field:SerializedKey("qc_bach_params") val qcBachParams: HashMap<String, Any>? = null,
    @field:SerializedKey("fake_card_bach_params") val fakeCardBachParams: HashMap<String, Any>? = null,
    @field:SerializedKey("num_conseq_stable") val numConseqStable: Int? = null,
    @field:SerializedKey("enable_capture_auto_focus") val enableCaptureAutoFocus: Boolean? = null,
    @field:SerializedKey("enable_flashlight") val enableFlashlight: Boolean? = null,
    @field:SerializedKey("enable_scan_card_number_for_dark_mode") val enableScanCardNumberForDarkMode: Boolean? = null,
    @field:SerializedKey("enable_transparent_multi_side_scan") val enableTransparentMultiSideScan: Boolean? = null,
    @field:SerializedKey("enable_transparent_empty_card_number_capture") val enableTransparentEmptyCardNumberCapture: Boolean? = null,
    @field:SerializedKey("enable_multi_row_card_number_mask") val enableMultiRowCardNumberMask: Boolean? = null,
    @field:SerializedKey("enable_result_validation_error_hint") val enableResultValidationErrorHint: Boolean? = null,
    @field:SerializedKey("reverse_scan_delay_ms") val reverseScanDelayMillis: Long? = null,
    @field:SerializedKey("reverse_detection_timeout_ms") val reverseDetectionTimeoutMillis: Long? = null,
    @field:SerializedKey("embed_sim_threshold") val embedSimThreshold: Float? = null,
)
