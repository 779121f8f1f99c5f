/*
 * Holds one shared, memberless instance in INSTANCE.
 */
package app.ui;

public final class RecordingHolder {
    public static final RecordingHolder INSTANCE = new RecordingHolder();
}
