/*
 * Holds the state of the helper's removeFavSticker coroutine across its suspension points. When
 * resumed, it records the result, marks itself, and calls removeFavSticker again with itself as
 * the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper;

/* compiled from: StickerStoreHelper.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper", f = "StickerStoreHelper.kt", l = {1330, 1342, 1364, 1386}, m = "removeFavSticker")
public final class RemoveFavStickerContinuation2 extends ContinuationImpl {
    // None of these saved fields is read in this class; invokeSuspend writes only resultValue and
    // labelState2.
    public Object count;
    public Object favouriteList;
    public boolean isFavourite;
    public Object firstState;
    public final StickerStoreHelper helper;
    public Object index;
    public int labelState2;
    public int position;
    public Object result;
    public Object resultValue;
    public FavStickerCallback stickerRecord;
    public Object sticker;
    public Object stickerId;
    public Object stickerOwner;
    public Object stickerSet;

    public RemoveFavStickerContinuation2(StickerStoreHelper stickerStoreHelper, Continuation<? super RemoveFavStickerContinuation2> continuation) {
        super(continuation);
        this.helper = stickerStoreHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        TraceLogger.beginSection("StickerStoreHelper@9c7d.removeFavSticker$1");
        // The resumed value goes into resultValue; the field named result is not touched here.
        this.resultValue = result;
        // The sign bit marks this continuation as being resumed.
        this.labelState2 |= Integer.MIN_VALUE;
        // Ten nulls and false fill the regular parameters, and this continuation is the last
        // argument. endSection runs only if this call returns normally.
        outcome = this.helper.removeFavSticker(null, null, null, null, null, null, null, null, null, null, false, this);
        TraceLogger.endSection("StickerStoreHelper@9c7d.removeFavSticker$1");
        return outcome;
    }
}
