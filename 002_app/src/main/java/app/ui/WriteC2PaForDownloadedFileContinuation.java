/*
 * Resume state for writeC2PAForDownloadedFile, which suspends at one point and keeps its aweme and
 * file fields here so they are still available after resuming. invokeSuspend stores the resume
 * value, flags the label and re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = 1392, m = "writeC2PAForDownloadedFile")
public final class WriteC2PaForDownloadedFileContinuation extends ContinuationImpl {

    public Aweme aweme;
    public Object result;
    public Object file;

    public final AigcTranscoder manager;

    public int resultState;

    public WriteC2PaForDownloadedFileContinuation(AigcTranscoder transcoder, Continuation<? super WriteC2PaForDownloadedFileContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.writeC2PAForDownloadedFile$1");
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        // The result or the suspension marker goes straight back to the resumer.
        Object suspendResult = this.manager.writeC2PAForDownloadedFile(null, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.writeC2PAForDownloadedFile$1");
        return suspendResult;
    }
}
