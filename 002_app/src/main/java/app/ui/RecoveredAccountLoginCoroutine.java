/*
 * Suspend block run after a login to a recovered account. It parses the response with the
 * "trusted_friends_recovery" scene. When that yields a value, it reports through NavigationHelper,
 * logs a failed "trusted_muf" login, and schedules a delayed restart whose extras mark a
 * client-side recovery login. The block has no suspension points, so one invokeSuspend call runs
 * it to the end; it returns Unit when the parse gave a value and null otherwise.
 */
package app.ui;

import app.lambda.LoginRestartRunnable;

import android.os.Bundle;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService;
import com.ss.android.ugc.aweme.account.login.v2.network.LoginResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that reports the login to the recovered account and schedules a restart.
 */

@DebugMetadata(f = "RecoveryStatusPollingService.kt", l = {},
        m = "invokeSuspend", c = "com.ss.android.ugc.aweme.account.login.trustedfriends.RecoveryStatusPollingService$loginToRecoveredAccount$2")
public final class RecoveredAccountLoginCoroutine extends SuspendLambda implements Function2 {

    // The response, service and ticket are fixed for each instance.
    public final LoginResponse response;
    public final RecoveryStatusPollingService pollingService;
    public final String ticket;

    public RecoveredAccountLoginCoroutine(LoginResponse response,
                                           RecoveryStatusPollingService pollingService,
                                           String ticket,
                                           Continuation<? super RecoveredAccountLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.response = response;
        this.pollingService = pollingService;
        this.ticket = ticket;
    }

    // create builds a new instance with the same captured values and the given continuation, so
    // each run gets its own object; the first argument is not used.
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecoveredAccountLoginCoroutine(response, pollingService, ticket, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object result) {
        // invoke creates a fresh instance and runs its body at once with Unit as input.
        return ((RecoveredAccountLoginCoroutine) (Object) create(scope, (Continuation) result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
                    TraceLogger.begin("RecoveryStatusPollingService@7edd.loginToRecoveredAccount$2");
                    CoroutineSingletons.getCOROUTINE_SUSPENDED();
                    // The incoming result goes to ResultUtils.throwOnFailure before any parsing or
                    // reporting.
                    ResultUtils.throwOnFailure(result);

                    ErrorInfo2 errorInfo = LoginErrorParser.parse(response, "trusted_friends_recovery");
                    // handled stays null unless the parse produced a value, so the return value
                    // tells the caller whether the reporting and restart branch ran.
                    Unit handled = null;
                    if (errorInfo != null) {
                        RecoveryStatusPollingService service = pollingService;
                        String accountTicket = ticket;
                        NavigationHelper helper = NavigationHelper.INSTANCE;
                        NavigationHelper.report(helper, null, null, errorInfo, false, null, false, null, 240);

                        service.getClass();
                        LoginReporter reporter = LoginReporter.INSTANCE;
                        // The credential request uses "trusted_muf" for every string field except
                        // the second, which carries the account ticket.
                        CredentialRequest credentials = new CredentialRequest(
                                "trusted_muf", accountTicket, "trusted_muf",
                                "trusted_muf", "trusted_muf", null);
                        reporter.getClass();
                        LoginReporter.reportLogin(false, "trusted_muf", credentials, errorInfo, null);

                        Bundle extra = new Bundle();
                        AbTestSettings abTestSettings = AbTestSettings.INSTANCE;
                        // Whether the restart starts as a switch of account comes from
                        // AbTestSettings, while the client-side recovery flag is always true on
                        // this path.
                        boolean isStartBySwitchAccount = abTestSettings.isStartBySwitchAccount();
                        extra.putBoolean("is_start_by_switch_account", isStartBySwitchAccount);
                        extra.putBoolean("is_login_from_client_side_recovery", true);
                        TraceLogger.begin("AfterLoginActions@2557.getRestartAction$1L");
                        // The restart runnable is posted on a new BPEAHandler after 500 ms, inside
                        // its own trace section.
                        long delayMs = 500L;
                        BPEAHandler handler = new BPEAHandler();
                        Runnable restartAction = new LoginRestartRunnable(extra, 51);
                        ViewUtils.postDelayed(delayMs, handler, restartAction);
                        TraceLogger.end("AfterLoginActions@2557.getRestartAction$1L");
                        handled = Unit.INSTANCE;
                    }
                    TraceLogger.end("RecoveryStatusPollingService@7edd.loginToRecoveredAccount$2");
                    return handled;
    }
}
