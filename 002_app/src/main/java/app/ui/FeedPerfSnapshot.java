/*
 * Holder with final fields for one built feed performance report: stage stats keyed by point name,
 * standalone point stats, a total delay and two delays ending at the final point, plus extras.
 * FeedPerfRecord passes its own extras map, so later changes to the record's extras show here.
 */
package app.ui;

import java.util.Map;

public final class FeedPerfSnapshot {
    public final long firstPointDelay;
    public final long lastPointDelay;
    public final String name;
    public final Map<String, String> reportExtras;
    public final Map<String, PerfPointStat> extraPoints;
    public final Map<String, PerfPointStat> points;
    public final long totalDelay;

    public FeedPerfSnapshot(String name, Map<String, PerfPointStat> points, Map<String, PerfPointStat> extraPoints, long totalDelay, long firstPointDelay, long lastPointDelay, Map<String, String> reportExtras) {
        this.name = name;
        this.points = points;
        this.extraPoints = extraPoints;
        this.totalDelay = totalDelay;
        this.firstPointDelay = firstPointDelay;
        this.lastPointDelay = lastPointDelay;
        this.reportExtras = reportExtras;
    }
}
