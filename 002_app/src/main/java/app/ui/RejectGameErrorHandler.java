/*
 * Error consumer for a rejected game invite that logs the source, error code, message and log id
 * inside a trace section.
 */
package app.ui;

public final class RejectGameErrorHandler<T> implements Consumer2<Throwable> {
    public final String source;

    public RejectGameErrorHandler(String source) {
        this.source = source;
    }

    @Override
    public final void accept(Throwable error) {
        TraceLogger.begin("GameGiftQueueRender@457.rejectGame$1$2");
        // log_id is filled only for a PromptException; any other error logs it as "null".
        String text = "respond_invite failed: , source=" + source +
                ", error_code=" + ErrorCodeMapper4.getErrorCode(error) +
                ", message=" + ErrorCodeMapper4.getErrorMessage(error) +
                ", log_id=" + (error instanceof PromptException ? ((PromptException) error).getLogId() : null);
        Logger13.logEvent("gift_game__ttlive_gift_render", text);
        // The end tag must match the begin tag above.
        TraceLogger.end("GameGiftQueueRender@457.rejectGame$1$2");
    }
}
