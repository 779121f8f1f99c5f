/*
 * Resumable frame for the manager's getLocationIconDisplaySettings call, holding its label and
 * last result. invokeSuspend stores the value, flags label's sign bit, and calls the manager again
 * with itself inside a trace span.
 */
package app.ui;

public final class GetLocationIconDisplayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetLocationIconDisplayContinuation(RoomFunctionSettingsManager t, Continuation<? super GetLocationIconDisplayContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getLocationIconDisplaySettings$1");
        result = resultValue;
        // For example, a label of 3 becomes 0x80000003, so the step number is kept alongside the
        // flag.
        label = label | Integer.MIN_VALUE;
        Object value = manager.getLocationIconDisplaySettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getLocationIconDisplaySettings$1");
        return value;
    }
}
