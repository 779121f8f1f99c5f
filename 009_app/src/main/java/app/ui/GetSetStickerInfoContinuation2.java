/*
 * Holds the suspended state of the helper's getSetStickerInfo coroutine. When resumed, it stores
 * the result, marks itself, and calls getSetStickerInfo again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper;

/* compiled from: StickerStoreHelper.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper", f = "StickerStoreHelper.kt", l = {1463}, m = "getSetStickerInfo")
public final class GetSetStickerInfoContinuation2 extends ContinuationImpl {
    public Object firstState;
    public final StickerStoreHelper helper;
    public int labelState;
    public Object result;

    public GetSetStickerInfoContinuation2(StickerStoreHelper stickerStoreHelper, Continuation<? super GetSetStickerInfoContinuation2> continuation) {
        super(continuation);
        this.helper = stickerStoreHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        TraceLogger.beginSection("StickerStoreHelper@9c7d.getSetStickerInfo$1");
        // The resumed value is stored on this object before re-entry, so it is available to the
        // call below.
        this.result = result;
        // The sign bit marks this continuation as being resumed.
        this.labelState |= Integer.MIN_VALUE;
        outcome = this.helper.getSetStickerInfo(null, null, this);
        // There is no try/finally, so endSection runs only when the call returns normally; a
        // thrown exception leaves the section open.
        TraceLogger.endSection("StickerStoreHelper@9c7d.getSetStickerInfo$1");
        return outcome;
    }
}
