package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Content type of the story reveal promo card.
 */
const val CELL_TYPE_FRIENDSV3_STORY_REVEAL = 50401
const val CELL_TYPE_FRIENDSV3_STORY_REVEAL_NAME = "cell_story_reveal_promo"

/**
 * Data item for the FriendsV3 story reveal promotional card.
 * Falls back to an identity-based unique key when the aweme has no aid.
 */
data class FriendsV3StoryRevealPromoItem(private val aweme: Aweme) : AwemeFeedItem {

    override fun getType(): String = CELL_TYPE_FRIENDSV3_STORY_REVEAL_NAME
    override fun getContentType(): Int = CELL_TYPE_FRIENDSV3_STORY_REVEAL
    /**
     * A null or empty aid falls back to the class name followed by this instance's identity hash.
     * Unlike the data-class hashCode, that differs for equal copies, so a rebuilt item gets a new
     * key.
     */
    override fun getUniqueKey(): String = aweme.aid?.ifEmpty {
        "${this::class.java.simpleName}${System.identityHashCode(this)}"
    } ?: "${this::class.java.simpleName}${System.identityHashCode(this)}"

    override fun areContentsTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeContentsSame(this, other)

    override fun areItemTheSame(other: ListItem2): Boolean =
        AwemeItemUtils.areAwemeItemTheSame(this, other)

    override fun getAweme(): Aweme = aweme
    override fun getSubtitle(): String? = null
    /**
     * The author is always null here, even though the aweme may have one.
     */
    override fun getAuthor(): User? = null
    override fun getChangePayload(other: ListItem2): Any? = null
}
