/*
 * Parses the first byte chunk into a model early and forwards every later chunk. That first chunk
 * is decoded with the converter's Gson adapter, given the request info, and its originQuery is
 * recorded in ChunkConfig. It is consumed here, not forwarded. Later chunks, completion and
 * failure go to reader.downstream once a subscriber exists. Until then each is wrapped in a
 * Runnable and queued in reader.pendingTasks for ReplayChunkSource. The BodyReader is shared with
 * ChunkReadTask, which drives these callbacks.
 */
package app.ui;

import app.runnable.ObserverCompleteRunnable;
import app.runnable.ObserverDispatchRunnable;

import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

/**
 * 流式解析时的观察者：首块解析为模型并注入 requestInfo，
 * 后续块转发给下游（下游尚未订阅时先排队）。
 */
public final class ChunkParseObserver implements ChunkObserver<byte[]> {
    public final BodyReader reader;
    public final ContextMarker context;
    public final ApiResult2 result;
    /**
     * Set after the first onNext whatever its outcome, so exactly one chunk is ever parsed into a
     * model.
     */
    public boolean headerParsed;

    public ChunkParseObserver(BodyReader reader, ParseContext2 context, ApiResult2 result) {
        this.reader = reader;
        this.context = context;
        this.result = result;
    }

    @Override
    public void onComplete() {
        // With no subscriber yet the signal is queued, so a completion arriving before subscribe
        // is replayed rather than lost.
        if (reader.downstream != null) {
            reader.downstream.onComplete();
        } else {
            reader.pendingTasks.add(new ObserverCompleteRunnable(this, 171));
        }
    }

    @Override
    public void onFailed(Throwable error) {
        if (reader.downstream != null) {
            reader.downstream.onFailed(error);
        } else {
            reader.pendingTasks.add(new ObserverDispatchRunnable(error, this, 94));
        }
    }

    @Override
    public void onNext(byte[] value) {
        if (!headerParsed) {
            // First chunk: parse it into the model early
            ContextMarker ctx = context;
            ApiResult2 apiResult = result;
            ParseContext2 parseCtx = (ParseContext2) ctx;
            BaseChunkConverter converter = parseCtx.converter;
            TypedInput input = parseCtx.input;
            try {
                String charsetName = input.mimeType() != null ? MimeUtil.parseCharset(input.mimeType(), "UTF-8") : "UTF-8";
                try (InputStreamReader streamReader = new InputStreamReader(new ByteArrayInputStream(value), charsetName)) {
                    JsonReader2 jsonReader = converter.gson.LJIIL(streamReader);
                    Object model = converter.adapter.read(jsonReader);

                    // Inject request info into parsed model
                    if (model instanceof RequestInfoAware) {
                        RequestInfo2 ri = apiResult.getRequestInfo();
                        // When the info is not ready, the callback is stored on the result and the
                        // model still gets the current value, which is null; RequestInfoCallback
                        // sets the real one later.
                        if (ri == null) {
                            // Request info not ready yet, register callback for late binding
                            RequestInfoCallback callback = new RequestInfoCallback(model, apiResult);
                            apiResult.requestInfoCallback = callback;
                        }
                        ((RequestInfoAware) model).setRequestInfo(apiResult.getRequestInfo());
                    }

                    // Hand the model's originQuery to the chunk config
                    Field originQueryField = model.getClass().getDeclaredField("originQuery");
                    // getDeclaredField throws when the model's own class declares no originQuery
                    // field, ending this block through the catch below.
                    originQueryField.setAccessible(true);
                    String originQuery = (String) originQueryField.get(model);
                    if (originQuery != null) {
                        ChunkConfig.getInstance().recordOriginQuery(model, originQuery);
                    }
                } catch (Exception e) {
                    // The enclosing catch absorbs this, so a first-chunk parse error never reaches
                    // onFailed.
                    throw new RuntimeException(e);
                }
            } catch (Throwable ignored) {
            }
            headerParsed = true;
            return;
        }
        // Subsequent chunks: forward raw bytes
        if (reader.downstream != null) {
            reader.downstream.onNext(value);
        } else {
            // Queued in arrival order; ReplayChunkSource runs them in that order when a subscriber
            // attaches.
            reader.pendingTasks.add(new ObserverDispatchRunnable(value, this, 93));
        }
    }
}
