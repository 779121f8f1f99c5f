/*
 * Resume state for hasC2PAAIGCInfoInFile, which suspends at one point and keeps nothing here
 * beyond the resume value and the label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 757, m = "hasC2PAAIGCInfoInFile")
public final class HasC2PaInfoContinuation extends ContinuationImpl {

    public Object result;

    public final AigcTranscoder manager;

    public int resultState;

    public HasC2PaInfoContinuation(AigcTranscoder transcoder, Continuation<? super HasC2PaInfoContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.hasC2PAAIGCInfoInFile$1");
        this.result = value;
        // Flagging the label lets the method reuse this object rather than build another.
        this.resultState |= Integer.MIN_VALUE;
        // Whatever comes back, a result or the suspension marker, goes straight to the resumer.
        Object suspendResult = this.manager.hasC2PAAIGCInfoInFile(null, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.hasC2PAAIGCInfoInFile$1");
        return suspendResult;
    }
}
