/*
 * Suspend lambda that shows a finished result video. It captures the loading component and a
 * result path, and invokeSuspend passes that path to showResultVideo between trace begin and end
 * markers. create copies both captured values into a new instance, and invoke builds that instance
 * and runs it at once with Unit, so the path given at construction is the one shown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectAIGCArchLoadingComponent$observeWorkflowState$2$1$3$1",
        f = "AIEffectAIGCArchLoadingComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class WorkflowStateContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AigcArchLoadingComponent stateHolder;
    // The path handed to showResultVideo; it is fixed at construction and carried unchanged into
    // every instance create makes.
    public final String resultPath;

    public WorkflowStateContinuation(AigcArchLoadingComponent stateHolder, String resultPath, Continuation<? super WorkflowStateContinuation> completion) {
        super(2, (Continuation) completion);
        this.stateHolder = stateHolder;
        this.resultPath = resultPath;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new WorkflowStateContinuation(this.stateHolder, this.resultPath, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((WorkflowStateContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.observeWorkflowState$2$1$3$1");
        CoroutineSingletons.checkSuspended();
        ResultUtils.throwOnFailure(result);
        this.stateHolder.showResultVideo(this.resultPath);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.observeWorkflowState$2$1$3$1");
        return unit;
    }
}
