/*
 * A serializable page of cameo drafts. It holds the draft list with has_more and cursor, a total
 * count, and separate counts for three draft kinds. The constructor defaults are false, zero and a
 * null list.
 */
package com.ss.android.ugc.aweme.theater.profile.model

import app.ui.SerializedName
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft
import java.io.Serializable

data class CameoDraftListData(
    @field:SerializedName("has_more")
    val hasMore: Boolean = false,
    @field:SerializedName("draft_list")
    val draftList: List<CameoDraft>? = null,
    @field:SerializedName("cursor")
    val cursor: Long = 0L,
    @field:SerializedName("total_count")
    val totalCount: Long = 0L,
    @field:SerializedName("ai_cast_draft_cnt")
    val aicastDraftCnt: Int = 0,
    @field:SerializedName("ai_remix_draft_cnt")
    val airemixDraftCnt: Int = 0,
    @field:SerializedName("ai_portrait_draft_cnt")
    val aiPortraitDraftCnt: Int = 0
) :Serializable
