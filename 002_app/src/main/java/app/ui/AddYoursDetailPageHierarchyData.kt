/*
 * Carries the values used to enter the add-yours detail page and compares them field by field.
 * Nullable fields hash to 0 when null. The avatar array is hashed and printed by content through
 * contentHashCode and contentToString, so two instances with equal avatars print the same.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.AddYoursAvatar
import com.ss.android.ugc.aweme.feed.model.Aweme

class AddYoursDetailPageHierarchyData(
    val enterFrom: String,
    val enterFromBeforeDetailPage: String?,
    val followStatus: Int?,
    val userAvatars: Array<AddYoursAvatar>?,
    val fromAweme: Aweme?,
    val fromQaSticker: Boolean
) : AddYoursDetailParams {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddYoursDetailPageHierarchyData) return false

        if (enterFrom != other.enterFrom) return false
        if (enterFromBeforeDetailPage != other.enterFromBeforeDetailPage) return false
        if (followStatus != other.followStatus) return false
        if (userAvatars != other.userAvatars) return false
        if (fromAweme != other.fromAweme) return false
        if (fromQaSticker != other.fromQaSticker) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: with every nullable field null and fromQaSticker false, each step only
        // multiplies by 31. The result is 28629151 * enterFrom.hashCode() + 1237, in wrapping Int
        // arithmetic.
        var result = enterFrom.hashCode()
        result = 31 * result + enterFromBeforeDetailPage.hashCode()
        result = 31 * result + followStatus.hashCode()
        result = 31 * result + userAvatars.contentHashCode()
        result = 31 * result + fromAweme.hashCode()
        result = 31 * result + fromQaSticker.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("AddYoursDetailPageHierarchyData(")
            append("enterFrom=$enterFrom, ")
            append("enterFromBeforeDetailPage=$enterFromBeforeDetailPage, ")
            append("followStatus=$followStatus, ")
            append("userAvatars=${userAvatars.contentToString()}, ")
            append("fromAweme=$fromAweme, ")
            append("fromQaSticker=$fromQaSticker")
            append(")")
        }
    }
}
