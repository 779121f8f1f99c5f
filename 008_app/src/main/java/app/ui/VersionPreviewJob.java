/*
 * Starts loading a saved version for a preview screen. The presenter's loading flag guards the
 * work, so a second run while loading does nothing. The version id comes from the presenter's
 * project info. An empty id clears the flag and updates the UI state with false as the copy's
 * boolean argument, then ends without sending a request. Otherwise the state is updated with true,
 * and the history handler loads the version and reports to a VersionLoadCallback bound to the
 * presenter.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.aige.compose.version.AIGEVersionPreviewScreenKt$AIGEVersionPreviewScreen$1$1", f = "AIGEVersionPreviewScreen.kt", l = {}, m = "invokeSuspend")
public final class VersionPreviewJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AigeHistoryPresenter model;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("AIGEVersionPreviewScreenKt@84ef.AIGEVersionPreviewScreen$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(previousResult);
        AigeHistoryPresenter presenter = model;
        if (!presenter.loading) {
            // Set before any other work, so a repeated launch returns at the check above.
            presenter.loading = true;
            String versionId = presenter.args.project.aigeInfo.versionId;
            if (versionId.isEmpty()) {
                // Cleared here because no request is made on this path.
                presenter.loading = false;
                MutableStateFlow stateFlow = presenter.uiState;
                Object value;
                // retry until the state update is applied atomically
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), AIGEVersionPreviewState.copy((AIGEVersionPreviewState) value, null, 0, false, 3))) {}
            } else {
                MutableStateFlow stateFlow = presenter.uiState;
                Object value;
                // Same retry pattern as the branch above. The copy differs only in passing true,
                // and the state is updated before the request starts.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), AIGEVersionPreviewState.copy((AIGEVersionPreviewState) value, null, 0, true, 3))) {}
                // On this path the loading flag stays true; nothing in this method resets it.
                presenter.historyHandler.loadVersion(versionId, new VersionLoadCallback(presenter));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGEVersionPreviewScreenKt@84ef.AIGEVersionPreviewScreen$1$1");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Creates a copy holding the same presenter and runs its body straight away with Unit.
        return ((VersionPreviewJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public VersionPreviewJob(AigeHistoryPresenter model, Continuation<? super VersionPreviewJob> completion) {
        super(2, (Continuation) completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new VersionPreviewJob(this.model, (Continuation<? super VersionPreviewJob>) completion);
    }
}
