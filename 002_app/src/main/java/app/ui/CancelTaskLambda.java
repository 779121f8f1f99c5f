/*
 * Runs as a two-argument coroutine body that asks the task handler's workflow API to cancel the
 * stored task id. invoke builds a fresh instance through create with the given continuation and
 * runs it at once with Unit, and the body sits between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILiveWorflowAdapterApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveTaskHandler$cancelTask$1", f = "AILiveTaskHandler.kt", l = {}, m = "invokeSuspend")
public final class CancelTaskLambda extends SuspendLambda implements Function2 {
    public final String taskId;
    public final AILiveTaskHandler taskHandler;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveTaskHandler@e060.cancelTask$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, so cancelTask is never reached after an error.
        ResultUtils.throwOnFailure(obj);
        AILiveWorflowAdapterApi workflowApi = this.taskHandler.getWorkflowApi();
        // When the handler has no workflow API the task is left as it is, and Unit is still
        // returned.
        if (workflowApi != null) {
            workflowApi.cancelTask(this.taskId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AILiveTaskHandler@e060.cancelTask$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance holding the same handler and task id.
        return (Continuation<Unit>) (Continuation) new CancelTaskLambda(this.taskHandler, this.taskId, (Continuation) continuation);
    }

    public CancelTaskLambda(AILiveTaskHandler aILiveTaskHandler, String str, Continuation<? super CancelTaskLambda> continuation) {
        super(2, (Continuation) continuation);
        this.taskHandler = aILiveTaskHandler;
        this.taskId = str;
    }
}
