/*
 * A one-shot coroutine body that reports code 0 to a callback unless the request has finished by
 * the time it runs. invoke builds a fresh copy via create with the same request and callback, then
 * runs invokeSuspend once with Unit. There is no suspension point, and the result is always Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.pov.PovTask$requestPovData$1$1$1", f = "PovTaskManager.kt", l = {}, m = "invokeSuspend")
public final class PovDataRequestJob extends SuspendLambda implements Function2 {

    public final Function1<Integer, Unit> callback;

    public final PovRequest task;

    @Override
    public final Continuation<Unit> create(Object handler, Continuation<?> continuation) {
        return (Continuation) new PovDataRequestJob(this.task, this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PovDataRequestJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PovTask@b799.requestPovData$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume carrying a failure throws here, before the finished check.
        ResultKt.throwOnFailure(result);
        // The flag is read when the body runs, not when it was created, so a request marked
        // finished in between gets no callback.
        if (!this.task.isFinished) {
            // The callback takes an Integer, so 0 is boxed first.
            this.callback.invoke(Boxing.boxInt(0));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PovTask@b799.requestPovData$1$1$1");
        return (Object) unit;
    }

    public PovDataRequestJob(PovRequest task, Function1<? super Integer, Unit> callback, Continuation<? super PovDataRequestJob> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
        this.callback = (Function1<Integer, Unit>) callback;
    }
}
