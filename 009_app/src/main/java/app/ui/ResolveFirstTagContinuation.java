/*
 * Holds the state of a suspended resolveFirstTag call on a SimilarStickerGridLoader. On resumption
 * it keeps the resumed value in result and sets the top bit of label. It then re-enters
 * resolveFirstTag with itself as the continuation, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.StoreStickerSimilarFetcher", f = "StoreStickerSimilarFetcher.kt", l = 52, m = "resolveFirstTag")
public final class ResolveFirstTagContinuation extends ContinuationImpl {
    public final SimilarStickerGridLoader fetcher;
    public int label;
    public Object result;

    public ResolveFirstTagContinuation(SimilarStickerGridLoader similarstickergridloader, Continuation<? super ResolveFirstTagContinuation> continuation) {
        super((Continuation)continuation);
        this.fetcher = similarstickergridloader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("StoreStickerSimilarFetcher@de51.resolveFirstTag$1");
        this.result = object;
        this.label |= 0x80000000;
        // Whatever resolveFirstTag returns is passed back out unchanged after the trace is closed,
        // including a suspension marker.
        object = this.fetcher.resolveFirstTag(this);
        TraceLogger.end("StoreStickerSimilarFetcher@de51.resolveFirstTag$1");
        return object;
    }
}
