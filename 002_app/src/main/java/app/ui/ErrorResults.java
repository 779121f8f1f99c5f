/*
 * Static factories that build ApiError values for three cases: a disabled feature, a missing
 * session and a missing workflow. Each error gets its own code and a message that includes the
 * given id.
 */
package app.ui;

public final class ErrorResults {
    public static final <T> ApiError<T> disabledResult() {
        // The id is empty because no input names the failing item.
        return new ApiError<>("", 506, "New framework is disabled");
    }

    /**
     * For example, sessionId "s1" yields id "s1", code 502 and message "Session for s1 not found".
     */
    public static final <T> ApiError<T> sessionNotFound(String sessionId) {
        String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("Session for ")
                .append(sessionId)
                .append(" not found"));
        return new ApiError<>(sessionId, 502, msg);
    }

    public static final <T> ApiError<T> workflowNotFound(String workflowId) {
        String msg = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("Workflow for ")
                .append(workflowId)
                .append(" not found"));
        return new ApiError<>(workflowId, 503, msg);
    }

}
