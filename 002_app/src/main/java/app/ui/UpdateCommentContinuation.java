/*
 * Resumable frame for the manager's updateCommentSettings call, carrying a CommentSwitchSettings
 * slot. It saves each resumed value, sets the sign bit of label, and re-enters the manager with
 * null and itself inside a named trace span.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings;

public final class UpdateCommentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not assigned in this class, so any settings object is placed here by other code.
     */
    public CommentSwitchSettings settings;
    public final RoomFunctionSettingsManager manager;

    public UpdateCommentContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateCommentContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateCommentSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateCommentSettings(null, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateCommentSettings$1");
        return value;
    }
}
