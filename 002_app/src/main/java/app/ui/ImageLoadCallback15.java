/*
 * Image-load listener that reports the result of one request back to an AutoPickPanel2. Success
 * and failure take the same path. When trackLoadTime is set, the panel records the load using
 * startTime. When trackVisibility is set, the panel marks the image visible. Each flag acts on its
 * own.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class ImageLoadCallback15 extends ImageLoadListener {
    public final boolean trackLoadTime;
    public final boolean trackVisibility;
    public final AutoPickPanel2 panel;
    /**
     * Identifies this load's request to the panel and is passed to both panel callbacks.
     */
    public final int requestId;
    public final long startTime;

    public ImageLoadCallback15(boolean trackLoadTime, AutoPickPanel2 panel, int requestId, long startTime, boolean trackVisibility) {
        this.trackLoadTime = trackLoadTime;
        this.panel = panel;
        this.requestId = requestId;
        this.startTime = startTime;
        this.trackVisibility = trackVisibility;
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        if (trackLoadTime) {
            panel.recordImageLoad(requestId, startTime);
        }
        if (trackVisibility) {
            panel.markImageVisible(requestId);
        }
    }

    /**
     * A failed load still ends timing and visibility tracking for requestId, exactly as a
     * successful one does.
     */
    @Override
    public final void onFailure(String id, Throwable throwable) {
        if (trackLoadTime) {
            panel.recordImageLoad(requestId, startTime);
        }
        if (trackVisibility) {
            panel.markImageVisible(requestId);
        }
    }
}
