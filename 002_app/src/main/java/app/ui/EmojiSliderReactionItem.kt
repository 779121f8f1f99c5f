/*
 * List item for one user's emoji slider reaction on an Aweme. It carries the vote value and feed
 * log params and supplies no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

data class EmojiSliderReactionItem(
        val user: User?,
        val aweme: Aweme?,
        val voteVal: Int?,
        val eventLogParams: FeedLogParams,
        val enterFrom: String?
) : ListItem {

    override fun getChangePayload(u: ListItem?): Any? {
        return null
    }

    override fun areContentsTheSame(u: ListItem?): Boolean {
        return if (u is EmojiSliderReactionItem) {
            // Only the user uid is compared, so two items whose users are both null count as the
            // same.
            user?.uid == (u as? EmojiSliderReactionItem)?.user?.uid
        } else {
            false
        }
    }

    override fun areItemTheSame(u: ListItem?): Boolean {
        return if (u is EmojiSliderReactionItem) {
            user?.uid == (u as? EmojiSliderReactionItem)?.user?.uid
        } else {
            false
        }
    }
}
