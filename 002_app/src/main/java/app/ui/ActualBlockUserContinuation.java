/*
 * Resumes a suspended UserCardListAbility.actualBlockUser call. Each time the coroutine resumes,
 * the delivered value is stored, label is flagged, and actualBlockUser runs again with this object
 * as its continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.usercard.ability.UserCardListAbility;

@DebugMetadata(c = "com.ss.android.ugc.aweme.relation.usercard.ability.UserCardListAbility", f = "UserCardListAbility.kt", l = {420, 442}, m = "actualBlockUser")
public final class ActualBlockUserContinuation extends ContinuationImpl {
    // The ability whose actualBlockUser is re-entered on each resume.
    public final UserCardListAbility ability;
    public int label;
    public Object result;

    public ActualBlockUserContinuation(UserCardListAbility ability, Continuation<? super ActualBlockUserContinuation> continuation) {
        this.ability = ability;
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object object) {
        MethodTracer.begin("UserCardListAbility@7b48.actualBlockUser$1");
        this.result = object;
        // Sets only the sign bit, which marks this call as a resumption and leaves the lower bits
        // of label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = ability.actualBlockUser(0, null, null, this);
        MethodTracer.end("UserCardListAbility@7b48.actualBlockUser$1");
        return value;
    }
}
