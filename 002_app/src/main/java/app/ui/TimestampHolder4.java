/*
 * Mutable holder for one timestamp in milliseconds, which is -1 until set.
 */
package app.ui;

public final class TimestampHolder4 {
    public long lastTimeMillis = -1;
}
