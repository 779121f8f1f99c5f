/*
 * Describes one row of the repost panel list, with the reposter's user id as its identity.
 * Identity, content and equality each compare a wider set of fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import webcast.api.room.WebcastRoomRepostRepostersResponse.Reposter
import java.util.Objects

data class RepostPanelListItem(
        val aweme: Aweme?,
        val reposter: Reposter?,
        val room: LiveRoomStruct?,
        val onRepostNoteShow: () -> Unit,
        val logMap: Map<String, String>?): ListItem {
    /**
     * Two items with no reposter or no user both give a null id and so count as the same item.
     */
    override fun areItemTheSame(other: ListItem): Boolean {
        if (other !is RepostPanelListItem) return false
        return reposter?.user?.id == other.reposter?.user?.id
    }

    /**
     * A change in follow status or repost note makes the contents differ even when the id matches.
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        if (other !is RepostPanelListItem) return false
        return reposter?.user?.id == other.reposter?.user?.id
                && reposter?.user?.followStatus == other.reposter?.user?.followStatus
                && reposter?.repostNote == other.reposter?.repostNote
    }

    /**
     * Equality leaves out the repost note, so two items differing only in the note are equal here
     * while their contents still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is RepostPanelListItem) return false
        return reposter?.user?.id == other.reposter?.user?.id
                && reposter?.user?.followStatus == other.reposter?.user?.followStatus
    }

    /**
     * No payload is offered, so differing contents carry no partial-update data.
     */
    override fun getChangePayload(other: ListItem): Any? = null

    /**
     * Hashing only the id keeps hashCode consistent with equals, since equal items always share an
     * id.
     */
    override fun hashCode(): Int = Objects.hash(reposter?.user?.id)
}
