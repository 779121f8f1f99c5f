/*
 * Close button handler for the archive guide banner: it runs the holder's dismiss callback, then
 * logs a "click_close" event.
 */
package app.ui;

import android.view.View;

public final class ArchiveCloseClickListener implements View.OnClickListener {
    public final ArchiveBannerViewHolder owner;

    @Override
    public final void onClick(View view) {
        this.owner.onDismiss.invoke();
        int viewType = ArchiveBannerViewHolder.viewType;
        ArchiveGuideEventLogger.log("click_close");
    }

    public ArchiveCloseClickListener(ArchiveBannerViewHolder archiveBannerViewHolder) {
        this.owner = archiveBannerViewHolder;
    }
}
