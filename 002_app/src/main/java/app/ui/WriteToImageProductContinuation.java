/*
 * Resume state for writeToImageProduct, which can suspend at two points and keeps the image data,
 * edit model, optional string, flag and other objects here in between. invokeSuspend stores the
 * resume value, flags the label int and calls the method again with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {1011, 1014}, m = "writeToImageProduct")
public final class WriteToImageProductContinuation extends ContinuationImpl {

    public Object request;
    public OptionalString optional;

    public SingleImageData imageData;
    public VideoPublishEditModel editModel;
    public Object extra;

    public boolean flag;

    public final AigcTranscoder manager;
    public Object result;

    public int resultState;

    public WriteToImageProductContinuation(AigcTranscoder transcoder, Continuation<? super WriteToImageProductContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.writeToImageProduct$1");
        this.result = value;
        // Setting the sign bit tells the method to continue from its stored label rather than
        // start over.
        this.resultState |= Integer.MIN_VALUE;
        Object suspendResult = this.manager.writeToImageProduct(null, false, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.writeToImageProduct$1");
        return suspendResult;
    }
}
