/*
 * Immutable carrier for one link-mic instant message: the message id, its type, sub-type and mode,
 * the raw business bytes, the receive time, and one field per kind of parsed payload model. The
 * constructor stores every argument as given, and toString prints all fields in declaration order.
 * Nothing here checks which payload fields are set or whether they match the type.
 */
package app.ui;

import java.util.Arrays;

public final class LinkMicImModel {
    public final long msgId;
    public final ImType imType;
    public final LinkSubType subType;
    public final LinkMode mode;
    /**
     * Stored by reference, not copied, so later writes to the caller's array show through this
     * field.
     */
    public final byte[] businessContent;

    /**
     * The receive time is a double, so it can hold a fractional part, and toString prints it with
     * Double formatting.
     */
    public final double receiveTimestamp;
    public final FinishChannelModel finishChannelModel;
    /**
     * InviteModel, CancelInviteModel, ReplyModel, ApplyModel, CancelApplyModel, LeaveModel,
     * KickoutModel and JoinRoomDirectModel each wrap a single string payload.
     */
    public final InviteModel inviteModel;
    public final CancelInviteModel cancelInviteModel;
    public final ReplyModel replyModel;
    public final ApplyModel applyModel;
    public final CancelApplyModel cancelApplyModel;
    public final PermitModel permitModel;
    public final LeaveModel leaveModel;
    public final KickoutModel kickoutModel;
    public final ListChangeModel listChangeModel;
    public final JoinDirectModel joinDirectModel;
    public final JoinRoomDirectModel joinRoomDirectModel;
    public final InviteGroupModel inviteGroupModel;
    /**
     * Typed as CancelInviteGroupUsers, a wrapper around a list of GroupUser; cancelApplyGroupModel
     * uses CancelApplyGroupUsers the same way.
     */
    public final CancelInviteGroupUsers cancelInviteGroupModel;
    public final ReplyGroupModel replyGroupModel;
    public final ApplyGroupModel applyGroupModel;
    public final CancelApplyGroupUsers cancelApplyGroupModel;
    /**
     * Field name and type differ here: permitGroupModel holds an ApproveGroupState.
     */
    public final ApproveGroupState permitGroupModel;
    public final SelfLeaveGroupModel selfShouldLeaveGroupModel;
    public final GroupListChangeModel groupListChangeModel;
    public final P2pGroupListChangeModel p2pGroupListChangeModel;
    public final JoinGroupDirectModel joinGroupDirectModel;
    /**
     * All twenty-eight arguments are assigned directly, with no null checks or copies, so a null
     * passed for any payload simply stays null.
     */
    public LinkMicImModel(long msgId, ImType imType, LinkSubType subType, LinkMode mode, byte[] businessContent, double receiveTimestamp, FinishChannelModel finishChannelModel, InviteModel inviteModel, CancelInviteModel cancelInviteModel, ReplyModel replyModel, ApplyModel applyModel, CancelApplyModel cancelApplyModel, PermitModel permitModel, LeaveModel leaveModel, KickoutModel kickoutModel, ListChangeModel listChangeModel, JoinDirectModel joinDirectModel, JoinRoomDirectModel joinRoomDirectModel, InviteGroupModel inviteGroupModel, CancelInviteGroupUsers cancelInviteGroupModel, ReplyGroupModel replyGroupModel, ApplyGroupModel applyGroupModel, CancelApplyGroupUsers cancelApplyGroupModel, ApproveGroupState permitGroupModel, SelfLeaveGroupModel selfShouldLeaveGroupModel, GroupListChangeModel groupListChangeModel, P2pGroupListChangeModel p2pGroupListChangeModel, JoinGroupDirectModel joinGroupDirectModel) {
        this.msgId = msgId;
        this.imType = imType;
        this.subType = subType;
        this.mode = mode;
        this.businessContent = businessContent;
        this.receiveTimestamp = receiveTimestamp;
        this.finishChannelModel = finishChannelModel;
        this.inviteModel = inviteModel;
        this.cancelInviteModel = cancelInviteModel;
        this.replyModel = replyModel;
        this.applyModel = applyModel;
        this.cancelApplyModel = cancelApplyModel;
        this.permitModel = permitModel;
        this.leaveModel = leaveModel;
        this.kickoutModel = kickoutModel;
        this.listChangeModel = listChangeModel;
        this.joinDirectModel = joinDirectModel;
        this.joinRoomDirectModel = joinRoomDirectModel;
        this.inviteGroupModel = inviteGroupModel;
        this.cancelInviteGroupModel = cancelInviteGroupModel;
        this.replyGroupModel = replyGroupModel;
        this.applyGroupModel = applyGroupModel;
        this.cancelApplyGroupModel = cancelApplyGroupModel;
        this.permitGroupModel = permitGroupModel;
        this.selfShouldLeaveGroupModel = selfShouldLeaveGroupModel;
        this.groupListChangeModel = groupListChangeModel;
        this.p2pGroupListChangeModel = p2pGroupListChangeModel;
        this.joinGroupDirectModel = joinGroupDirectModel;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the byte contents, for example [1, 2], or null for a null array.
        // The other models print through their own toString, and the string-payload and group-user
        // wrappers in this package define none, so they appear as class name and hash code.
        return "LinkMicImModel(msgId=" + this.msgId + ", imType=" + this.imType + ", subType=" + this.subType +
                ", mode=" + this.mode + ", businessContent=" + Arrays.toString(this.businessContent) + ", receiveTimestamp=" + this.receiveTimestamp +
                ", finishChannelModel=" + this.finishChannelModel + ", inviteModel=" + this.inviteModel + ", cancelInviteModel=" + this.cancelInviteModel +
                ", replyModel=" + this.replyModel +
                ", applyModel=" + this.applyModel + ", cancelApplyModel=" + this.cancelApplyModel + ", permitModel=" + this.permitModel +
                ", leaveModel=" + this.leaveModel + ", kickoutModel=" + this.kickoutModel + ", listChangeModel=" + this.listChangeModel +
                ", joinDirectModel=" + this.joinDirectModel + ", joinRoomDirectModel=" + this.joinRoomDirectModel + ", inviteGroupModel=" + this.inviteGroupModel +
                ", cancelInviteGroupModel=" + this.cancelInviteGroupModel + ", replyGroupModel=" + this.replyGroupModel + ", applyGroupModel=" + this.applyGroupModel +
                ", cancelApplyGroupModel=" + this.cancelApplyGroupModel + ", permitGroupModel=" + this.permitGroupModel + ", selfShouldLeaveGroupModel=" + this.selfShouldLeaveGroupModel +
                ", groupListChangeModel=" + this.groupListChangeModel + ", p2pGroupListChangeModel=" + this.p2pGroupListChangeModel + ", joinGroupDirectModel=" + this.joinGroupDirectModel + ')';
    }
}
