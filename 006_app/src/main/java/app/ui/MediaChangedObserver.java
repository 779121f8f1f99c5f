/*
 * Passes each new MediaModel value to the album component's thumbnail update, replacing null with
 * the component's EMPTY_MEDIA.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaChangedObserver<T> implements Observer {
    public final AiTheaterAlbumComponent component;

    public final void onChanged(Object value) {
        // The cast is unchecked at this point, so a value that is not a MediaModel throws
        // ClassCastException.
        MediaModel media = (MediaModel) value;
        AiTheaterAlbumComponent target = this.component;
        MediaModel shown;
        if (media != null) {
            shown = media;
        } else {
            shown = AiTheaterAlbumComponent.EMPTY_MEDIA;
        }

        target.updateThumbnail(shown);
    }

    public MediaChangedObserver(AiTheaterAlbumComponent argv) {
        super();
        this.component = argv;
    }
}
