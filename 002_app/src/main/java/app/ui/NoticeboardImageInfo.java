/*
 * Value pair of an image URL and its metadata, produced for each noticeboard material result.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.guest.NoticeboardGuestController;

public final class NoticeboardImageInfo {
    public final String url;
    public final NoticeboardGuestController.ImageMetaData metadata;

    public NoticeboardImageInfo(final String url, final NoticeboardGuestController.ImageMetaData metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    @Override
    public final String toString() {
        // Only toString is overridden, so equality between instances is by identity.
        return "ImageInfo(url=" + this.url + ", metadata=" + this.metadata + ')';
    }
}
