/*
 * Resumable frame for the manager's ensureSettingsFresh call. Each invokeSuspend stores the
 * incoming value, sets the sign bit of label, and calls the manager again with itself, wrapped in
 * a named trace span.
 */
package app.ui;

public final class EnsureSettingsFreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not assigned within this class, so any lock held here is put there by other code.
     */
    public CoroutineMutex lock;
    public final RoomFunctionSettingsManager manager;

    public EnsureSettingsFreshContinuation(RoomFunctionSettingsManager t, Continuation<? super EnsureSettingsFreshContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.ensureSettingsFresh$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.ensureSettingsFresh(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.ensureSettingsFresh$1");
        return value;
    }
}
