/*
 * Saved state for a suspended call to CanvasConversationRepository.clearIdempotentId; resuming it
 * stores the incoming result and re-enters that method with this frame, inside a trace section
 * that is opened and closed under one name.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = {284, 285}, m = "clearIdempotentId")
public final class ClearIdempotentIdContinuation extends SuspendFrame {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public ClearIdempotentIdContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super ClearIdempotentIdContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.clearIdempotentId$1");
        this.result = obj;
        // In Kotlin's coroutine convention, the sign bit of label marks a resume, so the method
        // reuses this frame and continues from the step kept in the low bits instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        Object cleared = this.repository.clearIdempotentId(null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.clearIdempotentId$1");
        return cleared;
    }
}
