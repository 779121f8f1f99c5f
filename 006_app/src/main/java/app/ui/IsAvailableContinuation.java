/*
 * Keeps the suspended state of AIChatEditorAutoCutFeatureProvider.isAvailable so it can be
 * resumed. invokeSuspend saves the resumed value, flags the label and calls isAvailable again with
 * itself, wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider", f = "AIChatEditorAutoCutFeatureProvider.kt", l = 146, m = "isAvailable")
public final class IsAvailableContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIChatEditorAutoCutFeatureProvider provider;

    public IsAvailableContinuation(AIChatEditorAutoCutFeatureProvider provider, Continuation<? super IsAvailableContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorAutoCutFeatureProvider@10a7.isAvailable$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // isAvailable takes no other arguments, so re-entry needs only this continuation; its
        // result, or the suspension marker, is returned unchanged.
        Object availableResult = this.provider.isAvailable(this);
        TraceLogger.end("AIChatEditorAutoCutFeatureProvider@10a7.isAvailable$1");
        return availableResult;
    }
}
