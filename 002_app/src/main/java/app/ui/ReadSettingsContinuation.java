/*
 * Resumable frame for the manager's readSettings call, with an extra lock slot. Each invokeSuspend
 * records the value, sets label's sign bit, and calls the manager again with itself inside a trace
 * span.
 */
package app.ui;

public final class ReadSettingsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not assigned in this class, so any mutex stored here is set by other code.
     */
    public CoroutineMutex lock;
    public final RoomFunctionSettingsManager manager;

    public ReadSettingsContinuation(RoomFunctionSettingsManager t, Continuation<? super ReadSettingsContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.readSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.readSettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.readSettings$1");
        return value;
    }
}
