/*
 * Wraps a group member, its role and its online flag as a list row so that list diffing can match
 * rows by member uid and redraw only what changed. Identity, content and payload checks drive that
 * diff, while equals and hashCode compare all three fields.
 */
package app.ui

class GroupDetailMemberItem(
    val imMember: BaseMember,
    val role: Int,
    val isOnline: Boolean
) : ListItem2 {
    override fun areItemTheSame(other: ListItem2): Boolean {
        // A non-member item casts to null here, so its uid compares as null.
        return imMember.uid == (other as? GroupDetailMemberItem)?.imMember?.uid
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is GroupDetailMemberItem) {
            return false
        }
        // Only the online flag and the role count as content, so changes to other member fields do
        // not mark the row as changed.
        return isOnline == other.isOnline && role == other.role
    }

    override fun getChangePayload(other: ListItem2): Any? {
        if (other !is GroupDetailMemberItem) {
            return null
        }
        // Flags which field differs. For example, online going from false to true with the role
        // unchanged gives (true, false).
        return MemberChangePayload((isOnline != other.isOnline), (role != other.role))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupDetailMemberItem) return false

        if (imMember != other.imMember) return false
        if (role != other.role) return false
        if (isOnline != other.isOnline) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imMember.hashCode()
        result = 31 * result + role
        result = 31 * result + isOnline.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupDetailMemberItem(imMember=$imMember, role=$role, isOnline=$isOnline)"
    }
}
