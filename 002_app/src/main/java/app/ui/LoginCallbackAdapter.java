/*
 * Forwards account login outcomes to an optional LoginListener. Both callbacks check for null, so
 * a missing listener turns them into no-ops.
 */
package app.ui;

public final class LoginCallbackAdapter implements AccountCallback {
    public final LoginListener listener;

    @Override // X.AccountCallback
    public final void onCancel() {
        LoginListener loginListener = this.listener;
        if (loginListener != null) {
            loginListener.onCancel();
        }
    }

    @Override // X.AccountCallback
    public final void onSuccess() {
        LoginListener loginListener = this.listener;
        if (loginListener != null) {
            loginListener.onSuccess();
        }
    }

    /**
     * AccountLoginHelper passes its listener here unchanged, so the value may be null.
     */
    public LoginCallbackAdapter(LoginListener loginListener) {
        this.listener = loginListener;
    }
}
