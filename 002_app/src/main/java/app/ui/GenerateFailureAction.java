/*
 * A two-argument suspend lambda that reports a generation failure to the orchestrator it was built
 * with. Running it hands the captured result info to notifyFailure, together with a failure reason
 * that TaskManager derives from the captured request params, a null and an empty string. Trace
 * begin and end marks bracket that call. The captured task manager is carried into each new
 * instance but is not read here.
 */
package app.ui;

import coroutine.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.genaifoundation.core.orchestrator.GenAIOrchestrator$generate$syncResultCallback$1$onFailure$1", f = "GenAIOrchestrator.kt", l = {}, m = "invokeSuspend")
public final class GenerateFailureAction extends SuspendLambda implements Function2 {
    public final GenAIOrchestrator this$0;
    public final TaskResultInfo resultInfo;
    public final TaskManager taskManager;
    public final RequestConfig4 params;

    public GenerateFailureAction(GenAIOrchestrator genAIOrchestrator, TaskResultInfo resultInfo, TaskManager taskManager, RequestConfig4 params, Continuation<? super GenerateFailureAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = genAIOrchestrator;
        this.resultInfo = resultInfo;
        this.taskManager = taskManager;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same four captured values and the given continuation;
        // the first argument is ignored, so every run reports the same failure.
        return (Continuation<Unit>) (Continuation) new GenerateFailureAction(this.this$0, this.resultInfo, this.taskManager, this.params, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GenAIOrchestrator@81ae.generate$syncResultCallback$1$onFailure$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        this.this$0.notifyFailure(this.resultInfo, TaskManager.toFailureReason(this.params), null, "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("GenAIOrchestrator@81ae.generate$syncResultCallback$1$onFailure$1");
        return unit;
    }

}
