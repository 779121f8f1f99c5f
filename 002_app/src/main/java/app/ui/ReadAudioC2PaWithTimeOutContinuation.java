/*
 * Resume state for readAudioC2PAWithTimeOut, which suspends at one point and keeps the media model
 * and AIGCInfo here for use afterwards. invokeSuspend records the resume value, flags the label
 * and calls the method again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 536, m = "readAudioC2PAWithTimeOut")
public final class ReadAudioC2PaWithTimeOutContinuation extends ContinuationImpl {
    public MediaModel mediaModel;
    public AIGCInfo aigcInfo;

    public Object result;


    public final AigcTranscoder manager;
    public int resultState;

    public ReadAudioC2PaWithTimeOutContinuation(AigcTranscoder transcoder, Continuation<? super ReadAudioC2PaWithTimeOutContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.readAudioC2PAWithTimeOut$1");
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        // Returns the method's result, or the suspension marker if it suspends again.
        Object suspendResult = this.manager.readAudioC2PAWithTimeOut(null, null, 0L, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.readAudioC2PAWithTimeOut$1");
        return suspendResult;
    }
}
