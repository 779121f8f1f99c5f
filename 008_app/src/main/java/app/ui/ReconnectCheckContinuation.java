/*
 * Tests whether a given ConnectionState equals CONNECTED and returns the answer as a boxed
 * Boolean, as a coroutine body. invoke passes the state to create. create builds a new instance
 * and stores the state in it. invokeSuspend then compares that stored state and returns true or
 * false. Nothing is captured apart from the state, and the body never suspends.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$maybeSelfHealAndArmWsRetry$1$reconnected$1$1", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class ReconnectCheckContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<ConnectionState, kotlin.coroutines.Continuation<? super java.lang.Boolean>, java.lang.Object> {
    // State under test, set by create just before invokeSuspend runs.
    public /* synthetic */ Object it;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry$1$reconnected$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The check uses reference equality with CONNECTED. Any other state, or null, gives false.
        Boolean boxBoolean = kotlin.coroutines.jvm.internal.Boxing.boxBoolean(this.it == ConnectionState.CONNECTED);
        TraceLogger.end("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry$1$reconnected$1$1");
        return boxBoolean;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(ConnectionState connectionState, Continuation<? super Boolean> continuation) {
        // Unlike the other bodies, the first argument here is the state being tested, not a
        // coroutine scope.
        return ((ReconnectCheckContinuation) create(connectionState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ReconnectCheckContinuation(Continuation<? super ReconnectCheckContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        ReconnectCheckContinuation reconnectCheckContinuation = new ReconnectCheckContinuation((Continuation) $completion);
        // The value passed to create becomes the state that invokeSuspend compares.
        reconnectCheckContinuation.it = value;
        return reconnectCheckContinuation;
    }
}
