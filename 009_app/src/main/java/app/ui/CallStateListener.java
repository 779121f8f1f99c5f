/*
 * When onDismiss fires, marks the session ready, replays any pending status through applyStatus,
 * then runs the close callback if one is set. The LottieComposition argument is not used.
 */
package app.ui;

public final class CallStateListener implements Callback2 {
    public final CallSession2 session;

    public CallStateListener(CallSession2 session) {
        this.session = session;
    }

    @Override
    public void onDismiss(LottieComposition result) {
        this.session.ready = true;
        LottieStatus status = this.session.status;
        if (status != null) {
            this.session.applyStatus(status);
        }
        CloseCallback3 closeCallback = this.session.closeCallback;
        if (closeCallback != null) {
            closeCallback.onClose();
        }
    }
}
