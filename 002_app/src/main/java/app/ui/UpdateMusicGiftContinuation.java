/*
 * Resumable frame for the manager's updateMusicGiftSettings call, carrying a MusicGiftSettings
 * slot. It saves each resumed value, sets label's sign bit, and calls the manager again with null
 * and itself inside a named trace span.
 */
package app.ui;

public final class UpdateMusicGiftContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not assigned by this class, so any value is placed here elsewhere.
     */
    public MusicGiftSettings settings;
    public final RoomFunctionSettingsManager manager;

    public UpdateMusicGiftContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateMusicGiftContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateMusicGiftSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateMusicGiftSettings(null, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateMusicGiftSettings$1");
        return value;
    }
}
