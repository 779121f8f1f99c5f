/*
 * Resumable frame for the manager's readSettingsInternal call. It saves each resumed value, flags
 * label's top bit, and re-enters the manager with itself between trace markers, with false as the
 * flag argument.
 */
package app.ui;

public final class ReadSettingsInternalContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public boolean enabled;
    public final RoomFunctionSettingsManager manager;

    public ReadSettingsInternalContinuation(RoomFunctionSettingsManager t, Continuation<? super ReadSettingsInternalContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.readSettingsInternal$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.readSettingsInternal(false, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.readSettingsInternal$1");
        return value;
    }
}
