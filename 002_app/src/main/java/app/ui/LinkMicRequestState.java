/*
 * Immutable record of a link-mic apply decision: applicant, approver, accept flag, layout id and
 * name, and an invite key that PermitApplyDispatcher treats as possibly null. layoutId is a long,
 * but that dispatcher narrows it to int.
 */
package app.ui;

public final class LinkMicRequestState {
    public final GroupUser applicant;
    public final GroupUser approver;
    public final boolean isAccept;
    public final long layoutId;
    public final String layoutName;
    public final String inviteKey;

    public LinkMicRequestState(GroupUser applicant, GroupUser approver,
                               boolean isAccept, long layoutId, String layoutName, String inviteKey) {
        this.applicant = applicant;
        this.approver = approver;
        this.isAccept = isAccept;
        this.layoutId = layoutId;
        this.layoutName = layoutName;
        this.inviteKey = inviteKey;
    }
}
