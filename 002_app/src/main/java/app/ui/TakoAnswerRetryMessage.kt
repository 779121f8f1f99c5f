/*
 * A system tip list item shown when an answer fails. It carries the failed message and two string
 * resources, one for plain text and one for interactive text. Its `msgType` is fixed at -2000, and
 * each instance takes a fresh number from `IdGenerator`, which also serves as its list id.
 * Equality and hashing cover `msgType`, message and both resource ids, but not `incrementalId` or
 * the mutable top margin. So two tips for the same message compare equal while carrying different
 * ids.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

/**
 * 回答出错时的提示文本
 *
 * @param message 回答出错时的消息体
 */
class TakoAnswerRetryMessage(
    val message: Message?,
    @StringRes val plainTextResourceId: Int,
    @StringRes val interactiveTextResourceId: Int,
) : SystemTipItem {

    override val msgType: Int? = -2000
    val incrementalId: Int = IdGenerator.generate()
    override var messageTopMargin: Int = ScreenMetrics.defaultTopMargin()

    override fun retrieveIncrementalId(): String = incrementalId.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TakoAnswerRetryMessage) return false

        if (msgType != other.msgType) return false
        if (message != other.message) return false
        if (plainTextResourceId != other.plainTextResourceId) return false
        if (interactiveTextResourceId != other.interactiveTextResourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = msgType?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + plainTextResourceId
        result = 31 * result + interactiveTextResourceId
        return result
    }

    override fun toString(): String = buildString {
        append("TakoAnswerRetryMessage(")
        append("msgType=").append(msgType).append(", ")
        append("message=").append(message).append(", ")
        append("plaintTextResourceId=").append(plainTextResourceId).append(", ")
        append("interativeTextResourceId=").append(interactiveTextResourceId)
        append(")")
    }
}
