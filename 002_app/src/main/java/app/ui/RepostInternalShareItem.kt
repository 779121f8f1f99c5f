/*
 * List item for a shared repost, bundling the post, its upvote record, an optional reply and a
 * fused-cell flag.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct

data class RepostInternalShareItem(
    val aweme: Aweme,
    val repost: UpvoteStruct,
    val reply: RepostReplyStruct?,
    val isFusedCell: Boolean
) : ListItem {
    /**
     * Identity and content both use whole-value equality over all four fields.
     */
    override fun areItemTheSame(other: ListItem): Boolean = other == this

    override fun areContentsTheSame(other: ListItem): Boolean = other == this

    override fun getChangePayload(other: ListItem): Any? = null
}
