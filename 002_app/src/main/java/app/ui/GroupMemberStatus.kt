/*
 * Pairs a member uid with a status count; two instances are equal only when both fields match.
 */
package app.ui

class GroupMemberStatus(val uid: String, val statusCount: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupMemberStatus) return false
        return uid == other.uid && statusCount == other.statusCount
    }
}
