/*
 * Keeps the suspended state of AIChatEditorConversationComponent.persistColdStartThemeIfNeeded.
 * Several saved slots hold values across its suspensions. On resume it stores the delivered value
 * and re-enters the method with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorDraftService;

@CoroutineMetadata(c = "com.ss.android.ugc.tools.aichateditor.chatpage.conversation.component.AIChatEditorConversationComponent", f = "AIChatEditorConversationComponent.kt", l = {522, 523}, m = "persistColdStartThemeIfNeeded")
public final class PersistColdStartThemeContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public IAIChatEditorDraftService L$2;
    public Object result;
    public int label;
    public final AIChatEditorConversationComponent this$0;

    public PersistColdStartThemeContinuation(AIChatEditorConversationComponent component, Continuation<? super PersistColdStartThemeContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIChatEditorConversationComponent@e69.persistColdStartThemeIfNeeded$1");
        this.result = obj;
        // The sign bit on label flags a resumption. The trace section wraps the re-entry, and
        // whatever the method returns is handed back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object persistColdStartThemeIfNeeded = this.this$0.persistColdStartThemeIfNeeded(null, this);
        TraceLogger.endSection("AIChatEditorConversationComponent@e69.persistColdStartThemeIfNeeded$1");
        return persistColdStartThemeIfNeeded;
    }
}
