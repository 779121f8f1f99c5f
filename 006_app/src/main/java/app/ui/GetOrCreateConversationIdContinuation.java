/*
 * Keeps the suspended state of AIChatEditorConversationComponent.getOrCreateConversationId. On
 * resume it stores the delivered value and calls the method again with itself as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {566}, m = "getOrCreateConversationId")
public final class GetOrCreateConversationIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public GetOrCreateConversationIdContinuation(AIChatEditorConversationComponent component, Continuation<? super GetOrCreateConversationIdContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.getOrCreateConversationId$1");
        this.result = obj;
        // The sign bit on label flags a resumption. The trace section begins and ends around the
        // re-entry, and its result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        Object orCreateConversationId = this.this$0.getOrCreateConversationId(false, null, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.getOrCreateConversationId$1");
        return orCreateConversationId;
    }
}
