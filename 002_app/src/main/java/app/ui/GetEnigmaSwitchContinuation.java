/*
 * Resumable frame for the manager's getEnigmaSwitchSettings call. Each invokeSuspend keeps the
 * incoming value, sets the top bit of label, and calls back into the manager with itself inside a
 * named trace span.
 */
package app.ui;

public final class GetEnigmaSwitchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetEnigmaSwitchContinuation(RoomFunctionSettingsManager t, Continuation<? super GetEnigmaSwitchContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getEnigmaSwitchSettings$1");
        // Saved first, so the value is already on this object when the manager runs.
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.getEnigmaSwitchSettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getEnigmaSwitchSettings$1");
        return value;
    }
}
