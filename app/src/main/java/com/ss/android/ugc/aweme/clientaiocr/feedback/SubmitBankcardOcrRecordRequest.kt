package com.ss.android.ugc.aweme.clientaiocr.feedback

import serialization.SerializedKey

/** A bank card scan reported as wrong; the card, extra and client fields are JSON text. */
data class SubmitBankcardOcrRecordRequest(
    @field:SerializedKey("request_id") val requestId: String,
    @field:SerializedKey("scene") val scene: String,
    @field:SerializedKey("description") val description: String,
    @field:SerializedKey("contact") val contact: String?,
    @field:SerializedKey("images") val images: List<OcrImageFile>,
    @field:SerializedKey("card_info") val cardInfo: String,
    @field:SerializedKey("device_id") val deviceId: String,
    @field:SerializedKey("extra_info") val extraInfo: String,
    @field:SerializedKey("client_extra") val clientExtra: String,
)

/** An image of the report, Base64-encoded. */
data class OcrImageFile(
    @field:SerializedKey("name") val name: String,
    @field:SerializedKey("base64_image") val base64Image: String,
    @field:SerializedKey("format") val format: String,
)
