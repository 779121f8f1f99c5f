/*
 * Moves every callback of an ApiResult2 subscription onto an ExecutorService. Each signal becomes
 * a Runnable submitted to the executor, which calls the downstream observer there. onNext also
 * pairs the value with the newest ChunkReadRecord in the response's trace collector.
 */
package app.ui;

import app.runnable.ExecutorCompleteRunnable;
import app.runnable.ExecutorFailRunnable;
import app.runnable.ExecutorNextRunnable;

import java.util.concurrent.ExecutorService;

/** 包装 ExecutorService，将回调提交到线程池 */
public final class ExecutorObserver implements ChunkObserver<Object> {
    public final ExecutorService executor;
    public final ChunkObserver downstream;
    public final ExecutorSource source;
    public int anchorIndex;

    public ExecutorObserver(ExecutorSource source, ExecutorService executor, ChunkObserver downstream) {
        this.source = source;
        this.executor = executor;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        this.executor.submit(new ExecutorCompleteRunnable(this.downstream, 171));
    }

    @Override
    public void onFailed(Throwable error) {
        this.executor.submit(new ExecutorFailRunnable(this.downstream, error, 77));
    }

    @Override
    public void onNext(Object value) {
        // Pair the value with the latest read record
        ChunkTraceCollector traceCollector = this.source.response.traceCollector();
        ChunkTraceCollector sizeLock = this.source.response.traceCollector();
        int listSize;
        // Read under the collector's monitor, the one ChunkReadTask holds while adding, so only
        // fully added records are counted.
        synchronized (sizeLock) {
            listSize = sizeLock.records.size();
        }
        // Size minus one is the newest record at this moment; after three chunks that is record 2.
        ChunkReadRecord record = traceCollector.recordAt(listSize - 1);
        this.executor.submit(new ExecutorNextRunnable(value, record, this, 38));
    }
}
