/*
 * Bundles the match type, invite id, outcome callbacks and extra data into one value that is
 * handed to the controller's cancel handler.
 */
package app.ui;

public final class CancelInviteTask {
    public final MatchType request;
    /**
     * Passed through unchanged; no range is checked here.
     */
    public final long inviteId;
    public final CancelInviteCallbacks callbacks;
    public final BattleExtra extra;

    public CancelInviteTask(MatchType matchType, long inviteId, CancelInviteCallbacks cancelInviteCallbacks, BattleExtra bundle) {
        this.request = matchType;
        this.inviteId = inviteId;
        this.callbacks = cancelInviteCallbacks;
        this.extra = bundle;
    }
}
