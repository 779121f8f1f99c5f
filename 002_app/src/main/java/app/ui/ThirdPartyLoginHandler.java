/*
 * Runs one sign-in or account-binding attempt through an external identity provider for a host
 * screen, from starting the provider's auth to handing a result back to the host. start reads the
 * host intent's parameters, registers the host's request id in a static map so a second flow for
 * the same id ends at once, and then starts auth through a provider session, ProviderManager.login
 * or a credential manager service. Results come back through handleAuthResult, onAuthEvent,
 * onActivityResult or onAgeVerifyResult, and most of them lead into requestLoginToken, which sends
 * the provider token or code to the TokenService, or returns the raw credentials when only a token
 * was asked for. Server callbacks end in onLoginSuccess or handleLoginError. Every path finishes
 * through setResultAndFinish and finish, which stores the result, tears down registrations, calls
 * host.onFlowFinished and nulls host; isHostInvalid guards later callbacks against that cleared
 * state.
 */
package app.ui;

import Y.AObserverS218S0100000_30_I1;
import Y.ARunnableS126S0100000_30_I1;
import Y.ARunnableS1S0220000_30_I1;
import Y.ARunnableS25S0201000_30_I1;
import Y.ARunnableS31S0110000_30_I1;
import Y.ARunnableS47S0300000_30_I1;
import Y.ARunnableS81S0200000_30_I1;
import Y.AfS187S0100000_30_I1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.bytedance.lobby.auth.AuthResult;
import com.bytedance.lobby.internal.LobbyViewModel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.poplayer.core.PopupManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ICredentialManagerService;
import com.ss.android.ugc.aweme.IGuestModeService;
import com.ss.android.ugc.aweme.IPrevLoginPlatformService;
import com.ss.android.ugc.aweme.account.base.SafeHandler;
import com.ss.android.ugc.aweme.account.login.passkey.PasskeyApis;
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService;
import com.ss.android.ugc.aweme.common.MobClick;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.IAccountHelperService;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThirdPartyLoginHandler extends BaseLoginHandler implements ChangeListener2, LoginResultCallback, SignUpAgeGateListener, ProviderAuthListener, AgeVerifyListener, LoginFailureHost, ActivityResultListener, AuthEventListener, ConsentHost {
    /**
     * Static and shared by every handler: it maps a host request id to the hashCode of the handler
     * running it. start refuses a second flow whose request id is already a key, and finish
     * removes the id again.
     */
    public static final Map<Integer, Integer> activeLoginIds = new HashMap<Integer, Integer>();
    public ProviderManager providerManager;
    public ProviderRequest providerRequest;
    public ProviderSession providerSession;
    public AuthResultListener authResultListener;
    public AuthResult authResult;
    public TokenService tokenService;
    /**
     * Set by handleLoginError only when the error code is 1011. It selects the verify branch there
     * and the early age-gate exit in finishWithResult.
     */
    public boolean isVerifyRequired;
    /**
     * Copied from requestLoginToken's flag: true when the token request follows a successful
     * provider auth (the only-login endpoints), false after age gate, sign-up or login callbacks.
     * handleLoginError uses it to pick the logged path and the verify branch.
     */
    public boolean onlyLoginMode;
    public PermissionState4 permissionState;
    public String loginPanelType;
    public String source;
    public String authFromApp;
    /**
     * When true, start forces isLoginMode to false, and requestLoginToken returns the provider
     * credentials in a result intent instead of calling the TokenService.
     */
    public boolean isOnlyFetchToken;
    public AuthHelper authHelper;
    /**
     * Non-null from start until finish. A null value means the flow has ended, and most callbacks
     * check it through isHostInvalid before touching the activity.
     */
    public LoginHost host;
    /**
     * Stored together with resultIntent by setResultAndFinish on the main thread and passed to
     * host.onFlowFinished in finish. Both stay null if finish runs without a prior
     * setResultAndFinish.
     */
    public Integer resultCode;
    public Intent resultIntent;
    public SafeHandler handler;
    public AuthResponse errorResult;
    public String platform;
    public boolean isLoginMode;
    public String enterMethod;
    /**
     * Holds ConsentFlow.handle's return value for error code 1450. onHostActivityClosed finishes
     * the flow only while this is true and no success callback has arrived.
     */
    public boolean isFlowInterrupted;
    /**
     * Stays -1 until handleLoginError records a server or local error code. finishWithResult
     * copies it into the "error_code" extra.
     */
    public int errorCode = -1;
    public String enterFrom;
    public boolean isCallbackReceived;
    /**
     * Set in start. handleAuthResult subtracts it from the current time, so a result must not be
     * handled before start has run.
     */
    public Long startTimeMillis;

    @Override
    public final void notifyChanged() {
        // Ends the flow with result code 0 and an empty intent, so "platform" is the only extra.
        setResultAndFinish(0, new Intent());
    }

    @Override
    public final void postToHostUiThread() {
        // Once the flow has ended nothing is posted. Otherwise a runnable built with tag 207 runs
        // on the host activity's UI thread.
        if (this.isHostInvalid()) {
            return;
        }
        this.host.getFragmentActivity().runOnUiThread(new ARunnableS126S0100000_30_I1(this, 207));
    }

    public final boolean isHostInvalid() {
        // True before start, after finish (host nulled), or when the host reports itself
        // destroyed.
        return this.host == null || this.host.isDestroyed();
    }
    public final void initAuthHelper() {
        // Created only once per handler, bound to the host activity, with this handler as its
        // listener. start calls this only for the "google_web" provider id.
        if (this.authHelper == null) {
            this.authHelper = new AuthHelper(this.host.getFragmentActivity());
            this.authHelper.listener = this;
        }
        // The helper is attached to LoginStatusReporter here, and finish detaches it again.
        if (this.authHelper != null) {
            LoginStatusReporter.attach(this.authHelper);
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
    @Override
    public final void finishWithResult() {
        // Clears the shared pending state before any result is built. onLoginSuccessWithObject
        // clears it too, so neither ending leaves it set.
        ThirdPartyLoginState.pending = null;
        Intent b = new Intent();
        b.putExtra("error_code", this.errorCode);
        // Finishes with code 0 and no description only when every condition holds: the compliance
        // action is US_FTC, the last error was 1011, the platform is neither of the two compared
        // ids, and the stored "ftc_age_gate_response_mode" preference (default 0) differs from
        // PASS's value.
        if (ComplianceServiceProvider.LIZLLL().LIZ() == AgeGateAction.US_FTC && this.isVerifyRequired && !TextUtils.equals(this.platform,
                "facebook") && !TextUtils.equals(this.platform, "google") && DefaultPrefs.get().getInt(
                "ftc_age_gate_response_mode", 0) != AgeGateAction.PASS.getValue()) {
            setResultAndFinish(0, b);
            return;
        }
        // Reads the stored response's own code, not the errorCode field. A code of 1030 or 1041
        // finishes with result code 999 and "repeat_bind_error" true, and any other code finishes
        // with 0. Both carry the numeric code under "description".
        boolean mR = (this.errorResult.errorCode == 1030 || this.errorResult.errorCode == 1041) ? true : false;
        if (mR) {
            b.putExtra("description", this.errorCode);
            b.putExtra("repeat_bind_error", true);
            setResultAndFinish(999, b);
        } else {
            b.putExtra("description", this.errorCode);
            setResultAndFinish(0, b);
        }
    }
    @Override
    public final String channel() {
        return this.authFromApp;
    }
    @Override
    public final void finish() {
        // Returns at once after the first call, because host is nulled at the end, so the teardown
        // below runs at most once per started flow.
        if (this.isHostInvalid()) {
            return;
        }
        if (this.authHelper != null) {
            LoginStatusReporter.detach(this.authHelper);
        }
        BaseActivity.callback.LL.remove(this);
        // The observer removal runs only when the feature flag is on, matching the LobbyViewModel
        // observer that start registers under the same flag.
        if (LoginFeatureFlags.isEnabled()) {
            LobbyViewModel.o53(host.getFragmentActivity()).p53().removeObservers(host.getFragmentActivity());
        }
        // Dismisses any ThirdPartyLoginPopup still shown, as the early exits of handleAuthResult
        // and handleLoginError also do.
        PopupManager.LIZJ(ThirdPartyLoginPopup.class);
        if (this.providerManager != null) {
            ProviderManager.unregister(this);
        }
        if (activeLoginIds != null) {
            Map<Integer, Integer> m = activeLoginIds;
            // Frees the request id so that a later start with the same id is not rejected as a
            // duplicate.
            Integer key = this.host.getRequestId();
            ((HashMap<Integer, Integer>) m).remove(key);
        }
        if (LoginFeatureFlags.isEnabled() && this.providerSession != null) {
            this.providerSession.onDestroy();
        }
        // The stored result is handed over before host is cleared. After the line below,
        // isHostInvalid is true and the getters return null.
        this.host.onFlowFinished(this.resultIntent, this.resultCode);
        this.host = null;
    }
    @Override
    public final Bundle getExtras() {
        // Null after finish, otherwise the host intent's extras read through safeGetExtras.
        if (this.host == null) {
            return null;
        }
        return safeGetExtras(this.host.getParameter());
    }
    @Override
    public final Activity getFragmentActivity() {
        if (this.host == null) {
            return null;
        }
        return this.host.getFragmentActivity();
    }
    @Override
    public final String getLoginPanelType() {
        return this.loginPanelType;
    }
    @Override
    public final String getEnterType() {
        // Reads the "enter_type" extra, or an empty string when it is missing or unreadable. It
        // needs host to be set.
        String d = this.getStringExtraSafe(this.host.getParameter(), "enter_type");
        return d == null ? "" : d;
    }

    /**
     * A null intent or any exception thrown while reading the extras yields null instead of
     * propagating.
     */
    public static Bundle safeGetExtras(Intent intent) {
        try {
            Bundle a = intent.getExtras();
            return a;
        } catch (Exception e) {}
        return null;
    }

    /**
     * True when the provider id equals either of the two ids compared here. requestLoginToken then
     * sends the token as the secret and leaves the token empty.
     */
    public static final Boolean isGoogleProvider(AuthResult authResult) {
        return TextUtils.equals("google", authResult.mProviderId) || TextUtils.equals("google_onetap", authResult.mProviderId);
    }
    @Override
    public final void onHostActivityClosed(BaseActivity baseActivity) {
        // Reacts only to the close of this flow's own host activity, while a consent flow
        // interrupted the login and no success callback has come. It then reports the stored error
        // through finishWithResult.
        if (this.host != null && baseActivity == this.host.getFragmentActivity() && this.isFlowInterrupted && !this.isCallbackReceived) {
            this.finishWithResult();
        }
    }
    /**
     * Chooses the step after a verify-required error. A sign-up age gate dialog is shown when the
     * compliance service's LJI check is true, the user is not in guest mode and no "3p_sign_up"
     * birthday is cached. Otherwise the choice is logged and either an age verify dialog is shown
     * or the token is requested. z is passed through to the age gate dialog.
     */
    public final void showAgeGateOrSignUp(boolean z) {
        if (this.isHostInvalid()) {
            return;
        }
        AgeGateAction a = ComplianceServiceProvider.LIZLLL().LIZ();

        IGuestModeService service = PluggableExtentionKt.pluggableSpi(IGuestModeService.class);
        // The sign-up settings are loaded before the birthday cache lookup, the same order
        // requestLoginToken uses.
        AccountComponents.instance.getSignUpSettings().load();
        boolean z2 = BirthdayCache.hasBirthday("3p_sign_up");

        // Example: a guest user skips the dialog, and the else branch logs show 0 and
        // is_guest_mode 1.
        if (ComplianceServiceProvider.LIZLLL().LJI() && !service.isGuestMode() && !z2) {
            EventParamsBuilder a2 = new EventParamsBuilder();
            a2.putInt(a.getValue(), "register_age_gate_action");
            a2.putInt(1, "show");
            a2.putInt(0, "is_guest_mode");
            EventLogger2.logEvent("tns_third_party_not_registered_age_gate_action", a2.params);
            SignUpAgeGateDialog rs = new SignUpAgeGateDialog();
            HostActivity fragmentActivity = this.host.getFragmentActivity();
            AuthResult authResult = this.authResult;
            SignUpAgeGateResultHandler ageGateHandler = new SignUpAgeGateResultHandler(authResult, this);
            rs.show(fragmentActivity, authResult, ageGateHandler, z, this.getEnterType(),
                    this.safeGetExtras(this.host.getParameter()));
        }
        else {
            EventParamsBuilder a3 = new EventParamsBuilder();
            a3.putInt(a.getValue(), "register_age_gate_action");
            a3.putInt(0, "show");

            a3.putInt(service.isGuestMode() ? 1 : 0, "is_guest_mode");
            // Logged as 1 when a birthday is already cached, which is one of the reasons the age
            // gate was skipped.
            int no = z2 ? 1 : 0;
            a3.putInt(no, "not_show_in_pnuj_3_party");
            EventLogger2.logEvent("tns_third_party_not_registered_age_gate_action", a3.params);
            // When the LJJIII provider's LIZ check is true, the age verify dialog takes over, and
            // its result returns through onAgeVerifyResult.
            if (ComplianceServiceProvider.LJJIII().LIZ()) {
                AgeVerifyDialog to = new AgeVerifyDialog();
                HostActivity fragmentActivity2 = this.host.getFragmentActivity();
                AuthResult authResult2 = this.authResult;
                AgeVerifyResultHandler verifyHandler = new AgeVerifyResultHandler(authResult2, this);
                to.show(fragmentActivity2, authResult2, verifyHandler, this.getEnterType());
                return;
            }
            // With neither dialog shown, the token is requested with the flag false, so
            // requestLoginToken uses the sign-up endpoints and may add the cached birthday.
            this.requestLoginToken(this.authResult, false);
        }
    }

    /**
     * Starts a profile sync only when every guard passes: userInfo asks for a sync, the platform
     * equals the compared literal, the sync setting is enabled, permissionState is GRANTED and the
     * current user has a non-empty uid.
     */
    public final void syncKakaoTalkProfile(LoginUserInfo userInfo) {
        if (userInfo == null || !userInfo.shouldSync) {
            return;
        }
        if (!"kakaotalk".equals(this.platform)) {
            return;
        }
        if (!KakaoSyncSettings.isEnabled()) {
            return;
        }
        PermissionState4 currentState = this.permissionState;
        PermissionState4 grantedState = PermissionState4.GRANTED;
        if (currentState != grantedState) {
            return;
        }
        User user = LoginGate.getCurrentUser();
        String uid = null;
        if (user != null) {
            uid = user.getUid();
        }
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Context c = AppContextProvider.getContext();
        // The task gets the application context, not the host activity, together with the uid and
        // enterFrom, and runs in KakaoSyncService.scope.
        CoroutineLauncher.launch(KakaoSyncService.scope, null, null, new KakaoProfileSyncTask(c, uid, this.enterFrom, null), 3);
    }

    public final void start(LoginHost loginHost) {
        // Ignores a second start on a handler whose flow is still running.
        if (this.host != null) {
            return;
        }
        LoginMonitor.onLoginStart();
        this.host = loginHost;
        this.handler = new SafeHandler(this.host.getFragmentActivity());
        ActivityCallbacks.register(this);
        // The handler, callback registration and start time are set up before any auth begins,
        // because handleAuthResult and the posted runnables depend on them.
        startTimeMillis = System.currentTimeMillis();
        tokenService = TokenServices.get();
        Intent parameter = this.host.getParameter();
        this.platform = getStringExtraSafe(parameter, "platform");
        // "is_login" defaults to true and "is_only_fetch_token" to false. Fetch-only mode always
        // turns login mode off.
        this.isLoginMode = parameter.getBooleanExtra("is_login", true);
        this.isOnlyFetchToken = parameter.getBooleanExtra("is_only_fetch_token", false);
        if (this.isOnlyFetchToken) {
            this.isLoginMode = false;
        }
        // A request id that is already active ends this new flow at once through finish, before it
        // registers or reads any more extras.
        if ((Map<Integer, Integer>) activeLoginIds != null && activeLoginIds.containsKey(this.host.getRequestId())) {
            this.finish();
            return;
        }
        activeLoginIds.put(this.host.getRequestId(), this.hashCode());
        this.enterFrom = getStringExtraSafe(this.host.getParameter(), "enter_from");
        this.enterMethod = getStringExtraSafe(this.host.getParameter(), "enter_method");
        this.loginPanelType = getStringExtraSafe(this.host.getParameter(), "login_panel_type");
        this.source = getStringExtraSafe(this.host.getParameter(), "source");
        this.authFromApp = getStringExtraSafe(this.host.getParameter(), "auth_from_app");
        // When a user is already logged in, the compliance service's LJIILJJIL is called with null
        // before auth starts.
        if (LoginGate.isLoggedIn()) {
            ComplianceServiceProvider.LIZLLL().LJIILJJIL(null);
        }
        ICredentialManagerService credentialManagerService = PluggableExtentionKt.pluggableSpi(
                ICredentialManagerService.class);
        // The provider flow runs unless the platform is "passkey" or "google_onetap" and a
        // credential manager service exists. Example: "passkey" with a service goes to LJIJJ
        // below, while "passkey" with no service still takes the provider branch.
        if (!"passkey".equals(this.platform) && !"google_onetap".equals(this.platform) || (credentialManagerService == null)) {
            String s = AuthUtils.getProviderId(this.platform);
            if (LoginFeatureFlags.isEnabled()) {
                LobbyViewModel.o53(host.getFragmentActivity()).p53().observe(this.host.getFragmentActivity(),
                        new AObserverS218S0100000_30_I1(this, 100));
            }
            this.providerManager = ProviderManager.getInstance();
            ProviderRequestBuilder builder = new ProviderRequestBuilder(this.host.getFragmentActivity());
            builder.callback = this;
            builder.providerId = s;
            // Provider-specific params go into the builder extras: they become the extras when
            // none exist and are merged into them otherwise.
            Bundle b = AuthUtils.getProviderParams(s);
            if (b != null) {
                if (builder.extras == null) {
                    builder.extras = b;
                } else {
                    ViewUtils.mergeInto(builder.extras, b);
                }
            }

            this.providerRequest = new ProviderRequest(builder);

            // The listener is looked up by provider id, and handleAuthResult calls it for every
            // outcome.
            this.authResultListener = AuthResultListeners.forProvider(s);
            if (this.providerManager != null && this.providerRequest != null) {
                // Log "Sign in" event
                MobClick obtain = MobClick.obtain();
                obtain.setEventName("sign_in");
                obtain.setLabelName(platform);
                EventLogger2.onEvent(obtain);
                if ("google_web".equals(this.providerRequest.providerId)) {
                    this.initAuthHelper();
                }
                // With the flag on, the provider session starts auth itself. A missing session
                // becomes a failed AuthResult (code 1, stage "before_goto_URL") that goes straight
                // into handleAuthResult's failure branch.
                if (LoginFeatureFlags.isEnabled()) {
                    this.providerSession = ProviderManager.getInstance().getProvider(
                            this.providerRequest.providerId);
                    if (this.providerSession == null) {
                        AuthResultBuilder failedResult = new AuthResultBuilder(
                                this.providerRequest.providerId, 1);
                        failedResult.success = false;
                        failedResult.error = new AuthError(1, StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("No provider found for ").append(this.providerRequest.providerId)),
                                "before_goto_URL");
                        this.handleAuthResult(new AuthResult(failedResult));
                    } else {
                        ProviderSession _providerSession = this.providerSession;
                        HostActivity fragmentActivity = this.host.getFragmentActivity();
                        Bundle bundle = this.providerRequest.extras;
                        // The provider gets an empty Bundle when the request has no extras.
                        _providerSession.startAuth(fragmentActivity, bundle == null ? new Bundle() : bundle);
                    }
                } else {
                    ProviderManager.login(this.providerRequest);
                }

                // The "token_request" event is logged after auth has been started, with
                // "provider_id" added only when the request has one.
                EventParamsBuilder a2 = new EventParamsBuilder();
                a2.putString("enter_method", this.enterMethod);
                a2.putString("enter_from", this.enterFrom);
                a2.putString("platform", this.platform);
                a2.putString("login_panel_type", this.loginPanelType);
                a2.putString("source", this.source);
                a2.putInt(1, "_perf_monitor");
                if (this.providerRequest != null) {
                    if (this.providerRequest.providerId != null) {
                        a2.put("provider_id", this.providerRequest.providerId);
                    }
                }

                EventLogger2.logEvent("token_request", a2.params);
            }
            return;
        }
        // The passkey and one-tap path hands the host activity, its intent and this handler to the
        // credential manager service instead of a provider request.
        credentialManagerService.LJIJJ(this.host.getFragmentActivity(), this.host.getParameter(), this);

    }
    @Override
    public final void onLoginSuccess(ErrorInfo2 errorInfo2) {
        LoginGate.notifyLogin(errorInfo2, "login");
        // For the "facebook" platform with both a response and a stored auth result, the granted
        // permissions are scanned. The friends token is saved with its expiry only when
        // "user_friends" was granted, and cleared for the uid otherwise.
        if (!TextUtils.isEmpty(this.platform) && "facebook".equals(this.platform) && errorInfo2 != null && this.authResult != null) {
            boolean hasFriendsPermission = false;
            for (String str : this.authResult.mBundle.getStringArray("fb_granted_permissions")) {
                if ("user_friends".equals(str)) {
                    hasFriendsPermission = true;
                }
            }
            final String uid = String.valueOf(errorInfo2.userId);
            final String mToken = this.authResult.mToken;
            final long mExpiryDateInMillis = this.authResult.mExpiryDateInMillis;
            if (hasFriendsPermission) {
                ActivityRelationHost.instance.getFriendsService().saveToken(mExpiryDateInMillis, uid, mToken);
            } else {
                ActivityRelationHost.instance.getFriendsService().clearToken(uid);
            }
        }
        // Outside login mode the login bookkeeping below is skipped and only a runnable with tag
        // 212 is posted.
        if (!this.isLoginMode) {
            ViewUtils.post(this.handler, new ARunnableS126S0100000_30_I1(this, 212));
            return;
        }
        // Login bookkeeping: the one-click service's LJIIL gets an empty Bundle, the account key
        // and value are recorded, the success is tracked, a runnable with tag 69 gets the
        // response, and the platform is stored as the previous login platform.
        PluggableExtentionKt.pluggableSpi(IOneClickLoginService.class).LJIIL(new Bundle());
        LoginResultRecorder.record(errorInfo2.accountKey, errorInfo2.accountValue);

        AppContextHolder4.getService(IAccountHelperService.class).AppsFlyerUtilsTrackLoginSuccess(this.platform);
        ViewUtils.post(this.handler, new ARunnableS81S0200000_30_I1(errorInfo2, this, 69));
        IPrevLoginPlatformService prevLoginService = PluggableExtentionKt.pluggableSpi(IPrevLoginPlatformService.class);
        prevLoginService.LIZLLL(errorInfo2.userId, this.platform);
        prevLoginService.LJIIJJI(this.platform);
    }
    @Override
    public final void onAuthEvent(AuthEvent authEvent) {
        // A passkey event is sent to PasskeyApis with its request id and params, with callback
        // objects 143 and 144 for its two outcomes.
        if (authEvent instanceof PasskeyAuthEvent) {
            PasskeyAuthEvent passkeyEvent = (PasskeyAuthEvent) authEvent;

            PasskeyApis.LIZJ(passkeyEvent.requestId, passkeyEvent.requestParams).LJIJ(new AfS187S0100000_30_I1(this, 143), new AfS187S0100000_30_I1(this, 144));
            return;
        }
        if (authEvent instanceof AuthResultEvent) {
            AuthResult authResult = (AuthResult) ((AuthResultEvent) authEvent).result;
            // The platform is replaced by the result's provider id before handling, so later
            // events and result intents report the provider that answered.
            this.platform = authResult.mProviderId;
            this.handleAuthResult(authResult);
        }
    }
    @Override
    public final void handleAuthResult(AuthResult authResult) {
        // The time is taken before the validity check so that the elapsed value covers the whole
        // provider round trip.
        Long now = Long.valueOf(System.currentTimeMillis());
        // A result that arrives after the flow ended only closes the popup and is dropped.
        if (this.isHostInvalid()) {
            PopupManager.LIZJ(ThirdPartyLoginPopup.class);
            return;
        }
        this.authResult = authResult;
        Long elapsed = now - startTimeMillis;

        Boolean mIsCancelled = authResult.mIsCancelled;
        final Intent i = new Intent();
        i.putExtra("platform", this.platform);
        i.putExtra("close_3p_time_ms", elapsed);
        i.putExtra("is_cancelled", mIsCancelled);
        // Status "1" means success, "2" cancelled and "0" failed. Success is checked first, so a
        // result with both flags set counts as success.
        String status = "0";
        if (authResult.mIsSuccessful) {
            status = "1";
        }
        else if (authResult.mIsCancelled) {
            status = "2";
        }

        EventParamsBuilder a = new EventParamsBuilder();
        a.putString("enter_method", enterMethod);
        a.putString("enter_from", enterFrom);
        a.putString("enter_type", getEnterType());
        a.putString("login_panel_type", loginPanelType);
        a.putString("platform", platform);
        a.putString("status", status);
        EventLogger2.logEvent("3p_auth_page_response", a.params);
        // Success requests the token with the flag true (the only-login endpoints). A cancel posts
        // runnable 70 with the prepared intent, and any other failure posts runnable 26 with the
        // result and the intent.
        if (authResult.mIsSuccessful) {
            this.requestLoginToken(authResult, true);
        } else if (authResult.mIsCancelled) {
            ViewUtils.post(this.handler, new ARunnableS81S0200000_30_I1(i, this, 70));
        } else {
            final AuthResult authResult2 = authResult;
            ViewUtils.post(this.handler, new ARunnableS47S0300000_30_I1(this, authResult2, i, 26));
        }
        // The provider listener is told of every outcome, after the dispatch above, along with the
        // entry context fields.
        AuthResultListener listener = this.authResultListener;
        if (listener != null) {
            LoginContext result = new LoginContext(enterFrom, enterMethod, source, loginPanelType);
            listener.onAuthResult(authResult, result);
        }
    }

    /**
     * Returns null when the key is missing, the intent is null or reading throws.
     */
    public static String getStringExtraSafe(Intent intent, String key) {
        String stringExtra;
        try {
            stringExtra = intent.getStringExtra(key);
            return stringExtra;
        } catch (Exception e) {
        }
        return null;
    }

    public final void setResultAndFinish(int i, Intent intent) {
        // "platform" is added before the thread check, so it is present on both paths.
        intent.putExtra("platform", platform);
        // Off the main thread, nothing is stored here and the work is re-posted through the
        // handler as runnable 5 with the intent and code. The result fields and finish are touched
        // only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ViewUtils.post(handler, new ARunnableS25S0201000_30_I1(this, intent, i, 5));
            return;
        }
        this.resultCode = i;
        this.resultIntent = intent;
        this.finish();
    }

    /**
     * Turns a provider auth result into either a fetch-only result intent or a TokenService login
     * call. The flag picks only-login (true) or login with sign-up params (false). Example:
     * mExpiryDateInMillis 3600000 gives expiresIn 3600; with either of the isGoogleProvider ids
     * the token is sent in the secret slot and the token slot is left empty.
     */
    public final void requestLoginToken(AuthResult authResult, boolean z) {
        String mCode0 = "";
        if (authResult != null) {
            mCode0 = authResult.mBundle.getString("code");
        }
        final String platformId = AuthUtils.getPlatformId(authResult);
        final String profileKey = AuthUtils.getPlatform(authResult);
        final long expiresIn = authResult.mExpiryDateInMillis / 1000;
        String mToken;
        String mTokenSecret;
        if (isGoogleProvider(authResult)) {
            mToken = "";
        } else {
            mToken = authResult.mToken;
        }
        if (isGoogleProvider(authResult)) {
            mTokenSecret = authResult.mToken;
        } else {
            mTokenSecret = authResult.mTokenSecret;
        }
        // Request params are URL-encoded with Uri.encode, except "ttp_platform_uid"
        // (EnterSceneChecker.encode), "nonce", "platform_sdk" and merged extra params, which are
        // added as they are.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (!TextUtils.isEmpty(authResult.mUid)) {
            hashMap.put("uid", Uri.encode(authResult.mUid));
        }
        if (!TextUtils.isEmpty(mTokenSecret)) {
            hashMap.put("access_token_secret", Uri.encode(mTokenSecret));
        }
        if (!TextUtils.isEmpty(AuthUtils.getProfileKey(authResult))) {
            hashMap.put("profile_key", Uri.encode(AuthUtils.getProfileKey(authResult)));
        }
        // Fetch-only mode puts only non-empty values, adds "expires_in" only when it is positive,
        // and finishes with result code -1 without calling the server.
        if (isOnlyFetchToken) {
            Intent h = new Intent();
            if (!TextUtils.isEmpty(mToken)) {
                h.putExtra("access_token", mToken);
            }
            if (!TextUtils.isEmpty(mTokenSecret)) {
                h.putExtra("access_token_secret", mTokenSecret);
            }
            if (!TextUtils.isEmpty(mCode0)) {
                h.putExtra("code", mCode0);
            }
            if (expiresIn > 0) {
                h.putExtra("expires_in", expiresIn);
            }
            if (!TextUtils.isEmpty(platformId)) {
                h.putExtra("platform_id", platformId);
            }
            setResultAndFinish(-1, h);
        } else {
            // Recorded for handleLoginError, which picks the logged endpoint path and the verify
            // branch from it.
            onlyLoginMode = z;
            if (isLoginMode) {
                // "multi_login" is sent only in login mode with multi-account login enabled.
                if (LoginGate.getAccountSettings().isEnableMultiAccountLogin()) {
                    hashMap.put("multi_login", Uri.encode("1"));
                }
            }
            String mUid = authResult.mUid;
            // An empty provider uid becomes a local error 10000. Its raw response mirrors the
            // server shape {"data":{"description":…,"error_code":10000},"message":"error"} (an
            // empty object if JSON building fails), and it goes through handleLoginError. This
            // return skips the runnable 211 post at the end.
            if (TextUtils.isEmpty(mUid)) {
                final AuthResponse result = new AuthResponse(false, 1);
                result.errorCode = 10000;
                result.errorMessage = AppContextHolder4.context.getString(2131837868);
                JSONObject object = new JSONObject();
                try {
                    object = new JSONObject();
                    object.put("description", AppContextHolder4.context.getString(2131837868));
                    object.put("error_code", 10000);
                    JSONObject object2 = new JSONObject();
                    object2.put("data", object);
                    object2.put("message", "error");
                    object = object2;
                } catch (JSONException unused) {
                    object = new JSONObject();
                }
                result.rawResponse = object;
                handleLoginError(result.errorCode, result.errorMessage, null, result);
                return;
            }
            hashMap.put("ttp_platform_uid", EnterSceneChecker.encode(mUid));
            String mNonce = authResult.mNonce;
            if (mNonce != null) {
                hashMap.put("nonce", mNonce);
            }
            // "platform_sdk" is set only for the two provider ids compared here, each with its own
            // value.
            if (TextUtils.equals("google_onetap", authResult.mProviderId)) {
                hashMap.put("platform_sdk", "onetap_auth");
            } else if (TextUtils.equals("google", authResult.mProviderId)) {
                hashMap.put("platform_sdk", "google_auth");
            }
            // In both modes an authorization code, when present, takes precedence over the access
            // token.
            if (z) {
                if (!TextUtils.isEmpty(mCode0)) {
                    tokenService.onlyLoginWithCode(platformId, profileKey, mCode0, expiresIn, hashMap,
                            new TokenLoginCallback(this));
                } else {
                    tokenService.onlyLoginWithToken(platformId, profileKey, mToken, expiresIn, hashMap,
                            new TokenLoginCallback(this));
                }
            } else {
                // Extra params from AccountRequestBuilder are used when there are any. Otherwise a
                // cached "3p_sign_up" birthday is added under "birthday", and with neither nothing
                // is added.
                Map<String, String> extraParams = AccountRequestBuilder.getExtraParams();
                if (extraParams.size() > 0) {
                    hashMap.putAll(extraParams);
                } else {
                    AccountComponents.instance.getSignUpSettings().load();
                    boolean z2 = BirthdayCache.hasBirthday("3p_sign_up");
                    if (z2) {
                        extraParams.put("birthday", BirthdayCache.getBirthday());
                        hashMap.putAll(extraParams);
                    }
                }

                if (!TextUtils.isEmpty(mCode0)) {
                    tokenService.loginWithCode(platformId, profileKey, mCode0, expiresIn, hashMap,
                            new TokenLoginCallback(this));
                } else {
                    tokenService.loginWithToken(platformId, profileKey, mToken, expiresIn, hashMap,
                            new TokenLoginCallback(this));
                }
            }
        }
        // Runnable 211 is posted after every path except the empty-uid return, including the
        // fetch-only path after setResultAndFinish.
        ViewUtils.post(this.handler, new ARunnableS126S0100000_30_I1(this, 211));
    }
    @Override
    public final void onLoginCallback(int i, AuthResult authResult) {
        // Result -1 continues to the token request in sign-up mode. Any other code ends the flow
        // with result code 0.
        if (i == -1) {
            this.requestLoginToken(authResult, false);
        } else {
            setResultAndFinish(0, new Intent());
            finish();
        }
    }

    @Override
    public final void onLoginSuccessWithObject(ErrorInfo2 errorInfo2, JSONObject jSONObject) {
        // Marks the callback as received so that onHostActivityClosed will not finish the flow
        // again, and clears the shared pending state before the success handling.
        isCallbackReceived = true;
        ThirdPartyLoginState.pending = null;
        onLoginSuccess(errorInfo2);
    }

    @Override
    public final void onLoginError(Throwable throwable, boolean z) {
        if (this.isHostInvalid()) {
            return;
        }
        // The error is moved to the UI thread as runnable 2 with the throwable and flag. Nothing
        // is posted after the flow has ended.
        this.host.getFragmentActivity().runOnUiThread(new ARunnableS1S0220000_30_I1(this, throwable, z, 2));
    }
    @Override
    public final void onAgeVerifyResult(int resultCode, AuthResult authResult, String s2) {
        if (this.isHostInvalid()) {
            PopupManager.LIZJ(ThirdPartyLoginPopup.class);
            return;
        }
        // Reports 56004 for result -1 and -3005 for result 0, both with the first argument true.
        // Other codes report nothing here.
        if (resultCode == -1) {
            String mEncryptedProfileKey = AuthUtils.getPlatform(authResult);
            TrackingService.reportLoginResult(true, 56004, mEncryptedProfileKey, this, null);
        } else if (resultCode == 0) {
            String mEncryptedProfileKey = AuthUtils.getPlatform(authResult);
            TrackingService.reportLoginResult(true, -3005, mEncryptedProfileKey, this, null);
        }
        // Only result 1 with an auth result continues to the token request in sign-up mode. It
        // first stores s2 through LJIILJJIL when LIZIZ returns null or empty and s2 is non-empty.
        // Any other case ends the flow with code 0.
        if (authResult != null && resultCode == 1) {
            String a = ComplianceServiceProvider.LIZLLL().LIZIZ();
            if ((a == null || a.isEmpty()) && s2 != null && !s2.isEmpty()) {
                ComplianceServiceProvider.LIZLLL().LJIILJJIL(s2);
            }
            this.requestLoginToken(authResult, false);
        } else {
            this.setResultAndFinish(0, new Intent());
            this.finish();
        }
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (this.host == null) {
            return;
        }
        // With the flag on, every activity result is forwarded to the provider session before the
        // request code is checked.
        if (LoginFeatureFlags.isEnabled() && this.providerSession != null) {
            this.providerSession.handleActivityResult(this.host.getFragmentActivity(), requestCode, resultCode,
                    intent);
        }
        // For request code 32972, a non-cancelled result whose "callback" extra parses to a URI
        // with a scheme starting "snssdk" and error_name "connect_switch" ends the flow with
        // "repeat_bind_error". Any other case, including a parse exception or result code 0, asks
        // the TokenService for a platform login.
        if (requestCode == 32972) {
            boolean mR = false;
            boolean z2 = false;
            if (resultCode != 0 && intent != null) {
                Bundle b = safeGetExtras(intent);
                if (b != null && b.containsKey("callback")) {
                    String k = b.getString("callback");
                    try {
                        Uri d = UriProtector.parse(k);
                        String scheme = d.getScheme();
                        if (scheme != null && scheme.startsWith("snssdk") && "connect_switch".equals(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(d, "error_name"))) {
                            z2 = true;
                        }
                        if (z2)
                            mR = true;
                    } catch (Exception e) {
                    }
                    if (mR) {
                        Intent intent2 = new Intent();
                        intent2.putExtra("repeat_bind_error", true);
                        setResultAndFinish(0, intent2);
                        return;
                    }
                }
            }
            this.tokenService.requestPlatformLogin(this.platform, new PlatformLoginCallback(this));
        }
    }
    @Override
    public final void handleLoginError(int i, String s2, String str2, AuthResponse authResponse) {
        if (this.isHostInvalid()) {
            PopupManager.LIZJ(ThirdPartyLoginPopup.class);
            return;
        }
        // The code and response are stored first, because finishWithResult and
        // showAgeGateOrSignUp's callers read them later.
        this.errorCode = i;
        this.errorResult = authResponse;
        this.isVerifyRequired = i == 1011;

        String s6 = "0";
        String str = String.valueOf(i);
        // The logged status is always "0", and the logged path follows the endpoint family chosen
        // in requestLoginToken.
        String str3 = this.onlyLoginMode ? "/passport/auth/only_login/" : "/passport/auth/login/";
        TokenStatusLogger j = new TokenStatusLogger();
        j.platform = this.platform;
        j.status = s6;
        j.errorCode = str;
        j.path = str3;
        j.send();
        // True only when the host extras exist and hold "age_gate_block" as true.
        boolean z = (this.safeGetExtras(this.host.getParameter()) != null) && this.safeGetExtras(this.host.getParameter()).getBoolean("age_gate_block", false);
        // The only-login verify case stores a non-empty profile key into the auth result's bundle
        // for the retry, then posts runnable 7 with the block flag. It needs authResult to be set.
        if (this.onlyLoginMode && this.isVerifyRequired) {
            if (!TextUtils.isEmpty(str2)) {
                Bundle bundle = this.authResult.mBundle;
                ViewUtils.putString("profile_key", str2, bundle);
            }
            ViewUtils.post(this.handler, new ARunnableS31S0110000_30_I1(this, z, 7));
        } else if (this.isLoginMode && !this.isVerifyRequired) {
            String s8 = this.platform;
            TrackingService.reportLoginResult(false, i, s8, this, null);
            if (i > 0 && !LoginErrorCodes.handledCodes.contains(i) && !LoginErrorCodes.extraHandledCodes.contains(i)) {
                if (i == 1450) {
                    this.isFlowInterrupted = ConsentFlow.handle(this, authResponse);
                    return;
                } else if (i == 2100) {
                    // The toast with the server message appears only when LoginBlockHandler does
                    // not handle the error itself.
                    if (!LoginBlockHandler.handle(null, this.host.getFragmentActivity(),
                            this.safeGetExtras(this.host.getParameter()))) {
                        ToastBuilder toast = new ToastBuilder(this.host.getFragmentActivity());
                        toast.setMessage(s2);
                        toast.show();
                    }
                    return;
                } else if (i == 1075 || i == 1430) {
                    JSONObject optJSONObject = authResponse.rawResponse.optJSONObject("data");
                    // The reason is "1" for 1075 and "2" for 1430. It is logged as a single-entry
                    // unmodifiable map before the recover route opens.
                    String mStatus = i == 1075 ? "1" : "";
                    if (i == 1430) {
                        mStatus = "2";
                    }
                    Map.Entry[] entrys = new Map.Entry[]{new AbstractMap.SimpleEntry("reason",
                            mStatus)};
                    HashMap<Object, Object> map = new HashMap(1);
                    Map.Entry entry = entrys[0];
                    Object key = entry.getKey();
                    Objects.requireNonNull(key);
                    Object value = entry.getValue();
                    Objects.requireNonNull(value);
                    if (map.put(key, value) != null) {
                        throw new IllegalArgumentException("duplicate key: " + key);
                    }

                    str = "account_deletion_login_failed";
                    Map map2 = Collections.unmodifiableMap(map);
                    EventLogger2.logEvent(str, map2);
                    SmartRoute buildRoute = SmartRouter.buildRoute(this.host.getFragmentActivity(),
                            "//account/recover_deleted");
                    buildRoute.withParam("reactive_page_revamp", true);
                    buildRoute.withParam("error_code", i);
                    buildRoute.withParam("handle_login_success", true);
                    buildRoute.withParam("enter_from", enterFrom);
                    // Data fields go to the route only when "data" exists. Missing keys give ""
                    // from optString and 0 from optInt.
                    if (optJSONObject != null) {
                        buildRoute.withParam("token", optJSONObject.optString("token"));
                        buildRoute.withParam("cancel_type", optJSONObject.optInt("cancel_type"));
                        buildRoute.withParam("legal_entity_change_info", optJSONObject.optString(
                                "legal_entity_change_info"));
                        buildRoute.withParam("mixed_age_consent_action", optJSONObject.optInt(
                                "mixed_age_consent_action"));
                        buildRoute.withParam("verify_ticket", optJSONObject.optString("verify_ticket"));
                        buildRoute.withParam("user_nick_name", optJSONObject.optString("nick_name"));
                    }
                    buildRoute.open();
                } else if (i == 1381) {
                    ChangePasswordGuide auth;
                    // The change-password guide route opens only when a raw response exists and
                    // the guide says it should show. Otherwise a fixed string resource is shown as
                    // a toast.
                    if ((authResponse.rawResponse != null) &&
                            (auth = new ChangePasswordGuide(authResponse.rawResponse.optJSONObject("data"), this)).shouldShow) {
                        TrustedRouter.open(host.getFragmentActivity(), auth.getScene(),
                                BindPageSource.CHANGE_PASSWORD, auth.getArguments(), null, null);
                    } else {
                        ToastBuilder2 b1 = new ToastBuilder2(this.host.getFragmentActivity());
                        b1.setTextRes(2131835028);
                        b1.show();
                    }
                } else if (i != 2135) {
                    if (!TextUtils.isEmpty(s2)) {
                        str = s2;
                    } else {
                        str = this.host.getFragmentActivity().getString(2131837862);
                    }

                    ToastBuilder2 b1 = new ToastBuilder2(this.host.getFragmentActivity());
                    b1.setText(str);
                    b1.show();
                }
            }
            this.finishWithResult();
        } else if (this.isLoginMode) {
            this.finishWithResult();
        }
    }
    @Override
    public final String getPageName() {
        // An empty page name is reported to the consent host.
        return "";
    }
    @Override
    public final boolean getCanCollectConsent() {
        // Consent collection is always reported as not allowed.
        return false;
    }

}
