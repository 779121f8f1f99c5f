/*
 * Immutable pair of a text and a timestamp supplied by the caller.
 */
package app.ui;

public final class TimestampedText {
    public final long timestamp;
    public final String text;

    public TimestampedText(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
        System.currentTimeMillis();
    }
}
