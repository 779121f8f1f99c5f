/*
 * Stores the start time, a TimeRange2 built from end and then start, and offset = start - end; for
 * example, start 500 and end 200 give an offset of 300.
 */
package app.ui;

public final class TimingRecord3 {

    public final long startTime;
    public final TimeRange2 range;
    public final long offset;

    public TimingRecord3(boolean isAd, long startTime, long endTime) {
        this.startTime = startTime;
        this.range = new TimeRange2(endTime, startTime);
        this.offset = startTime - endTime;
    }
}
