/*
 * Routes one asynchronous result from an account sign-up flow to one of two handlers chosen by
 * kind: 0 handles a successful phone sign-up after the age gate, and 1 handles a failed email
 * registration. Both constructors fill the same four Object fields, but with different types, so
 * each field's meaning depends on kind and each handler casts it back. The success path logs and
 * tracks the event, navigates, and clears any pending session. It then stamps the arguments bundle
 * with the previous page before asking the sink to proceed. The failure path logs, tracks and
 * hands the error to the error handler.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.Consumer2;
import app.ui.AccountFlowHandler;
import app.ui.AccountErrorHandler;
import app.ui.AccountErrorSink;
import app.ui.SignUpResponseData;
import app.ui.PendingSession;
import app.ui.AccountFlowState;
import app.ui.BindPageSource;
import app.ui.AccountFlowParams;
import app.ui.NavigationHelper;
import app.ui.AccountError;
import app.ui.ApiResult6;
import app.ui.TrackingService;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper;

public class AgeGateConsumer implements Consumer2 {
    public final int kind;
    /**
     * Constructor for kind 0: bundle holds the sign-up arguments, callback holds the flow params
     * that the handler later casts to a sink, and previousPage holds the page passed to proceed.
     */
    public AgeGateConsumer(Bundle bundle, String str, BaseAccountFlowFragment fragment, AccountFlowParams params, AccountFlowState page, int kind) {
        this.kind = kind;
        this.bundle = bundle;
        this.platform = str;
        this.fragment = fragment;
        this.callback = params;
        this.previousPage = page;
    }

    public Object bundle;

    public String platform;

    public Object fragment;

    public Object callback;

    public Object previousPage;

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 or 1 makes accept a silent no-op.
        switch (this.kind) {
            case 0:
                acceptSignUpSuccess(this, obj);
                break;
            case 1:
                acceptEmailRegisterError(this, obj);
                break;
        }
    }

    public static final void acceptSignUpSuccess(AgeGateConsumer AgeGateConsumer, Object obj) {
        TraceLogger.beginSection("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$1");
        ApiResult6 metricsValue = (ApiResult6) obj;
        ViewUtils.logEvent("platform_profile", "sms_verification", (Bundle) AgeGateConsumer.bundle);
        TrackingService.trackSignUpSuccess(true, AgeGateConsumer.platform, (BaseAccountFlowFragment) AgeGateConsumer.fragment, ((SignUpResponseData) metricsValue.data).extraInfo, null);
        NavigationHelper.navigateAfterAuth((BaseAccountFlowFragment) AgeGateConsumer.fragment, (BaseAccountFlowFragment) AgeGateConsumer.fragment, BindPageSource.SIGN_UP, ((BaseAccountFlowFragment) AgeGateConsumer.fragment).getCurrentPage(), null, ((SignUpResponseData) metricsValue.data).extraInfo);
        // Clears the pending session once sign-up has completed, so it is not picked up again.
        if (PendingSession.hasPending()) {
            PendingSession.session = null;
        }
        AccountErrorSink sink = (AccountErrorSink) AgeGateConsumer.callback;
        Bundle bundle = (Bundle) AgeGateConsumer.bundle;
        // The previous page is written before updateArguments and proceed, so the next page
        // receives the post-phone-signup age-gate state as its previous page.
        bundle.putInt("previous_page", AccountFlowState.AGE_GATE_POST_PHONE_SIGNUP.getValue());
        sink.updateArguments(bundle);
        ((AccountErrorSink) AgeGateConsumer.callback).proceed((BaseAccountFlowFragment) AgeGateConsumer.fragment, (AccountFlowState) AgeGateConsumer.previousPage);
        TraceLogger.endSection("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$1");
    }

    public static final void acceptEmailRegisterError(AgeGateConsumer AgeGateConsumer, Object obj) {
        TraceLogger.beginSection("AgeGateSignupCreatePasswordEntryPoint@bd9e.emailRegister$1$2");
        // The incoming value must be an AccountError; any other Throwable fails this cast with
        // ClassCastException.
        AccountError metricsValue = (AccountError) (Throwable) obj;
        ((SetPasswordMobHelper) AgeGateConsumer.bundle).logSetPassword(false, "email", ((BaseAccountFlowFragment) AgeGateConsumer.fragment).getEnterFrom(), ((BaseAccountFlowFragment) AgeGateConsumer.fragment).getEnterMethod(), ((BaseAccountFlowFragment) AgeGateConsumer.fragment).getLoginPanelType(), metricsValue.getErrorCode(), (BaseAccountFlowFragment) AgeGateConsumer.fragment, AgeGateConsumer.platform);
        // The same error code goes to both the set-password log and the sign-up failure tracker,
        // and both record "email" as the method.
        TrackingService.trackSignUpFailure(true, metricsValue.getErrorCode(), "email", (BaseAccountFlowFragment) AgeGateConsumer.fragment, null);
        // For this kind, callback holds the page and previousPage holds the error sink, following
        // the slots the second constructor assigns.
        AccountErrorHandler.handle((AccountFlowState) AgeGateConsumer.callback, metricsValue, (BaseAccountFlowFragment) AgeGateConsumer.fragment, (AccountErrorSink) AgeGateConsumer.previousPage);
        TraceLogger.endSection("AgeGateSignupCreatePasswordEntryPoint@bd9e.emailRegister$1$2");
    }

    /**
     * Constructor for kind 1: it stores page in callback and params in previousPage, which is the
     * reverse of the first constructor's slots.
     */
    public AgeGateConsumer(SetPasswordMobHelper mobHelper, BaseAccountFlowFragment fragment, String str, AccountFlowHandler handler, AccountFlowState page, AccountFlowParams params, int kind) {
        this.kind = kind;
        this.bundle = mobHelper;
        this.fragment = fragment;
        this.platform = str;
        this.callback = page;
        this.previousPage = params;
    }
}
