/*
 * Wraps one profile viewer for a diffing list. Identity is the viewer's user uid. Content equality
 * also compares the follow status and the set of unwatched entries, while sectionType and the
 * other viewer fields are ignored.
 */
package app.ui

import com.ss.android.ugc.profile.business.ci.viewer.api.ProfileViewerInfo
import java.util.Objects

data class ProfileViewerItem(
    val viewer: ProfileViewerInfo,
    val unwatchedList: List<String>?,
    val followStatus: Int?,
    val sectionType: Int
) : ListItem2 {
    /**
     * No partial payload is offered, so a changed item is rebound in full.
     */
    override fun getChangePayload(listItem2: ListItem2): Any? {
        return null
    }

    override fun hashCode(): Int {
        // Hashing only the uid stays consistent with equals, since equal items always share a uid.
        return Objects.hash(viewer.user.uid)
    }

    override fun areContentsTheSame(listItem2: ListItem2): Boolean {
        // Content sameness is the custom equals below, not a field-by-field data class comparison.
        return this == listItem2
    }

    override fun areItemTheSame(listItem2: ListItem2): Boolean {
        return if (listItem2 !is ProfileViewerItem) {
            false
        } else {
            this.viewer.user.uid == listItem2.viewer.user.uid
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ProfileViewerItem) {
            return false
        }
        val uid = this.viewer.user.uid
        val otherUid = other.viewer.user.uid
        if (uid != otherUid) {
            return false
        }
        if (this.followStatus != other.followStatus) {
            return false
        }
        // Unwatched lists are compared as sets, ignoring order and duplicates
        val list = this.unwatchedList
        // A null list stays null while an empty list becomes an empty set, so the two are not
        // equal. Example: ["a","b","a"] equals ["b","a"].
        val unwatchedSet = if (list != null) list.toSet() else null
        val otherList = other.unwatchedList
        val otherUnwatchedSet = if (otherList != null) otherList.toSet() else null
        return unwatchedSet == otherUnwatchedSet
    }

    override fun toString(): String {
        return "ProfileViewerItem(viewer=" + this.viewer +
            ", unwatchedList=" + this.unwatchedList +
            ", followStatus=" + this.followStatus +
            ", sectionType=" + this.sectionType + ')'
    }
}
