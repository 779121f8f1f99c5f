/*
 * Continuation state for CountdownTextHelper.getNextLiveEvent. When resumed, it stores the result,
 * sets the label's top bit and re-enters getNextLiveEvent with itself, so the suspended call
 * continues.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndEventHelper", f = "LiveEndEventHelper.kt", l = {194}, m = "getNextLiveEvent")
public final class GetNextLiveEventContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CountdownTextHelper this$0;

    public GetNextLiveEventContinuation(CountdownTextHelper countdownTextHelper, Continuation<? super GetNextLiveEventContinuation> continuation) {
        super(continuation);
        this.this$0 = countdownTextHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEndEventHelper@a19d.getNextLiveEvent$1");
        this.result = obj;
        // The sign bit tells getNextLiveEvent this is a resumption, not a fresh call, so it reuses
        // this object.
        this.label |= Integer.MIN_VALUE;
        Object next = this.this$0.getNextLiveEvent(null, this);
        TraceLogger.end("LiveEndEventHelper@a19d.getNextLiveEvent$1");
        return next;
    }
}
