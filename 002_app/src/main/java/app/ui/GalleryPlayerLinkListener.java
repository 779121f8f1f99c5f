/*
 * Forwards player log events from a gallery item to that item's own DescVideoCallback, if one is
 * set when the event arrives.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class GalleryPlayerLinkListener implements DescVideoCallback {
    public final GalleryItemHolder owner;

    public GalleryPlayerLinkListener(GalleryItemHolder galleryItemHolder) {
        this.owner = galleryItemHolder;
    }

    @Override // app.ui.DescVideoCallback
    public final void onLog() {
        // The callback is read when each event arrives, so a callback set on the holder later
        // still takes effect.
        DescVideoCallback descVideoCallback = this.owner.descVideoCallback;
        if (descVideoCallback != null) {
            descVideoCallback.onLog();
        }
        Aweme aweme = this.owner.aweme;
        if (aweme != null) {
            aweme.getVideo();
        }
    }
}
