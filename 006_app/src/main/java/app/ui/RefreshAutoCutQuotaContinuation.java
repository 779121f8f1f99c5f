/*
 * Keeps the suspended state of AIChatEditorConversationComponent.refreshAutoCutQuota. On resume it
 * stores the delivered value and re-enters the method, which takes only the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {290}, m = "refreshAutoCutQuota")
public final class RefreshAutoCutQuotaContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public RefreshAutoCutQuotaContinuation(AIChatEditorConversationComponent component, Continuation<? super RefreshAutoCutQuotaContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.refreshAutoCutQuota$1");
        this.result = obj;
        // The sign bit on label flags a resumption. The trace section opens before and closes
        // after the call, and its result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        Object refreshAutoCutQuota = this.this$0.refreshAutoCutQuota(this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.refreshAutoCutQuota$1");
        return refreshAutoCutQuota;
    }
}
