/*
 * Handles a tap on the inbox top cell's thought bubble. It stops unless the cell holds a
 * StoryInboxItem, the thought view is visible with alpha above 0.5, and the thought service has a
 * current thought. It then hides the bubble and reports the event with the author's thought info.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell

/**
 * Top cell thought-bubble click handler.
 *
 * Implements BubbleClickListener for the inbox top story cell's thought bubble.
 * While the thought view is showing, resolves the author's thought info from
 * SocialThoughtService and reports the bubble event.
 */
class TopCellBubbleClickHandler(
    @JvmField val cell: StoryInboxCell
) : BubbleClickListener {

    override fun onTopCellBubbleClick(view: View, mobKey: String) {
        val item = cell.getItem() as StoryInboxItem? ?: return
        val thoughtView = cell.contentView.thoughtView
        // An alpha of exactly 0.5 counts as hidden, so a half-faded bubble ignores the tap.
        if (thoughtView.visibility != View.VISIBLE || thoughtView.alpha <= 0.5f) return
        val authorUid = item.user?.uid
        // A null or empty uid becomes "". That skips the thought lookup and leaves thoughtInfo
        // null.
        val uid = if (!authorUid.isNullOrEmpty()) authorUid else ""
        val thoughtInfo = if (uid.isNotEmpty()) {
            pluggableSpi(SocialThoughtService::class.java)?.dataCenterService?.getThought(uid)
        } else null
        val socialSvc = pluggableSpi(SocialThoughtService::class.java)
        if (socialSvc?.currentThought == null) return
        val thoughtId = item.user?.uid
        val isPrivate = cell.noteDeleted
        val avatarInfo = AvatarReportInfo.getAvatarReportInfo(cell.avatarView)
        // The bubble is hidden before the report is sent, and the report uses only values read
        // earlier.
        cell.contentView.hideBubble()
        val followStatus = ReportManager.maybeFixShouldFollowStatus(item.user, item.user?.uid)
        val rank = SharingUtils.rank(cell)
        ReportManager.reportBubbleShow(
            thoughtId,
            thoughtInfo,
            "notification_page",
            "top_cell_bubble",
            isPrivate,
            avatarInfo,
            followStatus,
            rank,
            item.user?.requestId
        )
    }
}
