/*
 * Holds no state or behavior beyond its empty no-argument constructor.
 */
package app.ui;

public final class SeekBarData {
    public SeekBarData() {
    }
}
