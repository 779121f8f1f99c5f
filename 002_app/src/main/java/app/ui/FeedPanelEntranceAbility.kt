/*
 * Lists what a feed panel entrance can do. It decides whether to show for an Aweme given
 * player-page and tab flags, supplies Aweme and badge tag lists, finds its target view under a
 * group root, and binds click, long-click and action views with their texts, colours and
 * callbacks.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS529S0100000_26_I1

interface FeedPanelEntranceAbility {
    fun canShow(aweme: Aweme?, isPlayerPage: Boolean, isOtherTab: Boolean, isSelectedTab: Boolean): Boolean
    fun getAwemeTags(aweme: Aweme?): List<String>?
    fun getBadgeTags(aweme: Aweme?): List<String>?
    fun findTargetView(groupRoot: View?): View?
    fun bindClick(targetView: View?, onClick: (() -> Unit)?, onLongClick: (() -> Unit)?)
    fun bindActions(
        groupRoot: LinearLayout?,
        avatarSize: Int,
        text: String?,
        textColor: Int,
        callback: AwS529S0100000_26_I1?,
        actionText: String?,
        actionSubText: String?,
        actionTextColor: Int?,
        tagText: String?,
        tagCallback: AwS529S0100000_26_I1?
    ): List<*>?
}
