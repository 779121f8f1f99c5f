/*
 * Turns a canvas send event into the outcome of a waiting send. A MessageSentEvent logs success
 * and yields a SendSuccess. An ErrorEvent logs the error text and yields a FailedPayload. Any
 * other event is ignored. Both outcomes go to MessageSender2.resumeOnce together with the shared
 * completed flag and the continuation held here.
 */
package app.ui;

public final class CanvasCardEventHandler implements Continuation2 {

    @Override
    public final void onEvent(CanvasEvent event) {
        if (event instanceof MessageSentEvent) {
            ChatMessage2 message = ((MessageSentEvent) event).chatMessage;
            // A null uuid becomes an empty string, both in this log call and in the SendSuccess
            // built below.
            CanvasLogHelper.INSTANCE.logSendSuccess(message.getUuid() != null ? message.getUuid() : "", conversationId);
            MessageSender2.resumeOnce(completed, continuation,
                    new SendSuccess(conversationId, message.getUuid() != null ? message.getUuid() : "", message.getMsgId(), message.getCreatedAt()));
            return;
        }
        if (event instanceof ErrorEvent) {
            CanvasLogger.logError("CanvasCardSender", StringBuilderUtils.build(StringBuilderUtils.obtain().append("send failed: ").append(((ErrorEvent) event).error.getMessage())));
            // The failed id is the event's messageId, else the uuid of its chatMessage, else an
            // empty string. For example, messageId null with chatMessage uuid "u1" gives "u1", and
            // no chatMessage gives "".
            MessageSender2.resumeOnce(completed, continuation,
                    new FailedPayload(conversationId, ((ErrorEvent) event).messageId != null ? ((ErrorEvent) event).messageId : (((ErrorEvent) event).chatMessage == null ? "" : ((ErrorEvent) event).chatMessage.getUuid() != null ? ((ErrorEvent) event).chatMessage.getUuid() : ""), ((ErrorEvent) event).error.getMessage()));
        }
    }

    public final String conversationId;
    public final BooleanRef completed;
    public final CancellableContinuation<ConversationKey2> continuation;

    public CanvasCardEventHandler(String conversationId, BooleanRef completed, ResumableContinuation continuation) {
        this.conversationId = conversationId;
        this.completed = completed;
        this.continuation = continuation;
    }
}
