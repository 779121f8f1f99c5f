/*
 * Resume frame for the recorder's suspending startRecording. Each resume stores the value in
 * result, flags label, and calls startRecording with this frame, returning its outcome.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.core.record.IMRecorder", f = "IMRecorder.kt", l = {100}, m = "startRecording")
public final class StartRecordingContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final ImRecorder recorder;

    public StartRecordingContinuation(ImRecorder $recorder, Continuation<? super StartRecordingContinuation> $completion) {
        super((Continuation) $completion);
        recorder = $recorder;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTrace.begin("IMRecorder@5865.startRecording$1");
        result = $result;
        // Sets bit 31 only, so step 1 becomes 0x80000001.
        label |= 0x80000000;
        Object outcome = recorder.startRecording(this);
        MethodTrace.end("IMRecorder@5865.startRecording$1");
        return outcome;
    }
}
