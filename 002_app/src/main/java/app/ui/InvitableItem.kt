/*
 * Wraps a UserInvitee as a list row keyed by uid. Identity, equals and hashCode compare only the
 * uid, while areContentsTheSame compares the whole user, so a changed user with the same uid
 * counts as an update of the same row.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee

class InvitableItem(val user: UserInvitee, val inserted: Boolean, val listType: String) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean {
        return if (other is InvitableItem) {
            user.uid == other.user.uid
        } else {
            false
        }
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return if (other is InvitableItem) {
            other.user == user
        } else {
            false
        }
    }

    override fun getChangePayload(oth: ListItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        return user.uid.hashCode()
    }
    /**
     * inserted and listType play no part in equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is InvitableItem) {
            return false
        }
        return user.uid == other.user.uid
    }

    override fun toString(): String {
        return "InvitableItem(user=$user, inserted=$inserted, listType=$listType)"
    }
}
