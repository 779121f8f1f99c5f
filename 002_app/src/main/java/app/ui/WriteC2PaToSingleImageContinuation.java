/*
 * Resume state for writeC2PaToSingleImageAtPath, which suspends once and keeps the path here
 * across that point. invokeSuspend stores the resume value, flags the label int and calls the
 * method again with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 1279, m = "writeC2PaToSingleImageAtPath")
public final class WriteC2PaToSingleImageContinuation extends ContinuationImpl {

    public Object path;

    public Object result;
    public final AigcTranscoder manager;

    public int resultState;

    public WriteC2PaToSingleImageContinuation(AigcTranscoder transcoder, Continuation<? super WriteC2PaToSingleImageContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.writeC2PaToSingleImageAtPath$1");
        this.result = value;
        // Setting the sign bit lets the method tell a resume from a new call.
        this.resultState |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.writeC2PaToSingleImageAtPath(null, null, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.writeC2PaToSingleImageAtPath$1");
        return suspendResult;
    }
}
