/*
 * Continuation frame for CanvasConversationRepository.restoreIdempotentId; invokeSuspend saves the
 * resumed value and calls restoreIdempotentId again with this frame, between begin and end trace
 * sections that share one name.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = 304, m = "restoreIdempotentId")
public final class RestoreIdempotentIdContinuation extends SuspendFrame {
    public Object L$0;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public RestoreIdempotentIdContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super RestoreIdempotentIdContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.restoreIdempotentId$1");
        this.result = obj;
        // Per Kotlin's coroutine convention, the sign bit marks this call as a resume, so
        // restoreIdempotentId reuses the frame and goes on from the step held in the low bits of
        // label.
        this.label |= Integer.MIN_VALUE;
        Object restored = this.repository.restoreIdempotentId(null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.restoreIdempotentId$1");
        return restored;
    }
}
