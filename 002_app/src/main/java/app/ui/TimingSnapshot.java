/*
 * Mutable timing record; all fields start at zero or false.
 */
package app.ui;

public final class TimingSnapshot {
    public long startTime = 0;
    public long endTime = 0;
    public long duration = 0;
    public boolean completed = false;
    public boolean failed = false;

}
