/*
 * Holds the locals of readAudioC2PA on the transcoder across its three suspension points,
 * including the media model, a boolean flag and several saved objects. On resume, invokeSuspend
 * stores the value in resultValue, marks resultState2, which serves as the label, and re-enters
 * readAudioC2PA with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {466, 470, 476}, m = "readAudioC2PA")
public final class ReadAudioC2PaContinuation extends ContinuationImpl {
    public Object data;
    public Object path;
    public MediaModel mediaModel;

    public Object request;
    public Object extra;

    public Object stage;
    public Object holder;

    public final AigcTranscoder manager;

    public Object resultValue;

    // invokeSuspend leaves this field alone; only resultState2 gets the resume flag.
    public int resultState;
    public boolean flag;

    public Object extra2;
    public int resultState2;

    public ReadAudioC2PaContinuation(AigcTranscoder transcoder, Continuation<? super ReadAudioC2PaContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.readAudioC2PA$1");
        this.resultValue = value;
        this.resultState2 |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.readAudioC2PA(null, null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.readAudioC2PA$1");
        return suspendResult;
    }
}
