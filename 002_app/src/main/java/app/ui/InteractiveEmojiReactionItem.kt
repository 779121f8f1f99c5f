/*
 * List item for one user's interactive emoji reaction on an Aweme, with an optional social avatar
 * sticker. Item and content equality both match only on user uid against another item of this
 * class. A change in emojiContent or in the sticker alone is therefore not reported as a content
 * change.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct

data class InteractiveEmojiReactionItem @JvmOverloads constructor(
        val user: User?,
        val aweme: Aweme?,
        val emojiContent: String?,
        val socialAvatarSticker: SocialAvatarStickerStruct? = null,
        val eventLogParams: FeedLogParams
) : ListItem {

    override fun getChangePayload(u: ListItem?): Any? {
        return null
    }

    override fun areContentsTheSame(u: ListItem?): Boolean {
        return if (u is InteractiveEmojiReactionItem) {
            user?.uid == (u as? InteractiveEmojiReactionItem)?.user?.uid
        } else {
            false
        }
    }

    override fun areItemTheSame(u: ListItem?): Boolean {
        return if (u is InteractiveEmojiReactionItem) {
            user?.uid == (u as? InteractiveEmojiReactionItem)?.user?.uid
        } else {
            false
        }
    }
}
