/*
 * Entrance ability that does nothing. It never shows, supplies no tags or target view, ignores
 * click binding and builds no actions.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS529S0100000_26_I1

class NoOpEntranceAbility : FeedPanelEntranceAbility {
    /**
     * Always false, whatever the Aweme and page flags are.
     */
    override fun canShow(aweme: Aweme?, isPlayerPage: Boolean, isOtherTab: Boolean, isSelectedTab: Boolean): Boolean {
        return false
    }

    override fun getAwemeTags(aweme: Aweme?): List<String>? {
        return null
    }

    override fun getBadgeTags(aweme: Aweme?): List<String>? {
        return null
    }

    override fun findTargetView(groupRoot: View?): View? {
        return null
    }

    override fun bindClick(
        targetView: View?,
        onClick: (() -> Unit)?,
        onLongClick: (() -> Unit)?
    ) {
        // no-op
    }

    override fun bindActions(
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
    ): List<*>? {
        // Returns an empty list rather than null, unlike the tag getters, so the result can be
        // iterated without a null check.
        return emptyList<Any>()
    }
}
