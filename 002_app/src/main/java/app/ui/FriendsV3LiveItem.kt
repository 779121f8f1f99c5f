/*
 * Feed item for the live cell. It holds a replaceable Aweme, sends its unique key and both diff
 * checks to AwemeItemUtils, and reports the live cell's name and numeric content type.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

const val CELL_TYPE_FRIENDSV3_LIVE = 50201
const val CELL_TYPE_FRIENDSV3_LIVE_NAME = "cell_live"

/**
 * aweme is a var so setAweme can swap it in place; as a data-class property, a swap also changes
 * equals and hashCode.
 */
data class FriendsV3LiveItem(private var aweme: Aweme) : BaseFeedItem(), AwemeFeedItem {
    override fun setAweme(aweme: Aweme) {
        this.aweme = aweme
    }

    override fun getType(): String = CELL_TYPE_FRIENDSV3_LIVE_NAME
    override fun getContentType(): Int = CELL_TYPE_FRIENDSV3_LIVE
    override fun getUniqueKey(): String = AwemeItemUtils.awemeUniqueKey(this)
    override fun areContentsTheSame(other: ListItem2): Boolean = AwemeItemUtils.areAwemeContentsSame(this, other)
    override fun areItemTheSame(other: ListItem2): Boolean = AwemeItemUtils.areAwemeItemTheSame(this, other)
    override fun getAweme(): Aweme = aweme
    override fun getSubtitle(): String? = null
    /**
     * Author is read from the current aweme each time, so it follows any setAweme call.
     */
    override fun getAuthor(): User? = aweme.author
    override fun getChangePayload(other: ListItem2): Any? = null
}
