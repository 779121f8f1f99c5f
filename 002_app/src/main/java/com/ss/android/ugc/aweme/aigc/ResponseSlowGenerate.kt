/*
 * Holds the server's reply to a slow-generate request: status code and message, task id and
 * remaining quotas. Equality, hashing and text form are written out by hand over those four
 * fields.
 */
package com.ss.android.ugc.aweme.aigc

import app.ui.BaseResponse
import app.ui.Exclude
import app.ui.SerializedName

class ResponseSlowGenerate(
    @Exclude
    @SerializedName("status_code")
    val status_code: Int,
    @SerializedName("status_msg")
    val status_msg: String?,
    @SerializedName("task_id")
    val taskId: String?,
    @SerializedName("remain_quotas")
    val remainQuota: List<Quota>?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseSlowGenerate) return false

        // Equality covers all four constructor fields, and remainQuota is compared as a list, so
        // element order matters.
        if (status_code != other.status_code) return false
        if (status_msg != other.status_msg) return false
        if (taskId != other.taskId) return false
        if (remainQuota != other.remainQuota) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status_code
        // Null fields add 0, so they still fold into the result with the usual 31 multiplier, in
        // the same order that equals checks them.
        result = 31 * result + (status_msg?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (remainQuota?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResponseSlowGenerate(status_code=$status_code, status_msg=$status_msg, taskId=$taskId, remainQuota=$remainQuota)"
    }
}
