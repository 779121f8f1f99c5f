/*
 * Resumable frame for the manager's updateContentDisclosureSettings call, with room for a
 * ContentDisclosureSettings value. invokeSuspend keeps the incoming value, flags label's top bit,
 * and hands itself back to the manager with a null settings argument inside a trace span.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.ContentDisclosureSettings;

public final class UpdateContentDisclosureContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Not written by this class, so any value here is set elsewhere.
     */
    public ContentDisclosureSettings settings;
    public final RoomFunctionSettingsManager manager;

    public UpdateContentDisclosureContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateContentDisclosureContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateContentDisclosureSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateContentDisclosureSettings(null, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateContentDisclosureSettings$1");
        return value;
    }
}
