/*
 * Resumable frame for the manager's updateEnigmaSettings call, holding an
 * EnigmaWhisperSwitchSettings slot. Each resume records the value, sets label's sign bit, and
 * calls the manager again with null and itself between trace begin and end markers.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.EnigmaWhisperSwitchSettings;

public final class UpdateEnigmaContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not assigned within this class, so other code supplies any value.
     */
    public EnigmaWhisperSwitchSettings settings;
    public final RoomFunctionSettingsManager manager;

    public UpdateEnigmaContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateEnigmaContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateEnigmaSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateEnigmaSettings(null, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateEnigmaSettings$1");
        return value;
    }
}
