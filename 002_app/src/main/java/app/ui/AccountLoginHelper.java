/*
 * Opens the account service's login flow for an activity, wrapping the listener so that a null
 * listener is tolerated.
 */
package app.ui;

import android.app.Activity;

public final class AccountLoginHelper {
    public static final void login(Activity activity, String source, String action, LoginListener loginListener) {
        ServiceLocator5.get().getAccountService().showLogin(activity, source, action, null, new LoginCallbackAdapter(loginListener));
    }
}
