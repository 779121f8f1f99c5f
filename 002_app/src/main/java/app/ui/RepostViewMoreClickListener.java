/*
 * Reacts to a "view more" cell being shown in the repost panel. If the cell's view is attached and
 * holds a ViewMoreItem, state 0 or 1 logs a "view more replies" show event. That event uses
 * context from the view model and the item's upvote. State 1 or 2 asks the cell to load more from
 * the item's cursor. State 1 therefore both logs and loads; other states do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.RepostViewMoreCell;

public final class RepostViewMoreClickListener implements BubbleClickListener {
    public final RepostViewMoreCell cell;

    public RepostViewMoreClickListener(RepostViewMoreCell repostViewMoreCell) {
        this.cell = repostViewMoreCell;
    }

    @Override
    public final void onShow(View view, String str) {
        // A view that is not attached to a window neither logs nor loads.
        if (!this.cell.itemView.isAttachedToWindow()) {
            return;
        }
        RepostViewMoreCell cell = this.cell;
        // The item is cast to ViewMoreItem; a null item skips both the logging and the loading.
        ViewMoreItem item = (ViewMoreItem) cell.getItem();
        if (item != null) {
            int state = item.state;
            if (state == 0 || state == 1) {
                VideoItemParams params = cell.getViewModel().videoItemParams;
                String mEventType;
                if (params == null || (mEventType = params.mEventType) == null) {
                    mEventType = "";
                }
                String enterMethod = cell.getViewModel().getEnterMethod();
                String aggregateNoticeType = cell.getViewModel().aggregateNoticeType;
                Aweme aweme = cell.getViewModel().aweme;
                String groupId = aweme != null ? aweme.getAid() : null;
                User user = item.upvote.user;
                // Follow status falls back to 0 when the upvote has no user.
                int followStatus = user != null ? RepostMobUtils.getFollowStatus(user) : 0;
                User author = item.upvote.user;
                String authorUid = author != null ? author.getUid() : null;
                int flagged = UpvoteStructHelper.isFlagged(item.upvote) ? 1 : 0;
                // The remaining count is total minus shown, narrowed to int. For example, a
                // totalCount of 12 and a shownCount of 5 log 7.
                int remainingCount = (int) (item.totalCount - item.shownCount);
                UpvoteStruct struct = item.upvote;
                String upvoteId = struct != null ? struct.upvoteId : null;
                String trackExtra = cell.getViewModel().trackExtra;
                RepostPanelReporter.logPanelEvent(followStatus, flagged, "ttsocial_repost_panel_view_more_replies_show", mEventType, remainingCount, enterMethod, aggregateNoticeType, groupId, authorUid, upvoteId, trackExtra);
            }
            int state2 = item.state;
            if (state2 == 1 || state2 == 2) {
                // The stored cursor is passed each time, so repeated shows in state 1 or 2 request
                // from the same cursor until the item changes.
                cell.loadMore(item.cursor);
            }
        }
    }
}
