/*
 * List item for one post in a creator's post strip, compared by the post's aid; isMorePostEntry
 * marks the tile that stands for the rest of the posts.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

data class CollabFeedCreatorPostItem(
    val aweme: Aweme = Aweme(),
    val user: User = User(),
    val isMorePostEntry: Boolean = false,
    val isDummyItem: Boolean = false
) : ListItem2 {
    override fun areContentsTheSame(other: ListItem2) = other == this

    override fun areItemTheSame(other: ListItem2): Boolean {
        if(other !is CollabFeedCreatorPostItem) return false
        // Two dummy items are never the same item, so the differ handles each placeholder on its
        // own even when both hold a default Aweme.
        if(isDummyItem && other.isDummyItem) return false
        return aweme.aid == other.aweme.aid
    }

    override fun getChangePayload(other: ListItem2): Any? = null

    companion object {
        const val viewType = 0
    }
}
