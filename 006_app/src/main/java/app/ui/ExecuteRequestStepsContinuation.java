/*
 * Keeps the suspended state of AIChatEditorConversationComponent.executeRequestSteps. On resume it
 * saves the delivered value and re-enters that method with itself as the continuation.
 */
package app.ui;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {411}, m = "executeRequestSteps")
public final class ExecuteRequestStepsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public ExecuteRequestStepsContinuation(AIChatEditorConversationComponent component, Continuation<? super ExecuteRequestStepsContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.executeRequestSteps$1");
        this.result = obj;
        // The sign bit on label marks a resumption. The surrounding trace section opens and closes
        // around the re-entry, so both always pair, even when the method suspends again.
        this.label |= Integer.MIN_VALUE;
        Object executeRequestSteps = this.this$0.executeRequestSteps(null, null, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.executeRequestSteps$1");
        return executeRequestSteps;
    }
}
