/*
 * Coroutine body that passes the captured parameter map to EventTracker4.onEvent under a fixed
 * event name, inside a TraceLogger section. Each invoke goes through create to a fresh instance
 * that holds the same map, and invokeSuspend sends it once.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.proto.EcomComposePJListener$sendPJDecodeEvent$1", f = "EcomComposePJListener.kt", l = {}, m = "invokeSuspend")
public final class SendPjDecodeEventTask extends SuspendLambda implements Function2 {

    // The reference is stored as given, so the task and its creator point at the same map object.
    public final Map<String, Object> params;

    public SendPjDecodeEventTask(final Map<String, Object> params, Continuation<? super SendPjDecodeEventTask> continuation) {
        super(2, continuation);
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendPjDecodeEventTask(this.params, (Continuation<? super SendPjDecodeEventTask>) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SendPjDecodeEventTask) (Object) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcomComposePJListener@5593.sendPJDecodeEvent$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The map goes to EventTracker4 with no copy and no null check in this method.
        EventTracker4.onEvent("rd_tiktokec_pb_request", this.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcomComposePJListener@5593.sendPJDecodeEvent$1");
        return unit;
    }
}
