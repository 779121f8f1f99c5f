/*
 * Builds per-cluster filter statistics from an L1Trace by counting assets whose timestamp lies in
 * the inclusive range from j to j2. The count over all trace steps is added to the base count, the
 * ScreenshotFilter and TimeWindowFilter steps are split out, and the remainder becomes the other
 * count. The result can be flattened into a map of named integer entries.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ClusterStatsHelper {
    public static final int STATS_UNUSED = 0;

    public static final ReverseStats buildStats(int i, L1Trace l1Trace, long j, long j2) {
        // With no trace, only the base count i is reported and every filter count is 0.
        if (l1Trace == null) {
            return new ReverseStats(i, 0, 0, 0);
        }
        int otherAssetCount = 0;
        // Sums in-range assets over every step, including the two named steps that are counted
        // again below.
        for (FilterTraceStep it : l1Trace.steps) {
            otherAssetCount += ClusterStatsHelper.countInRange(it.assets, j, j2);
        }
        FilterTraceStep screenshotStep = l1Trace.findStep("ScreenshotFilter");
        List<AutoPickAsset> screenshotAssets;
        // A missing step or a step with null assets counts as 0.
        int screenshotCount = (screenshotStep == null || (screenshotAssets = screenshotStep.assets) == null) ? 0 : ClusterStatsHelper.countInRange(screenshotAssets, j, j2);
        FilterTraceStep timeWindowStep = l1Trace.findStep("TimeWindowFilter");
        List<AutoPickAsset> timeWindowAssets;
        int timeIntervalCount = (timeWindowStep == null || (timeWindowAssets = timeWindowStep.assets) == null) ? 0 : ClusterStatsHelper.countInRange(timeWindowAssets, j, j2);
        // For i = 10, steps totalling 6, 2 screenshots and 1 time-window asset, the result is
        // Stats(16, 2, 1, 3).
        return new ReverseStats(i + otherAssetCount, screenshotCount, timeIntervalCount, (otherAssetCount - screenshotCount) - timeIntervalCount);
    }

    public static final int countInRange(List<? extends AutoPickAsset> list, long j, long j2) {
        // An inverted range counts nothing; otherwise both bounds are inclusive.
        if (j > j2) {
            return 0;
        }
        Iterable $this$count$iv = list;
        int count = 0;
        for (Object element$iv : $this$count$iv) {
            long ts = ClusterScorer.timestampOf(((AutoPickAsset) element$iv).getTimeMillis());
            if (j <= ts && ts <= j2) {
                count++;
            }
        }
        return count;
    }

    public static final Pair<Long, Long> timeRangeOf(List<? extends AutoPickAsset> list) {
        // An empty list gives null rather than a pair of the extreme values.
        if (list.isEmpty()) {
            return null;
        }
        // Starting from the extreme longs lets the first timestamp set both ends.
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        for (AutoPickAsset autoPickAsset : list) {
            long ts = ClusterScorer.timestampOf(autoPickAsset.getTimeMillis());
            if (ts < start) {
                start = ts;
            }
            if (ts > end) {
                end = ts;
            }
        }
        return new Pair<>(Long.valueOf(start), Long.valueOf(end));
    }

    public static final Map<String, Integer> toStatsMap(ReverseStats reverseStats) {
        // One entry per ReverseStats field, in field order, handed to MapUtils2.mapOfPairs.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("origin_asset_num", Integer.valueOf(reverseStats.originAssetNum));
        pairs[1] = new Pair<>("screenshot_asset_num", Integer.valueOf(reverseStats.screenshotAssetNum));
        pairs[2] = new Pair<>("time_interval_filter_num", Integer.valueOf(reverseStats.timeIntervalFilterNum));
        pairs[3] = new Pair<>("other_filtered_asset_num_l1", Integer.valueOf(reverseStats.otherFilteredAssetNumL1));
        return MapUtils2.mapOfPairs(pairs);
    }
}
