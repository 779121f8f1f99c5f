/*
 * Suspended state of CanvasConversationRepository.findActiveChildByIdempotentId, with four saved
 * slots, one of them typed as a two-argument Function2. Resuming it stores the result and calls
 * the method again inside a named trace section.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = 265, m = "findActiveChildByIdempotentId$im_ai_canvas_release")
public final class FindActiveChildByIdempotentIdContinuation extends SuspendFrame {
    public Object L$0;
    public Function2 L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public FindActiveChildByIdempotentIdContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super FindActiveChildByIdempotentIdContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.findActiveChildByIdempotentId$1");
        this.result = obj;
        // The sign bit of label marks a resume under Kotlin's coroutine convention, so the method
        // picks up this frame; note that the frame is passed as the third argument, not the last.
        this.label |= Integer.MIN_VALUE;
        Object found = this.repository.findActiveChildByIdempotentId(null, null, this, null);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.findActiveChildByIdempotentId$1");
        return found;
    }
}
