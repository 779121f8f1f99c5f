/*
 * Resumable frame for the manager's getAgeRestrictionSwitchSettings call, holding its step label
 * and last result. invokeSuspend records the value, sets the sign bit of label, and re-enters the
 * manager with itself inside a trace span.
 */
package app.ui;

public final class GetAgeRestrictionSwitchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetAgeRestrictionSwitchContinuation(RoomFunctionSettingsManager t, Continuation<? super GetAgeRestrictionSwitchContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getAgeRestrictionSwitchSettings$1");
        result = resultValue;
        // OR with Integer.MIN_VALUE keeps the low bits, so a label of 1 becomes 0x80000001.
        label = label | Integer.MIN_VALUE;
        Object value = manager.getAgeRestrictionSwitchSettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getAgeRestrictionSwitchSettings$1");
        return value;
    }
}
