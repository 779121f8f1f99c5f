/*
 * Suspended state of CanvasConversationRepository.resolveIdempotentChild, with one saved slot
 * typed as a two-argument Function2; resuming it records the result and re-enters
 * resolveIdempotentChild with this frame, inside a trace section.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = {191, 192, 193}, m = "resolveIdempotentChild$im_ai_canvas_release")
public final class ResolveIdempotentChildContinuation extends SuspendFrame {
    public Object L$0;
    public Function2 L$1;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public ResolveIdempotentChildContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super ResolveIdempotentChildContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.resolveIdempotentChild$1");
        this.result = obj;
        // In Kotlin's coroutine convention the sign bit of label flags a resume, so
        // resolveIdempotentChild keeps this frame and carries on from the step recorded in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        Object resolved = this.repository.resolveIdempotentChild(null, null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.resolveIdempotentChild$1");
        return resolved;
    }
}
