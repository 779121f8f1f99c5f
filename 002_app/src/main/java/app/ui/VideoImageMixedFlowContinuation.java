/*
 * Holds the suspended state of one emit call on a DispatchingCollector. The result field and label
 * record where the call stopped. On resumption, invokeSuspend stores the value and re-enters emit
 * with this object, and TraceLogger.begin and end bracket the call.
 */
package app.ui;

import Y.DispatchingCollector;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedALSController$special$$inlined$map$1$2",
        f = "VideoImageMixedALSController.kt",
        l = {223},
        m = "emit"
)
public final class VideoImageMixedFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public VideoImageMixedFlowContinuation(
            DispatchingCollector collector,
            Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(
            Object value) {
        TraceLogger.begin(
                "VideoImageMixedALSController@1673.special$$inlined$map$1$2$1");
        this.result = value;
        // The top bit of label signals a resumption, so emit takes its state from this object.
        this.label |= 0x80000000;
        Object object = this.owner.emit(null, this);
        TraceLogger.end(
                "VideoImageMixedALSController@1673.special$$inlined$map$1$2$1");
        return object;
    }
}
