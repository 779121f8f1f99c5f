/*
 * Both report methods have empty bodies, so events and failure codes are dropped without reading
 * the context.
 */
package app.ui;

/**
 * No-op implementation of {@link ImEventReporter}.
 */
public final class NoOpImEventReporter implements ImEventReporter {

    @Override
    public void reportEvent(String eventName, EventSender3 analyticsContext) {
    }

    @Override
    public void reportFailure(String errorCode, EventSender3 analyticsContext) {
    }
}
