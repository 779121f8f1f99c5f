/*
 * Reply to a message-read call naming the conversation, an optional sub-conversation and the
 * message read, on top of a base response fixed at null, 0 and an empty string.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

data class TakoMessageReadResponse(
    @SerializedName("conversation_id") val conversationId: String = "",
    @SerializedName("sub_conv_id") val subConversationId: String? = null,
    @SerializedName("msg_seq_id") val msgSeqId: Long = 0,
    @SerializedName("msg_id") val msgId: String = ""
) : TakoBaseResponse(null, 0, "")
