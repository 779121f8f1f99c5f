/*
 * Resume state for writeC2PaToVideoAtPath, which can suspend at two points and meanwhile keeps the
 * path, media, holder string and other objects here. invokeSuspend stores the resume value, marks
 * resultState2 as the label and re-enters the method with this object.
 */
package app.ui;

import j68.c;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {1339, 1364}, m = "writeC2PaToVideoAtPath")
public final class WriteC2PaToVideoContinuation extends ContinuationImpl {

    public Object path;

    public Object request;
    public Object result;
    public Object extra;

    public c media;
    public Object stage;

    public final AigcTranscoder manager;

    // invokeSuspend leaves this field alone; only resultState2 carries the resume flag.
    public int resultState;
    public OptionalString holder;
    public int resultState2;

    public WriteC2PaToVideoContinuation(AigcTranscoder transcoder, Continuation<? super WriteC2PaToVideoContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.writeC2PaToVideoAtPath$1");
        this.result = value;
        this.resultState2 |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.writeC2PaToVideoAtPath(null, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.writeC2PaToVideoAtPath$1");
        return suspendResult;
    }
}
