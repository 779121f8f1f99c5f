/*
 * Runs a third-party sign-in for the platform named in the launching intent and returns the
 * outcome to the caller as an activity result. Passkey and Google one-tap go through the
 * credential-manager service; other platforms go through a provider started from ProviderManager.
 * The provider's AuthResult reaches onAuthResult or onProviderResult, and requestAccessToken turns
 * a usable result into an account-service request, sometimes after an age-gate dialog. The outcome
 * is handled by onLoginSuccessWithJson or onLoginError. Every exit goes through
 * setResultAndFinish, which adds the platform and finishes on the main thread. A static map keyed
 * by task id lets only one instance run per task.
 */
package com.ss.android.ugc.aweme.account.login.authorize;

import app.ui.AbTestManager;
import app.ui.AccountDataParser;
import app.ui.AccountRequestBuilder;
import app.ui.AccountService;
import app.ui.ActivityResultCallback;
import app.ui.AgeGateAction;
import app.ui.AgeGateCallback;
import app.ui.AgeGateCallback2;
import app.ui.AgeGateCheckDialog;
import app.ui.AgeGateDialogBuilder;
import app.ui.AppContextHolder3;
import app.ui.AppContextHolder4;
import app.ui.AttrResolver;
import app.ui.AuthCallback;
import app.ui.AuthConfigFactory;
import app.ui.AuthEvent;
import app.ui.AuthFlowHost;
import app.ui.AuthHelper;
import app.ui.AuthPageListener;
import app.ui.AuthPopup;
import app.ui.AuthReportParams;
import app.ui.AuthResponse;
import app.ui.AuthResultListener;
import app.ui.AuthResultReporter;
import app.ui.AuthState;
import app.ui.AuthSuccessState;
import app.ui.AuthUtils;
import app.ui.BindPageSource;
import app.ui.CancelListener6;
import app.ui.ChangeListener2;
import app.ui.ChangePasswordChecker;
import app.ui.CoroutineLauncher;
import app.ui.DefaultPrefs;
import app.ui.DialogUtils3;
import app.ui.EditTextUtils;
import app.ui.EncodedText;
import app.ui.ErrorCodeSets;
import app.ui.ErrorDetail;
import app.ui.ErrorInfo2;
import app.ui.EventParams4;
import app.ui.EventTracker2;
import app.ui.FeatureGate6;
import app.ui.KakaoSyncService;
import app.ui.KakaoSyncTask;
import app.ui.LifecycleAware;
import app.ui.ListUtils;
import app.ui.LoadingDialog3;
import app.ui.LoginFeatureFlags;
import app.ui.LoginInfo;
import app.ui.LoginReport;
import app.ui.LoginReporter;
import app.ui.LoginResultListener;
import app.ui.LoginViewListener;
import app.ui.NextPageType;
import app.ui.PasskeyResult;
import app.ui.PendingRunnableHolder;
import app.ui.PermissionState4;
import app.ui.ProviderCallback;
import app.ui.ProviderError;
import app.ui.ProviderManager;
import app.ui.ProviderRequest;
import app.ui.ProviderRequestBuilder;
import app.ui.ReauthHandler;
import app.ui.ResultDispatcher;
import app.ui.SignUpExperiment;
import app.ui.StringBuilderUtils;
import app.ui.StringUtils5;
import app.ui.ThemeConfig;
import app.ui.ThemeManager;
import app.ui.ThemeVersion;
import app.ui.ToastBuilder;
import app.ui.ToastBuilder3;
import app.ui.TokenCallback;
import app.ui.TokenService;
import app.ui.TokenServiceProvider;
import app.ui.TrackingHelper;
import app.ui.TrustedRouter;
import app.ui.ViewUtils;

