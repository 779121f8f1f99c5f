/*
 * Times the subscription emote poll icon load and stores the result on the preview session
 * matching the widget's key: the elapsed milliseconds on success, or a failure status on error.
 * The start time is taken at construction and reset on retry, so only the final attempt is
 * measured.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class SubscriptionPollIconLoadListener implements ImageLoadCallback {
    public long loadStartMillis;
    public final SubscriptionEmotePollShortTouchWidget widget;

    public SubscriptionPollIconLoadListener(SubscriptionEmotePollShortTouchWidget widget) {
        this.widget = widget;
        this.loadStartMillis = System.currentTimeMillis();
    }

    @Override public final void onImageSet(Animatable animatable) {
    }

    @Override public final void onFinalImageSet(int width, int height, String url) {
        // The session is found anew on each callback, and the result is dropped when no session
        // matches.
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
