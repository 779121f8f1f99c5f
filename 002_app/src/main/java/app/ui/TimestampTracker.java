/*
 * Four public long timestamps, each starting at -1; both constructors leave them untouched.
 */
package app.ui;

public final class TimestampTracker {

    public long firstTime = -1L;
    public long secondTime = -1L;
    public long thirdTime = -1L;
    public long fourthTime = -1L;

    public TimestampTracker() {
        this(0);
    }

    public TimestampTracker(int flags) {}
}
