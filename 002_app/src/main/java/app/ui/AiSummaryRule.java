/*
 * Decides whether the AI summary shows for a preview room. It first needs a non-empty summary list
 * from the room struct. It then returns false, in this order, for a blocked preview room, a room
 * with commerce goods, a room with a board in use, or a room whose id has a non-empty reason in
 * GameReasonCache.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.BoardUsingInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;

public final class AiSummaryRule extends BaseLiveWidget {

    public AiSummaryRule(WidgetContext context) {
        super(context);
    }

    @Override
    public final boolean shouldShow(AwemeContext ctx) {
        Long roomId = null;
        LiveRoomStruct roomStruct;
        LiveAiSummary liveAiSummary;
        List<String> aiSummaryList;
        if (ctx != null && (roomStruct = ctx.roomStruct) != null && (liveAiSummary = roomStruct.getLiveAiSummary()) != null) {
            aiSummaryList = liveAiSummary.aiSummaryList;
        } else {
            aiSummaryList = null;
        }
        boolean show = true;
        // A null or empty list returns false before any other check, so PreviewRoomCheck and the
        // cache are never consulted for rooms without summaries.
        if (aiSummaryList != null && !aiSummaryList.isEmpty()) {
            if (PreviewRoomCheck.isBlocked(ctx)) {
                return false;
            }
            if (ctx != null) {
                LiveRoomStruct goodsStruct = ctx.roomStruct;
                if (goodsStruct != null && goodsStruct.hasCommerceGoods) {
                    return false;
                }
                LiveRoomStruct boardStruct = ctx.roomStruct;
                if (boardStruct != null) {
                    BoardUsingInfo boardUsingInfo = boardStruct.boardUsingInfo;
                    // Only the exact value 1 counts as a board in use; any other usingBoard value
                    // lets this check pass.
                    if (boardUsingInfo != null && boardUsingInfo.usingBoard == 1L) {
                        return false;
                    }
                }
            }
            if (ctx != null) {
                LiveRoomStruct idStruct = ctx.roomStruct;
                if (idStruct != null) {
                    roomId = idStruct.id;
                }
            }
            // a cached non-empty close reason hides the summary
            SummaryCloseReason closeReason = GameReasonCache.cache.get(roomId);
            if (closeReason != null) {
                String reason = closeReason.getReason();
                // For example, a cached reason of "" leaves show true, while a reason of even one
                // character sets it false.
                if (reason != null && reason.length() != 0) {
                    show = false;
                }
            }
            return show;
        }
        return false;
    }
}
