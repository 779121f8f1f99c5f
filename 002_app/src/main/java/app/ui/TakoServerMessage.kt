/*
 * A chat list item wrapping one bot message together with an optional reference, display flags and
 * retry configuration. Its list id is the message uuid. Equality and hashing cover all four
 * constructor properties plus the mutable `bubbleLayoutStyle`, but not `messageTopMargin`.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import unnamed.ItemRef
import unnamed.ReplyCallback

/**
 * Represent a single message sent from AI BOT, "server" as AI BOT.
 */
class TakoServerMessage(
    val commonInfo: ItemRef? = null,
    val extraInfo: TakoExtraInfo = TakoExtraInfo(),
    val message: Message,
    val retryMessageConfig: ReplyCallback? = null
) : ChatItem2 {

    /**
     * Mutable yet part of equals and `hashCode`, so changing it alters the item's hash.
     */
    var bubbleLayoutStyle: Int = 0

    /**
     * Excluded from equality, so a margin change alone does not make two items differ.
     */
    override var messageTopMargin: Int = ScreenMetrics.defaultTopMargin()

    /**
     * Two unequal instances for the same message share this id.
     */
    override fun retrieveIncrementalId(): String = message.uuid

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TakoServerMessage) return false

        if (commonInfo != other.commonInfo) return false
        if (extraInfo != other.extraInfo) return false
        if (message != other.message) return false
        if (bubbleLayoutStyle != other.bubbleLayoutStyle) return false
        if (retryMessageConfig != other.retryMessageConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commonInfo?.hashCode() ?: 0
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + bubbleLayoutStyle
        result = 31 * result + (retryMessageConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("ServerMessage(")
        append("commonInfo=").append(commonInfo).append(", ")
        append("extraInfo=").append(extraInfo).append(", ")
        append("message=").append(message).append(", ")
        append("bubbleLayoutStyle=").append(bubbleLayoutStyle).append(", ")
        append("retryMessageConfig=").append(retryMessageConfig)
        append(")")
    }
}
