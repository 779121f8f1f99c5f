/*
 * Holds one task's progress snapshot with a default for every field, and sorts it into outcomes
 * through three checks. isFinished combines isSuccess and isFailed, so a task counts as done on
 * either outcome.
 */
package com.ss.android.ugc.aweme.aigc.asynctask.models

import X.SerializedName

data class TaskProgressInfo(

    @SerializedName("task_id")
    val taskId: String = "",

    @SerializedName("index")
    val index: Int = 0,

    @SerializedName("overall_progress_percent")
    val overallProgressPercent: Int = 0,

    @SerializedName("status_code")
    val statusCode: Int? = null,

    @SerializedName("progress_infos")
    val progressInfos: String = "",

    @SerializedName("estimated_time_remaining_ms")
    val estimatedTimeRemainingMs: Long = 0L,

    @SerializedName("nle_draft")
    val nleDraft: String = "",

    @SerializedName("music_id")
    val musicId: String = "",

    @SerializedName("cover_thumb")
    val coverThumb: String = "",

    @SerializedName("title")
    val title: String = ""
){
    /**
     * A null status, 0 or REQUEST_PROCESSING_CODE is not a failure; for example, status 5 fails
     * but 10001 does not.
     */
    fun isFailed() : Boolean {
        val REQUEST_PROCESSING_CODE = 10001
        return (statusCode != null && statusCode != 0 && statusCode != REQUEST_PROCESSING_CODE)
    }

    /**
     * Status 0 with an empty nleDraft is neither success nor failure, so isFinished stays false
     * for it.
     */
    fun isSuccess() : Boolean {
        return statusCode == 0 && nleDraft.isNotEmpty()
    }

    fun isFinished() : Boolean {
        return isSuccess() || isFailed()
    }
}
