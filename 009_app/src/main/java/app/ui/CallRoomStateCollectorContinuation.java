/*
 * Continuation for the suspending emit of CallRoomStateFlowCollector: when resumed, it stores the
 * result, flags itself and calls emit again with itself so that the collector continues where it
 * stopped.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem$subscribeUIState$1$invokeSuspend$$inlined$map$1$2", f = "CallRoomAssem.kt", l = 223, m = "emit")
public final class CallRoomStateCollectorContinuation extends ContinuationImpl {
    public final CallRoomStateFlowCollector upstream;
    public Object result;
    public int label;

    public CallRoomStateCollectorContinuation(CallRoomStateFlowCollector upstream, CoroutineContinuation completion) {
        super(completion);
        this.upstream = upstream;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        Object outcome;
        TraceLogger.begin("CallRoomAssem@33.subscribeUIState$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = state;
        // Sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        // A null item is passed because a resumed emit works from the state saved in this
        // continuation, not from its arguments.
        outcome = this.upstream.emit(null, this);
        TraceLogger.end("CallRoomAssem@33.subscribeUIState$1$invokeSuspend$$inlined$map$1$2$1");
        return outcome;
    }
}
