/*
 * Holds a summary of one message, with a default for every field so it can be built empty.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

data class MessageSnapshot(
    val text: String = "",
    val name: String = "",
    val count: Int? = 0,
    val message: Message? = null,
    val timestamp: Long? = null
)
