/*
 * Grouping record for one slow message: its classified stack label and handler label, its duration
 * in milliseconds and the source SlowMessageInfo.
 */
package app.ui;

public final class MessageGroup {
    public final String handler;
    public final String label;
    public final SlowMessageInfo slowMessage;
    public final long totalMs;

    public MessageGroup(String label, String handler, long totalMs, SlowMessageInfo slowMessageInfo) {
        this.label = label;
        this.handler = handler;
        this.totalMs = totalMs;
        this.slowMessage = slowMessageInfo;
    }
}
