/*
 * Ends the playbook from the preview page once the upstream emits, optionally sending an end
 * message first; the emitted value is ignored and no response check is made.
 */
package app.ui;

public final class EndInPreviewConsumer<T> implements Consumer2 {
    public final boolean shouldSendMessage;
    public final PlaybookAnchorModel anchorModel;
    public final String message;

    public EndInPreviewConsumer(final boolean shouldSendMessage, final PlaybookAnchorModel anchorModel, final String message) {
        this.shouldSendMessage = shouldSendMessage;
        this.anchorModel = anchorModel;
        this.message = message;
    }

    @Override
    public final void accept(final Object o) {
        TraceLogger.begin("PlaybookAnchorModel@281.endInPreviewPage$4");
        if (this.shouldSendMessage) {
            // The message is tagged with the same source string as the live-room path, while
            // endPlaybook below gets its own source string.
            this.anchorModel.sendEndMessage(this.message, "endInLiveRoom");
        }
        this.anchorModel.endPlaybook(null, "endInPreviewPage", false, true);
        TraceLogger.end("PlaybookAnchorModel@281.endInPreviewPage$4");
    }
}
