/*
 * Keeps the suspended state of AIChatEditorConversationComponent.fetchConversationFromIm. On
 * resume it stores the delivered value and calls that method again, passing itself as the
 * continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {689}, m = "fetchConversationFromIm")
public final class FetchConversationFromImContinuation extends ContinuationImpl {
    public Object L$0;
    public int I$0;
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public FetchConversationFromImContinuation(AIChatEditorConversationComponent component, Continuation<? super FetchConversationFromImContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.fetchConversationFromIm$1");
        this.result = obj;
        // The sign bit on label flags a resumption. The trace section wraps the re-entry, and
        // whatever the method returns goes back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object fetchConversationFromIm = this.this$0.fetchConversationFromIm(null, 0, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.fetchConversationFromIm$1");
        return fetchConversationFromIm;
    }
}
