/*
 * Suspend effect that starts loading a preview once its content size is known. If the preview
 * state is not ready and sizeState holds a value, it sets the loading flag and launches a
 * TakoPreviewLoader in the captured scope. The body does not wait for that load; the launched job
 * lives in scope, not in this coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssemKt$TakoMultiImagePreviewImageContent$4$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class MultiImagePreviewEffect extends SuspendLambda implements Function2 {
    public final TakoPreviewState state;
    public final CoroutineScope scope;
    public final MutableState<ContentSize> sizeState;

    public MultiImagePreviewEffect(TakoPreviewState takoPreviewState, CoroutineScope coroutineScope, MutableState<ContentSize> MutableState, Continuation<? super MultiImagePreviewEffect> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.state = takoPreviewState;
        this.scope = coroutineScope;
        this.sizeState = MutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MultiImagePreviewEffect(this.state, this.scope, this.sizeState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$4$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Both conditions are needed: a ready state skips loading, and a null size leaves
        // everything untouched.
        if (!this.state.isReady() && this.sizeState.getValue() != null) {
            // Loading is set to true before the launch, so the flag is already true when the
            // loader job starts.
            this.state.loading.setValue(Boolean.TRUE);
            // Fire-and-forget: the returned job is not kept, so this effect cannot cancel the
            // loader; the loader receives the same state object.
            CoroutineLauncher.launch(this.scope, null, null, (Function2) new TakoPreviewLoader(this.state, null), 3);
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent$4$1");
        return unit;
    }
}
