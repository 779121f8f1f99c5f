/*
 * Runs as a coroutine body that hands a restored draft to the handler's
 * phaseStoreFactory.onFinish. invoke creates a fresh instance bound to the same handler and draft,
 * and runs it at once with Unit between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ailivephoto.AILivePhotoRestoreTaskHandler$onRestoreFinish$2", f = "AILivePhotoRestoreTaskHandler.kt", l = {}, m = "invokeSuspend")
public final class RestoreFinishLambda extends SuspendLambda implements Function2 {
    public final PhaseController handler;
    public final AwemeDraft draft;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.onRestoreFinish$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown here, so onFinish is never called after an error.
        ResultUtils.throwOnFailure(obj);
        // The draft is passed through as it was captured when this lambda was created.
        this.handler.phaseStoreFactory.onFinish(this.draft);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.onRestoreFinish$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own instance, which shares the handler and draft.
        return (Continuation<Unit>) (Continuation) new RestoreFinishLambda(this.handler, this.draft, (Continuation) continuation);
    }

    public RestoreFinishLambda(PhaseController phaseController, AwemeDraft awemeDraft, Continuation<? super RestoreFinishLambda> continuation) {
        super(2, (Continuation) continuation);
        this.handler = phaseController;
        this.draft = awemeDraft;
    }
}
