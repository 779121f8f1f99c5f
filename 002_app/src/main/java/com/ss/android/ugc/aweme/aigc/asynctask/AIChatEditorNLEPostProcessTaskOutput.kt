/*
 * Holds the result of an NLE post-process task: a status, an error code and message, and the cover
 * path, prebuilt edit model path and music id it produced. The status, code and message go to the
 * AbsTaskOutput constructor, along with null and an empty string for its last two arguments. They
 * are also kept in fields here, which the overridden getters return. equals, hashCode and toString
 * each cover the same six fields.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.SerializedName

class AIChatEditorNLEPostProcessTaskOutput(
    val statusValue: String = "",

    val errorCodeValue: Int = 0,

    val errorMsgValue: String = "",

    @SerializedName("cover_path")
    val coverPath: String = "",

    @SerializedName("prebuilt_edit_model_path")
    val prebuiltEditModelPath: String = "",

    @SerializedName("music_id")
    val musicId: String = "",
) : AbsTaskOutput(statusValue, errorCodeValue, errorMsgValue, null, "") {
    /**
     * The three getters return the constructor values kept in this class, so code calling them
     * through the base type sees these fields.
     */
    override fun getErrorCode(): Int {
        return errorCodeValue
    }

    override fun getErrorMsg(): String {
        return errorMsgValue
    }

    override fun getStatus(): String {
        return statusValue
    }

    /**
     * Only fields declared in this class are compared, one by one in declaration order. The same
     * six feed hashCode, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIChatEditorNLEPostProcessTaskOutput) return false

        if (statusValue != other.statusValue) return false
        if (errorCodeValue != other.errorCodeValue) return false
        if (errorMsgValue != other.errorMsgValue) return false
        if (coverPath != other.coverPath) return false
        if (prebuiltEditModelPath != other.prebuiltEditModelPath) return false
        if (musicId != other.musicId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusValue.hashCode()
        // errorCodeValue is added as its raw Int, and four fields follow it. Two outputs that
        // differ only by 1 in error code therefore differ in hash by 31^4 = 923521, wrapping on
        // Int overflow.
        result = 31 * result + errorCodeValue
        result = 31 * result + errorMsgValue.hashCode()
        result = 31 * result + coverPath.hashCode()
        result = 31 * result + prebuiltEditModelPath.hashCode()
        result = 31 * result + musicId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIChatEditorNLEPostProcessTaskOutput(status=$statusValue, errorCode=$errorCodeValue, errorMsg=$errorMsgValue, coverPath=$coverPath, prebuiltEditModelPath=$prebuiltEditModelPath, musicId=$musicId)"
    }
}
