/*
 * Parses a JSON string as a coroutine body. When the string holds a video_e2e_delay object with a
 * positive capture_camera value, that value is stored in the shared ClockUtil.captureCameraLatency
 * field. Any other input leaves the field unchanged, including malformed JSON, a missing key or a
 * value of zero or less. create copies the string into a fresh instance, so each start parses the
 * same text.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.monitor.PinCardDurationHelper$register$1$1", f = "PinCardDurationHelper.kt", l = {}, m = "invokeSuspend")
public final class PinCardDurationRegisterContinuation extends SuspendLambda implements Function2 {
    public final String json;

    public PinCardDurationRegisterContinuation(String str, Continuation<? super PinCardDurationRegisterContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.json = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PinCardDurationRegisterContinuation(this.json, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((PinCardDurationRegisterContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PinCardDurationHelper@2358.register$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        try {
            JSONObject jsonObject = new JSONObject(this.json);
            if (jsonObject.has("video_e2e_delay")) {
                JSONObject videoE2EDelayJson = jsonObject.optJSONObject("video_e2e_delay");
                if (videoE2EDelayJson != null) {
                    // -1 is the fallback when capture_camera is absent or not numeric, so the
                    // positive check below also rejects missing values. For example,
                    // {"capture_camera": 35} stores 35, while {"capture_camera": 0} or a missing
                    // key stores nothing.
                    Long boxLong = BoxingUtils.boxLong(videoE2EDelayJson.optLong("capture_camera", -1L));
                    if (boxLong != null && boxLong.longValue() > 0) {
                        ClockUtil.captureCameraLatency = boxLong;
                    }
                }
            }
        } catch (Exception e) {
        }
        Unit INSTANCE = Unit.INSTANCE;
        TraceLogger.end("PinCardDurationHelper@2358.register$1$1");
        return INSTANCE;
    }
}
