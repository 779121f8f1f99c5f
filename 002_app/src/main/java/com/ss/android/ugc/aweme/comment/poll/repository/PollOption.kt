/*
 * One poll option as sent in a create request: its index and display text.
 */
package com.ss.android.ugc.aweme.comment.poll.repository

import common.JsonField

data class PollOption(
    @JsonField("index")
    @JvmField
    val index: Int? = null,
    @JsonField("text")
    @JvmField
    val text: String? = null
)
