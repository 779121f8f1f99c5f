/*
 * Suspend block run after an auto-login attempt that follows a failed third-party login. It parses
 * the response with the "failed_3p" scene. When that yields error info, it reports it against the
 * presenter's activity, logs a failed "safe_auto_login" login with the presenter's credential
 * request and the login params, and shows an auto-dismissing toast. It has no suspension points
 * and returns Unit whenever it does not throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.v2.network.LoginResponse;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that reports the safe auto-login after a failed third-party login
 * and shows a toast with the account's username.
 */

@DebugMetadata(f = "Failed3PService.kt", l = {},
        m = "invokeSuspend", c = "com.ss.android.ugc.aweme.account.login.auth.Failed3PService$attemptLoginSafeUser$1$1")
public final class SafeAutoLoginCoroutine extends SuspendLambda implements Function2 {

    // Captured for each instance; create copies all three into every fresh run.
    public final LoginResponse response;
    public final Failed3PLoginPresenter presenter;
    public final Map<String, String> loginParams;

    public SafeAutoLoginCoroutine(LoginResponse response, Failed3PLoginPresenter presenter,
                                   Map<String, String> loginParams,
                                   Continuation<? super SafeAutoLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.response = response;
        this.presenter = presenter;
        this.loginParams = loginParams;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SafeAutoLoginCoroutine(response, presenter, loginParams, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object result) {
        // invoke creates a fresh instance and runs its body directly with Unit as input; the scope
        // argument is not used by create.
        return ((SafeAutoLoginCoroutine) (Object) create(scope, (Continuation) result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
                    TraceLogger.begin("Failed3PService@8cb2.attemptLoginSafeUser$1$1");
                    CoroutineSingletons.getCOROUTINE_SUSPENDED();
                    // The incoming result goes to ResultUtils.throwOnFailure before the response
                    // is parsed.
                    ResultUtils.throwOnFailure(result);

                    LoginErrorInfo errorInfo = LoginErrorParser.parse(response, "failed_3p");
                    // A null parse result skips reporting and the toast, and the block still
                    // returns Unit.
                    if (errorInfo != null) {
                        Failed3PLoginPresenter loginPresenter = presenter;
                        Map<String, String> params = loginParams;
                        NavigationHelper helper = NavigationHelper.INSTANCE;
                        NavigationHelper.report(helper, loginPresenter.activity, null, errorInfo,
                                false, null, false, null, 240);
                        LoginReporter reporter = LoginReporter.INSTANCE;
                        CredentialRequest credentials = loginPresenter.credentialRequest;
                        reporter.getClass();
                        LoginReporter.reportLogin(false, "safe_auto_login", credentials, errorInfo, params);

                        // optString yields an empty string for a missing "username", which selects
                        // the first string resource. A non-empty name is formatted into the second
                        // resource, so a username of "alex" fills that resource's argument.
                        String username = errorInfo.extraJson.optString("username");
                        String toastMessage2;
                        if (username == null || username.length() == 0) {
                            toastMessage2 = loginPresenter.activity.getString(2131848258);
                        } else {
                            toastMessage2 = loginPresenter.activity.getString(2131837857, username);
                        }
                        ToastBuilder builder = new ToastBuilder(loginPresenter.activity);
                        builder.setText(toastMessage2);
                        builder.setAutoDismiss(true);
                        builder.show();
                    }
                    Unit unit = Unit.INSTANCE;
                    TraceLogger.end("Failed3PService@8cb2.attemptLoginSafeUser$1$1");
                    return unit;
    }
}
