/*
 * Mutable record of a timestamp, a count and a double value.
 */
package app.ui;

public final class MetricsHolder {
    public long timestamp;
    public int count;
    public double value;
}
