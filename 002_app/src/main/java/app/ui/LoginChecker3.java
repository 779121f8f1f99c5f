/*
 * Reports whether a user is logged in by fetching the account service from ServiceManager on every
 * call and asking its user service.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class LoginChecker3 {
    public static boolean isLoggedIn() {
        IAccountService accountService =
                ServiceManager.get().getService(IAccountService.class);
        return accountService.userService().isLogin();
    }
}
