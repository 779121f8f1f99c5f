/*
 * Serializes a single task_id field as a request body, empty by default.
 */
package com.ss.android.ugc.aweme.aigc.asynctask.net

import X.SerializedName

data class AIChatEditorTaskProgressBody(
    @SerializedName("task_id")
    val taskId: String = "",
)
