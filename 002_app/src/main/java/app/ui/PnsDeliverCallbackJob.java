/*
 * Coroutine body that passes a stored network result to a PnsCallback. A success value goes to
 * onSuccess as a PnsResponse, and a wrapped failure goes to onError with its throwable. create
 * binds the same result and callback to a new continuation, and invoke runs the body at once. The
 * body has no suspension points. Trace markers surround the delivery.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.pns.network.core.engine.PNSNetworkEngine$deliverToCallback$$inlined$invokeCallback$1", f = "PNSNetworkEngine.kt", l = {}, m = "invokeSuspend")
public final class PnsDeliverCallbackJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Holds either a response or a failure wrapper, which ResultWrapper tells apart at delivery.
    public final Object $result;
    public final PnsCallback $callback;

    public PnsDeliverCallbackJob(Continuation continuation, Object obj, PnsCallback pnsCallback) {
        super(2, continuation);
        this.$result = obj;
        this.$callback = pnsCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PnsDeliverCallbackJob job = new PnsDeliverCallbackJob(completion, this.$result, this.$callback);
        return job;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PnsDeliverCallbackJob) (Continuation<?>) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String str = "PNSNetworkEngine@3e07.deliverToCallback$$inlined$invokeCallback$1";
        TraceLogger.begin(str);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        Object value = this.$result;
        PnsCallback callback = this.$callback;
        // A null here means the result holds no failure, so it is treated as a response.
        Throwable error = ResultWrapper.exceptionOrNull_impl(value);
        if (error == null) {
            // A success value that is not a PnsResponse throws ClassCastException, and neither
            // callback method is called.
            PnsResponse response = (PnsResponse) value;
            callback.onSuccess(response);
        } else {
            callback.onError(error);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
