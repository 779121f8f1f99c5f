/*
 * Keeps the suspended state of AIChatEditorConversationComponent.fetchConversation between
 * suspensions. On resume it stores the incoming value and calls the method again with itself as
 * the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {658, 659}, m = "fetchConversation")
public final class FetchConversationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public FetchConversationContinuation(AIChatEditorConversationComponent component, Continuation<? super FetchConversationContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.fetchConversation$1");
        this.result = obj;
        // The sign bit on label marks a resumption. The call's return value, possibly a suspension
        // marker, is passed straight back to the caller.
        this.label |= Integer.MIN_VALUE;
        Object fetchConversation = this.this$0.fetchConversation(null, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.fetchConversation$1");
        return fetchConversation;
    }
}
