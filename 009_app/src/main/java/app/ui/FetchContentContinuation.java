/*
 * Continuation object for StickerSetInfoChunk.fetchContentFromNetwork that keeps its state between
 * suspensions. When resumed it stores the result, flags labelState and calls
 * fetchContentFromNetwork again with itself as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.chunks.StickerSetInfoChunk", f = "StickerSetInfoChunk.kt", l = {136}, m = "fetchContentFromNetwork")
public final class FetchContentContinuation extends _03X5 {
    public long pageOffset;
    public Object resultValue;
    public int labelState;
    public final StickerSetInfoChunk chunk;

    public FetchContentContinuation(StickerSetInfoChunk chunk, _03X3<? super FetchContentContinuation> continuation) {
        super((_03X3) continuation);
        this.chunk = chunk;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.traceStart("StickerSetInfoChunk@8eb0.fetchContentFromNetwork$1");
        this.resultValue = result;
        // Setting the sign bit tells fetchContentFromNetwork that this call is a resumption
        // through this object rather than a fresh call, so it continues from the saved state.
        this.labelState |= Integer.MIN_VALUE;
        result = this.chunk.fetchContentFromNetwork(0L, this);
        TraceLogger.traceEnd("StickerSetInfoChunk@8eb0.fetchContentFromNetwork$1");
        return result;
    }
}
