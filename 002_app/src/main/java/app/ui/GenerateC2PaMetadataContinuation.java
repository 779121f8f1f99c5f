/*
 * Carries the state of the suspending generateC2PAMetadataIngredients method across its two
 * suspension points. Each resume stores the incoming value, marks the label int and re-enters the
 * method with this object; request, extra and holder keep the objects the method needs after a
 * suspension.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.C2PAAIGCManager", f = "C2PAAIGCManager.kt", l = {1458, 1464}, m = "generateC2PAMetadataIngredients")
public final class GenerateC2PaMetadataContinuation extends ContinuationImpl {

    public Object result;

    public Object request;
    public Object extra;

    public Object holder;


    public final AigcTranscoder manager;

    public int resultState;

    public GenerateC2PaMetadataContinuation(AigcTranscoder transcoder, Continuation<? super GenerateC2PaMetadataContinuation> completion) {
        super((Continuation) completion);
        this.manager = transcoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.enter("C2PAAIGCManager@54f1.generateC2PAMetadataIngredients$1");
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        // The returned object is either the final result or the suspension marker.
        Object suspendResult = this.manager.generateC2PAMetadataIngredients(null, this);
        TraceLogger.exit("C2PAAIGCManager@54f1.generateC2PAMetadataIngredients$1");
        return suspendResult;
    }
}
