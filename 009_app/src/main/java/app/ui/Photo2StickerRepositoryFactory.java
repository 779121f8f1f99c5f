package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.Photo2StickerInlineRepositoryImpl;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new Photo2StickerInlineRepositoryImpl on every invoke; any sharing or caching of the
 * result is up to whatever holds this factory.
 */
public final class Photo2StickerRepositoryFactory extends Lambda implements Function0<Photo2StickerInlineRepositoryImpl> {
    public Photo2StickerRepositoryFactory() {
        super(0);
    }

    @Override
    public final Photo2StickerInlineRepositoryImpl invoke() {
        return new Photo2StickerInlineRepositoryImpl();
    }
}
