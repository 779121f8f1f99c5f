/*
 * Holds one avatar click on a chat message as a value: the message, how the click came in, the
 * clicked view and the room owner ids. equals, hashCode and toString are all built over these same
 * five fields.
 */
package app.ui

import android.view.View

class AvatarClickEvent(
    override val message: ChatMessage,
    override val clickSource: ClickSource,
    val view: View,
    val roomOwnerUid: String,
    val roomSecOwnerId: String?
) : ClickEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AvatarClickEvent) {
            return false
        }
        val l = other
        if (message != l.message) {
            return false
        }
        // The click source is matched by reference, so two events compare equal only when they
        // hold the same ClickSource instance.
        if (clickSource !== l.clickSource) {
            return false
        }
        if (view != l.view) {
            return false
        }
        if (roomOwnerUid != l.roomOwnerUid) {
            return false
        }
        if (roomSecOwnerId != l.roomSecOwnerId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = 31
        // Folds the fields in declaration order, multiplying by 31 at each step; with every hash 1
        // and a null roomSecOwnerId this gives (((1*31+1)*31+1)*31+1)*31 = 954304.
        return (roomSecOwnerId
            ?.hashCode() ?: 0) + ((roomOwnerUid.hashCode() + (view
                .hashCode() + (clickSource.hashCode() + message.hashCode() * i) * i) * i) * i)
    }

    override fun toString(): String {
        return ("AvatarClick(message=" + message + ", clickSource=" + clickSource + ", view=" + view + ", roomOwnerUid=" + roomOwnerUid + ", roomSecOwnerId=" + roomSecOwnerId + ')')
    }
}
