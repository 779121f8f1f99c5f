/*
 * Diff item for chat groups that uses groupId both as identity and as content.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreChatGroupStruct

class ExploreChatGroupDiffCallback(
    val group: ExploreChatGroupStruct
) : DiffableItem() {
    override fun areItemTheSame(other: ListItem): Boolean {
        return group.groupId == (other as? ExploreChatGroupDiffCallback)?.group?.groupId
    }

    /**
     * Contents compare groupId only, so two structs with equal groupId count as unchanged.
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        return (other as? ExploreChatGroupDiffCallback)?.group?.groupId == group.groupId
    }
}
