package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.photo2sticker.IPhoto2StickerKevaImpl;

import kotlin.jvm.functions.Function0;

/**
 * Factory for IPhoto2StickerKevaImpl: every invoke builds a new instance with the no-argument
 * constructor and keeps no reference to it.
 */
public final class Photo2StickerKevaFactory extends Lambda implements Function0<IPhoto2StickerKevaImpl> {
    public Photo2StickerKevaFactory() {
        super(0);
    }

    @Override
    public final IPhoto2StickerKevaImpl invoke() {
        return new IPhoto2StickerKevaImpl();
    }
}
