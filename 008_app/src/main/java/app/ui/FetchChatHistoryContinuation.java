/*
 * Starts loading chat history for the captured view model's current session as a coroutine body.
 * It starts only when a session id is set and no history request is pending. A new request id is
 * drawn from requestCount and stored as pendingRequest. The loading flag is raised, and
 * fetchChatPage is called with that id, the session id and an empty accumulator list. invoke goes
 * through create and runs the body once with Unit.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel$fetchChatHistory$1", f = "AIGESessionViewModel.kt", i = {}, l = {}, m = "invokeSuspend", n = {}, s = {})
public final
class FetchChatHistoryContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public final /* synthetic */ com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel this$0;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        TraceLogger.begin("AIGESessionViewModel@da8a.fetchChatHistory$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        AIGESessionViewModel viewModel = this.this$0;
        // sessionId is dereferenced by length below, so a null id would throw here.
        String sessionId = viewModel.chatRequest.sessionId;
        // Only start a new history request when none is pending
        if (sessionId.length() != 0 && viewModel.pendingRequest == 0) {
            // The counter grows by one per started fetch. For example, requestCount 4 becomes 5,
            // and both fields then hold 5.
            int i = viewModel.requestCount + 1;
            viewModel.requestCount = i;
            // A nonzero pendingRequest blocks every later call of this body until something sets
            // it back to 0.
            viewModel.pendingRequest = i;
            // The loading flag is set before the fetch starts.
            viewModel.loadingState.setValue(kotlin.coroutines.jvm.internal.Boxing.boxBoolean(true));
            // A fresh ArrayList is passed, so each history load begins with an empty accumulator.
            viewModel.fetchChatPage(i, sessionId, null, 1, new ArrayList<>());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGESessionViewModel@da8a.fetchChatHistory$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FetchChatHistoryContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchChatHistoryContinuation(AIGESessionViewModel viewModel, Continuation<? super FetchChatHistoryContinuation> completion) {
        super(2, (Continuation) completion);
        this.this$0 = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return new FetchChatHistoryContinuation(this.this$0, (Continuation) $completion);
    }
}
