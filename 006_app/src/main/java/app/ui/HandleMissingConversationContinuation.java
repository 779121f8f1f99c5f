/*
 * Keeps the suspended state of AIChatEditorConversationComponent.handleMissingConversation. On
 * resume it records the delivered value and re-enters the method with itself as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {454}, m = "handleMissingConversation")
public final class HandleMissingConversationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public HandleMissingConversationContinuation(AIChatEditorConversationComponent component, Continuation<? super HandleMissingConversationContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.handleMissingConversation$1");
        this.result = obj;
        // The sign bit on label marks a resumption. The re-entry runs inside a paired trace
        // section, and its return value passes straight back.
        this.label |= Integer.MIN_VALUE;
        Object handleMissingConversation = this.this$0.handleMissingConversation(null, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.handleMissingConversation$1");
        return handleMissingConversation;
    }
}
