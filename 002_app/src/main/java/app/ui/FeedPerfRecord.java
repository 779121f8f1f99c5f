/*
 * Collects named performance points for one feed measurement and folds them into a
 * FeedPerfSnapshot. Stage start and end entries are looked up in startPoints, while endPoints
 * holds standalone points reported one by one. buildReport walks the stage list in order, pairs
 * each stage's start and end entry into a PerfPointStat, and tracks the end entry chosen as final
 * and the earliest start to derive the delays. Once built, the report is cached and returned on
 * later calls while inValid stays true.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedPerfRecord {
    /**
     * Last report built; returned as is while inValid is true.
     */
    public FeedPerfSnapshot cachedReport;
    public boolean dirty;
    public final Map<String, String> extras;
    /**
     * Set by buildReport; together with a cached report it makes later calls skip the rebuild.
     */
    public boolean inValid;
    public final String name;
    /**
     * Keyed by the start and end names of the stages.
     */
    public final ConcurrentHashMap<String, PerfPointEntry> startPoints;
    /**
     * Each entry becomes its own stat, with no point and its own time as the delay.
     */
    public final ConcurrentHashMap<String, PerfPointEntry> endPoints;
    /**
     * Order matters: it decides which stats land in the result map first and which start and end
     * entries are seen first.
     */
    public final List<AnchorStage> stages;

    public FeedPerfRecord(String str, List<? extends AnchorStage> list) {
        this.name = str;
        this.stages = (List<AnchorStage>) list;
        this.startPoints = new ConcurrentHashMap();
        this.endPoints = new ConcurrentHashMap();
        this.extras = new LinkedHashMap();
    }

    public final FeedPerfSnapshot buildReport() {
        // Both conditions are needed; a set flag with no cached report still rebuilds.
        if (this.inValid && this.cachedReport != null) {
            FeedPerfSnapshot feedPerfSnapshot = this.cachedReport;
            return feedPerfSnapshot;
        }
        this.inValid = true;
        LinkedHashMap<String, PerfPointStat> linkedHashMap = new LinkedHashMap<>();
        // j holds the time of the end entry chosen as final, j2 the index of the chosen start; -1
        // means none chosen yet.
        long j = -1;
        long j2 = -1;
        // Without an anchor key the anchor FCP end point is not reported.
        Object anchorValue = this.extras.get(AnchorKeys.ANCHOR_KEY.getValue());
        // The removal changes startPoints itself, so the entry stays dropped for every later
        // build.
        if (this.startPoints.get(AnchorStage.P_ANCHOR_FCP.getEnd()) != null && anchorValue == null) {
            this.startPoints.remove(AnchorStage.P_ANCHOR_FCP.getEnd());
        }
        for (AnchorStage anchorStage : this.stages) {
            PerfPointEntry perfPointEntry = this.startPoints.get(anchorStage.getStart());
            PerfPointEntry perfPointEntry2 = this.startPoints.get(anchorStage.getEnd());
            // A stage with neither entry is left out of the map altogether.
            if (perfPointEntry == null && perfPointEntry2 == null) {
                continue;
            }
            // Delay and kind are filled only when both entries exist and share a kind; otherwise
            // the stat keeps the end entry, which may be null, with delay 0 and state 0.
            PerfPointStat perfPointStat = (perfPointEntry == null || perfPointEntry2 == null || perfPointEntry.getKind() != perfPointEntry2.getKind()) ? new PerfPointStat(anchorStage.getPointName(), perfPointEntry2, 0, 0) : new PerfPointStat(anchorStage.getPointName(), perfPointEntry2, perfPointEntry2.getTime() - perfPointEntry.getTime(), perfPointEntry.getKind());
            linkedHashMap.put(anchorStage.getPointName(), perfPointStat);
            // Keys "final_point" and "start_point" share the map with the stage names. Example:
            // stage one with start index 10 and end index and time 30, stage two with start index
            // 20 and end index and time 50: j ends at 50, j2 stays 10.
            if (perfPointEntry2 != null && perfPointEntry2.getIndex() > j) {
                j = perfPointEntry2.getTime();
                linkedHashMap.put("final_point", perfPointStat);
            }
            // The first start entry seen always sets j2; a later one replaces it only if its index
            // is above 1 and below the current j2.
            if (perfPointEntry != null && (j2 == -1 || (perfPointEntry.getIndex() > 1 && perfPointEntry.getIndex() < j2))) {
                j2 = perfPointEntry.getIndex();
                linkedHashMap.put("start_point", perfPointStat);
            }
        }
        LinkedHashMap<String, PerfPointStat> linkedHashMap2 = new LinkedHashMap<>();
        for (Map.Entry<String, PerfPointEntry> entry : this.endPoints.entrySet()) {
            String key = entry.getKey();
            PerfPointEntry perfPointEntry3 = entry.getValue();
            linkedHashMap2.put(key, new PerfPointStat(key, null, perfPointEntry3.getTime(), perfPointEntry3.getKind()));
        }
        // In the example above, totalDelay is 50 - 10 = 40.
        long j3 = j - j2;
        PerfPointStat perfPointStat2 = linkedHashMap.get(AnchorStage.P_CELL_SELECTED.getPointName());
        // Index of the cell-selected stage's end entry, or -1 when that stat or its point is
        // missing.
        long index = (perfPointStat2 != null && perfPointStat2.point != null) ? perfPointStat2.point.getIndex() : -1;
        PerfPointEntry perfPointEntry4 = this.startPoints.get(AnchorStage.P_CELL_SCROLL_END.getEnd());
        long index2 = perfPointEntry4 != null ? perfPointEntry4.getIndex() : -1;
        // Each delay counts back from j and is -1 unless its index is positive.
        long j4 = index > 0 ? j - index : -1;
        long j5 = index2 > 0 ? j - index2 : -1;
        String str = this.name;
        Map<String, String> map = this.extras;
        FeedPerfSnapshot feedPerfSnapshot2 = new FeedPerfSnapshot(str, linkedHashMap, linkedHashMap2, j3, j4, j5, map);
        this.cachedReport = feedPerfSnapshot2;
        return feedPerfSnapshot2;
    }
}
