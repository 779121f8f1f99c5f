package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerEventTracker;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new Photo2StickerEventTracker on every invoke, so repeated calls get separate
 * instances; it captures nothing.
 */
public final class Photo2StickerEventTrackerFactory extends Lambda implements Function0<Photo2StickerEventTracker> {
    public Photo2StickerEventTrackerFactory() {
        super(0);
    }

    @Override
    public final Photo2StickerEventTracker invoke() {
        return new Photo2StickerEventTracker();
    }
}
