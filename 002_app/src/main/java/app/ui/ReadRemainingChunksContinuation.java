/*
 * Resume state for FeedSkylightListViewModel.readAndAppendRemainingChunks. It holds a disk cache
 * reader, a chunk cursor, two ints and one other reference across suspension. On resume it calls
 * the method again with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

@DebugMetadata(c="com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel", f="FeedSkylightListViewModel.kt", l= 653, m= "readAndAppendRemainingChunks")
public final class ReadRemainingChunksContinuation extends ContinuationImpl {
    public Object result;
    public int I$1;
    public int I$0;
    public Object L$1;
    public SkylightDiskCacheReader L$0;
    public ChunkCursor L$2;
    public int label;
    public final FeedSkylightListViewModel listViewModel;

    public ReadRemainingChunksContinuation(FeedSkylightListViewModel reflectedClass, Continuation<? super ReadRemainingChunksContinuation> continuation) {
        super((Continuation) continuation);
        this.listViewModel = reflectedClass;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("FeedSkylightListViewModel@458.readAndAppendRemainingChunks$1");
        this.result = result_obj;
        // The top bit of label marks a resume, so the method picks up from its saved label, reader
        // and cursor instead of reading from the start.
        this.label |= 0x80000000;
        Object ret = listViewModel.readAndAppendRemainingChunks(null, 0, 0, null, this);
        TraceLogger.end("FeedSkylightListViewModel@458.readAndAppendRemainingChunks$1");
        return ret;
    }
}
