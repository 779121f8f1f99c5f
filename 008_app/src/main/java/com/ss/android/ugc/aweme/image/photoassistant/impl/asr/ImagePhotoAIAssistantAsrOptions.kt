/*
 * Holds the connection, credential and timing settings for a speech-recognition session. The
 * settings serialize under the snake_case keys given by `SerializedName`. The class also builds
 * the JSON request parameters that go with a recognition request.
 */
package com.ss.android.ugc.aweme.image.photoassistant.impl.asr

import app.ui.SerializedName
import helpers.ViewUtils
import java.io.Serializable
import org.json.JSONObject

/**
 * Defaults: connect timeout 3,000 ms, receive timeout and maximum recording length 300,000 ms each
 * (five minutes), final-text wait 1,000 ms, and the model name "bigmodel".
 */
public data class ImagePhotoAIAssistantAsrOptions(
    @JvmField
    @SerializedName("app_id")
    public val appId: String = "",
    @JvmField
    @SerializedName("app_key")
    public val appKey: String = "",
    @JvmField
    @SerializedName("app_token")
    public val appToken: String = "",
    @JvmField
    @SerializedName("resource_id")
    public val resourceId: String = "",
    @JvmField
    @SerializedName("address")
    public val address: String = "",
    @JvmField
    @SerializedName("uri")
    public val uri: String = "",
    @JvmField
    @SerializedName("model_name")
    public val modelName: String = "bigmodel",
    @JvmField
    @SerializedName("connect_timeout_ms")
    public val connectTimeoutMs: Int = 3_000,
    @JvmField
    @SerializedName("receive_timeout_ms")
    public val receiveTimeoutMs: Int = 300_000,
    @JvmField
    @SerializedName("max_recording_duration_ms")
    public val maxRecordingDurationMs: Int = 300_000,
    @JvmField
    @SerializedName("final_text_wait_timeout_ms")
    public val finalTextWaitTimeoutMs: Int = 1_000,
) : Serializable {
    /**
     * Only `modelName` comes from this object; ITN, punctuation, DDC, automatic language and the
     * "full" result type are always switched on. Any exception while building or converting the
     * JSON yields an empty string rather than propagating.
     */
    public fun asrRequestParamsJSONString(): String = runCatching {
        val json = JSONObject()
            .put("model_name", modelName)
            .put("enable_itn", true)
            .put("enable_punc", true)
            .put("enable_ddc", true)
            .put("result_type", "full")
            .put("enable_auto_lang", true)
        ViewUtils.toJsonString(json)
    }.getOrDefault("")
}
