/*
 * Suspend lambda that builds a snapshot of one chat message: it collects the message's content
 * with CanvasSnapshotBuilder.collectContent, passes the message and that content to buildSnapshot,
 * and returns the result. create makes a new job for the same message on a new continuation.
 * invoke builds such a copy and runs its body right away with Unit, so each invocation works on
 * its own instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewLauncher$tryLaunch$messageSnapshot$1", f = "AiCanvasResultPreviewLauncher.kt", l = {}, m = "invokeSuspend")
public final class CanvasResultSnapshotJob extends SuspendLambda implements Function2 {
    // Message captured at construction; create hands the same message to every copy.
    public final ChatMessage2 bag;

    public CanvasResultSnapshotJob(ChatMessage2 model, Continuation<? super CanvasResultSnapshotJob> continuation) {
        super(2, continuation);

        this.bag = model;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // The trace section opens before the build and closes after it, so its span covers both
        // collectContent and buildSnapshot.
        TraceLogger.beginSection("AiCanvasResultPreviewLauncher@b14f.tryLaunch$messageSnapshot$1");
        CoroutineSingletons.getCoroutineSuspended();

        ResultUtils.throwOnFailure(p0);
        ChatMessage2 message = this.bag;

        CanvasSnapshotResult canvasSnapshotResult = CanvasSnapshotBuilder.buildSnapshot(message, CanvasSnapshotBuilder.collectContent(message));
        TraceLogger.endSection("AiCanvasResultPreviewLauncher@b14f.tryLaunch$messageSnapshot$1");

        return canvasSnapshotResult;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((CoroutineScope)(Object)create(o, (Continuation<?>)(Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new CanvasResultSnapshotJob(bag, (Continuation) continuation);
    }
}
