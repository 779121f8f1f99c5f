/*
 * Resumable frame for the manager's getGuardianSettings call. It records each resumed value, sets
 * the sign bit of label, and re-enters the manager with itself, bracketed by trace begin and end
 * calls.
 */
package app.ui;

public final class GetGuardianSettingsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetGuardianSettingsContinuation(RoomFunctionSettingsManager t, Continuation<? super GetGuardianSettingsContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getGuardianSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.getGuardianSettings(this);
        // The span closes only after the manager returns, so its timing covers the whole re-entry.
        TraceLogger.end("RoomFunctionSettingsManager@eba.getGuardianSettings$1");
        return value;
    }
}
