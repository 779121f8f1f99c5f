/*
 * Suspendable block that resolves a chat message into a Resolved preview item with
 * ResultPreviewResolver. It passes true as the second argument, the same value
 * ResolveFreshItemFunction uses, while TryLaunchResolveContinuation passes false. It never
 * suspends, and a null result from the resolver is returned as is. invoke creates a fresh instance
 * holding the same message and runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ResumableTask;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher$launchFromResultCard$launchJob$1$resolved$1", f = "AiCanvasResultPreviewLauncher.kt", l = {}, m = "invokeSuspend")
public final class LaunchResolveContinuation extends SuspendBlock implements Function2 {
    public final ChatMessage2 bag;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultPreviewLauncher@b14f.launchFromResultCard$launchJob$1$resolved$1");
        CoroutineMarkers.getCoroutineSuspended();
        // A failed resume result is rethrown here, before the resolver is called.
        ResultUtils.throwOnFailure(obj);
        Resolved resolved = ResultPreviewResolver.resolve(this.bag, true);
        TraceLogger.end("AiCanvasResultPreviewLauncher@b14f.launchFromResultCard$launchJob$1$resolved$1");
        return resolved;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumableTask) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public LaunchResolveContinuation(ChatMessage2 bag, ResumeHandle<? super LaunchResolveContinuation> continuation) {
        super(2, (ResumeHandle) continuation);
        this.bag = bag;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new LaunchResolveContinuation(this.bag, (ResumeHandle) continuation);
    }
}
