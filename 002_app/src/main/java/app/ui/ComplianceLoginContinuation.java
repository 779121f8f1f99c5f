/*
 * Compliance callback that hands a compliance check back to a suspended login flow: it syncs
 * compliance state, logs an "account_after_auth_action" event for the compliance hook with the
 * elapsed time, and resumes the continuation with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.Unit;

public final class ComplianceLoginContinuation implements ComplianceCallback {

    public final LoginResult loginInfo;
    public final long startTime;
    public final Continuation<Unit> continuation;

    public ComplianceLoginContinuation(long startTime, LoginResult loginInfo,
                                        CancellableContinuation continuation) {
        this.loginInfo = loginInfo;
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public void onResult(boolean success) {
        ComplianceServiceProvider.getComplianceService().syncCompliance();

        EventParams4 params = new EventParams4();
        params.putString("enter_from", "ComplianceHook");
        // A switch of account is reported as "switch_account", and every other login as "login".
        String enterMethod = loginInfo.isSwitchAccount ? "switch_account" : "login";
        params.putString("enter_method", enterMethod);
        params.putInt(1, "is_hook");
        params.putLong(System.currentTimeMillis() - startTime, "duration");
        EventTracker2.track("account_after_auth_action", params.params);
        continuation.resumeWith(Unit.INSTANCE);
    }
}
