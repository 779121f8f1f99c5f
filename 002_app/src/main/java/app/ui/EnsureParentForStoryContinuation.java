/*
 * Continuation frame for CanvasConversationRepository.ensureParentForStory; invokeSuspend saves
 * what the awaited step produced and re-enters ensureParentForStory with this frame, between a
 * matching begin and end trace section.
 */
package app.ui;

/* compiled from: CanvasConversationRepository.kt */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.conversation.CanvasConversationRepository", f = "CanvasConversationRepository.kt", l = {62, 70}, m = "ensureParentForStory")
public final class EnsureParentForStoryContinuation extends SuspendFrame {
    public Object L$0;
    public Object result;
    public int label;
    public final CanvasConversationRepository repository;

    public EnsureParentForStoryContinuation(CanvasConversationRepository canvasConversationRepository, Resumable<? super EnsureParentForStoryContinuation> continuation) {
        super((Resumable<Object>) continuation);
        this.repository = canvasConversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CanvasConversationRepository@ceb7.ensureParentForStory$1");
        this.result = obj;
        // Following Kotlin's coroutine convention, the sign bit of label flags a resume, so the
        // method keeps using this frame rather than creating a new one, and the low bits still
        // name the step to continue from.
        this.label |= Integer.MIN_VALUE;
        Object parent = this.repository.ensureParentForStory(null, null, this);
        TraceLogger.endSection("CanvasConversationRepository@ceb7.ensureParentForStory$1");
        return parent;
    }
}
