/*
 * Request body for deleting a poll, identified by poll id and item id.
 */
package com.ss.android.ugc.aweme.comment.poll.repository

import common.JsonField

data class DeletePollRequest(
    @JsonField("poll_id")
    @JvmField
    val pollId: String? = null,
    @JsonField("item_id")
    @JvmField
    val itemId: String? = null
)
