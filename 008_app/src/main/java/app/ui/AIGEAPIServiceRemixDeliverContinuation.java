/*
 * Runs a one-argument callback with a captured value as a coroutine body. The value is boxed
 * through _02rB.box_impl before the call. invoke goes through create, which builds a copy bound to
 * the new completion, and then runs invokeSuspend straight through with Unit. The body never
 * suspends, and TraceLogger begin and end wrap the single callback call.
 */
package app.ui;

import X._02rB;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEAPIServiceRemix$deliver$2", f = "AIGEAPIServiceRemix.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class AIGEAPIServiceRemixDeliverContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    // The callback takes the boxed _02rB form of the value, not the raw object.
    public final /* synthetic */ Function1<_02rB<Object>, kotlin.Unit> $block;
    public final /* synthetic */ Object $value;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGEAPIServiceRemix@964e.deliver$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resumed result before the callback can run.
        ResultKt.throwOnFailure($result);
        // The raw stored value is boxed here, so callers hand the unboxed object to the
        // constructor.
        this.$block.invoke(_02rB.box_impl(this.$value));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEAPIServiceRemix@964e.deliver$2");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AIGEAPIServiceRemixDeliverContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public AIGEAPIServiceRemixDeliverContinuation(Object value, Function1 block, Continuation completion) {
        // Arity 2 matches the (scope, continuation) parameters of invoke.
        super(2, completion);
        this.$block = block;
        this.$value = value;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument of create is unused; only the completion changes between copies.
        return new AIGEAPIServiceRemixDeliverContinuation(this.$value, this.$block, completion);
    }
}
