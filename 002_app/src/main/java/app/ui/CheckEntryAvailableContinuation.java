/*
 * Continuation for the suspending checkAIRemixEntryAvailable. When resumed, it stores the incoming
 * result and re-enters that method with itself, inside a trace section, so the method can continue
 * from its saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.impl.feature.airemix.AIRemixFeatureImpl;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.saas.host.impl.feature.airemix.AIRemixFeatureImpl", f = "AIRemixFeatureImpl.kt", l = 99, m = "checkAIRemixEntryAvailable")
public final class CheckEntryAvailableContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final AIRemixFeatureImpl impl;

    public CheckEntryAvailableContinuation(AIRemixFeatureImpl impl, SuspendContinuation<? super CheckEntryAvailableContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.impl = impl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIRemixFeatureImpl@f576.checkAIRemixEntryAvailable$1");
        result = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one,
        // following the Kotlin suspend state-machine convention.
        label |= 0x80000000;
        Object res = impl.checkAIRemixEntryAvailable(null, this);
        TraceLogger.endSection("AIRemixFeatureImpl@f576.checkAIRemixEntryAvailable$1");
        return res;
    }
}
