/*
 * When the settled index equals the session's pendingIndex, resets it to 0 and cancels any frame
 * request with true; other indices change nothing.
 */
package app.ui;

public final class SessionIndexCallback implements IndexCallback {
    public final AnimationSession session;

    public SessionIndexCallback(AnimationSession session) {
        this.session = session;
    }

    @Override
    public void onIndexSettled(int index) {
        AnimationSession s = session;
        if (index == s.pendingIndex) {
            s.pendingIndex = 0;
            ViewFrameRequest fr = s.frameRequest;
            if (fr != null) {
                fr.cancel(true);
            }
        }
    }
}
