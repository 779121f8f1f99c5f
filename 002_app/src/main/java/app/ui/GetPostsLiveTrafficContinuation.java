/*
 * Resumable frame for the manager's getPostsLiveTrafficSettings call. invokeSuspend keeps the
 * incoming value in result, sets the sign bit of label, and re-enters the manager with itself
 * inside a named trace span.
 */
package app.ui;

public final class GetPostsLiveTrafficContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetPostsLiveTrafficContinuation(RoomFunctionSettingsManager t, Continuation<? super GetPostsLiveTrafficContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getPostsLiveTrafficSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.getPostsLiveTrafficSettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getPostsLiveTrafficSettings$1");
        // Returns exactly what the manager call returned, without inspecting or wrapping it.
        return value;
    }
}
