/*
 * Immutable holder of a group-link approval: who approved, whether they agreed, and the link mode.
 */
package app.ui;

public final class ApproveGroupState {
    public final GroupUser approver;
    public final boolean isAgree;
    public final LinkMode msgMode;

    public ApproveGroupState(GroupUser approver, boolean isAgree, LinkMode msgMode) {
        this.approver = approver;
        this.isAgree = isAgree;
        this.msgMode = msgMode;
    }
}
