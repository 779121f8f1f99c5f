/*
 * Keeps the suspended state of ChatPageMobDataComponent.currentTaskCounts so the coroutine can be
 * resumed. invokeSuspend records the resumed value, flags the label and calls currentTaskCounts
 * again with itself as continuation, between trace begin and end marks.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.mob.chatpagemob.AIChatEditorPageMobDataComponent", f = "AIChatEditorPageMobDataComponent.kt", l = {497,
        585}, m = "currentTaskCounts")
public final class CurrentTaskCountsContinuation extends ContinuationImpl {
    // Slot for a Mutex held across a suspension.
    public Mutex L$0;
    public int label;
    public Object result;
    public final ChatPageMobDataComponent component;

    public CurrentTaskCountsContinuation(ChatPageMobDataComponent component, Continuation<? super CurrentTaskCountsContinuation> continuation) {
        super((Continuation) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorPageMobDataComponent@b289.currentTaskCounts$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Returns what currentTaskCounts returns, which is the coroutine suspension marker if it
        // suspends again.
        Object counts = this.component.currentTaskCounts(this);
        TraceLogger.end("AIChatEditorPageMobDataComponent@b289.currentTaskCounts$1");
        return counts;
    }
}
