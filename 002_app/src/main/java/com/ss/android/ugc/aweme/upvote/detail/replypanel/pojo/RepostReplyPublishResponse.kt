/*
 * Carries the reply returned for a publish request, read from the JSON "reply" key; it is nullable
 * and defaults to null.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.pojo

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct

data class RepostReplyPublishResponse(
  @JvmField
  @SerializedName("reply")
  val repostReply: RepostReplyStruct? = null,
) : BaseResponse()
