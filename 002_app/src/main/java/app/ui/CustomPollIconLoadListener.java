/*
 * Times the load of the custom poll short-touch icon and writes the result onto the preview
 * session that matches the widget's key: the elapsed time on success, or a failure status on
 * error. The clock starts at construction and restarts on each retry, so the stored duration
 * covers only the last attempt.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class CustomPollIconLoadListener implements ImageLoadCallback {
    public long loadStartMillis;
    public final CustomPollShortTouchWidget widget;

    public CustomPollIconLoadListener(CustomPollShortTouchWidget widget) {
        this.widget = widget;
        this.loadStartMillis = System.currentTimeMillis();
    }

    @Override public final void onImageSet(Animatable animatable) {
    }

    @Override public final void onFinalImageSet(int width, int height, String url) {
        // The session is looked up again in each callback rather than cached. If no session
        // matches the key at that moment, nothing is recorded.
        PreviewSession session =  (ShortTouchUtils.findSession(ShortTouchPreviewKeys.buildKey(widget)));
        if (session != null) {
            session.loadDurationMillis = System.currentTimeMillis() - this.loadStartMillis;
        }
    }

    @Override public final void onFailure(String url, Exception e) {
        PreviewSession session =  (ShortTouchUtils.findSession(ShortTouchPreviewKeys.buildKey(widget)));
        if (session != null) {
            session.loadStatus = 1;
        }
    }

    @Override public final void onRetry() {
        this.loadStartMillis = System.currentTimeMillis();
    }

}
