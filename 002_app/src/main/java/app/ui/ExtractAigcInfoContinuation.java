/*
 * Keeps the locals of the suspending extractAIGCInfo method on the transcoder while it waits at
 * either of the two suspension points the debug metadata lists. On resume, invokeSuspend saves the
 * resume value and calls that method again with this object, so it continues from the stored
 * label.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {402, 422}, m = "extractAIGCInfo")
public final class ExtractAigcInfoContinuation extends ContinuationImpl {
    public MediaModel mediaModel;
    public Object path;
    public long timestamp;

    public Object request;

    public Object extra;
    public Object result;
    public Object holder;

    public final AigcTranscoder manager;

    public int stage;
    public AIGCInfo aigcInfo;

    public int resultState;
    public int resultState2;

    public int resultState3;

    public ExtractAigcInfoContinuation(AigcTranscoder transcoder, Continuation<? super ExtractAigcInfoContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.extractAIGCInfo$1");
        this.result = value;
        // The sign bit marks this object as already in use, so the method resumes it instead of
        // wrapping it in a new one.
        this.resultState3 |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.extractAIGCInfo(0L, null, null, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.extractAIGCInfo$1");
        return suspendResult;
    }
}
