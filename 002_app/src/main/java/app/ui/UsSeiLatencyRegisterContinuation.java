/*
 * Reads a JSON string inside a coroutine body and, if it contains a video_e2e_delay object whose
 * capture_camera is positive, writes that number to the shared
 * UsSeiLatencyState.captureCameraLatency field. Invalid JSON, an absent object or key, and zero or
 * negative values all leave the field as it was, since parse errors are swallowed. create binds
 * the same string to each new instance it returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.monitor.UsSeiLatencyHelper$register$1$1", f = "UsSeiLatencyHelper.kt", l = {}, m = "invokeSuspend")
public final class UsSeiLatencyRegisterContinuation extends SuspendLambda implements Function2 {
    public final String json;

    public UsSeiLatencyRegisterContinuation(String str, Continuation<? super UsSeiLatencyRegisterContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.json = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UsSeiLatencyRegisterContinuation(this.json, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((UsSeiLatencyRegisterContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("UsSeiLatencyHelper@f1ac.register$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        try {
            JSONObject jsonObject = new JSONObject(this.json);
            if (jsonObject.has("video_e2e_delay")) {
                JSONObject videoE2EDelayJson = jsonObject.optJSONObject("video_e2e_delay");
                if (videoE2EDelayJson != null) {
                    // When capture_camera is missing or not numeric, optLong yields -1, which the
                    // positive test below turns away. For example, a value of 120 is stored, while
                    // -5 or an absent key changes nothing.
                    Long boxLong = BoxingUtils.boxLong(videoE2EDelayJson.optLong("capture_camera", -1L));
                    if (boxLong != null && boxLong.longValue() > 0) {
                        UsSeiLatencyState.captureCameraLatency = boxLong;
                    }
                }
            }
        } catch (Exception e) {
        }
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("UsSeiLatencyHelper@f1ac.register$1$1");
        return INSTANCE;
    }
}
