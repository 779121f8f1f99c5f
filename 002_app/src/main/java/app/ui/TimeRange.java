/*
 * Wallet state holding a start and end time as longs, with no check that start precedes end.
 */
package app.ui;

public final class TimeRange extends WalletStateBase {
    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
