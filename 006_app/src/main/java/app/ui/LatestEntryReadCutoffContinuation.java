/*
 * Keeps the suspended state of AIChatEditorAutoCutFeatureProvider.latestEntryReadCutoff so that
 * call can resume after suspending. invokeSuspend stores the incoming value, flags the label and
 * re-enters the method with itself as the only argument.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.history.AIChatEditorAutoCutFeatureProvider", f = "AIChatEditorAutoCutFeatureProvider.kt", l = 569, m = "latestEntryReadCutoff")
public final class LatestEntryReadCutoffContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AIChatEditorAutoCutFeatureProvider provider;

    public LatestEntryReadCutoffContinuation(AIChatEditorAutoCutFeatureProvider provider, Continuation<? super LatestEntryReadCutoffContinuation> continuation) {
        super((Continuation) continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorAutoCutFeatureProvider@10a7.latestEntryReadCutoff$1");
        // Holds the value or failure that the awaited call resumed with, for latestEntryReadCutoff
        // to read after re-entry.
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Because the flag is ORed in, a label of 1 reads -2147483647 while its low bits still
        // hold 1.
        Object latestEntryReadCutoff = this.provider.latestEntryReadCutoff(this);
        TraceLogger.end("AIChatEditorAutoCutFeatureProvider@10a7.latestEntryReadCutoff$1");
        return latestEntryReadCutoff;
    }
}
