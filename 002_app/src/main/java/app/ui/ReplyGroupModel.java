/*
 * Immutable model of a group-invite reply: approver, agree flag, group channel id, the self and
 * target group link-mic ids, and the link mode. ReplyInviteGroupDispatcher reads only approver and
 * isAgree from it.
 */
package app.ui;

public final class ReplyGroupModel {
    public final GroupUser approver;
    public final boolean isAgree;
    public final long groupChannelId;
    public final String selfGroupLinkmicId;
    public final String targetGroupLinkmicId;
    public final LinkMode msgMode;

    public ReplyGroupModel(GroupUser approver, boolean isAgree,
                           long groupChannelId, String selfGroupLinkmicId, String targetGroupLinkmicId, LinkMode msgMode) {
        this.approver = approver;
        this.isAgree = isAgree;
        this.groupChannelId = groupChannelId;
        this.selfGroupLinkmicId = selfGroupLinkmicId;
        this.targetGroupLinkmicId = targetGroupLinkmicId;
        this.msgMode = msgMode;
    }

    @Override
    public final String toString() {
        // toString labels its output LinkMicImReplyGroupModel and lists every field in declaration
        // order, for example LinkMicImReplyGroupModel(approver=..., isAgree=true, ...).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("LinkMicImReplyGroupModel(approver=").append(this.approver);
        sb.append(", isAgree=").append(this.isAgree);
        sb.append(", groupChannelId=").append(this.groupChannelId);
        sb.append(", selfGroupLinkmicId=").append(this.selfGroupLinkmicId);
        sb.append(", targetGroupLinkmicId=").append(this.targetGroupLinkmicId);
        sb.append(", msgMode=").append(this.msgMode);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
