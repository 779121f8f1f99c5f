/*
 * Builds and sends two account analytics events through EventTracker2: each fills an EventParams4
 * with fixed keys and tracks it under one event name. Both methods are static and do not use
 * INSTANCE.
 */
package app.ui;

public final class LoginEventReporter {

    public static final LoginEventReporter INSTANCE = new LoginEventReporter();

    /**
     * Several parameters are stored under other keys: accountStatus as "email_type", sourceFrom as
     * "mobile_type" and retryCount as "popup_freq". Failed3PClickListener passes its login ticket
     * as platform.
     */
    public static void reportPopupClick(String enterFrom, String enterMethod, String loginPanelType,
                                         String platform, String accountStatus, int retryCount,
                                         ClickType clickType, String sourceFrom, int isPassword) {
                EventParams4 params = new EventParams4();
                params.putString("enter_from", enterFrom);
                params.putString("enter_method", enterMethod);
                params.putString("login_panel_type", loginPanelType);
                params.putString("platform", platform);
                params.putString("email_type", accountStatus);
                params.putString("mobile_type", sourceFrom);
                // putInt and putLong take the value first and the key second, the reverse of
                // putString.
                params.putInt(retryCount, "popup_freq");
                params.putString("click_type", clickType.getClick());
                params.putInt(isPassword, "is_password");
                EventTracker2.track("failed_3p_login_popup_click", params.params);
    }

    /**
     * Sends "account_mapping_result". matchingReason must be non-null because its reason string is
     * read directly; the int flags are stored unchanged.
     */
    public static void reportAccountMapping(String enterFrom, String enterMethod, String platform,
                                             LoginFailReason matchingReason, long duration,
                                             String emailType, int errorCode, int hasFindAccount,
                                             String mobileType,
                                             int hasPassword, int autoLoginEligible) {
                EventParams4 params = new EventParams4();
                params.putString("enter_from", enterFrom);
                params.putString("enter_method", enterMethod);
                params.putString("platform", platform);
                params.putString("matching_reason", matchingReason.getReason());
                params.putLong(duration, "duration");
                params.putString("email_type", emailType);
                params.putString("mobile_type", mobileType);
                params.putInt(errorCode, "error_code");
                params.putInt(hasFindAccount, "has_find_account");
                params.putInt(hasPassword, "has_password");
                params.putInt(autoLoginEligible, "auto_login_eligible");
                EventTracker2.track("account_mapping_result", params.params);
    }

}
