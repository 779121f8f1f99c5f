/*
 * Holds three mutable int counters, all starting at zero, with no synchronization.
 */
package app.ui;

public final class StatsCounter {
    public int count = 0;
    public int countB = 0;
    public int countC = 0;
}