import Y.AccountStepConsumer;
import lambdas.ActivityResultRunnable;
import lambdas.AuthFailureRunnable;
import lambdas.AuthPageObserver;
import lambdas.AuthSuccessRunnable;
import lambdas.ErrorRunnable;
import lambdas.FlagRunnable;
import lambdas.UiActionRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.lobby.internal.LobbyViewModel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.ICredentialManagerService;
import com.ss.android.ugc.aweme.IGuestModeService;
import com.ss.android.ugc.aweme.IPrevLoginPlatformService;
import com.ss.android.ugc.aweme.account.base.SafeHandler;
import com.ss.android.ugc.aweme.account.experiment.AccountIncreasePasskeyUsageExperiment;
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment;
import com.ss.android.ugc.aweme.account.login.passkey.PasskeyApis;
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity;
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.friends.service.IFriendsService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IAccountHelperService;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import online.lihon.tiktok.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizeActivity extends BaseActivity implements ChangeListener2, AuthFlowHost, AuthPageListener, ProviderCallback, LoginResultListener, ResultDispatcher, AuthCallback, LifecycleAware, LoginViewListener {
    /**
     * Maps a task id to the hashCode of the instance that claimed that task. onCreate finishes any
     * later instance whose task is already in the map, and onDestroy removes the entry for the
     * current task.
     */
    public static final Map<Integer, Integer> taskActivityMap;

    /**
     * Result steps are posted to this handler through ViewUtils.postSafely, so they run on the
     * looper it was created on rather than inside the calling callback.
     */
    public final SafeHandler handler = new SafeHandler(this);

    public static final String _pnsPageId;
    /**
     * Created lazily by showLoadingHelper, and shown only for the google_web provider. finish
     * dismisses it on every exit path.
     */
    public AuthHelper authHelper;
    /**
     * Last provider result passed to onAuthResult. The age-gate dialogs read it,
     * handleLoginSuccess reads its Facebook permissions, token and expiry, and onLoginError writes
     * a profile_key into its bundle.
     */
    public AuthResult lastAuthResult;
    /**
     * Set only in onLoginError. finishWithResult reads its errorCode without a null check, so it
     * relies on onLoginError having run first.
     */
    public AuthResponse errorResult;
    public String enterMethod;
    public String enterFrom;
    public String source;
    public String channel;
    public String loginPanelType;
    /**
     * Taken from the "is_login" extra, which defaults to true. It is forced to false in token-only
     * mode, which turns off the login follow-ups in handleLoginSuccess and the error handling in
     * onLoginError.
     */
    public boolean isLogin;
    /**
     * Copied from requestAccessToken's flag. It is true only when the provider result came through
     * onAuthResult's success path. It chooses the only-login endpoints and the only_login report
     * path.
     */
    public boolean isOnlyLogin;
    /**
     * When true, requestAccessToken hands the raw provider tokens back to the caller with
     * RESULT_OK and sends no account request.
     */
    public boolean isOnlyFetchToken;
    /**
     * Stays -1 until onLoginError stores a code. finishWithResult puts it in the result under both
     * "error_code" and "description".
     */
    public int errorCode = -1;
    /**
     * True only when the last login error code was 1011. It drives the only-login age-gate retry
     * and the US_FTC early exit in finishWithResult.
     */
    public boolean isAgeGateError;
    /**
     * Set once in onCreate, before any provider work. onAuthResult subtracts it to report
     * close_3p_time_ms.
     */
    public Long startTimeMillis;
    /**
     * Holds the value returned by ReauthHandler.handle for error 1450. While it is true and no
     * success has been delivered, onResume finishes with the stored error.
     */
    public boolean waitingForLogin = false;
    /**
     * Set by onLoginSuccessWithJson, so a later onResume does not overwrite the success with an
     * error result.
     */
    public boolean resultDelivered = false;
    /**
     * Read from the "platform" extra in init. onAuthEvent replaces it with the provider id of a
     * credential success. setResultAndFinish always echoes it back to the caller.
     */
    public String platform;
    public PermissionState4 permissionState;
    public LoadingDialog3 loadingDialog;
    /**
     * True from the moment provider.login starts until the first onActivityResult forwards the
     * result to authProvider, so the provider receives at most one activity result per start.
     */
    public boolean providerStarted;
    public AuthResultListener authProvider;
    /**
     * Built per provider id in onCreate. It receives every AuthResult in onAuthResult, whether
     * success, cancel or failure.
     */
    public AuthResultReporter authResultReporter;
    public TokenService authApi;
    /**
     * Non-null only on the provider path in onCreate. onDestroy uses it to decide whether to
     * unregister this activity from ProviderManager.
     */
    public ProviderManager loginManager;
    public ProviderRequest providerRequest;

    static {
        _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQvKiAmJjFiHELIOSJSA0IStiKDonICo+IDU2ZgQ5PSc8Oiw2LA4wPCw6IDsq";
        taskActivityMap = new HashMap<>();
    }

    /**
     * The only shown code that creates loadingDialog sits behind the same experiment check, so
     * with the experiment off there is nothing to dismiss.
     */
    public final void dismissLoading() {
        if (!AccountLoginSignupUnificationExperiment.isEnabled()) {
            return;
        }
        LoadingDialog3 loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            DialogUtils3.dismiss(loadingDialog);
        }
    }

    /**
     * Builds the helper once and wires this activity as its listener. Later calls reuse that
     * helper and only show it again.
     */
    public final void showLoadingHelper() {
        if (this.authHelper == null) {
            this.authHelper = new AuthHelper(this);
            this.authHelper.listener = this;
        }
        AuthHelper authHelper = this.authHelper;
        if (authHelper != null) {
            DialogUtils3.show(authHelper);
        }
    }

    /**
     * Dismisses the helper dialog before finishing, whichever path (result, cancel or duplicate
     * task) led here.
     */
    @Override
    public final void finish() {
        if (this.authHelper != null) {
            DialogUtils3.dismiss(this.authHelper);
        }
        super.finish();
    }

    /**
     * Sets up a transparent status bar and reads the launch mode from the intent. onCreate calls
     * it before the per-task check, so platform and the login flags are set even on an instance
     * that finishes immediately.
     */
    public final void init() {
        Window window = getWindow();
        window.clearFlags(201326592);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        this.authApi = TokenServiceProvider.get();
        Intent intent = getIntent();
        this.platform = getStringExtraSafely(intent, "platform");
        this.isLogin = intent.getBooleanExtra("is_login", true);
        this.isOnlyFetchToken = intent.getBooleanExtra("is_only_fetch_token", false);
        // Token-only mode wins over "is_login". With is_login=true and is_only_fetch_token=true,
        // isLogin ends up false.
        if (this.isOnlyFetchToken) {
            this.isLogin = false;
        }
    }

    /**
     * For the passkey and google_onetap flows, Back ends the page with RESULT_CANCELED (0) plus
     * the platform extra, instead of the default handling that returns no result data.
     */
    @Override
    public final void onBackPressed() {
        String str = this.platform;
        if (!"passkey".equals(str) && !"google_onetap".equals(str)) {
            super.onBackPressed();
        } else {
            setResultAndFinish(0, new Intent());
        }
    }

    /**
     * Cleanup runs after super.onDestroy: dismiss the loading dialog, release the AuthPopup entry,
     * unregister from ProviderManager, free the task slot, tell the provider, and clear pending
     * passkey runnables when that experiment is on.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissLoading();
        PopupManager.LIZJ(AuthPopup.class);
        if (this.loginManager != null) {
            ProviderManager.unregister(this);
        }
        Map<Integer, Integer> map = taskActivityMap;
        if (map != null) {
            // Frees the task slot so the next launch in the same task passes the duplicate check
            // in onCreate.
            map.remove(Integer.valueOf(getTaskId()));
        }
        if (LoginFeatureFlags.isEnabled() && this.authProvider != null) {
            this.authProvider.onDestroy();
        }
        if (AccountIncreasePasskeyUsageExperiment.isEnabled()) {
            PendingRunnableHolder.INSTANCE.clear();
        }
    }

    /**
     * Handles the return from a reauth screen opened for error 1450. If waitingForLogin is still
     * true and onLoginSuccessWithJson never ran, the page finishes with the stored error, for
     * example error_code 1450.
     */
    @Override
    public final void onResume() {
        boolean methodTraced = MethodIDManager.LJI(71957);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onResume", true);
        super.onResume();
        if (this.waitingForLogin && !this.resultDelivered) {
            finishWithResult();
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onResume", false);
        if (methodTraced) {
            MethodIDManager.LJ();
        }
    }

    /**
     * Both dispatchOnPreDraw calls swallow any Throwable, so a failing pre-draw listener cannot
     * crash onStop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable unused2) {
        }
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onStart", false);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    /**
     * Returns null instead of throwing when the extras cannot be read. Every caller must handle
     * null, as onLoginError and onActivityResult do.
     */
    public static Bundle getExtrasSafely(Intent intent) {
        try {
            return intent.getExtras();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null on any exception while reading the extra, so intent fields such as platform or
     * enter_from can be null.
     */
    public static String getStringExtraSafely(Intent intent, String name) {
        try {
            return intent.getStringExtra(name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Re-reads the extras from the current intent on every call through the exception-guarded
     * helper.
     */
    @Override
    public final Bundle getExtras() {
        return getExtrasSafely(getIntent());
    }

    /**
     * A cancel from the host flow maps to RESULT_CANCELED with only the platform extra.
     */
    @Override
    public final void onCancel() {
        setResultAndFinish(0, new Intent());
    }

    /**
     * Chooses among three results. With an active US_FTC age-gate block it returns 0 with only
     * error_code. When errorResult's code is 1030 or 1041 it returns 999 with repeat_bind_error.
     * Otherwise it returns 0 with error_code and description. For example, onLoginError(1041, ...)
     * whose response code is also 1041 yields result 999.
     */
    @Override
    public final void finishWithResult() {
        // Clears the shared pending auth state before any result is set, on every branch.
        AuthState.pending = null;
        Intent intent = new Intent();
        intent.putExtra("error_code", this.errorCode);

        // The block applies only to an age-gate error (1011) on a platform other than facebook or
        // google, while the stored ftc_age_gate_response_mode is anything other than PASS's value.
        // A missing preference reads as 0.
        if (ComplianceServiceProvider.complianceService().getAgeGateAction() == AgeGateAction.US_FTC && this.isAgeGateError && !TextUtils.equals(this.platform, "facebook") && !TextUtils.equals(this.platform, "google") && DefaultPrefs.get().getInt("ftc_age_gate_response_mode", 0) != AgeGateAction.PASS.getValue()) {

            setResultAndFinish(0, intent);
            return;
        }
        // Uses the server response's own code, not this.errorCode, to pick the repeat-bind case.
        // The two can differ, for example with the synthesized 10000 response.
        int i = this.errorResult.errorCode;
        int i2 = 0;

        if (i == 1030 || i == 1041) {
            i2 = 1;
        }

        if (i2 != 0) {
            final String description = "description";
            // "description" carries the integer error code here, not a message string.
            intent.putExtra(description, this.errorCode);
            intent.putExtra("repeat_bind_error", true);
            setResultAndFinish(999, intent);
            return;
        }
        final String description2 = "description";
        intent.putExtra(description2, this.errorCode);
        setResultAndFinish(0, intent);
    }

    /**
     * When the theme mode is non-zero and the requested style is not one of the four overlays, it
     * layers one style from each pair based on two theme attributes. g5f equal to -1 picks a_1,
     * otherwise a_0. g5g missing or non-zero picks a_2, and only an explicit 0 picks a9z. A
     * version overlay is applied afterwards in every case.
     */
    @Override
    public final void setTheme(int i) {
        super.setTheme(i);

        if (ThemeConfig.getThemeMode() != 0) {
            Integer[] styles = new Integer[]{R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z};
            // Skipping the overlay styles themselves keeps a direct setTheme with one of them from
            // being layered again.
            if (!ListUtils.listOf(styles).contains(i)) {
                Integer primaryAttr = AttrResolver.resolveInt(R.attr.g5f, this);
                boolean z = primaryAttr != null && primaryAttr.intValue() == -1;
                Integer secondaryAttr = AttrResolver.resolveInt(R.attr.g5g, this);
                boolean z2 = secondaryAttr == null || secondaryAttr.intValue() != 0;
                if (z) {
                    getTheme().applyStyle(R.style.a_1, true);
                } else {
                    getTheme().applyStyle(R.style.a_0, true);
                }
                if (z2) {
                    getTheme().applyStyle(R.style.a_2, true);
                } else {
                    getTheme().applyStyle(R.style.a9z, true);
                }
            }
        }
        ThemeVersion themeVersion = ThemeManager.getVersion();

        if (themeVersion == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true);
        } else if (themeVersion == ThemeVersion.V2) {
            getTheme().applyStyle(R.style.a_5, true);
        }
    }

    /**
     * Decides what happens before the full login request. When an age gate is required, the user
     * is not a guest and 3p_sign_up is off, the age-gate dialog is shown and the event is logged
     * with show=1. Otherwise the event is logged with show=0 and the reasons, and then either the
     * age-gate check dialog runs or requestAccessToken is called directly with isOnlyLogin false.
     * It returns early once the activity is destroyed.
     */
    public final void showAgeGateOrFinish(boolean z) {
        if (isDestroyed()) {
            return;
        }
        AgeGateAction ageGateAction = ComplianceServiceProvider.complianceService().getAgeGateAction();

        IGuestModeService guestModeService = ServiceManager.get().getService(IGuestModeService.class);

        // The sign-up config is refreshed before 3p_sign_up is read. When that flag is on,
        // requestAccessToken adds SignUpExperiment.getBirthday() to the request if no other extra
        // params are present, and the dialog is skipped.
        AbTestManager.INSTANCE.getSignUpConfig().refresh();
        int notShowInSignUp = SignUpExperiment.isEnabled("3p_sign_up") ? 1 : 0;

        if (ComplianceServiceProvider.complianceService().isAgeGateRequired() && !guestModeService.isGuestMode() && notShowInSignUp == 0) {

            final String registerAgeGateAction = "register_age_gate_action";
            final String show = "show";
            final String isGuestMode = "is_guest_mode";

            EventParams4 showParams = new EventParams4();
            showParams.appendInt(ageGateAction.getValue(), registerAgeGateAction);
            showParams.appendInt(1, show);
            showParams.appendInt(0, isGuestMode);

            EventTracker2.logEvent("tns_third_party_not_registered_age_gate_action", showParams.params);

            AgeGateDialogBuilder dialogBuilder = new AgeGateDialogBuilder();
            AuthResult result = this.lastAuthResult;
            // The dialog gets the same lastAuthResult and the z flag, along with the enter type
            // and the launch extras, so it can carry on with that result.
            dialogBuilder.show(this, result, new AgeGateCallback(result, this), z, getEnterType(), getExtrasSafely(getIntent()));
        } else {
            EventParams4 skipParams = new EventParams4();
            final String registerAgeGateAction2 = "register_age_gate_action";
            skipParams.appendInt(ageGateAction.getValue(), registerAgeGateAction2);
            skipParams.appendInt(0, "show");
            skipParams.appendInt(guestModeService.isGuestMode() ? 1 : 0, "is_guest_mode");
            final String notShowInPnuj3Party = "not_show_in_pnuj_3_party";
            skipParams.appendInt(notShowInSignUp, notShowInPnuj3Party);
            EventTracker2.logEvent("tns_third_party_not_registered_age_gate_action", skipParams.params);
            if (ComplianceServiceProvider.ageGateCheckService().isCheckEnabled()) {

                AgeGateCheckDialog checkDialog = new AgeGateCheckDialog();
                AuthResult result = this.lastAuthResult;
                checkDialog.show(this, result, new AgeGateCallback2(result, this), getEnterType());

            } else {

                // No dialog is needed, so the full login (not only-login) starts with the last
                // provider result.
                requestAccessToken(this.lastAuthResult, false);
            }
        }

    }

    @Override
    public final String getEnterFrom() {
        return this.enterFrom;
    }

    @Override
    public final String getEnterMethod() {
        return this.enterMethod;
    }

    /**
     * A failure to refresh resources is swallowed so that it cannot stop the activity from being
     * created.
     */
    @Override
    public final void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);

        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final String channel() {
        return this.channel;
    }

    /**
     * The order of steps matters. Window features, content and start time are set first. init
     * reads the intent, the per-task check may finish this instance, and the remaining extras are
     * read. Then either the credential flow or the provider flow starts. Every return closes the
     * onTrace pair it opened.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        boolean methodTraced = MethodIDManager.LJI(202455);
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onCreate", true);
        super.onCreate(bundle);

        // Window features must be requested before setContentView adds content, so this call stays
        // above it.
        supportRequestWindowFeature(10);

        setContentView(R.layout.zt);

        this.startTimeMillis = Long.valueOf(System.currentTimeMillis());

        init();

        // Only one authorize page may run per task
        if (taskActivityMap.containsKey(Integer.valueOf(getTaskId()))) {
            finish();

            ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onCreate", false);
            if (methodTraced) {
                MethodIDManager.LJ();
            }
            return;
        } else {

            taskActivityMap.put(Integer.valueOf(getTaskId()), Integer.valueOf(hashCode()));

        }
        final String enterFrom = "enter_from";
        this.enterFrom = getStringExtraSafely(getIntent(), enterFrom);

        final String enterMethod = "enter_method";
        this.enterMethod = getStringExtraSafely(getIntent(), enterMethod);

        final String loginPanelType = "login_panel_type";
        this.loginPanelType = getStringExtraSafely(getIntent(), loginPanelType);

        this.source = getStringExtraSafely(getIntent(), "source");
        this.channel = getStringExtraSafely(getIntent(), "auth_from_app");

        // When a user is already logged in, the stored age-gate response is cleared.
        // onProviderResult only stores a new response when none is stored, so this lets a fresh
        // one be recorded.
        if (AccountService.isLoggedIn()) {
            ComplianceServiceProvider.complianceService().setAgeGateResponse(null);
        }

        ICredentialManagerService credentialService = PluggableExtentionKt.pluggableSpi(ICredentialManagerService.class);
        // The credential flow starts only when the platform is passkey or google_onetap and the
        // credential service is present. Otherwise that platform falls through to the provider
        // path below.
        if (("passkey".equals(this.platform) || "google_onetap".equals(this.platform)) && credentialService != null) {

            if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                // The dialog is built once per instance. Its close button is hidden when
                // disableCMLoadingClose is set, touches outside do not cancel it, and cancelling
                // runs CancelListener6.
                if (this.loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog3(this);
                    boolean b = false;
                    if (AccountLoginSignupUnificationExperiment.isEnabled()) {
                        boolean disableCMLoadingClose = AccountLoginSignupUnificationExperiment.getConfig().disableCMLoadingClose;
                        if (disableCMLoadingClose) {
                            b = true;
                        }
                    }
                    this.loadingDialog.setCloseVisible(!b);
                    this.loadingDialog.setCancelOnTouchOutside(false);
                    this.loadingDialog.setMessage(2131837851);
                    this.loadingDialog.setOnCancelListener(new CancelListener6(this, 9));
                }

                if (!this.loadingDialog.isShowing()) {

                    DialogUtils3.show(this.loadingDialog);
                }
            }
            // This activity is passed as the callback. onAuthEvent dismisses this dialog before it
            // handles a PasskeyResult or an AuthSuccessState.
            credentialService.startCredentialLogin(this, getIntent(), this);
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onCreate", false);
            if (methodTraced) {
                MethodIDManager.LJ();
            }
            return;
        }
        String providerId = AuthUtils.getProviderId(this.platform);
        if (LoginFeatureFlags.isEnabled()) {
            // With the feature flag on, LobbyViewModel's page state is observed for this
            // activity's lifecycle through AuthPageObserver.
            AuthPageObserver observer = new AuthPageObserver(this, 99);
            LobbyViewModel.o53(this).p53().observe(this, observer);
        }

        this.loginManager = ProviderManager.getInstance();

        ProviderRequestBuilder requestBuilder = new ProviderRequestBuilder(this);

        requestBuilder.callback = this;
        requestBuilder.providerId = providerId;

        // Extras specific to the provider are added to the request. When the builder has no extras
        // yet, the provider bundle is used as it is; otherwise the two are merged.
        Bundle providerExtras = AuthUtils.getProviderExtras(providerId);
        if (providerExtras != null) {

            if (requestBuilder.extras == null) {
                requestBuilder.extras = providerExtras;
            } else {
                ViewUtils.mergeBundle(requestBuilder.extras, providerExtras);
            }
        }
        this.providerRequest = new ProviderRequest(requestBuilder);

        this.authResultReporter = AuthConfigFactory.create(providerId);

        // The sign_in click event and the launch run only when the manager and the request exist.
        if (this.loginManager != null && this.providerRequest != null) {
            MobClick click = MobClick.obtain();
            click.setEventName("sign_in");
            click.setLabelName(this.platform);

            EventTracker2.onEvent(click);

            // Only the google_web provider shows the helper dialog while the provider runs.
            if ("google_web".equals(this.providerRequest.providerId)) {
                showLoadingHelper();
            }
            // There are two launch modes. With the flag on, the provider is looked up directly and
            // started with the request extras, or an empty Bundle when there are none, and
            // providerStarted is set so onActivityResult forwards to it. With the flag off,
            // ProviderManager.login starts it.
            if (LoginFeatureFlags.isEnabled()) {
                AuthResultListener provider = ProviderManager.getInstance().getProvider(this.providerRequest.providerId);

                this.authProvider = provider;
                if (provider == null) {

                    // A missing provider is turned into a failed AuthResult with error 1 at step
                    // "before_goto_URL" and fed to onAuthResult, so it follows the normal failure
                    // path and report.
                    ProviderError providerError = new ProviderError(this.providerRequest.providerId, 1);
                    providerError.isSuccessful = false;
                    String message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("No provider found for ").append(this.providerRequest.providerId));
                    providerError.error = new ErrorDetail(1, message, "before_goto_URL");

                    onAuthResult(new AuthResult(providerError));
                } else {

                    providerStarted = true;

                    Bundle extras = providerRequest.extras;
                    provider.login(this, extras == null ? new Bundle() : extras);
                }
            } else {
                ProviderManager.login(providerRequest);
            }
            // token_request is logged once per launch, with _perf_monitor fixed at 1. provider_id
            // is added only when it is non-null.
            EventParams4 tokenRequestParams = new EventParams4();
            tokenRequestParams.appendParam(enterMethod, this.enterMethod);
            tokenRequestParams.appendParam(enterFrom, this.enterFrom);
            tokenRequestParams.appendParam("platform", this.platform);
            tokenRequestParams.appendParam(loginPanelType, this.loginPanelType);

            final String source = "source";
            tokenRequestParams.appendParam(source, this.source);

            final String perf_monitor = "_perf_monitor";
            tokenRequestParams.appendInt(1, perf_monitor);

            ProviderRequest request = providerRequest;
            if (request != null) {
                final String provider_id = "provider_id";
                String requestProviderId = request.providerId;
                if (requestProviderId != null) {
                    tokenRequestParams.putParam(provider_id, requestProviderId);
                }
            }
            EventTracker2.logEvent("token_request", tokenRequestParams.params);
        }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity", "onCreate", false);
        if (methodTraced) {
            MethodIDManager.LJ();
        }
    }

    /**
     * Handles every provider outcome unless the page is finishing or destroyed. It records the
     * result, logs 3p_auth_page_response and then branches. Success goes to requestAccessToken as
     * only-login. A cancel posts AuthSuccessRunnable with the result intent. A failure posts
     * AuthFailureRunnable. The reporter sees the result in every case.
     */
    @Override
    public final void onAuthResult(AuthResult provider) {
        Long now = Long.valueOf(System.currentTimeMillis());
        if (isFinishing() || isDestroyed()) {
            PopupManager.LIZJ(AuthPopup.class);
            return;
        }
        this.lastAuthResult = provider;
        // Time from onCreate to the provider's answer. With a start of 1000 and now 4500,
        // close_3p_time_ms is 3500.
        Long elapsed = Long.valueOf(now.longValue() - this.startTimeMillis.longValue());
        final String key = "is_cancelled";
        Boolean cancelled = Boolean.valueOf(provider.mIsCancelled);
        final String close_3p_time_ms = "close_3p_time_ms";
        final String platform = "platform";
        Intent resultIntent = new Intent().putExtra(platform, this.platform).putExtra(close_3p_time_ms, elapsed).putExtra(key, cancelled);
        // Success is checked first, so a result with both flags set reports "1". Cancelled-only
        // reports "2", and anything else reports "0".
        final String status = provider.mIsSuccessful ? "1" : provider.mIsCancelled ? "2" : "0";

        EventParams4 event = new EventParams4();
        event.appendParam("enter_method", this.enterMethod);
        event.appendParam("enter_from", this.enterFrom);
        event.appendParam("enter_type", getEnterType());
        event.appendParam("login_panel_type", this.loginPanelType);
        event.appendParam("platform", this.platform);
        event.appendParam("status", status);

        EventTracker2.logEvent("3p_auth_page_response", event.params);

        if (provider.mIsSuccessful) {
            requestAccessToken(provider, true);
        } else if (provider.mIsCancelled) {
            ViewUtils.postSafely(this.handler, new AuthSuccessRunnable(resultIntent, this, 67));
        } else {

            ViewUtils.postSafely(this.handler, new AuthFailureRunnable(this, provider, resultIntent, 27));
        }
        AuthResultReporter reporter = this.authResultReporter;
        if (reporter != null) {
            AuthReportParams reportParams = new AuthReportParams(this.enterFrom, this.enterMethod, this.source, this.loginPanelType);
            reporter.report(provider, reportParams);
        }
    }

    /**
     * runOnUiThread runs ErrorRunnable at once on the UI thread and posts it otherwise, so error
     * handling always happens on the UI thread.
     */
    @Override
    public final void onAuthError(Throwable th, boolean z) {
        runOnUiThread(new ErrorRunnable(this, th, z, 3));
    }

    /**
     * Forwards the result to a started provider once. For request code 32972 it checks for a
     * connect-switch callback, which ends the page with repeat_bind_error. Otherwise it asks
     * authApi to query the auth result for this platform. Other request codes only reach super.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        final int REQUEST_CODE = 32972;
        if (LoginFeatureFlags.isEnabled() && this.authProvider != null && this.providerStarted) {
            // The flag is cleared before forwarding, so a later activity result is not passed to
            // the provider a second time.
            this.providerStarted = false;
            this.authProvider.onActivityResult(this, i, i2, intent);
        }
        if (i == REQUEST_CODE) {
            final String connect_switch = "connect_switch";
            final String callback = "callback";
            // The check needs a non-zero result code and an intent. The callback must parse as a
            // URI whose scheme begins with snssdk and whose error_name query parameter is
            // connect_switch. A parse failure counts as not a connect switch.
            if (!(i2 == 0 || intent == null)) {

                BaseBundle extrasSafely = getExtrasSafely(intent);
                if (extrasSafely != null && extrasSafely.containsKey(callback)) {

                    String string = extrasSafely.getString(callback);
                    boolean isConnectSwitch = true;
                    try {
                        Uri parse = UriProtector.parse(string);
                        String scheme = parse.getScheme();
                        if (scheme == null || !scheme.startsWith("snssdk") || !connect_switch.equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "error_name"))) {

                            isConnectSwitch = false;
                        }
                    } catch (Exception unused) {
                        isConnectSwitch = false;
                    }
                    if (isConnectSwitch) {
                        Intent intent2 = new Intent();
                        final String repeat_bind_error = "repeat_bind_error";
                        intent2.putExtra(repeat_bind_error, true);
                        setResultAndFinish(0, intent2);
                        return;
                    }
                }
            }

            this.authApi.queryAuthResult(this.platform, new ActivityResultCallback(this));
        }

        super.onActivityResult(i, i2, intent);
    }

    /**
     * Dismisses the credential loading dialog first. A passkey result starts the passkey login
     * call with two AccountStepConsumer handlers. A success state adopts the provider's id as the
     * platform and then goes through onAuthResult. Any other event type is ignored.
     */
    @Override
    public final void onAuthEvent(AuthEvent authEvent) {
        dismissLoading();

        if (authEvent instanceof PasskeyResult) {
            PasskeyResult passkeyResult = (PasskeyResult) authEvent;
            PasskeyApis.login(passkeyResult.credential, passkeyResult.challengeId).LJIJ(new AccountStepConsumer(this, 20), new AccountStepConsumer(this, 21));

        } else if (authEvent instanceof AuthSuccessState) {

            AuthResult result = (AuthResult) ((AuthSuccessState) authEvent).result;

            // Replacing the platform makes the event and result extras carry the provider that
            // actually answered, not the one requested.
            this.platform = result.mProviderId;

            onAuthResult(result);
        }

    }

    @Override
    public final void onPageReady() {
        // Runs the page-ready action on the UI thread no matter which thread called it.
        runOnUiThread(new UiActionRunnable(this, 205));
    }

    /**
     * True for google and google_onetap. For these two, requestAccessToken sends the provider
     * token as access_token_secret and leaves the access token empty.
     */
    public final Boolean isGoogleProvider(AuthResult provider) {

        return Boolean.valueOf(TextUtils.equals("google", provider.mProviderId) || TextUtils.equals("google_onetap", provider.mProviderId));
    }

    /**
     * Runs only for a new user on kakaotalk when the feature gate is on and the permission state
     * is GRANTED. It also needs a non-empty current user id, and then launches KakaoSyncTask on
     * the sync service's scope.
     */
    public final void syncKakaoProfile(LoginInfo loginInfo) {

        if (loginInfo == null || !loginInfo.isNewUser || !"kakaotalk".equals(this.platform) || !FeatureGate6.isEnabled() || permissionState != PermissionState4.GRANTED) {

            return;
        }

        User user = AccountService.getCurrentUser();
        String curUserId = user == null ? null : user.getUid();
        if (!TextUtils.isEmpty(curUserId)) {
            Context context = AppContextHolder3.getContext();
            String from = this.enterFrom;
            CoroutineLauncher.launchDefault(KakaoSyncService.scope, null, null, new KakaoSyncTask(context, curUserId, from, null), 3);
        }

    }

    /**
     * Builds the account request from a provider result. The expiry is converted to seconds, so
     * 3600000 becomes 3600. The uid, secret and profile key are URI-encoded into the params when
     * present. In token-only mode the raw values go back to the caller. Otherwise z picks
     * only-login or full login, and a "code" in the bundle is sent in preference to the token.
     */
    public final void requestAccessToken(AuthResult provider, boolean z) {
        String accessToken = "";
        String code;
        if (provider != null) {

            code = provider.mBundle.getString("code");
        } else {
            code = "";
        }
        String platformId = AuthUtils.getPlatformId(provider);
        String platformName = AuthUtils.getPlatform(provider);
        long j = provider.mExpiryDateInMillis / 1000;

        // Non-Google providers send mToken as the access token and mTokenSecret as the secret.
        // Google providers send an empty access token and mToken as the secret.
        if (!isGoogleProvider(provider).booleanValue()) {
            accessToken = provider.mToken;
        }

        String tokenSecret;
        if (isGoogleProvider(provider).booleanValue()) {
            tokenSecret = provider.mToken;
        } else {
            tokenSecret = provider.mTokenSecret;
        }
        HashMap hashMap = new HashMap();

        final String uid = "uid";
        if (!TextUtils.isEmpty(provider.mUid)) {
            hashMap.put(uid, Uri.encode(provider.mUid));
        }
        final String access_token_secret = "access_token_secret";
        if (!TextUtils.isEmpty(tokenSecret)) {
            hashMap.put(access_token_secret, Uri.encode(tokenSecret));
        }
        final String profile_key = "profile_key";
        if (!TextUtils.isEmpty(AuthUtils.getProfileKey(provider))) {
            hashMap.put(profile_key, Uri.encode(AuthUtils.getProfileKey(provider)));
        }
        // Only non-empty values are put in the result, and expires_in only when it is positive, so
        // the caller must treat every extra as optional. The result code is RESULT_OK (-1).
        if (this.isOnlyFetchToken) {
            Intent intent = new Intent();
            final String access_token = "access_token";
            if (!TextUtils.isEmpty(accessToken)) {
                intent.putExtra(access_token, accessToken);
            }
            if (!TextUtils.isEmpty(tokenSecret)) {
                intent.putExtra(access_token_secret, tokenSecret);
            }
            if (!TextUtils.isEmpty(code)) {
                intent.putExtra("code", code);
            }
            final String expires_in = "expires_in";
            if (j > 0) {
                intent.putExtra(expires_in, j);
            }
            final String platform_id = "platform_id";
            if (!TextUtils.isEmpty(platformId)) {
                intent.putExtra(platform_id, platformId);
            }
            setResultAndFinish(-1, intent);
        } else {
            this.isOnlyLogin = z;
            final String multi_login = "multi_login";
            // multi_login=1 is added only for a real login when multi-account login is enabled in
            // the account settings.
            if (this.isLogin && AccountService.getSettings().isEnableMultiAccountLogin()) {
                hashMap.put(multi_login, Uri.encode("1"));
            }
            final String mUid = provider.mUid;
            // Without a provider uid no request is sent. A response with code 10000 and the
            // standard description is built and handled through onLoginError, as if the server had
            // failed.
            if (TextUtils.isEmpty(mUid)) {

                AuthResponse authResponse = new AuthResponse(false, 1);
                final int error_code = 10000;
                authResponse.errorCode = error_code;
                authResponse.description = AppContextHolder4.applicationContext.getString(2131837868);
                final String message = "error";
                JSONObject response;
                try {
                    JSONObject data = new JSONObject();
                    data.put("description", AppContextHolder4.applicationContext.getString(2131837868));
                    data.put("error_code", error_code);
                    response = new JSONObject();
                    response.put("data", data);
                    response.put("message", message);
                } catch (JSONException unused) {
                    response = new JSONObject();
                }
                authResponse.json = response;
                onLoginError(authResponse.errorCode, authResponse.description, null, authResponse);
                return;
            }
            hashMap.put("ttp_platform_uid", StringUtils5.encodeUid(mUid));
            String nonce = provider.mNonce;
            final String nonce2 = "nonce";
            if (nonce != null) {
                hashMap.put(nonce2, nonce);
            }
            // platform_sdk records which Google sign-in produced the token. Other providers leave
            // it unset.
            if (TextUtils.equals("google_onetap", provider.mProviderId)) {
                hashMap.put("platform_sdk", "onetap_auth");
            } else if (TextUtils.equals("google", provider.mProviderId)) {
                hashMap.put("platform_sdk", "google_auth");
            }
            if (z) {
                if (!TextUtils.isEmpty(code)) {
                    authApi.onlyLoginWithCode(platformId, platformName, code, j, hashMap, new TokenCallback(this));
                } else {
                    authApi.onlyLoginWithToken(platformId, platformName, accessToken, j, hashMap, new TokenCallback(this));
                }
            } else {
                // Extra request params from AccountRequestBuilder take priority. Only when there
                // are none does the 3p_sign_up experiment add a birthday.
                Map extraParams = AccountRequestBuilder.getExtraParams();
                if (extraParams.size() > 0) {
                    hashMap.putAll(extraParams);
                } else {
                    AbTestManager.INSTANCE.getSignUpConfig().refresh();
                    if (SignUpExperiment.isEnabled("3p_sign_up")) {
                        final String birthday = "birthday";
                        extraParams.put(birthday, SignUpExperiment.getBirthday());
                        hashMap.putAll(extraParams);
                    }
                }
                if (!TextUtils.isEmpty(code)) {
                    authApi.loginWithCode(platformId, platformName, code, j, hashMap, new TokenCallback(this));
                } else {
                    authApi.loginWithToken(platformId, platformName, accessToken, j, hashMap, new TokenCallback(this));
                }
            }
        }
        // Posted on every path that reaches this line, including token-only mode where the page is
        // already finishing. The missing-uid path returns earlier and skips it.
        ViewUtils.postSafely(this.handler, new UiActionRunnable(this, 210));
    }

    /**
     * Always adds the platform to the caller's intent, which changes that intent. On the main
     * thread it sets the result and finishes at once. From any other thread it posts
     * ActivityResultRunnable, so both steps happen on the handler's thread.
     */
    public final void setResultAndFinish(int i, Intent intent) {

        final String platform = "platform";
        intent.putExtra(platform, this.platform);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EditTextUtils.setActivityResult(this, i, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owskw7ZzjpAkGL23W6ZUpSsOMbBq/SqDC91CnBaIfDfwaL9J3Ek8halmYi3qmdjQC8UHQKbZa6a6vgyrloaJxWJbR8Yno3WsoA==", null));
            finish();
        } else {
            ViewUtils.postSafely(this.handler, new ActivityResultRunnable(this, intent, i, 6));
        }
    }

    @Override
    public final String getLoginPanelType() {
        return this.loginPanelType;
    }

    /**
     * Read again from the intent on each call, so it is null when the extra is missing or
     * unreadable.
     */
    @Override
    public final String getEnterType() {
        final String enter_type = "enter_type";
        return getStringExtraSafely(getIntent(), enter_type);
    }

    /**
     * RESULT_OK (-1) from the age-gate flow continues with a full login using the returned result.
     * Any other code ends the page as cancelled.
     */
    @Override
    public final void onAgeGateResult(int i, AuthResult result) {
        if (i == -1) {
            requestAccessToken(result, false);
            return;
        }
        setResultAndFinish(0, new Intent());
        finish();
    }

    /**
     * resultDelivered is set before the success handling, so an onResume that runs in between
     * cannot finish with an error.
     */
    @Override
    public final void onLoginSuccessWithJson(ErrorInfo2 info, JSONObject jSONObject) {
        this.resultDelivered = true;
        AuthState.pending = null;
        handleLoginSuccess(info);
    }

    /**
     * Completes a login in several steps. The pending passkey work is cleared, the account service
     * is told, and for Facebook the friends token is saved or cleared depending on the
     * user_friends permission. In login mode it runs the one-click, tracking and AppsFlyer
     * follow-ups, posts the success step and records the login platform. In any other mode it only
     * posts a UI action.
     */
    @Override
    public final void handleLoginSuccess(ErrorInfo2 info) {

        if (AccountIncreasePasskeyUsageExperiment.isEnabled()) {
            PendingRunnableHolder.INSTANCE.clear();
        }
        AccountService.onLoginSuccess(info, "login");
        String str = this.platform;

        final String facebook = "facebook";

        if (!TextUtils.isEmpty(str) && facebook.equals(str) && info != null) {

            AuthResult result = this.lastAuthResult;
            if (result != null) {
                String[] stringArray = result.mBundle.getStringArray("fb_granted_permissions");
                boolean z = false;
                // The Facebook token is saved with its expiry only when user_friends was granted.
                // Otherwise any stored token for this user id is cleared.
                for (String permission : stringArray) {
                    if ("user_friends".equals(permission)) {
                        z = true;
                        break;
                    }
                }

                String userId = String.valueOf(info.userId);

                String token = this.lastAuthResult.mToken;

                long mExpiryDateInMillis = this.lastAuthResult.mExpiryDateInMillis;

                IFriendsService friendsService = PluggableExtentionKt.pluggableSpi(IFriendsService.class);
                if (friendsService != null) {
                    if (z) {
                        friendsService.getThirdPartyTokenHelper().saveFacebookToken(mExpiryDateInMillis, userId, token);
                    } else {
                        friendsService.getThirdPartyTokenHelper().clearFacebookToken(userId);
                    }
                }
            }

        }

        if (this.isLogin) {

            IOneClickLoginService oneClickLoginService = ServiceManager.get().getService(IOneClickLoginService.class);
            oneClickLoginService.onLoginFinished(new Bundle());

            TrackingHelper.trackLogin(info.loginType, info.loginSource);
            AppContextHolder4.getService(IAccountHelperService.class).AppsFlyerUtilsTrackLoginSuccess(this.platform);

            ViewUtils.postSafely(this.handler, new AuthSuccessRunnable(info, this, 68));
            IPrevLoginPlatformService prevLoginPlatformService = ServiceManager.get().getService(IPrevLoginPlatformService.class);
            prevLoginPlatformService.saveLoginPlatform(info.userId, this.platform);
            prevLoginPlatformService.setLastLoginPlatform(this.platform);
            return;
        }

        ViewUtils.postSafely(this.handler, new UiActionRunnable(this, 208));
    }

    /**
     * Stores the error and reports it, then branches. An only-login age-gate error keeps the
     * profile key and posts FlagRunnable with the age_gate_block flag. In login mode, a
     * non-age-gate error is reported and may get special handling, and the page then finishes with
     * the result. When neither case applies, the error is only stored and reported.
     */
    @Override
    public final void onLoginError(int i, String str, String str2, AuthResponse authResponse) {
        if (isFinishing()) {
            PopupManager.LIZJ(AuthPopup.class);
            return;
        }
        this.errorCode = i;
        this.errorResult = authResponse;
        boolean z = false;

        this.isAgeGateError = i == 1011;
        LoginReport loginReport = new LoginReport();
        loginReport.platform = this.platform;
        loginReport.status = "0";
        loginReport.errorCode = String.valueOf(i);
        // The report path follows the request that failed: only-login or full login.
        loginReport.path = this.isOnlyLogin ? "/passport/auth/only_login/" : "/passport/auth/login/";
        loginReport.send();

        if (getExtrasSafely(getIntent()) != null && getExtrasSafely(getIntent()).getBoolean("age_gate_block", false)) {
            z = true;
        }

        // The profile key returned with the error is written into the last result's bundle before
        // the retry step is posted.
        if (this.isOnlyLogin && this.isAgeGateError) {
            if (!TextUtils.isEmpty(str2)) {
                final String profile_key = "profile_key";
                ViewUtils.putString(profile_key, str2, this.lastAuthResult.mBundle);
            }
            ViewUtils.postSafely(this.handler, new FlagRunnable(this, z, 6));
        } else if (this.isLogin) {

            if (!this.isAgeGateError) {

                LoginReporter.report(false, i, this.platform, this, null);

                // Special handling applies only to positive codes outside the common and verify
                // sets. Codes 1450 and 2100 return without calling finishWithResult. All other
                // handled codes still end in finishWithResult.
                if (i > 0 && !ErrorCodeSets.COMMON_CODES.contains(i) && !ErrorCodeSets.VERIFY_CODES.contains(i)) {
                    if (i == 1450) {
                        // The reauth handler decides whether to wait. If it returns true, onResume
                        // finishes the page later unless a success arrives first.
                        this.waitingForLogin = ReauthHandler.handle(this, authResponse);
                        return;
                    } else if (i == 2100) {
                        if (!ChangePasswordChecker.check(null, this, getExtrasSafely(getIntent()))) {
                            ToastBuilder toastBuilder = new ToastBuilder(this);
                            toastBuilder.setMessage(str);
                            toastBuilder.show();
                        }
                        return;
                    } else if (i == 1075 || i == 1430) {
                        JSONObject optJSONObject = authResponse.json.optJSONObject("data");
                        // Account-deletion failures log a reason of "1" for 1075 or "2" for 1430,
                        // then route to the recover-deleted page with fields taken from the
                        // response data when it is present.
                        String reasonValue = i != 1075 ? i != 1430 ? "" : "2" : "1";
                        Map.Entry[] entryArr = {new AbstractMap.SimpleEntry("reason", reasonValue)};

                        HashMap hashMap = new HashMap(1);
                        for (int i2 = 0; i2 < 1; i2++) {
                            Map.Entry entry = entryArr[i2];
                            Object key = entry.getKey();
                            Objects.requireNonNull(key);
                            Object value = entry.getValue();
                            Objects.requireNonNull(value);
                            if (hashMap.put(key, value) != null) {

                                throw new IllegalArgumentException("duplicate key: " + key);
                            }
                        }

                        final String accountDeletionLoginFailed = "account_deletion_login_failed";

                        EventTracker2.logEvent(accountDeletionLoginFailed, Collections.unmodifiableMap(hashMap));
                        final String host = "//account/recover_deleted";

                        SmartRoute route = SmartRouter.buildRoute(this, host);
                        route.withParam("reactive_page_revamp", true);
                        route.withParam("error_code", i);
                        route.withParam("handle_login_success", true);
                        route.withParam("enter_from", this.enterFrom);
                        if (optJSONObject != null) {

                            final String token = "token";
                            route.withParam(token, optJSONObject.optString(token));

                            final String cancel_type = "cancel_type";
                            route.withParam(cancel_type, optJSONObject.optInt(cancel_type));

                            final String legal_entity_change_info = "legal_entity_change_info";
                            route.withParam(legal_entity_change_info, optJSONObject.optString(legal_entity_change_info));

                            final String mixed_age_consent_action = "mixed_age_consent_action";
                            route.withParam(mixed_age_consent_action, optJSONObject.optInt(mixed_age_consent_action));

                            final String verify_ticket = "verify_ticket";
                            route.withParam(verify_ticket, optJSONObject.optString(verify_ticket));

                            String nick_name = optJSONObject.optString("nick_name");

                            final String user_nick_name = "user_nick_name";
                            route.withParam(user_nick_name, nick_name);
                        }
                        route.open();

                    } else if (i == 1381) {

                        // A valid data block opens the next bind page as a change-password source.
                        // A missing or invalid block shows a fixed toast instead.
                        boolean routed = false;
                        if (authResponse.json != null) {
                            AccountDataParser dataParser = new AccountDataParser(authResponse.json.optJSONObject("data"), this);
                            if (dataParser.valid) {
                                NextPageType nextPageType = dataParser.getNextPage();
                                BindPageSource pageSource = BindPageSource.CHANGE_PASSWORD;
                                Bundle bundle = dataParser.toBundle();
                                String pageId = CommonFlowActivity._pnsPageId;
                                TrustedRouter.open(this, nextPageType, pageSource, bundle, null, null);
                                routed = true;
                            }
                        }

                        if (!routed) {
                            ToastBuilder3 toastBuilder = new ToastBuilder3(getBaseContext());
                            toastBuilder.setTextRes(2131835028);
                            toastBuilder.show();
                        }
                    } else if (i != 2135) {
                        String message = TextUtils.isEmpty(str) ? getString(2131837862) : str;
                        ToastBuilder3 toastBuilder = new ToastBuilder3(getBaseContext());
                        toastBuilder.setText(message);
                        toastBuilder.show();
                    }
                }
            }

            finishWithResult();
        }
    }

    /**
     * Result codes -1 and 0 are reported with codes 56004 and -3005. Code 1 with a provider result
     * stores the age-gate response when none is stored and starts a full login. Every other case,
     * including a null provider, ends the page as cancelled.
     */
    @Override
    public final void onProviderResult(int i, AuthResult provider, String str) {
        if (isFinishing()) {
            PopupManager.LIZJ(AuthPopup.class);
            return;
        }
        if (i == -1) {
            LoginReporter.report(true, 56004, AuthUtils.getPlatform(provider), this, null);
        } else if (i == 0) {
            LoginReporter.report(true, -3005, AuthUtils.getPlatform(provider), this, null);
        }
        if (provider != null && i == 1) {

            String ageGateResponse = ComplianceServiceProvider.complianceService().getAgeGateResponse();
            // An existing age-gate response is never overwritten here. str is stored only when the
            // current one is null or empty and str is non-empty.
            if ((ageGateResponse == null || ageGateResponse.isEmpty()) && str != null && !str.isEmpty()) {
                ComplianceServiceProvider.complianceService().setAgeGateResponse(str);
            }

            requestAccessToken(provider, false);
            return;
        }
        setResultAndFinish(0, new Intent());
        finish();
    }

    @Override
    public final String getPageTag() {
        return "";
    }

    /**
     * Always false, so this page never collects consent.
     */
    @Override
    public final boolean getCanCollectConsent() {
        return false;
    }

    @Override
    public final Activity getFragmentActivity() {
        return this;
    }
}
