/*
 * Handles a click by opening the media picker through the MediaSelectView API found on the album
 * component's host. When there is no host, or the host lacks that API, it resets the thumbnail to
 * EMPTY_MEDIA instead.
 */
package app.ui;

import android.view.View;

public final class MediaPickClickListener extends ClickAction {
    public final AiTheaterAlbumComponent component;

    public final void onClick(View v) {
        // The host is read at click time, so one bound after this listener was made is still used.
        ToolHost host = this.component.host;
        MediaSelectView selectView;
        if (host != null) {
            selectView = host.getApi(MediaSelectView.class);
        } else {
            selectView = null;
        }

        if (selectView != null) {
            selectView.showPicker();
        } else {
            this.component.updateThumbnail(AiTheaterAlbumComponent.EMPTY_MEDIA);
        }

    }

    public MediaPickClickListener(AiTheaterAlbumComponent argv) {
        super();
        this.component = argv;
    }
}
