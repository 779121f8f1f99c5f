/*
 * Resumes SkylightDataFactory.triggerLoadMore after a suspension by writing the delivered value to
 * state, flagging label and calling triggerLoadMore with this object.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightDataFactory", f = "SkylightDataFactory.kt", l = 143, m = "triggerLoadMore")
public final class TriggerLoadMoreContinuation extends ContinuationImpl {
    public final SkylightDataFactory dataFactory;
    public int label;
    public Object state;
    /**
     * time and data are slots the factory method can keep values in between suspensions. This
     * class does not write them.
     */
    public long time;
    public Object data;

    public TriggerLoadMoreContinuation(SkylightDataFactory dataFactory, Continuation<? super TriggerLoadMoreContinuation> continuation) {
        this.dataFactory = dataFactory;
        super((Continuation<Object>) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        MethodTracer.begin("SkylightDataFactory@bc3b.triggerLoadMore$1");
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = dataFactory.triggerLoadMore(this);
        MethodTracer.end("SkylightDataFactory@bc3b.triggerLoadMore$1");
        return value;
    }
}
