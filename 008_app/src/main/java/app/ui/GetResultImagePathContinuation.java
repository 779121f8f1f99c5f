/*
 * Continuation for the suspend function getResultImagePath. When resumed, it records the result,
 * sets the resumed flag on label and re-enters component.resolveResultImagePath with itself, so
 * execution picks up where the saved label points.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectAIGCArchLoadingComponent", f = "AIEffectAIGCArchLoadingComponent.kt", l = 172, m = "getResultImagePath")
public final class GetResultImagePathContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AigcArchLoadingComponent component;

    public GetResultImagePathContinuation(AigcArchLoadingComponent component, _03X3<? super GetResultImagePathContinuation> continuation) {
        super((_03X3) continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.getResultImagePath$1");
        this.result = result;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Returns whatever resolveResultImagePath returns: the path result, or the suspension
        // marker if it suspends again. TraceLogger brackets only this re-entry.
        Object withContext = component.resolveResultImagePath(null, this);
        TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.getResultImagePath$1");
        return withContext;
    }
}
