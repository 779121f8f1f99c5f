/*
 * Runs as a coroutine body that reports a failed restore by passing the task info's error code to
 * the handler's phaseStoreFactory.onFail. invoke creates a fresh instance bound to the same
 * handler and info, and runs it at once with Unit between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ailivephoto.AILivePhotoRestoreTaskHandler$onRestoreFail$3", f = "AILivePhotoRestoreTaskHandler.kt", l = {}, m = "invokeSuspend")
public final class RestoreFailLambda extends SuspendLambda implements Function2 {
    public final PhaseController handler;
    public final AICreateTaskInfo info;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.onRestoreFail$3");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, so onFail is not called after an error.
        ResultUtils.throwOnFailure(obj);
        // Only the error code is passed on, and the rest of the task info is not used.
        this.handler.phaseStoreFactory.onFail(this.info.errorCode);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.onRestoreFail$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance, which shares the same handler and task info.
        return (Continuation<Unit>) (Continuation) new RestoreFailLambda(this.handler, this.info, (Continuation) continuation);
    }

    public RestoreFailLambda(PhaseController phaseController, AICreateTaskInfo aICreateTaskInfo, Continuation<? super RestoreFailLambda> continuation) {
        super(2, (Continuation) continuation);
        this.handler = phaseController;
        this.info = aICreateTaskInfo;
    }
}
