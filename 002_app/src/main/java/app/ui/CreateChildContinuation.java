/*
 * Suspended state of CanvasConversationRepository.createChild; on resume it records the result and
 * calls createChild again with itself as the continuation, wrapped in a trace section.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = {119, 138}, m = "createChild")
public final class CreateChildContinuation extends SuspendFrame {
    public Object L$0;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public CreateChildContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super CreateChildContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.createChild$1");
        this.result = obj;
        // By Kotlin coroutine convention, setting the sign bit tells createChild this is a resume,
        // so it reuses the frame and continues from the step held in the low bits of label.
        this.label |= Integer.MIN_VALUE;
        Object created = this.repository.createChild(null, null, null, null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.createChild$1");
        return created;
    }
}
