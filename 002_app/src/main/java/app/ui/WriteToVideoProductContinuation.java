/*
 * Resume state for writeToVideoProduct, which can suspend at three points and keeps the edit
 * model, holder, path, flag and other objects here across them. invokeSuspend saves the resume
 * value, marks resultState2 as the label and re-enters the method with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import j68.c;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {1096, 1121, 1124}, m = "writeToVideoProduct")
public final class WriteToVideoProductContinuation extends ContinuationImpl {

    public Object request;

    public VideoPublishEditModel editModel;

    public c holder;

    public Object result;

    public Object path;

    public Object extra;

    public boolean flag;

    public Object stage;

    public final AigcTranscoder manager;

    // This field is not marked on resume; resultState2 is the one that carries the label.
    public int resultState;
    public int resultState2;

    public WriteToVideoProductContinuation(AigcTranscoder transcoder, Continuation<? super WriteToVideoProductContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.writeToVideoProduct$1");
        this.result = value;
        this.resultState2 |= Integer.MIN_VALUE;
        // The outcome is returned unchanged to the resumer.
        Object suspendResult = this.manager.writeToVideoProduct(null, false, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.writeToVideoProduct$1");
        return suspendResult;
    }
}
