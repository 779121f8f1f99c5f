/*
 * Continuation for the suspending RecordingJsService.fetchJsRules call. On resume it stores the
 * delivered result and sets the sign bit of label, which is the Kotlin coroutine marker for a
 * resumed call. It then re-enters fetchJsRules with itself, inside a trace section, so the call
 * continues from its suspension point.
 */
package app.ui;

@_0ACI(c = "com.ss.android.ugc.aweme.recording.js.RecordingJsService", f = "RecordingJsApi.kt", l = {52}, m = "fetchJsRules")
public final class FetchJsRulesContinuation extends _03X5 {
    public Object result;
    public final RecordingJsService recordingJsService;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("RecordingJsService@f76e.fetchJsRules$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = this.recordingJsService.fetchJsRules(null, null, this);
        TraceLogger.endSection("RecordingJsService@f76e.fetchJsRules$1");
        return fetchResult;
    }

    public FetchJsRulesContinuation(RecordingJsService recordingJsService, _03X3<? super FetchJsRulesContinuation> continuation) {
        super((_03X3) continuation);
        this.recordingJsService = recordingJsService;
    }
}
