/*
 * Holds the result of the persist-NLE task: status, error code and message, plus the saved NLE
 * model path and a list of asset reference ids. Status, code and message go to the AbsTaskOutput
 * constructor with null and an empty string, and are also kept in fields that the overridden
 * getters return. equals, hashCode and toString use the same five fields.
 */
package com.ss.android.ugc.aweme.aigc.asynctask

import app.ui.EmptyList
import app.ui.SerializedName

class AIChatEditorPersistTaskNleTaskOutput(
    val statusValue: String = "",

    val errorCodeValue: Int = 0,

    val errorMsgValue: String = "",

    @SerializedName("nle_model_path")
    val nleModelPath: String = "",

    @SerializedName("asset_ref_ids")
    val assetRefIds: List<String> = EmptyList,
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
        if (other !is AIChatEditorPersistTaskNleTaskOutput) return false

        if (statusValue != other.statusValue) return false
        if (errorCodeValue != other.errorCodeValue) return false
        if (errorMsgValue != other.errorMsgValue) return false
        if (nleModelPath != other.nleModelPath) return false
        // List equality checks size, order and each element, so the same ids in a different order
        // make two outputs unequal.
        if (assetRefIds != other.assetRefIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusValue.hashCode()
        // Three fields follow errorCodeValue, so a change of 1 in the code moves the hash by 31^3
        // = 29791.
        result = 31 * result + errorCodeValue
        result = 31 * result + errorMsgValue.hashCode()
        result = 31 * result + nleModelPath.hashCode()
        result = 31 * result + assetRefIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIChatEditorPersistTaskNleTaskOutput(status=$statusValue, errorCode=$errorCodeValue, errorMsg=$errorMsgValue, nleModelPath=$nleModelPath, assetRefIds=$assetRefIds)"
    }
}
