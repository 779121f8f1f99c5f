/*
 * Turns a response into an ApiResult2 in one of two ways. The streaming way builds a BodyReader,
 * ChunkParseObserver and ChunkReadTask, launches the read in a coroutine on ChunkScheduler.scope,
 * and returns a result over a ReplayChunkSource, so chunks are parsed while still arriving. The
 * default way reads the whole body first and decodes it through ChunkParseTask.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 分块响应转换器：开启流式解析时在协程中边读边解析首块，
 * 否则整体读取后再解析（可选地把回调切到 IO 线程池）
 */
public final class ChunkedResponseConverter<T> extends BaseChunkConverter<T> {

    public final boolean executorMode;   // Dispatch callbacks on the IO executor
    public final boolean streamParse;    // Streaming parse switch

    public ChunkedResponseConverter(Gson gson, TypeAdapter<T> adapter, boolean executorMode,
                                    boolean streamParse) {
        super(gson, adapter);
        this.executorMode = executorMode;
        this.streamParse = streamParse;
    }

    @Override
    public final ApiResult2<T> convert(TypedInput input) {
        // Streaming parse path: chunks are read in a coroutine, the first one is parsed early
        if (ChunkConfig.getInstance().enabled && streamParse
                && (!ChunkConfig.getInstance().strict || !ChunkScheduler.running)) {
            // Reached when ChunkConfig is enabled and streamParse is set, and either strict mode
            // is off or no streaming read is marked running.
            BodyReader reader = new BodyReader(input.in());
            ParseContext2 parseContext2 = new ParseContext2(this, input);
            ChunkTraceCollector traceCollector = new ChunkTraceCollector();
            // Emptied before the observer exists so no leftover task is replayed.
            reader.pendingTasks.clear();
            ReplayChunkSource replaySource = new ReplayChunkSource(reader);
            ApiResult2 streamResult = new ApiResult2<>(replaySource);
            ChunkParseObserver parseObserver = new ChunkParseObserver(reader, parseContext2, streamResult);
            ChunkReadTask readTask = new ChunkReadTask(reader, parseObserver, traceCollector);
            // While this stays true, strict mode sends later calls to the default path.
            ChunkScheduler.running = true;
            CoroutineLauncher.launch(ChunkScheduler.scope, null, null, new ChunkReadJob(readTask, null), 3);
            streamResult.collector = traceCollector;
            ChunkedResult chunkedResult = streamResult.transform(new StreamParseTask(this, input, streamResult));
            // A null transform result falls through to the default path, which reads input.in()
            // again with a new BodyReader.
            if (chunkedResult != null) {
                return (ApiResult2<T>) chunkedResult;
            }
        }

        // Default path: read all bytes then parse
        BodyReader reader = new BodyReader(input.in());
        ApiResult2<T> result = reader.parse();

        // Wraps the result so subscriber callbacks are submitted to the IO executor.
        if (executorMode) {
            ExecutorSource executorCallback = new ExecutorSource(result);
            result = new ChunkedResult<T>(executorCallback, result);
        }

        return (ApiResult2<T>) result.transform(new ChunkParseTask(this, input, result));
    }
}
