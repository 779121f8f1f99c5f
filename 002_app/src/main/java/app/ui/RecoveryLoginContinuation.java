/*
 * Continuation object for the suspending loginToRecoveredAccount on RecoveryStatusPollingService.
 * It holds the service, a saved input, the last resumed result and a state label, and on
 * resumption passes itself back to that method.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService;

/**
 * Continuation state for RecoveryStatusPollingService.loginToRecoveredAccount.
 */

@DebugMetadata(f = "RecoveryStatusPollingService.kt", l = { 193, 199 },
        m = "loginToRecoveredAccount", c = "com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService")
public final class RecoveryLoginContinuation extends ContinuationImpl {

    public final RecoveryStatusPollingService service;
    public Object savedInput;
    public Object result;
    public int stateLabel;

    public RecoveryLoginContinuation(RecoveryStatusPollingService service,
                                      Continuation<? super RecoveryLoginContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public Object invokeSuspend(Object input) {
                    TraceLogger.begin("RecoveryStatusPollingService@7edd.loginToRecoveredAccount$1");
                    this.result = input;
                    // Sets the top bit of stateLabel, then re-enters loginToRecoveredAccount with
                    // null input and this object as continuation. Whatever that method returns,
                    // including the suspension marker, is returned unchanged.
                    this.stateLabel |= Integer.MIN_VALUE;
                    Object response = service.loginToRecoveredAccount(null, this);
                    TraceLogger.end("RecoveryStatusPollingService@7edd.loginToRecoveredAccount$1");
                    return response;
    }

}
