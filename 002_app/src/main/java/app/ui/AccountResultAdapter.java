/*
 * Forwards account result callbacks to the four-argument account handler, passing along the
 * action, the success flag and the user.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountResultAdapter implements AccountResultListener {
    public final Combiner3 handler;

    public AccountResultAdapter(AccountChangeHandler accountChangeHandler) {
        this.handler = accountChangeHandler;
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        this.handler.invoke(i, z, 0, user);
    }
}
