/*
 * Resumable frame for the manager's updateGuardianSetting call, with a GuardianSetting slot.
 * invokeSuspend stores the resumed value, flags the top bit of label, and re-enters the manager
 * with null and itself inside a trace span.
 */
package app.ui;

public final class UpdateGuardianContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public GuardianSetting settings;
    public final RoomFunctionSettingsManager manager;

    public UpdateGuardianContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateGuardianContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateGuardianSetting$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateGuardianSetting(null, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateGuardianSetting$1");
        return value;
    }
}
