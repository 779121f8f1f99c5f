/*
 * Immutable parameters for the playlist choose panel: entry source and method, the preselected
 * playlist ID, whether it was opened from publishing, and the video. Equality compares all five
 * fields, and hashCode combines the same five.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class PlaylistChoosePanelHierarchyData(
    val enterFrom: String,
    val enterMethod: String,
    val selectedPlaylistId: String?,
    val isFromPublish: Boolean,
    val aweme: Aweme?
) : AddYoursDetailParams {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistChoosePanelHierarchyData) return false

        if (enterFrom != other.enterFrom) return false
        if (enterMethod != other.enterMethod) return false
        if (isFromPublish != other.isFromPublish) return false
        if (selectedPlaylistId != other.selectedPlaylistId) return false
        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enterFrom.hashCode()
        result = 31 * result + enterMethod.hashCode()
        result = 31 * result + isFromPublish.hashCode()
        // The two nullable fields contribute 0 when null, so a missing ID and a missing video hash
        // alike.
        result = 31 * result + (selectedPlaylistId?.hashCode() ?: 0)
        result = 31 * result + (aweme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PlaylistChoosePanelHierarchyData(enterFrom=$enterFrom, enterMethod=$enterMethod, isFromPublish=$isFromPublish, selectedPlaylistId=$selectedPlaylistId, aweme=$aweme)"
}
