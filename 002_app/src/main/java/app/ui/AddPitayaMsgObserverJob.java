/*
 * A one-shot coroutine body that logs a single register-handler event when a message observer is
 * added. The event carries the elapsed duration and whether the message system was ready. The
 * launcher calls invoke, which goes through create to build a fresh copy holding the same two
 * captured values and then runs invokeSuspend once with Unit. The body has no suspension point and
 * always returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.pitaya.manager.EcUgPitayaManager$addPitayaMsgObserver$1", f = "EcUgPitayaManager.kt", l = {}, m = "invokeSuspend")
public final class AddPitayaMsgObserverJob extends SuspendLambda implements Function2 {

    // Elapsed time in milliseconds, boxed and sent unchanged as the "duration" extra.
    public final long durationMillis;

    public final boolean isPitayaReady;

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return (Continuation) new AddPitayaMsgObserverJob(this.durationMillis, continuation, this.isPitayaReady);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddPitayaMsgObserverJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcUgPitayaManager@a4f0.addPitayaMsgObserver$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume carrying a failure throws here, so no event is logged in that case.
        ResultKt.throwOnFailure(result);
        PitayaEvent action = PitayaEvent.REGISTER_HANDLER;
        PitayaResponseType responseType = PitayaResponseType.REGISTER_RESPONSE_HANDLER;
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair("duration", Boxing.boxLong(this.durationMillis));
        // The flag is sent as the string "1" or "0" rather than a boolean, e.g. true gives
        // is_pitaya_ready=1.
        pairs[1] = new Pair("is_pitaya_ready", this.isPitayaReady ? "1" : "0");
        Map extra = MapUtils2.mapOf(pairs);
        PitayaManager.logEvent(action, responseType, true, extra);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcUgPitayaManager@a4f0.addPitayaMsgObserver$1");
        return (Object) unit;
    }

    public AddPitayaMsgObserverJob(long durationMillis, Continuation continuation, boolean isPitayaReady) {
        super(2, continuation);
        this.durationMillis = durationMillis;
        this.isPitayaReady = isPitayaReady;
    }
}
