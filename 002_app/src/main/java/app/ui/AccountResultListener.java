/*
 * Shared AccountResultCallback whose handler ignores every argument, so INSTANCE can fill a
 * required callback slot with no reaction.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

/** Ignores account results. */
public final class AccountResultListener implements AccountResultCallback {
    public static final AccountResultListener INSTANCE = new AccountResultListener();

    @Override
    public final void onAccountResult(int code, boolean success, int type, User user) {
        // no-op
    }
}
