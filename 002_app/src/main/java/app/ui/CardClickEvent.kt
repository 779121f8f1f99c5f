/*
 * Holds one click on a shared live card as a value object. Besides the message, click source and
 * view, it carries the room, the sender, the parsed live content, the session and several
 * analytics strings. equals, hashCode and toString each walk all thirteen fields in the same
 * order, so two events that compare equal always hash alike.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent

class CardClickEvent(
    override val message: ChatMessage,
    override val clickSource: ClickSource,
    val view: View,
    val roomId: String?,
    val messageSender: String,
    val shareLiveContent: ShareLiveContent?,
    val sessionInfo: SessionInfo,
    val currentPlayerTag: String?,
    val chatMessageFromUid: String?,
    val chatMessageGuestInviteType: String?,
    val chatGroupOwnerUid: String?,
    val chatGroupUserNum: String?,
    val chatMessageClickReason: String?
) : ClickEvent {
    /**
     * Compares field by field and returns at the first difference; nullable fields match when both
     * are null, and each object field relies on its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CardClickEvent) {
            return false
        }
        val l = other
        if (message != l.message) {
            return false
        }
        // Reference comparison: a different ClickSource instance makes the events unequal, even if
        // it would be equal by value.
        if (clickSource !== l.clickSource) {
            return false
        }
        if (view != l.view) {
            return false
        }
        if (roomId != l.roomId) {
            return false
        }
        if (messageSender != l.messageSender) {
            return false
        }
        if (shareLiveContent != l.shareLiveContent) {
            return false
        }
        if (sessionInfo != l.sessionInfo) {
            return false
        }
        if (currentPlayerTag != l.currentPlayerTag) {
            return false
        }
        if (chatMessageFromUid != l.chatMessageFromUid) {
            return false
        }
        if (chatMessageGuestInviteType != l.chatMessageGuestInviteType) {
            return false
        }
        if (chatGroupOwnerUid != l.chatGroupOwnerUid) {
            return false
        }
        if (chatGroupUserNum != l.chatGroupUserNum) {
            return false
        }
        if (chatMessageClickReason != l.chatMessageClickReason) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = 31
        // The running total is multiplied by 31 before each next field's hash is added, and null
        // fields add 0. Int overflow simply wraps, which does not matter for a hash. For message
        // hash 1 and clickSource hash 2 the first step is 1*31+2 = 33.
        return ((((((((((((message.hashCode() * i + clickSource.hashCode()) * i +
                view.hashCode()) * i + (roomId?.hashCode() ?: 0)) * i +
                messageSender.hashCode()) * i + (shareLiveContent?.hashCode() ?: 0)) * i +
                sessionInfo.hashCode()) * i + (currentPlayerTag?.hashCode() ?: 0)) * i +
                (chatMessageFromUid?.hashCode() ?: 0)) * i +
                (chatMessageGuestInviteType?.hashCode() ?: 0)) * i +
                (chatGroupOwnerUid?.hashCode() ?: 0)) * i +
                (chatGroupUserNum?.hashCode() ?: 0)) * i +
                (chatMessageClickReason?.hashCode() ?: 0))
    }

    override fun toString(): String {
        // The prefix is CardClick rather than the class name, so log lines show this shorter
        // label.
        return "CardClick(message=" + message + ", clickSource=" + clickSource + ", view=" + view + ", roomId=" + roomId + ", messageSender=" + messageSender + ", shareLiveContent=" + shareLiveContent + ", sessionInfo=" + sessionInfo + ", currentPlayerTag=" + currentPlayerTag + ", chatMessageFromUid=" + chatMessageFromUid + ", chatMessageGuestInviteType=" + chatMessageGuestInviteType + ", chatGroupOwnerUid=" + chatGroupOwnerUid + ", chatGroupUserNum=" + chatGroupUserNum + ", chatMessageClickReason=" + chatMessageClickReason + ")"
    }
}
