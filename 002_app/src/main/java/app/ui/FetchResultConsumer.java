/*
 * Routes each emitted value, which must be an ApiResult2, to a new FetchChunkHandler inside a
 * trace section. Each handler shares this consumer's task, monitor, sink and callback holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.settingsrequest.api.optimized.FetchABTestCommonOptimizedChunkTask;

/**
 * Consumer for FetchABTestCommonOptimizedChunkTask results.
 */
public final class FetchResultConsumer<T> implements Consumer2 {
    public final FetchABTestCommonOptimizedChunkTask task;
    public final ChunkRequestMonitor monitor;
    public final IntHolder sink;
    public final ObjectHolder<ConfigResult> callback;

    public FetchResultConsumer(FetchABTestCommonOptimizedChunkTask task, ChunkRequestMonitor monitor, IntHolder sink, ObjectHolder<ConfigResult> callback) {
        this.task = task;
        this.monitor = monitor;
        this.sink = sink;
        this.callback = callback;
    }

    /**
     * A new handler is made per value, but every handler writes through the same monitor and
     * holders. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        TraceSection.begin("FetchABTestCommonOptimizedChunkTask@1720.run$result$2");
        ((ApiResult2) obj).withResult(new FetchChunkHandler(task, monitor, sink, callback));
        TraceSection.end("FetchABTestCommonOptimizedChunkTask@1720.run$result$2");
    }
}
