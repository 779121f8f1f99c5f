/*
 * Request body for creating a poll on an item, with title, option list and expiry time.
 */
package com.ss.android.ugc.aweme.comment.poll.repository

import common.JsonField

data class CreatePollRequest(
    @JsonField("item_id")
    @JvmField
    val itemId: String? = null,
    @JsonField("title")
    @JvmField
    val title: String? = null,
    @JsonField("poll_option_list")
    @JvmField
    val pollOptionList: List<PollOption>? = null,
    @JsonField("expire_time")
    @JvmField
    val expireTime: Long? = null
)
