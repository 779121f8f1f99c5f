/*
 * Bridges a TARS instance's model callbacks to chatListHandler's message-request callback. On
 * success it sends a result event with two null parts, marks the handler ready and detaches the
 * listener from the instance. On error it sends an error event, and progress is ignored.
 */
package app.ui;

import java.util.Map;

public final class InferenceRequestObserver implements ModelHandle {

    public final InstanceListener chatListHandler;
    public final TarsInstance tarsInstance;

    public InferenceRequestObserver(InstanceListenerInfo chatListHandler, TarsInstance tarsInstance) {
        this.chatListHandler = chatListHandler;
        this.tarsInstance = tarsInstance;
    }

    @Override
    public final void onSuccess(Object data) {
        MessageRequestResult item = new MessageRequestResult(null, null);
        chatListHandler.getCallback().invoke(new MessageRequestSuccessEvent(item));
        chatListHandler.notifyReady();
        TarsInstance instance = tarsInstance;
        if (instance != null) {
            instance.setListener(null);
        }
    }

    @Override
    public final void onProgress(Map<String, ? extends Object> map) {
    }

    @Override
    public final void onError(ProcessorException exception) {
        String message = exception.getMessage();
        // Errors always use code -999, and a null message becomes an empty string.
        MessageRequestErrorState state = new MessageRequestErrorState(-999, message == null ? "" : message);
        chatListHandler.getCallback().invoke(new MessageRequestErrorEvent(state));
    }
}
