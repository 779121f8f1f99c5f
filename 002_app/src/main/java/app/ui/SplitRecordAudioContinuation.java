/*
 * Suspension frame for DraftRestorer.splitRecordAudioIfNeeded. It records the resume value and a
 * state label, and keeps the draft and the editor across the suspension. On resume it re-enters
 * that function and passes itself as the continuation.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.tools.draft.operate.restore.DraftCreativeRestoreHandlerKt", f = "DraftCreativeRestoreHandler.kt", l = {389}, m = "splitRecordAudioIfNeeded")
public final class SplitRecordAudioContinuation extends ContinuationBase {
    // The value delivered on resume, stored before the function is re-entered.
    public Object result;
    // The state counter. Its sign bit is set on each resume, and its lower bits hold the state.
    public int label;
    // The draft and editor below are held here so they survive between suspension and resume.
    public AwemeDraft draft;
    public NLEEditor editor;

    public SplitRecordAudioContinuation(ContinuationHandle<? super SplitRecordAudioContinuation> completion) {
        super((ContinuationHandle) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end wrap the re-entry under one trace label, so the resumed part shows up as
        // its own span.
        TraceLogger.begin("DraftCreativeRestoreHandlerKt@2d4.splitRecordAudioIfNeeded$1");
        this.result = obj;
        // OR-ing in the sign bit flags the label as a resume without touching the lower state
        // bits.
        this.label |= Integer.MIN_VALUE;
        // The function is re-entered with null arguments and this frame, whose fields hold the
        // saved state.
        Object outcome = DraftRestorer.splitRecordAudioIfNeeded(null, null, this);
        TraceLogger.end("DraftCreativeRestoreHandlerKt@2d4.splitRecordAudioIfNeeded$1");
        return outcome;
    }
}
