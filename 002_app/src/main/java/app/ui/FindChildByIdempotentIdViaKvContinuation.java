/*
 * Continuation frame for CanvasConversationRepository.findChildByIdempotentIdViaKv; invokeSuspend
 * stores the resumed value and re-enters that method with this frame, inside a trace section that
 * is opened and then closed under the same name.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = 207, m = "findChildByIdempotentIdViaKv")
public final class FindChildByIdempotentIdViaKvContinuation extends SuspendFrame {
    public Object L$0;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public FindChildByIdempotentIdViaKvContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super FindChildByIdempotentIdViaKvContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.findChildByIdempotentIdViaKv$1");
        this.result = obj;
        // Under Kotlin's coroutine convention this sign bit marks a resume, so
        // findChildByIdempotentIdViaKv reuses the frame and continues from the step kept in the
        // remaining bits of label.
        this.label |= Integer.MIN_VALUE;
        Object found = this.repository.findChildByIdempotentIdViaKv(null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.findChildByIdempotentIdViaKv$1");
        return found;
    }
}
