/*
 * Resumable frame for the manager's getContentDisclosureSwitchSettings call, keeping a step label
 * and the last resumed value. invokeSuspend saves the value, flags label, and re-enters the
 * manager with itself between trace markers.
 */
package app.ui;

public final class GetContentDisclosureContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetContentDisclosureContinuation(RoomFunctionSettingsManager t, Continuation<? super GetContentDisclosureContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getContentDisclosureSwitchSettings$1");
        result = resultValue;
        // Only the sign bit changes, so a label of 2 becomes 0x80000002 and its lower bits
        // survive.
        label = label | Integer.MIN_VALUE;
        Object value = manager.getContentDisclosureSwitchSettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getContentDisclosureSwitchSettings$1");
        return value;
    }
}
