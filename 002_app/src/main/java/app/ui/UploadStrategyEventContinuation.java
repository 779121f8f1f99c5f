/*
 * Runs as a coroutine body that uploads one finished trace span of a strategy as an analytics
 * event. create and invoke build a fresh instance with the same strategy and span name, then run
 * its body at once with Unit. The body removes the span, keeps only the attributes whose keys
 * appear in TraceRegistry.allowedKeys, adds the strategy name and sends the result through
 * AppLogNewUtils.onEventV3.
 */
package app.ui;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.bytedance.android.starship.strategy.trace.TraceManager$uploadStrategyEvent$1", f = "TraceManager.kt", l = {}, m = "invokeSuspend")
public final class UploadStrategyEventContinuation extends SuspendLambda implements Function2 {
    public final TraceManager strategy;
    public final String spanName;

    public UploadStrategyEventContinuation(TraceManager strategy, String spanName, Continuation<? super UploadStrategyEventContinuation> continuation) {
        super(2, continuation);
        this.strategy = strategy;
        this.spanName = spanName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadStrategyEventContinuation(strategy, spanName, (Continuation<? super UploadStrategyEventContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UploadStrategyEventContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TraceManager@b3cb.uploadStrategyEvent$1");
        IntrinsicsKt__IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before any span is removed.
        ResultKt.throwOnFailure(result);
        try {
            // The span is removed rather than read, so a second upload for the same name finds
            // null and sends nothing.
            TraceSpan spanData = strategy.spans.remove(spanName);
            if (spanData != null) {
                TraceManager strategy = this.strategy;
                Map<String, Object> attributes = spanData.attributes;
                // A LinkedHashMap keeps the attributes' iteration order in the event. Example: if
                // the allowed keys were method and error_code, attributes method=run, error_code=0
                // and foo=x would yield only method and error_code.
                HashMap filtered = new LinkedHashMap();
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    String key = entry.getKey();
                    if (((HashSet) TraceRegistry.allowedKeys.getValue()).contains(key)) {
                        filtered.put(entry.getKey(), entry.getValue());
                    }
                }
                Map spanAttrs = MapUtils2.copyOf(filtered);
                JSONObject json = new JSONObject(spanAttrs);
                json.put("strategy_name", strategy.strategyName);
                AppLogNewUtils.onEventV3("starship_strategy_runtime_event", json);
                // Only a completed send updates the time. If any earlier step throws, the span is
                // already gone and is not retried.
                strategy.lastUploadMillis = System.currentTimeMillis();
            }
        } catch (Exception ignored) {
            // Upload errors are ignored.
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TraceManager@b3cb.uploadStrategyEvent$1");
        return unit;
    }
}
