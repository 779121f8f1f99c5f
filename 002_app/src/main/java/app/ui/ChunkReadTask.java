/*
 * Runs one BodyReader's read loop as a Function0 launched in a coroutine. It prepares the reader
 * and pulls chunks until readChunkLength returns a negative value. Each chunk is copied from
 * reader.buffer into its own array, logged as a ChunkReadRecord in the shared ChunkTraceCollector,
 * and passed to the observer. Plugin onStart and onEnd hooks bracket the read, and the connection
 * is released in finally whatever happens.
 */
package app.ui;

import com.ss.android.ugc.aweme.app.api.INetworkChunk;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;

import kotlin.jvm.functions.Function0;

/**
 * 把 BodyReader 的读取循环封装为 Function0，由协程执行：
 * 逐块读取、记录每块的读取时间并交给观察者；结束时通知插件并释放连接。
 */
public final class ChunkReadTask implements Function0 {
    public final BodyReader reader;
    public final ChunkObserver observer;
    public final ChunkTraceCollector collector;

    public ChunkReadTask(BodyReader reader, ChunkParseObserver parseObserver, ChunkTraceCollector collector) {
        this.reader = reader;
        this.observer = parseObserver;
        this.collector = collector;
    }

    @Override
    public Object invoke() {
        BodyReader reader = this.reader;
        ChunkObserver observer = this.observer;
        ChunkTraceCollector traceCollector = this.collector;
        try {
            try {
                reader.prepare();
                // Only state 0 reads, moving to 1 first; any other state completes the observer
                // with no chunks.
                if (reader.state == 0) {
                    reader.state = 1;
                    long startTime = System.currentTimeMillis();

                    // Notify the chunk plugin that reading starts
                    Class<INetworkChunk> intercept = INetworkChunk.class;
                    INetworkChunk spi = PluggableExtentionKt.pluggableSpi(intercept);
                    if (spi != null) {
                        spi.onStart();
                    }

                    int cumRead = 0;
                    int idx = 0;
                    while (true) {
                        int chunkLen = reader.readChunkLength();
                        if (chunkLen < 0) break;

                        // Copy chunk bytes to output array
                        byte[] chunkData = new byte[chunkLen];
                        // The chunk starts at reader.bufferOffset, which is advanced only after
                        // the observer returns.
                        System.arraycopy(reader.buffer, reader.bufferOffset, chunkData, 0, chunkLen);
                        long readDone = System.currentTimeMillis();

                        ChunkReadRecord record = new ChunkReadRecord(reader.tid, startTime, reader.baseTime, chunkLen, readDone);
                        record.index = idx;
                        // Locked because ExecutorObserver reads the record count under the same
                        // collector monitor from another thread.
                        synchronized (traceCollector) {
                            traceCollector.records.add(record);
                        }
                        observer.onNext(chunkData);

                        // Time spent in the observer, summed over all chunks so far
                        cumRead = (int) (cumRead + (System.currentTimeMillis() - readDone));
                        reader.bufferOffset += chunkLen;
                        // Running total of observer time. For example, callbacks of 5 ms then 3 ms
                        // store 5 in the first record and 8 in the second.
                        record.callbackCostMs = cumRead;
                        record.deliveredAt = System.currentTimeMillis();
                        idx++;
                    }

                    observer.onComplete();
                } else {
                    observer.onComplete();
                }
            } catch (Throwable t) {
                // Also catches exceptions thrown by observer.onNext or onComplete, so if
                // onComplete itself throws, onFailed follows it.
                observer.onFailed(t);
            }
        } finally {
            // Notify the chunk plugin that reading ended
            Class<INetworkChunk> intercept = INetworkChunk.class;
            INetworkChunk spi = PluggableExtentionKt.pluggableSpi(intercept);
            if (spi != null) {
                spi.onEnd();
            }
            try {
                // Runs after the plugin's onEnd; errors from releasing the connection are
                // discarded.
                ChunkSessionManager.releaseConnection(reader.connection);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
