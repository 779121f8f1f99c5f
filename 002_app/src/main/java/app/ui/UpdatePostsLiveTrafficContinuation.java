/*
 * Resumable frame for the manager's updatePostsLiveTrafficSettings call, with two int slots
 * besides label and result. invokeSuspend records the value, flags label's top bit, and re-enters
 * the manager with 0, 0 and itself inside a trace span.
 */
package app.ui;

public final class UpdatePostsLiveTrafficContinuation extends ContinuationImpl {
    public int label;
    /**
     * Neither this nor second is written in this class, and the call below passes literal zeros.
     */
    public int first;
    public int second;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public UpdatePostsLiveTrafficContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdatePostsLiveTrafficContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updatePostsLiveTrafficSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updatePostsLiveTrafficSettings(0, 0, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updatePostsLiveTrafficSettings$1");
        return value;
    }
}
