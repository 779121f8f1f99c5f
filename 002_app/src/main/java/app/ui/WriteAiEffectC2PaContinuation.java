/*
 * Resume state for writeAIEffectC2PAToEffectPhoto on the transcoder, which suspends once and keeps
 * only the resume value and label here. invokeSuspend stores the value, flags the label and
 * re-enters the method with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 1051, m = "writeAIEffectC2PAToEffectPhoto")
public final class WriteAiEffectC2PaContinuation extends ContinuationImpl {

    public Object result;

    public final AigcTranscoder manager;

    public int resultState;

    public WriteAiEffectC2PaContinuation(AigcTranscoder transcoder, Continuation<? super WriteAiEffectC2PaContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.writeAIEffectC2PAToEffectPhoto$1");
        this.result = value;
        // The sign bit marks a resume, so the method reuses this object.
        this.resultState |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.writeAIEffectC2PAToEffectPhoto(null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.writeAIEffectC2PAToEffectPhoto$1");
        return suspendResult;
    }
}
