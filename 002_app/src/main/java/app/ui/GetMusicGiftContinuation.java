/*
 * Resumable frame for the manager's getMusicGiftSettings call. Each resume stores the value, sets
 * the top bit of label, and hands itself back to the manager between matching trace markers.
 */
package app.ui;

public final class GetMusicGiftContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetMusicGiftContinuation(RoomFunctionSettingsManager t, Continuation<? super GetMusicGiftContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getMusicGiftSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        // Passes itself, so label and result are visible to the manager on re-entry.
        Object value = manager.getMusicGiftSettings(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getMusicGiftSettings$1");
        return value;
    }
}
