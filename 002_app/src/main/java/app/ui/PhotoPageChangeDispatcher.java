/*
 * Reacts to pager page changes by refreshing the display state of the photo holder at the new
 * position and lifting it up while the slide is active. Holders that are not
 * SmartImagePhotoViewHolderV2 are skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent;
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2;

public final class PhotoPageChangeDispatcher implements PhotoPageChangeListener {
    public final PhotoSlideViewPagerComponent component;

    public PhotoPageChangeDispatcher(PhotoSlideViewPagerComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageChanged(int position) {
        boolean isPlayerEnabled = component.isPhotoPlayerEnabled();
        // Nothing happens unless the photo player is enabled and slideActive is set.
        if (!isPlayerEnabled || !component.slideActive) return;

        SlidesImageView holder = component.photoPager.getPhotoHolder(position);
        if (holder instanceof SmartImagePhotoViewHolderV2) {
            SmartImagePhotoViewHolderV2 v2 = (SmartImagePhotoViewHolderV2) ((Object) holder);
            if (v2 != null) {
                SmartImagePhotoViewHolderV2.updateDisplayState(v2, true, false, 6);
                // slideActive is read again after updateDisplayState, so the translation runs only
                // if the slide is still active at that point.
                if (component.slideActive) {
                    v2.translateUp(false);
                    v2.syncTranslation();
                }
            }
        }
    }

    @Override
    public final void onPageReset() {
        // 重置不处理
    }
}
