/*
 * Both times start at -1L and both counts at 0, and all four fields are freely mutable.
 */
package app.ui;

public final class RunStats {
    public long startTime = -1L;
    public long endTime = -1L;
    public int runCount = 0;
    public int errorCount = 0;
}
