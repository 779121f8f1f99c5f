/*
 * Runs as a suspendable body for a logout account result: it logs one line with the login flag and
 * the user's uid, then refreshes CryptoAccountHelper's state and finishes with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CryptoAccountLogoutHandler extends SuspendLambda implements Function2 {

    public final boolean $loggedIn;

    public final User $user;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CryptoAccountObserver@f649.onAccountResult$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.checkFailure(obj);
        User user = this.$user;
        // For loggedIn false and uid 42 the line reads "onAccountResult: false logout 42"; with a
        // null user, null is printed in place of the uid.
        StringBuilderUtils.report(StringBuilderUtils.create().append("onAccountResult: ").append(this.$loggedIn).append(" logout ").append(user != null ? user.getUid() : null));
        CryptoAccountHelper.instance.getClass();
        CryptoAccountHelper.refreshState();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("CryptoAccountObserver@f649.onAccountResult$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CryptoAccountLogoutHandler(this.$loggedIn, this.$user, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the flag and user into a new handler, and that copy, not this one, runs
        // with Unit as its input.
        return ((CryptoAccountLogoutHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CryptoAccountLogoutHandler(boolean z, User user, Continuation<? super CryptoAccountLogoutHandler> continuation) {
        // The arity of 2 matches the Function2 interface that invoke implements.
        super(2, (Continuation) continuation);
        this.$loggedIn = z;
        this.$user = user;
    }
}
