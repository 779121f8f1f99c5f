/*
 * Holds the suspended state of one emit call on a DispatchingCollector. The result field and label
 * record where the call stopped. When the coroutine resumes, invokeSuspend stores the value and
 * calls emit again with this object, and TraceLogger.begin and end bracket each resumption.
 */
package app.ui;

import Y.DispatchingCollector;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.shortvideo.album.eventrack.AlbumEventTrackingComponent$registerObservers$2$invokeSuspend$$inlined$filterIsInstance$1$2",
        f = "AlbumEventTrackingComponent.kt",
        l = {223},
        m = "emit"
)
public final class AlbumEventTrackingFilterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public AlbumEventTrackingFilterContinuation(
            DispatchingCollector collector,
            Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(
            Object value) {
        TraceLogger.begin(
                "AlbumEventTrackingComponent@9c7b.registerObservers$2$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        this.result = value;
        // Setting the top bit of label marks this as a resumed call, so emit takes its state from
        // this object rather than from the null argument.
        this.label |= 0x80000000;
        Object object = this.owner.emit(null, this);
        TraceLogger.end(
                "AlbumEventTrackingComponent@9c7b.registerObservers$2$invokeSuspend$$inlined$filterIsInstance$1$2$1");
        return object;
    }
}
