/*
 * Keeps the suspended state of AIChatEditorConversationComponent.changeConversation between
 * resumptions. On resume it records the delivered value and calls the method again with itself as
 * the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {232, 238, 246, 250, 259, 272}, m = "changeConversation")
public final class ChangeConversationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int I$0;
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public ChangeConversationContinuation(AIChatEditorConversationComponent component, Continuation<? super ChangeConversationContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section opens before the re-entry and closes after it, so the whole resumed
        // step is measured.
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.changeConversation$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption, so the re-entered
        // method can recognise it as its own continuation.
        this.label |= Integer.MIN_VALUE;
        Object changeConversation = this.this$0.changeConversation(null, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.changeConversation$1");
        return changeConversation;
    }
}
