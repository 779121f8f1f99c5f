package app.ui;

public final class WorkflowErrorWrapper {

    /**
     * Wraps a {@link Throwable} in an {@link AIGCWorkflowException}.
     *
     * An {@link AIGCWorkflowException} is returned as it is. Any other
     * throwable becomes a new exception with the given error code, a
     * description made of the throwable's simple class name and its message
     * (when not empty), and the throwable itself.
     */
    public static AIGCWorkflowException toWorkflowError(
        int errorCode,
        Throwable throwable
    ) {

        // An existing AIGCWorkflowException keeps its own code; errorCode is ignored for it.
        if (throwable
            instanceof AIGCWorkflowException) {

            return (AIGCWorkflowException)
                throwable;
        }

        // throwable must not be null, or getMessage throws NullPointerException.
        String message =
            throwable.getMessage();

        if (message == null) {
            message = "";
        }

        // An IOException with message "timeout" gives "IOException: timeout". A null or empty
        // message gives just "IOException".
        String description =
            message.length() > 0
                ? StringBuilderUtils.toText(
                StringBuilderUtils.obtain()
                    .append(throwable.getClass().getSimpleName())
                    .append(": ")
                    .append(message)
            )
                : throwable.getClass().getSimpleName();

        return new AIGCWorkflowException(
            errorCode,
            description,
            throwable
        );
    }
}
