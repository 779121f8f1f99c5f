/*
 * Reads the login state through the account service's user service and runs one of two callbacks
 * depending on it.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountUtils {

    public static final boolean isLoggedIn() {
        return ServiceManager.get()
                .getService(IAccountService.class)
                .getUserService()
                .isLogin();
    }

    /**
     * The login state picks one callback and the other is never called. If the chosen callback is
     * null, nothing runs.
     */
    public static final void runByLogin(Function0<Unit> onLoggedIn, Function0<Unit> onLoggedOut) {
        if (isLoggedIn()) {
            if (onLoggedIn != null) {
                onLoggedIn.invoke();
            }
        } else if (onLoggedOut != null) {
            onLoggedOut.invoke();
        }
    }
}
