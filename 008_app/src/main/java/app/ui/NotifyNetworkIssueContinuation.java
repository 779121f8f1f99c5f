/*
 * Raises a network-issue event on the captured view model at most once, as a coroutine body. It
 * checks the view model's networkIssueNotified flag. If the flag is set, the body returns at once.
 * Otherwise it sets the flag and passes Unit to LIZJ on networkIssueEvents. create copies the view
 * model reference for each new completion, and invoke runs the copy with Unit.
 */
package app.ui;

import X._03iP;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$notifyNetworkIssueOnce$1", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class NotifyNetworkIssueContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    // View model whose flag and event holder are read and changed here.
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.notifyNetworkIssueOnce$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // The network issue is reported at most once
        if (this.this$0.networkIssueNotified) {
            // Early return that still ends the trace, so begin and end stay paired on this path.
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AIGESessionViewModel@da8a.notifyNetworkIssueOnce$1");
            return unit;
        }
        // The flag is set before the event goes out, so any later run of this body takes the early
        // return.
        this.this$0.networkIssueNotified = true;
        _03iP eventChannel = this.this$0.networkIssueEvents;
        Unit unit2 = Unit.INSTANCE;
        // Unit is the event payload; the event carries no data beyond its arrival.
        eventChannel.LIZJ(unit2);
        TraceLogger.end("AIGESessionViewModel@da8a.notifyNetworkIssueOnce$1");
        return unit2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyNetworkIssueContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyNetworkIssueContinuation(AIGESessionViewModel viewModel, Continuation<? super NotifyNetworkIssueContinuation> completion) {
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Only the view model reference and completion are carried into the copy.
        return new NotifyNetworkIssueContinuation(this.this$0, (Continuation) $completion);
    }
}
