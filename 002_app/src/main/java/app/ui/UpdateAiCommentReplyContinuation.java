/*
 * Resumable frame for the manager's updateAiCommentReplySwitch call. Each invokeSuspend stores the
 * value, flags label's top bit, and calls the manager again with false and itself between matching
 * trace markers.
 */
package app.ui;

public final class UpdateAiCommentReplyContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Never written here, and the call below passes the literal false rather than this field.
     */
    public boolean enabled;
    public final RoomFunctionSettingsManager manager;

    public UpdateAiCommentReplyContinuation(RoomFunctionSettingsManager t, Continuation<? super UpdateAiCommentReplyContinuation> completion) {
        manager = t;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("RoomFunctionSettingsManager@eba.updateAiCommentReplySwitch$1");
        result = resultValue;
        label = label | Integer.MIN_VALUE;
        Object value = manager.updateAiCommentReplySwitch(false, this);
        TraceLogger.end("RoomFunctionSettingsManager@eba.updateAiCommentReplySwitch$1");
        return value;
    }
}
