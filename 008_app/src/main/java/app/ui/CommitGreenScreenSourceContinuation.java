/*
 * Continuation object for the suspend function commitGreenScreenSource. When resumed, it stores
 * the result, flags itself as resumed and calls back into the component with itself, so the
 * function continues from the point its saved label records.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectAIGCArchLoadingComponent", f = "AIEffectAIGCArchLoadingComponent.kt", l = 527, m = "commitGreenScreenSource")
public final class CommitGreenScreenSourceContinuation extends _03X5 {
    /**
     * Value the coroutine was resumed with, kept here for commitGreenScreenSource to read when it
     * picks up again.
     */
    public Object result;
    public int label;
    public final AigcArchLoadingComponent component;

    public CommitGreenScreenSourceContinuation(AigcArchLoadingComponent component, _03X3<? super CommitGreenScreenSourceContinuation> continuation) {
        super((_03X3) continuation);
        this.component = component;
    }

    /**
     * The re-entry is wrapped in TraceLogger begin and end. Its return value is passed up
     * unchanged: the final result, or the suspension marker if commitGreenScreenSource suspends
     * again.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.commitGreenScreenSource$1");
        this.result = result;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        Object commitGreenScreenSource = component.commitGreenScreenSource(this);
        TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.commitGreenScreenSource$1");
        return commitGreenScreenSource;
    }
}
