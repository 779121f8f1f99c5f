package com.ss.android.ugc.aweme.veritas.veritas.api

import serialization.SerializedKey

/** An update of a verification session: a null id opens a new session. */
data class KYCSessionRequest(
    @field:SerializedKey("session_id") val sessionId: String?,
    @field:SerializedKey("step") val step: String?,
    @field:SerializedKey("status") val status: String?,
)

/** The server's state of a call: status code "0" is success. */
class UpdateSessionResponseState(
    @field:SerializedKey("status_code") @JvmField val statusCode: String?,
    @field:SerializedKey("status_message") @JvmField val statusMessage: String?,
)

class KYCSessionResponse(
    @field:SerializedKey("base_resp") @JvmField val baseResp: UpdateSessionResponseState?,
    @field:SerializedKey("session_id") val sessionId: String?,
) {
    fun isSuccessful() = baseResp?.statusCode == "0"
}

class UploadPhotoResponseState(
    @field:SerializedKey("status_code") @JvmField val statusCode: String?,
    @field:SerializedKey("status_message") @JvmField val statusMessage: String?,
)

/** The keys under which the server keeps the uploaded photos. */
class UploadPhotoResponse(
    @field:SerializedKey("base_resp") @JvmField val baseResp: UploadPhotoResponseState?,
    @field:SerializedKey("file_keys") val fileKeys: List<String>?,
) {
    fun isSuccessful() = baseResp?.statusCode == "0"
}
