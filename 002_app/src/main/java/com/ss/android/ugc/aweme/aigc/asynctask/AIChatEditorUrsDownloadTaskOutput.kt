/*
 * Holds the result of the URS download task: status, error code and message, the localized NLE
 * model path, and a string-to-string map of downloaded clips. The status, code and message go to
 * the AbsTaskOutput constructor with null and an empty string, and the overridden getters return
 * the values kept here. equals, hashCode and toString cover the same five fields.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.MapUtils2
import app.ui.SerializedName

class AIChatEditorUrsDownloadTaskOutput(
    val statusValue: String = "",

    val errorCodeValue: Int = 0,

    val errorMsgValue: String = "",

    @SerializedName("localized_nle_model_path")
    val localizedNleModelPath: String = "",

    @SerializedName("downloaded_clips")
    val downloadedClips: Map<String, String> = MapUtils2.emptyMap()
) : AbsTaskOutput(statusValue, errorCodeValue, errorMsgValue, null, "") {
    override fun getErrorCode(): Int {
        return errorCodeValue
    }

    override fun getErrorMsg(): String {
        return errorMsgValue
    }

    override fun getStatus(): String {
        return statusValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIChatEditorUrsDownloadTaskOutput) return false

        if (statusValue != other.statusValue) return false
        if (errorCodeValue != other.errorCodeValue) return false
        if (errorMsgValue != other.errorMsgValue) return false
        if (localizedNleModelPath != other.localizedNleModelPath) return false
        // Map equality compares entries, not insertion order. Two outputs holding the same clips
        // added in different orders are equal and, under the Map hashCode contract, hash alike.
        if (downloadedClips != other.downloadedClips) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusValue.hashCode()
        // Three fields follow errorCodeValue, so a difference of 1 in the error code shifts the
        // hash by 31^3 = 29791.
        result = 31 * result + errorCodeValue
        result = 31 * result + errorMsgValue.hashCode()
        result = 31 * result + localizedNleModelPath.hashCode()
        result = 31 * result + downloadedClips.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIChatEditorUrsDownloadTaskOutput(status=$statusValue, errorCode=$errorCodeValue, errorMsg=$errorMsgValue, localizedNleModelPath=$localizedNleModelPath, downloadedClips=$downloadedClips)"
    }
}
