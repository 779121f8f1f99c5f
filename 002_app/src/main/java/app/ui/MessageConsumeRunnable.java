/*
 * Hands one message to a handler inside TraceLogger markers, swallowing only throwables that
 * ExceptionFilter reports as ignorable and rethrowing all others.
 */
package app.ui;

public final class MessageConsumeRunnable implements Runnable {
    public final MessageHandler handler;
    public final TaskMessage message;
    public MessageConsumeRunnable(MessageHandler handler, TaskMessage message) {
        this.handler = handler;
        this.message = message;
    }
    @Override
    public final void run() {
        TraceLogger.begin("MessageHandler@e520.consumeMessage$2$1");
        try {
            handler.handle(message);
        } catch (Throwable error) {
            if (!ExceptionFilter.isIgnorable(error)) {
                // A rethrown error leaves before the end marker is written.
                throw error;
            }
        }
        TraceLogger.end("MessageHandler@e520.consumeMessage$2$1");
    }
}
