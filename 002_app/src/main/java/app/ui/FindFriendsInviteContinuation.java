/*
 * Continuation for FindFriendsButtonInteractionUtil.onClickInviteFriends. invokeSuspend saves the
 * resumed value in result and re-enters that method with this object, so the method can continue
 * from where it suspended.
 */
package app.ui;

import X._03X3;
import X._03X5;

@CoroutineMeta(c = "com.ss.android.ugc.aweme.relation.ffp.util.FindFriendsButtonInteractionUtil", f = "FindFriendsButtonInteractionUtil.kt", l = 77, m = "onClickInviteFriends")
public final class FindFriendsInviteContinuation extends _03X5 {
    public int label;
    public final FindFriendsButtonInteractionUtil interaction;
    public Object result;

    public FindFriendsInviteContinuation(FindFriendsButtonInteractionUtil findFriendsInteraction, _03X3<? super FindFriendsInviteContinuation> continuation) {
        this.interaction = findFriendsInteraction;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FindFriendsButtonInteractionUtil@4a6a.onClickInviteFriends$1");
        this.result = result;
        // Mark the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // The null first argument does not carry the state; the method is handed this
        // continuation, which holds the saved result and the flagged label.
        Object onClickInviteFriends = this.interaction.onClickInviteFriends(null, this);
        TraceLogger.end("FindFriendsButtonInteractionUtil@4a6a.onClickInviteFriends$1");
        return onClickInviteFriends;
    }
}
