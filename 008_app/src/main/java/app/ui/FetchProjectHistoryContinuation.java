/*
 * Delivers a captured value to a callback that expects a boxed _02rB of
 * AIGEProjectHistoryResponse, as a coroutine body. The constructor captures the raw value and
 * callback. create copies them for a new completion, and invoke runs the copy straight away with
 * Unit. The body has no suspension point; TraceLogger begin and end wrap the single callback call.
 */
package app.ui;

import X._02rB;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEProjectHistoryResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGEAPIServiceVersion$fetchProjectHistory$1$1", f = "AIGEAPIServiceVersion.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class FetchProjectHistoryContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    // The callback receives the value wrapped by _02rB.box_impl, not the raw object.
    public final /* synthetic */ Function1<_02rB<AIGEProjectHistoryResponse>, kotlin.Unit> $block;
    public final /* synthetic */ Object $value;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGEAPIServiceVersion@5b9e.fetchProjectHistory$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resumed result is a failure it is rethrown, and the callback is skipped.
        ResultKt.throwOnFailure($result);
        // The constructor takes an untyped Object, so callers must store something the callback
        // can handle once boxed.
        this.$block.invoke(_02rB.box_impl(this.$value));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEAPIServiceVersion@5b9e.fetchProjectHistory$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchProjectHistoryContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public FetchProjectHistoryContinuation(Object value, Function1 block, Continuation completion) {
        // Arity 2 matches the (scope, continuation) call shape.
        super(2, completion);
        this.$block = block;
        this.$value = value;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument of create is unused; the copy keeps the same value and callback.
        return new FetchProjectHistoryContinuation(this.$value, this.$block, completion);
    }
}
