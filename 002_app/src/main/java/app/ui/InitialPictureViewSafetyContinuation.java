/*
 * Suspendable block that freezes the picture view safety state of a snapshot's source message
 * through ResultPreviewDispatcher and returns it. It has no suspension point, so each run goes
 * straight through. invoke makes a fresh instance for the given continuation via create and starts
 * it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableTask;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher$tryLaunch$initialPictureViewSafety$1", f = "AiCanvasResultPreviewLauncher.kt", l = {}, m = "invokeSuspend")
public final class InitialPictureViewSafetyContinuation extends SuspendBlock implements Function2 {
    public final CanvasSnapshotResult snapshot;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultPreviewLauncher@b14f.tryLaunch$initialPictureViewSafety$1");
        CoroutineMarkers.getCoroutineSuspended();
        // Resuming with a failed result rethrows that failure here, before any freezing is done.
        ResultUtils.throwOnFailure(obj);
        ResultPreviewDispatcher resultPreviewDispatcher = ResultPreviewDispatcher.INSTANCE;
        ChatMessage2 bag = this.snapshot.sourceMessage;
        resultPreviewDispatcher.getClass();
        PictureViewSafety freezePicture = ResultPreviewDispatcher.freezePicture(bag);
        TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.tryLaunch$initialPictureViewSafety$1");
        return freezePicture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumableTask) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public InitialPictureViewSafetyContinuation(CanvasSnapshotResult snapshot, ResumeHandle<? super InitialPictureViewSafetyContinuation> continuation) {
        super(2, (ResumeHandle) continuation);
        this.snapshot = snapshot;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        // The new instance carries the same snapshot, so every run reads the same source message.
        return (ResumeHandle<Unit>) (ResumeHandle) new InitialPictureViewSafetyContinuation(this.snapshot, (ResumeHandle) continuation);
    }
}
