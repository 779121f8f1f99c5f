/*
 * Event carrying one uid, which the matched-user processor removes from both user lists; equality
 * and hashing use only that uid.
 */
package app.ui

class BlockUserEvent2(val uid: String) : MatchedUserStateEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockUserEvent2) return false

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString(): String {
        return "BlockUserEvent(uid=$uid)"
    }
}
