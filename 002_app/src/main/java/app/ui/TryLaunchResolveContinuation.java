/*
 * Suspendable block that resolves a chat message with ResultPreviewResolver. It passes false as
 * the second argument, where LaunchResolveContinuation and ResolveFreshItemFunction pass true. It
 * runs without suspending and returns the resolver's result unchanged, including null. invoke
 * builds a new instance holding the same message via create and starts it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableTask;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher$tryLaunch$resolved$1", f = "AiCanvasResultPreviewLauncher.kt", l = {}, m = "invokeSuspend")
public final class TryLaunchResolveContinuation extends SuspendBlock implements Function2 {
    public final ChatMessage2 bag;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultPreviewLauncher@b14f.tryLaunch$resolved$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume result is rethrown here, so the resolver is never called in that case.
        ResultUtils.throwOnFailure(obj);
        Resolved resolved = ResultPreviewResolver.resolve(this.bag, false);
        TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.tryLaunch$resolved$1");
        return resolved;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumableTask) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public TryLaunchResolveContinuation(ChatMessage2 bag, ResumeHandle<? super TryLaunchResolveContinuation> continuation) {
        super(2, (ResumeHandle) continuation);
        this.bag = bag;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new TryLaunchResolveContinuation(this.bag, (ResumeHandle) continuation);
    }
}
