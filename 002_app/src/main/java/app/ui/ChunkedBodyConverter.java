/*
 * Converts a whole response body into a ChunkedResult. BodyReader reads the bytes, the charset
 * comes from the MIME type, and a ChunkResponseDecoder built from this converter's Gson and
 * adapter decodes the chunks. When a byte/String callback is supplied, it is bridged into
 * ChunkPayloadCallback and the result is wrapped in a ResultSource, so each event reaches that
 * callback as well as the subscriber. The static helpers write request info, request id, trace
 * collector and timing stamps into models that opt in through marker types.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.chunk.INetworkChunkPerformanceService;
import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 分块响应体转换器：解析每个 chunk，可选地把原始数据交给回调，并注入 requestInfo 等上下文
 */
public final class ChunkedBodyConverter<T> implements ChunkConverter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public final Function2<byte[], String, Unit> callback;
    /**
     * Passed with the callback into ChunkPayloadCallback.
     */
    public final String name;

    public ChunkedBodyConverter(Gson gson, TypeAdapter<T> adapter, Function2<? super byte[], ? super String, Unit> callback, String name) {
        this.gson = gson;
        this.adapter = adapter;
        this.callback = (Function2<byte[], String, Unit>) callback;
        this.name = name;
    }

    /** 性能采集开启时，把最近一块的读取时间写入模型 */
    public static void recordChunkTimings(Object model, ApiResult2 result) {
        // Only n_2 models take timings, and only while the performance service exists and reports
        // isOpen.
        if (!(model instanceof n_2)) {
            return;
        }
        INetworkChunkPerformanceService service = ServiceManager.get().getService(INetworkChunkPerformanceService.class);
        if (service != null && service.isOpen()) {
            try {
                // Uses the newest read record. If any step throws, the remaining stamps are
                // skipped, but stamps already written stay.
                ChunkReadRecord record = CollectionUtils.lastOf(result.traceCollector().snapshot());
                ((n_2) model).LJJII(result.getRequestInfo().sendTime, "tsn_send");
                ((n_2) model).LJJII(record.readStartTime, "tsn_read_start");
                ((n_2) model).LJJII(record.chunkStartTime, "tsn_read_each_start");
                ((n_2) model).LJJII((long) record.chunkDuration, "tsn_read_each_dur");
                ((n_2) model).LJJII(record.chunkEndTime, "tsn_read_each_end");
            } catch (Exception ignored) {
            }
        }
    }

    /** 把请求信息、requestId 和读取记录注入到支持的模型中 */
    public static void injectRequestContext(Object model, ApiResult2 result) {
        // Checks are independent, so a model implementing several of these types gets all of them.
        if (model instanceof RequestInfoAware) {
            ((RequestInfoAware) model).setRequestInfo(result.getRequestInfo());
        }
        if (model instanceof RequestIdAware) {
            ((RequestIdAware) model).setRequestId(result.requestId);
        }
        if (model instanceof ChunkTraceAware) {
            ((ChunkTraceAware) model).setTraceCollector(result.traceCollector());
        }
        // Runs last, after the request info, id and collector have been set.
        if (model instanceof ParsedModelHook) {
            ((ParsedModelHook) model).onParsed();
        }
    }

    @Override
    public final Object convert(Object input) {
        TypedInput responseBody = (TypedInput) input;

        String charsetName = "UTF-8";

        String mimeType = responseBody.mimeType();
        if (mimeType != null) {
            String parsed = MimeUtil.parseCharset(mimeType, "UTF-8");
            // Keeps UTF-8 when parseCharset returns null.
            if (parsed != null) {
                charsetName = parsed;
            }
        }

        ApiResult2<T> chunkedResponse = new BodyReader(responseBody.in()).parse();

        // Only bridge the payload callback when one was given
        ChunkPayloadCallback bridgedCallback = null;
        if (this.callback != null) {
            bridgedCallback = new ChunkPayloadCallback(this.callback, this.name);
        }
        final ChunkPayloadCallback finalCallback = bridgedCallback;

        ChunkedResult<T> result = chunkedResponse.transform(
            new ChunkResponseDecoder(this, charsetName, chunkedResponse, finalCallback));

        // With a callback, subscribers get a ChunkedResult over a ResultSource, so each event also
        // reaches ParseObserverImpl; without one the decoded result is returned as is.
        if (finalCallback != null) {
            ChunkedResult<T> finalResult = result;
            ParseObserverImpl observer = new ParseObserverImpl(finalCallback);
            ResultSource source = new ResultSource(finalResult, observer);
            return new ChunkedResult<>(source, finalResult);
        }
        return result;
    }
}
