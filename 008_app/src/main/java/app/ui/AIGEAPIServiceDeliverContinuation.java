/*
 * Runs a two-argument callback with a captured value and throwable as a coroutine body, then
 * returns Unit. The constructor captures the callback, value and throwable. create copies them
 * into a fresh instance for a new completion. invoke builds that instance and runs invokeSuspend
 * at once with Unit as the resumed result. The body has no suspension point and wraps the callback
 * call in TraceLogger begin and end.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEAPIService$deliver$2", f = "AIGEAPIService.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class AIGEAPIServiceDeliverContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    // Callback that receives the captured value and throwable, in that order.
    public final /* synthetic */ kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Throwable, kotlin.Unit> $block;
    public final /* synthetic */ Object $value;
    public final /* synthetic */ Throwable $throwable;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGEAPIService@a419.deliver$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows when the resumed result is a failure, and then the callback does
        // not run; from invoke the result passed in is Unit.
        ResultKt.throwOnFailure($result);
        // Both arguments go to the callback exactly as captured, with no null check on either.
        this.$block.invoke(this.$value, this.$throwable);
        Unit unit = Unit.INSTANCE;
        // If the callback throws, this end call is skipped and the exception propagates to the
        // caller.
        TraceLogger.end("AIGEAPIService@a419.deliver$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AIGEAPIServiceDeliverContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public AIGEAPIServiceDeliverContinuation(Object value, Throwable throwable, Continuation completion, Function2 block) {
        // Arity 2 matches the (scope, continuation) shape of the Function2 this class implements.
        super(2, completion);
        this.$block = block;
        this.$value = value;
        this.$throwable = throwable;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance shares the same callback, value and
        // throwable, and only the completion differs.
        return new AIGEAPIServiceDeliverContinuation(this.$value, this.$throwable, completion, this.$block);
    }
}
