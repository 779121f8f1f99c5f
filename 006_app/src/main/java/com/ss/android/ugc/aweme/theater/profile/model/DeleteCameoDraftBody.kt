/*
 * The request body that identifies a cameo draft by draft_id and task_id. Both fields may be null.
 */
package com.ss.android.ugc.aweme.theater.profile.model

import app.ui.SerializedName

data class DeleteCameoDraftBody(
    @field:SerializedName("draft_id")
    val draftId: String?,
    @field:SerializedName("task_id")
    val taskId: String?
)
