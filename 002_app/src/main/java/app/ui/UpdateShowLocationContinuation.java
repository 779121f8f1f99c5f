/*
 * Resumable frame for the manager's updateShowLocationSetting call. Each invokeSuspend keeps the
 * incoming value, sets the sign bit of label, and hands itself back to the manager with false,
 * between matching trace markers.
 */
package app.ui;

public final class UpdateShowLocationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean enabled;
    public final RoomFunctionSettingsManager manager;

    public UpdateShowLocationContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateShowLocationContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateShowLocationSetting$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateShowLocationSetting(false, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateShowLocationSetting$1");
        return value;
    }
}
