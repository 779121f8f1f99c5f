/*
 * Deferred action that reports a reply to a group invite to the channel's event listener as a
 * ReplyInviteGroupMessage. The message is built from the raw layer message, a reply code, a
 * GroupPlayer and the message's business content. It follows the same steps as the group
 * permit-apply path, but takes its decision from a ReplyGroupModel and calls onReplyInviteGroup.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.GroupPlayer;

public final class ReplyInviteGroupDispatcher extends Lambda implements Function0<Unit> {
    public final LinkListChannel controller;
    public final LinkLayerMessage message;
    public final ReplyGroupModel replyState;

    public ReplyInviteGroupDispatcher(LinkListChannel controller, LinkLayerMessage message, ReplyGroupModel replyState) {
        super(0);
        this.controller = controller;
        this.message = message;
        this.replyState = replyState;
    }

    @Override
    public final Unit invoke() {
        // The whole dispatch is skipped when the channel has no event listener.
        LinkMicEventListener eventListener = controller.eventListener;
        if (eventListener != null) {
            LinkLayerMessage message = this.message;
            ReplyGroupModel replyState = this.replyState;
            // isAgree true gives 1, and false gives 2.
            int msgMode = replyState.isAgree ? 1 : 2;
            GroupUser approver = replyState.approver;
            // Of the approver's fields, only channelId is set on the GroupPlayer.
            GroupPlayer groupPlayer = new GroupPlayer();
            groupPlayer.channelId = approver.channelId;
            long uid = approver.userId;
            long roomId = approver.roomId;
            new Player(uid, roomId);
            BusinessContent businessContent = message.bizContent;
            eventListener.onReplyInviteGroup(new ReplyInviteGroupMessage(message, msgMode, groupPlayer, businessContent));
        }
        return Unit.INSTANCE;
    }
}
