/*
 * Handles the continue button on the failed third-party login sheet. Each click puts the button
 * into loading, reports a popup click event, then branches on the two flags. The password path
 * logs in with the account's email. The phone path builds a phone verification request whose
 * success, failure and cancel handlers call into the view model. The remaining path opens the
 * failed-3p password login page with the passport ticket. isPassword is tested before isPhone, so
 * when both are true the password path runs.
 */
package app.ui;

import Y.CodeSentConsumer;

import android.os.Bundle;
import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.account.api.FoundAccountForLogin;
import com.ss.android.ugc.aweme.account.login.auth.Failed3PServiceViewModel;
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity;

import kotlin.Pair;

/**
 * Click listener for the action button on the failed-3p bottom sheet.
 * Displays loading state and triggers the appropriate workflow based on user choice.
 */
public final class Failed3PClickListener implements View.OnClickListener {

    /**
     * These are captured at construction, but the presenter's credential request, tickets, view
     * model and retry count are read at click time, so a later click sees the presenter's current
     * values.
     */
    public final ActionButton2 button;
    public final Failed3PLoginPresenter presenter;
    public final boolean isPassword;
    public final boolean isPhone;
    public final FoundAccountForLogin account;
    public final String passportTicket;

    public Failed3PClickListener(ActionButton2 button,
                                  Failed3PLoginPresenter presenter,
                                  boolean isPassword,
                                  boolean isPhone,
                                  FoundAccountForLogin account,
                                  String passportTicket) {
        this.button = button;
        this.presenter = presenter;
        this.isPassword = isPassword;
        this.isPhone = isPhone;
        this.account = account;
        this.passportTicket = passportTicket;
    }

    @Override
    public void onClick(View view) {
                    // The button enters its loading state before the event is reported and before
                    // any flow starts.
                    button.setLoading(true);
                    LoginEventReporter reporter = LoginEventReporter.INSTANCE;
                    Failed3PLoginPresenter loginPresenter = presenter;
                    CredentialRequest credentials = loginPresenter.credentialRequest;
                    String enterFrom = credentials.enterFrom;
                    String enterMethod = credentials.enterMethod;
                    String loginPanelType = credentials.loginPanelType;
                    String loginTicket = loginPresenter.loginTicket;
                    String accountStatus = loginPresenter.accountStatus;
                    // Popup frequency is one more than the view model's retry count, so a first
                    // showing with count 0 is reported as 1.
                    int popupFreq = loginPresenter.viewModel.retryState.count + 1;
                    ClickType clickType = ClickType.CONTINUE;
                    String sourceFrom = loginPresenter.sourceFrom;
                    // is_password is 1 only on the third path, where neither flag is set;
                    // isPassword=false with isPhone=false gives 1, and either flag being true
                    // gives 0.
                    int isPasswordFlag = (!isPassword && !isPhone) ? 1 : 0;
                    reporter.getClass();
                    // Arguments go by position: the login ticket fills reportPopupClick's platform
                    // slot, accountStatus becomes email_type, and sourceFrom becomes mobile_type.
                    LoginEventReporter.reportPopupClick(
                            enterFrom, enterMethod, loginPanelType, loginTicket,
                            accountStatus, popupFreq, clickType, sourceFrom, isPasswordFlag);

                    if (isPassword) {
                        Failed3PLoginPresenter flowPresenter = presenter;
                        Failed3PServiceViewModel model = flowPresenter.viewModel;
                        CredentialRequest flowCredential = flowPresenter.credentialRequest;
                        String flowEnterFrom = flowCredential.enterFrom;
                        String flowEnterMethod = flowCredential.enterMethod;
                        String email = account.email;
                        String flowTicket = flowPresenter.loginTicket;
                        String flowPassportTicket = passportTicket;
                        // The login type's value is passed as the panel type, separately from the
                        // credential request's own login panel type, which goes in the last
                        // argument.
                        String panelType = flowPresenter.loginType.getValue();
                        String loginPanelTypeInner = flowPresenter.credentialRequest.loginPanelType;
                        model.loginWithCredentials(flowEnterFrom, flowEnterMethod, email, flowTicket,
                                panelType, true, flowPassportTicket, loginPanelTypeInner);
                    } else if (isPhone) {
                        Failed3PLoginPresenter flowPresenter = presenter;
                        Failed3PServiceViewModel model = flowPresenter.viewModel;
                        CredentialRequest flowCredential = flowPresenter.credentialRequest;
                        String flowEnterFrom = flowCredential.enterFrom;
                        String flowEnterMethod = flowCredential.enterMethod;
                        String mobile = account.mobile;
                        String flowTicket = flowPresenter.loginTicket;
                        String flowPassportTicket = passportTicket;
                        BindPageSource bindPageSource = flowPresenter.pendingLoginType;
                        String flowEnterMethodForTracker = flowCredential.loginPanelType;
                        // A pending source of BIND_PHONE leads to NON1P_PHONE_BIND; any other
                        // value, including null, leads to VERIFY_PHONE.
                        NextPageType nextPageType = bindPageSource == BindPageSource.BIND_PHONE
                                ? NextPageType.NON1P_PHONE_BIND
                                : NextPageType.VERIFY_PHONE;
                        // Verify the phone number, then submit the login with the passport ticket
                        AccountRequestBuilder.createRequest(
                                        AccountRequestBuilder.INSTANCE,
                                        flowEnterFrom, flowEnterMethod, "",
                                        bindPageSource, nextPageType, "user_click",
                                        flowEnterMethodForTracker, null, null, null, null, null,
                                        "failed_3p_login", null, null, null, null, null, 48, null, null,
                                        MapUtils.mapOf(
                                                new Pair<>("passport_ticket", flowPassportTicket)),
                                        1830784)
                                .withSuccess(
                                        new Failed3PSubmitCallback(model, mobile,
                                                flowTicket, flowPassportTicket,
                                                bindPageSource, flowEnterFrom, flowEnterMethod))
                                .withFailure(
                                        new CodeSentConsumer(model, 1))
                                .withCancel(
                                        new Failed3PListener(model))
                                .execute();
                    } else {
                        // When the presenter holds a learn-more view, a sheet action is shown from
                        // it first; a null view skips only that step, and routing still happens.
                        View learnMoreView = loginPresenter.learnMoreView;
                        if (learnMoreView != null) {
                            final String sheetPageId = TuxSheet._pnsPageId;
                            FragmentNavigator.show(learnMoreView, new SheetAction());
                        }
                        // The passport ticket reaches the next page in a bundle under
                        // "passport_ticket". The page is routed as FAILED_3P_PASSWORD_LOGIN with
                        // BindPageSource.VERIFY, and a BindMobileCallback bound to the presenter
                        // is attached.
                        Bundle bundle = new Bundle();
                        AccountLoginHelper2 helper = AccountLoginHelper2.INSTANCE;
                        String ticketValue = passportTicket;
                        helper.getClass();
                        ViewUtils.putString("passport_ticket", ticketValue, bundle);
                        final String pageId = CommonFlowActivity._pnsPageId;
                        Failed3PLoginPresenter flowPresenter = presenter;
                        TrustedRouter.route(flowPresenter.activity,
                                NextPageType.FAILED_3P_PASSWORD_LOGIN,
                                BindPageSource.VERIFY, bundle, new BindMobileCallback(flowPresenter, 12), null);
                    }
    }
}
