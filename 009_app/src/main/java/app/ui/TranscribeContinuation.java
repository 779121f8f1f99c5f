/*
 * Holds the suspended state of the voice service's transcribe call. On resume it stores the
 * delivered value, flags the label and re-enters transcribe with itself as the continuation, so
 * that call continues from where it suspended. The re-entry runs inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMVoiceMessageServiceImpl;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.IMVoiceMessageServiceImpl", f = "IMVoiceMessageServiceImpl.kt", l = 142, m = "transcribe")
public final class TranscribeContinuation extends ContinuationImpl {
    /**
     * Carries the resumed value or failure for transcribe to read when it continues.
     */
    public Object result;
    public final IMVoiceMessageServiceImpl service;
    public int label;

    public TranscribeContinuation(IMVoiceMessageServiceImpl iMVoiceMessageServiceImpl, Continuation<? super TranscribeContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.service = iMVoiceMessageServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMVoiceMessageServiceImpl@1023.transcribe$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object transcribe = this.service.transcribe(0L, 0L, this);
        TraceLogger.endSection("IMVoiceMessageServiceImpl@1023.transcribe$1");
        return transcribe;
    }
}
