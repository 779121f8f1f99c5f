/*
 * Suspended state of CanvasConversationRepository.upsertIdempotentId with two saved slots; on
 * resume it stores the incoming result and re-enters upsertIdempotentId with itself as the
 * continuation, traced under a single section name.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = {330, 343}, m = "upsertIdempotentId")
public final class UpsertIdempotentIdContinuation extends SuspendFrame {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public UpsertIdempotentIdContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super UpsertIdempotentIdContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.upsertIdempotentId$1");
        this.result = obj;
        // By Kotlin's coroutine convention the sign bit of label signals a resume, so
        // upsertIdempotentId continues in this frame from the step kept in the lower bits instead
        // of starting again.
        this.label |= Integer.MIN_VALUE;
        Object upserted = this.repository.upsertIdempotentId(null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.upsertIdempotentId$1");
        return upserted;
    }
}
