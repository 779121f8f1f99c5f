/*
 * Logs a "ttsocial_repost_panel_repost_view" event when a repost cell's bubble is shown. onShow
 * gathers context from the panel view model: event type, enter method, notice type and video id.
 * It also gathers data from the cell's current item: follow status, repost type, label-based
 * content type, author uid, upvote id, reply id and tracking info. These go into an
 * EventParamsBuilder whose params are passed to EventLogger. Each lookup falls back to null, zero
 * or an empty string when data is missing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.replypanel.list.BaseRepostCell;

public final class RepostLogClickListener implements BubbleClickListener {
    public final BaseRepostCell<ChatMessage4> cell;

    public RepostLogClickListener(BaseRepostCell<ChatMessage4> baseRepostCell) {
        this.cell = baseRepostCell;
    }

    @Override
    public final void onShow(View view, String str) {
        BaseRepostCell<ChatMessage4> cell = this.cell;
        VideoItemParams params = cell.getPanelViewModel().videoItemParams;
        String mEventType;
        // A missing params object or a null event type is logged as an empty string, never null.
        if (params == null || (mEventType = params.mEventType) == null) {
            mEventType = "";
        }
        String enterMethod = cell.getPanelViewModel().getEnterMethod();
        String aggregateNoticeType = cell.getPanelViewModel().aggregateNoticeType;
        Aweme aweme = cell.getPanelViewModel().aweme;
        String groupId = aweme != null ? aweme.getAid() : null;
        // getItem is called again for each field below, so every value comes from whatever item
        // the cell holds at that call.
        ChatMessage4 item = cell.getItem();
        UpvoteUserCellModel cellModel;
        User user;
        int followStatus;
        // Follow status falls back to 0 when the item, its cell model or its user is absent.
        if (item != null && (cellModel = item.cellModel) != null && (user = cellModel.user) != null) {
            followStatus = RepostMobUtils.getFollowStatus(user);
        } else {
            followStatus = 0;
        }
        ChatMessage4 item1 = cell.getItem();
        // RepostTypeResolver accepts null and gives an empty string for items it does not
        // recognise.
        String repostType = RepostTypeResolver.getRepostType(item1);
        ChatMessage4 item2 = cell.getItem();
        UpvoteUserCellModel cellModel2;
        String label;
        if (item2 != null && (cellModel2 = item2.cellModel) != null) {
            label = cellModel2.label;
        } else {
            label = null;
        }
        ChatMessage4 item3 = cell.getItem();
        UpvoteUserCellModel cellModel3;
        User author;
        String uid;
        if (item3 != null && (cellModel3 = item3.cellModel) != null && (author = cellModel3.user) != null) {
            uid = author.getUid();
        } else {
            uid = null;
        }
        ChatMessage4 item4 = cell.getItem();
        UpvoteStruct upvote;
        String upvoteId;
        if (item4 != null && (upvote = item4.upvote) != null) {
            upvoteId = upvote.upvoteId;
        } else {
            upvoteId = null;
        }
        ChatMessage4 item5 = cell.getItem();
        RepostReplyStruct replyStruct;
        String replyId;
        // Only a RepostReplyItem carries a reply struct; every other item leaves replyId null.
        if (item5 instanceof RepostReplyItem && (replyStruct = ((RepostReplyItem) item5).replyStruct) != null) {
            replyId = replyStruct.replyId;
        } else {
            replyId = null;
        }
        ChatMessage4 item6 = cell.getItem();
        // A null item passes a null upvote to buildTrackInfo.
        RepostTrackInfo trackInfo = RepostTrackHelper.buildTrackInfo(item6 != null ? item6.upvote : null);
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.appendParam("enter_from", mEventType);
        builder.appendParam("enter_method", enterMethod);
        // aggregate_notice_type and reply_id go through appendIfNotEmpty. The other keys use
        // appendParam, even when their value is null.
        RepostMobUtils.appendIfNotEmpty(builder, "aggregate_notice_type", aggregateNoticeType);
        builder.appendParam("group_id", groupId);
        builder.appendParam("author_uid", uid);
        // appendIntParam takes the value before the key name, the reverse of appendParam.
        builder.appendIntParam(followStatus, "follow_status");
        builder.appendParam("repost_type", repostType);
        // Only the content type derived from the label is logged, not the label text itself.
        builder.appendParam("content_type", RepostMobUtils.getContentType(label));
        builder.appendParam("repost_id", upvoteId);
        RepostMobUtils.appendIfNotEmpty(builder, "reply_id", replyId);
        RepostMobUtils.appendTrackInfo(builder, trackInfo);
        EventLogger.logEvent("ttsocial_repost_panel_repost_view", builder.params);
    }
}
