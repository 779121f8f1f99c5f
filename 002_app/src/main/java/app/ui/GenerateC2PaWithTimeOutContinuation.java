/*
 * Resume state for generateC2PAWithTimeOut on the transcoder, which suspends at a single point.
 * The media model and AIGCInfo are kept here so the method still has them after resuming;
 * invokeSuspend saves the resume value, flags the label int and calls the method again with this
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 174, m = "generateC2PAWithTimeOut")
public final class GenerateC2PaWithTimeOutContinuation extends ContinuationImpl {
    public MediaModel mediaModel;
    public AIGCInfo aigcInfo;

    public Object result;


    public final AigcTranscoder manager;

    public int resultState;


    public GenerateC2PaWithTimeOutContinuation(AigcTranscoder transcoder, Continuation<? super GenerateC2PaWithTimeOutContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.generateC2PAWithTimeOut$1");
        this.result = value;
        // The sign bit tells the method that this call is a resume.
        this.resultState |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.generateC2PAWithTimeOut(null, null, 0L, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.generateC2PAWithTimeOut$1");
        return suspendResult;
    }
}
