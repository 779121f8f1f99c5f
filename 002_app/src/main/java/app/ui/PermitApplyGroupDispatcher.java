/*
 * Deferred action that reports a group apply approval to the channel's event listener as a
 * PermitApplyGroupMessage. The message carries the raw layer message, a reply code, a GroupPlayer
 * for the approver and the message's business content. Nothing is sent when the channel has no
 * event listener at invoke time.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import alrelin.linkmic.common.GroupPlayer;

public final class PermitApplyGroupDispatcher extends Lambda implements Function0<Unit> {
    public final LinkListChannel controller;
    public final LinkLayerMessage message;
    public final ApproveGroupState approveState;

    public PermitApplyGroupDispatcher(LinkListChannel controller, LinkLayerMessage message, ApproveGroupState approveState) {
        super(0);
        this.controller = controller;
        this.message = message;
        this.approveState = approveState;
    }

    @Override
    public final Unit invoke() {
        LinkMicEventListener eventListener = controller.eventListener;
        if (eventListener != null) {
            LinkLayerMessage message = this.message;
            ApproveGroupState approveState = this.approveState;
            // Agreement maps to 1 and refusal to 2; for example, isAgree false sends 2.
            int msgMode = approveState.isAgree ? 1 : 2;
            GroupUser approver = approveState.approver;
            // The GroupPlayer receives only the approver's channelId.
            GroupPlayer groupPlayer = new GroupPlayer();
            groupPlayer.channelId = approver.channelId;
            long uid = approver.userId;
            long roomId = approver.roomId;
            new Player(uid, roomId);
            BusinessContent businessContent = message.bizContent;
            eventListener.onPermitApplyGroup(new PermitApplyGroupMessage(message, msgMode, groupPlayer, businessContent));
        }
        return Unit.INSTANCE;
    }
}
