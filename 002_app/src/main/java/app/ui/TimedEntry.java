/*
 * Immutable record of a key, its preload value and the timestamp stored with them.
 */
package app.ui;

public final class TimedEntry {
    public final String key;
    public final PreloadValue value;
    public final long timestamp;

    public TimedEntry(String key, PreloadValue value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }
}
