/*
 * Contract for reporting quick reply analytics; most methods take a label and event type plus an
 * EventSender3 to send through. SharerVisibilityUpdater calls reportStatus when the quick reply
 * row is shown.
 */
package app.ui;

public interface QuickReplyReporter {

    /**
     * Interface fields are implicitly static and final, so all implementations share this one
     * value.
     */
    public static final AnalyticsConstants ANALYTICS = AnalyticsConstants.DEFAULT;

    void reportClick(String label, String eventType, String trigger,
                     QuickReplyPayload payload, EventSender3 sender);

    void reportView(String label, String eventType, EventSender3 src);

    void reportPayload(String label, String eventType, String source,
                       String payload, EventSender3 sender);

    void reportOpen(String label, String eventType, EventSender3 src);

    void reportStatus(int status, String eventType, String label);

    void reportDuration(int duration, int position, EventSender3 sender, String src);

    void reportSkip(String label, String eventType, String source,
                    EventSender3 sender);

    void reportError(int code, EventSender3 sender,
                     String eventType, String message);

    void reportResult(int resultCode, String sessionId,
                      String spanId, String source);

}
