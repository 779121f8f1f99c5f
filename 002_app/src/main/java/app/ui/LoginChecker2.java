/*
 * Reports a user as logged in only when the user service has a current user and
 * SecurityHelper.isSafe() returns true. The second check is skipped when there is no user.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public
final
class LoginChecker2 {


    public static boolean isLoggedIn() {

        IUserService userService = ServiceManager.get().getService(IUserService.class);
        return (userService.getCurrentUser() != null && SecurityHelper.isSafe());
    }
}
