/*
 * Completion callback that records an "account_after_auth_action" event tagged with the
 * social-recommend hook and the milliseconds elapsed since startTime, then resumes the stored
 * continuation with Unit so the suspended caller continues.
 */
package app.ui;

import kotlin.Unit;

/**
 * Logs the after-auth-action event for the social recommend hook and resumes
 * the waiting coroutine.
 */
public final class AuthCompleteResumer implements LoginCallback3 {

    public final Continuation<Unit> continuation;
    public final long startTime;

    public AuthCompleteResumer(long startTime, CancellableContinuation continuation) {
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public void onFinished() {
        EventParams4 params = new EventParams4();
        params.putString("enter_from", "SocialRecommendFriendsFlowHook");
        params.putString("enter_method", "login");
        params.putInt(1, "is_hook");
        // Duration is measured when the callback fires; for example, a start of 1000 and a finish
        // at 1750 records 750.
        params.putLong(System.currentTimeMillis() - startTime, "duration");
        EventTracker2.track("account_after_auth_action", params.params);
        continuation.resumeWith(Unit.INSTANCE);
    }

}
