/*
 * Resumable frame for the manager's getAiCommentReplySwitch call. It saves each resumed value,
 * sets the top bit of label, and calls the manager again with itself between matching trace begin
 * and end markers.
 */
package app.ui;

public final class GetAiCommentReplyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RoomFunctionSettingsManager manager;

    public GetAiCommentReplyContinuation(RoomFunctionSettingsManager t, Continuation<? super GetAiCommentReplyContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.getAiCommentReplySwitch$1");
        // Stored before the call so the manager can read the resumed value from this object.
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.getAiCommentReplySwitch(this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.getAiCommentReplySwitch$1");
        return value;
    }
}
