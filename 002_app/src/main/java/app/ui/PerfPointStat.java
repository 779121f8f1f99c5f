/*
 * Result for one performance point: its name, the end entry it came from, or null for standalone
 * points, a delay, and a state that is 0 whenever no paired delay was measured.
 */
package app.ui;

public final class PerfPointStat {
    public final long delay;
    public final String name;
    public final PerfPointEntry point;
    public final int state;

    public PerfPointStat(String name, PerfPointEntry point, long delay, int state) {
        this.name = name;
        this.point = point;
        this.delay = delay;
        this.state = state;
    }
}
