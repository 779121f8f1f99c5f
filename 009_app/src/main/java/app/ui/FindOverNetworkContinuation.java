/*
 * Holds the state of a suspended findOverNetwork call on a SimilarStickerGridLoader: the loader, a
 * label and the value it was resumed with. On resumption it stores that value, sets the top bit of
 * label and calls findOverNetwork again with itself as the continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.StoreStickerSimilarFetcher", f = "StoreStickerSimilarFetcher.kt", l = 68, m = "findOverNetwork")
public final class FindOverNetworkContinuation extends ContinuationImpl {
    public Object saved;
    public final SimilarStickerGridLoader fetcher;
    public int label;
    public Object result;

    public FindOverNetworkContinuation(SimilarStickerGridLoader similarstickergridloader, Continuation<? super FindOverNetworkContinuation> continuation) {
        super((Continuation)continuation);
        this.fetcher = similarstickergridloader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("StoreStickerSimilarFetcher@de51.findOverNetwork$1");
        this.result = object;
        this.label |= 0x80000000;
        object = this.fetcher.findOverNetwork(null, this);
        // The trace section is closed before returning, whether the re-entered call finished or
        // suspended again.
        TraceLogger.end("StoreStickerSimilarFetcher@de51.findOverNetwork$1");
        return object;
    }
}
