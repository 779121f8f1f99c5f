/*
 * Holds the suspended state of CanvasConversationRepository.findChildByIdempotentIdViaScan; when
 * resumed it keeps the delivered result and calls the method again with itself as the
 * continuation, all within one named trace section.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = {253, 254}, m = "findChildByIdempotentIdViaScan")
public final class FindChildByIdempotentIdViaScanContinuation extends SuspendFrame {
    public Object L$0;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public FindChildByIdempotentIdViaScanContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super FindChildByIdempotentIdViaScanContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.findChildByIdempotentIdViaScan$1");
        this.result = obj;
        // Setting the sign bit of label tells the method, by Kotlin's coroutine convention, that
        // this is a resume, so it continues from the stored step instead of starting a new frame.
        this.label |= Integer.MIN_VALUE;
        Object found = this.repository.findChildByIdempotentIdViaScan(null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.findChildByIdempotentIdViaScan$1");
        return found;
    }
}
