/*
 * Holds the frame and drop counts for one duration type.
 */
package app.ui;

public final class DurationCounter {
    public int frameCount;
    public int dropCount;

    public DurationCounter() {
    }
}
