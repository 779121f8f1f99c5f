/*
 * Looks up the current user's ID through the account service registered with ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class CurrentUserIdProvider {

    public static final CurrentUserIdProvider INSTANCE = new CurrentUserIdProvider();

    /**
     * Get current user ID.
     */
    public static String getCurrentUserId() {
        // No step in the chain is null-checked, so a null at any link surfaces as
        // NullPointerException to the caller.
        return ServiceManager.get()
                .getService(IAccountService.class)
                .getAccountUserService()
                .getCurUserId();
    }
}
