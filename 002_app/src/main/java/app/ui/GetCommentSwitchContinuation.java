/*
 * Resumable frame for the manager's getCommentSwitchSettings call. It stores each resumed value in
 * result, sets the sign bit of label, and hands itself back to the manager inside a trace span.
 */
package app.ui;

public final class GetCommentSwitchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetCommentSwitchContinuation(RoomFunctionSettingsManager t, Continuation<? super GetCommentSwitchContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getCommentSwitchSettings$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.getCommentSwitchSettings(this);
        // Closes the span opened above, and the manager's return value is passed through
        // unchanged.
        TraceLogger.end("RoomFunctionSettingsManager@eba.getCommentSwitchSettings$1");
        return value;
    }
}
