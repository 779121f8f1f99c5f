/*
 * Plain snapshot of frame count, summed and largest frame interval, and start time.
 */
package app.ui;

public final class FpsSnapshot {
    public long frameCount;
    public long totalFrameDelta;
    public long maxFrameDelta;
    public long startTimeMillis;
}
