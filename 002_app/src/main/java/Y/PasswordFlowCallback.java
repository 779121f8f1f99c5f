/*
 * Handles the results of password and sign-up account flows for three kinds. Kinds 0 and 1 take a
 * successful set or reset response: they log the result, track the flow and navigate with the
 * response's error info. Kind 2 tracks an age-gate phone sign-up error and routes it to the error
 * presenter by code. Both constructors fill the same four fields in different arrangements and
 * each handler casts them back, so the constructor and kind must match the handler's expectations.
 */
package Y;

import app.ui.AccountError;
import app.ui.AccountFlowConfig;
import app.ui.AccountFlowHost;
import app.ui.AccountFlowState;
import app.ui.AuthResponse;
import app.ui.BindPageSource;
import app.ui.Consumer2;
import app.ui.LoginErrorPresenter;
import app.ui.NavigationHelper;
import app.ui.TraceLogger;
import app.ui.TrackingService;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment;

public class PasswordFlowCallback implements Consumer2 {
    // Age-gate phone sign-up error handler (kind 2)
    public PasswordFlowCallback(String enterFrom, BaseAccountFlowFragment fragment, AccountFlowHost mobHelper, AccountFlowState pageInfo, int kind) {
        // fragment here holds the page info, not a Fragment, and helper is later cast to
        // LoginErrorPresenter.
        this.kind = kind;
        this.value = enterFrom;
        this.target = fragment;
        this.helper = mobHelper;
        this.fragment = pageInfo;
    }

    // Password set/reset result handler: kind 0 by email, kind 1 by phone
    public PasswordFlowCallback(BaseUpdatePasswordFragment fragment, SetPasswordMobHelper mobHelper, BaseUpdatePasswordFragment account, String enterFrom, int kind) {
        this.kind = kind;
        // Kind 0 stores mobHelper in target and account in helper, matching
        // handleEmailPassResponse's casts; any other kind stores them the other way round for
        // handlePhoneResetResponse.
        if (kind != 0) {
            this.target = account;
            this.helper = mobHelper;
            this.value = enterFrom;
            this.fragment = fragment;
        } else {
            this.target = mobHelper;
            this.helper = account;
            this.value = enterFrom;
            this.fragment = fragment;
        }
    }

    // handleSignUpError for age gate phone sign-up
    public static final void onAgeGateSignUpError(PasswordFlowCallback dispatcher, Object response) {
        TraceLogger.begin("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$2");
        AccountError error = (AccountError) response;
        TrackingService tracker = TrackingService.instance;
        tracker.getClass();
        // The error is tracked before any branching, so every code is recorded whatever path it
        // then takes.
        TrackingService.trackAccountError(true, error.getErrorCode(), (String) dispatcher.value, (BaseAccountFlowFragment) dispatcher.target, null);

        int code = error.getErrorCode();

        // HANDLED_ERROR_CODES is checked first, so a code in both sets goes to handleError; alert
        // codes show the message in mode 1 and all others in mode 0.
        if (SignUpOrLoginActivity.HANDLED_ERROR_CODES.contains(code)) {
            LoginErrorPresenter presenter = (LoginErrorPresenter) dispatcher.helper;
            BaseAccountFlowFragment fragment = (BaseAccountFlowFragment) dispatcher.target;
            AccountFlowState pageInfo = (AccountFlowState) dispatcher.fragment;
            presenter.handleError(fragment, pageInfo);

        } else if (SignUpOrLoginActivity.ALERT_ERROR_CODES.contains(code)) {
            LoginErrorPresenter presenter = (LoginErrorPresenter) dispatcher.helper;
            String message = error.getMessage();
            // A null message falls back to a string resource read from the presenter's current
            // fragment, and stays null when there is no fragment.
            if (message == null) {
                Fragment fragment = presenter.getCurrentFragment();
                message = fragment != null ? fragment.getString(2131835028) : null;
            }
            presenter.showMessage(1, message);
        } else {
            LoginErrorPresenter presenter = (LoginErrorPresenter) dispatcher.helper;
            String message = error.getMessage();
            if (message == null) {
                Fragment fragment = presenter.getCurrentFragment();
                message = fragment != null ? fragment.getString(2131835028) : null;
            }
            presenter.showMessage(0, message);
        }
        TraceLogger.end("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$2");
    }

    @Override
    public final void accept(Object arg) {
        // There is no default case, so any kind other than 0, 1 or 2 does nothing.
        switch (this.kind) {
            case 0:
                handleEmailPassResponse(this, arg);
                break;
            case 1:
                handlePhoneResetResponse(this, arg);
                break;
            case 2:
                onAgeGateSignUpError(this, arg);
                break;
        }
    }

    public static final void handleEmailPassResponse(PasswordFlowCallback dispatcher, Object response) {
        TraceLogger.begin("NetworkHelper@8b8f.setPwdByFindEmailPass$2");
        AuthResponse authResponse = (AuthResponse) response;
        SetPasswordMobHelper mobHelper = (SetPasswordMobHelper) dispatcher.target;
        AccountFlowConfig config = (AccountFlowConfig) dispatcher.helper;
        // Logs the email result as successful, with enter source, method and panel type all drawn
        // from the same mob params.
        mobHelper.logResult(true, "email", config.getMobParams().getEnterFrom(), config.getMobParams().getEnterMethod(), config.getMobParams().getLoginPanelType(), 0, config.getMobParams(), (String) dispatcher.value);
        TrackingService.instance.getClass();
        // The response's errorInfo is passed to both tracking and navigation, even on this success
        // path.
        TrackingService.trackAccountFlow(false, "email", config.getMobParams(), authResponse.errorInfo, null);
        NavigationHelper.instance.getClass();
        // Navigation uses the stored fragment as host and the SET_OR_RESET_PASSWORD source, with
        // the config's current page info.
        NavigationHelper.navigate((Fragment) dispatcher.fragment, config, BindPageSource.SET_OR_RESET_PASSWORD, config.getCurrentPageInfo(), null, authResponse.errorInfo);
        TraceLogger.end("NetworkHelper@8b8f.setPwdByFindEmailPass$2");
    }

    public static final void handlePhoneResetResponse(PasswordFlowCallback dispatcher, Object response) {
        TraceLogger.begin("NetworkHelper@8b8f.resetPwdForPhone$2");
        AuthResponse authResponse = (AuthResponse) response;
        TrackingService.instance.getClass();
        // The phone flow tracks before logging the result, the reverse of the email handler's
        // order.
        TrackingService.trackAccountFlow(false, "sms_verification", ((AccountFlowConfig) dispatcher.target).getMobParams(), authResponse.errorInfo, null);
        SetPasswordMobHelper mobHelper = (SetPasswordMobHelper) dispatcher.helper;
        AccountFlowConfig config = (AccountFlowConfig) dispatcher.target;
        mobHelper.logResult(true, "phone", config.getMobParams().getEnterFrom(), config.getMobParams().getEnterMethod(), config.getMobParams().getLoginPanelType(), 0, config.getMobParams(), (String) dispatcher.value);
        NavigationHelper.instance.getClass();
        NavigationHelper.navigate((Fragment) dispatcher.fragment, config, BindPageSource.SET_OR_RESET_PASSWORD, config.getCurrentPageInfo(), null, authResponse.errorInfo);
        TraceLogger.end("NetworkHelper@8b8f.resetPwdForPhone$2");
    }

    /**
     * fragment holds a Fragment for kinds 0 and 1 but an AccountFlowState for kind 2.
     */
    public final int kind;
    public Object target;
    public Object helper;
    public String value;
    public Object fragment;
}
