/*
 * Holds one page of repost replies parsed from a response: the JSON "comments" array maps to
 * replies, alongside the next_cursor, has_more and total fields, and total is the only nullable
 * one.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.pojo

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct

data class RepostReplyListResponse(
    @JvmField
    @SerializedName("comments")
    val replies: List<RepostReplyStruct> = emptyList(),
    @JvmField
    @SerializedName("next_cursor")
    val nextCursor: Long = 0,
    @JvmField
    @SerializedName("has_more")
    val hasMore: Boolean = false,
    @JvmField
    @SerializedName("total")
    val total: Long? = null,
) : BaseResponse()
