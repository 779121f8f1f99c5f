/*
 * Holds the suspended state of the voice recorder's stopRecording call. On resume it records the
 * delivered value, flags the label and calls stopRecording again with itself, so the call
 * continues from the suspension point it reached. The public fields give the suspend method
 * somewhere to keep a callback and another value across suspensions, and a trace section wraps the
 * re-entry.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.IMVoiceMessageRecorderImpl", f = "IMVoiceMessageRecorderImpl.kt", l = {204, 224}, m = "stopRecording")
public final class StopRecordingContinuation extends ContinuationImpl {
    // Kept here so the suspend method can still reach the callback after it resumes.
    public Function1 callback;
    public Object savedLocal0;
    public Object result;
    public final VoiceMessageRecorder recorder;
    public int label;

    public StopRecordingContinuation(VoiceMessageRecorder voiceMessageRecorder, Continuation<? super StopRecordingContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.recorder = voiceMessageRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMVoiceMessageRecorderImpl@a046.stopRecording$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object stopRecording = this.recorder.stopRecording(null, 0L, null, this);
        TraceLogger.endSection("IMVoiceMessageRecorderImpl@a046.stopRecording$1");
        return stopRecording;
    }
}
