/*
 * Opens the profile of the user a secondary comment replies to, then logs the visit. The route
 * starts from the current activity with the reply target's uid; when the DM context banner config
 * enables comments, it also carries a payload built from the cell's context, aweme, comment and
 * message type, plus a fixed previous-page scene.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentSecondaryItemCell;
import com.ss.android.ugc.aweme.im.chatroom.api.experiment.DmContextBannerConfig;

import kotlin.text.StringsKt;

public final class UserProfileClickListener extends ClickListener {
    public final CommentSecondaryItemCell cell;

    @Override
    public final void onClick(View view) {
        // A null view ends the click without opening anything.
        if (view != null) {
            Context context = ActivityProvider.getActivity();
            SmartRoute route = SmartRouter.buildRoute(context, "aweme://user/profile/");
            Comment comment = cell.getComment();
            // A missing comment gives a null uid, which is still passed to the route.
            String replyUserId = comment != null ? comment.getReplyToUserId() : null;
            route.withParam("uid", replyUserId);
            DmContextBannerConfig config = (DmContextBannerConfig) DmConfigProvider.configLazy.getValue();
            if (config.commentEnabled) {
                DmPayloadRequest request = DmPayloadBuilder.create();
                String payload = request.build(cell.itemView.getContext(), cell.getAweme(), cell.getComment(),
                        CommentMessageType.fromComment(cell.getComment()));
                // Both extra params are added only for a non-null, non-blank payload, so the scene
                // is never sent without a payload.
                if (payload != null && !StringsKt.isBlank(payload)) {
                    route.withParam("dm_context_payload", payload);
                    route.withParam("dm_previous_page_scene", "comment_panel");
                }
            }
            route.open();
            // Tracking runs after the route opens, reading the reply target id again and tagging
            // the event click_name.
            Comment comment3 = cell.getComment();
            String replyToUserId = comment3 != null ? comment3.getReplyToUserId() : null;
            cell.trackEnterPersonalDetail(replyToUserId, "click_name");
        }
    }

    public UserProfileClickListener(CommentSecondaryItemCell commentSecondaryItemCell) {
        super(700);
        this.cell = commentSecondaryItemCell;
    }
}
