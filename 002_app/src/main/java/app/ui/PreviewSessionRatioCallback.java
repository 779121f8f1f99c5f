/*
 * Copies each reported ratio into the session's ratio field and does not trigger any refresh.
 */
package app.ui;

public final class PreviewSessionRatioCallback implements RatioListener {
    public final PreviewSession session;

    public PreviewSessionRatioCallback(PreviewSession target) {
        this.session = target;
    }

    @Override
    public final void onRatio(double ratio) {
        this.session.ratio = ratio;
    }
}
