/*
 * Resumable frame for the manager's updateAgeRestrictionSettings call, with a slot for an
 * AgeRestrictionSettings value. invokeSuspend records the resumed value, sets label's sign bit,
 * and re-enters the manager with null and itself inside a trace span.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.AgeRestrictionSettings;

public final class UpdateAgeRestrictionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not assigned within this class, so any value here comes from other code.
     */
    public AgeRestrictionSettings settings;
    public final RoomFunctionSettingsManager manager;

    public UpdateAgeRestrictionContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateAgeRestrictionContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateAgeRestrictionSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateAgeRestrictionSettings(null, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateAgeRestrictionSettings$1");
        return value;
    }
}
