/*
 * Resumable frame for the manager's readShowLocationSetting call. invokeSuspend stores the
 * incoming value, sets the sign bit of label, and hands itself back to the manager inside a named
 * trace span.
 */
package app.ui;

public final class ReadShowLocationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public ReadShowLocationContinuation(RoomFunctionSettingsManager t, Continuation<? super ReadShowLocationContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.readShowLocationSetting$1");
        result = resultValue;
        // The OR keeps the step bits, so a label of 1 reads as 0x80000001 afterwards.
        label = label | Integer.MIN_VALUE;
        Object value = manager.readShowLocationSetting(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.readShowLocationSetting$1");
        return value;
    }
}
