/*
 * Request body for cancelling a vote, naming the item, the poll and the option index.
 */
package com.ss.android.ugc.aweme.comment.poll.repository

import common.JsonField

data class CancelVoteRequest(
    @JsonField("item_id")
    @JvmField
    val itemId: String? = null,
    @JsonField("poll_id")
    @JvmField
    val pollId: String? = null,
    @JsonField("option_index")
    @JvmField
    val optionIndex: Int? = null
)
