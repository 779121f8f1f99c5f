/*
 * Calendar helpers for grouping and weighing assets, all in the default time zone: a month's day
 * count, local midnight of a time, a time's year and month, assets grouped per local day, and a
 * weighted count of a list. Grouping sends each asset time through ClusterScorer.timestampOf and
 * then startOfDay, so assets from one local day share one key.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ClusterDateUtils {
    public static final int DAY_COUNT_UNUSED = 0;

    // days to count in the given month: the full month, or only up to the given day in the current month
    public static final int dayCountFor(YearMonth yearMonth, int i, long j) {
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and clear() drops the current time
        // first; YearMonth.month is 1-based, so it is lowered by one for the 0-based Calendar
        // month.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1, yearMonth.year);
        calendar.set(2, yearMonth.month - 1);
        calendar.set(5, 1);
        // getActualMaximum gives the real length of that month, for example 29 for February in a
        // leap year.
        int actualMaximum = calendar.getActualMaximum(5);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(j);
        int i2 = calendar2.get(1);
        int i3 = calendar2.get(2) + 1;
        // i is returned only when j falls in the same year and month; for month 3 with i = 12, the
        // result is 12 if j is in that month and 31 otherwise.
        return (yearMonth.year != i2 || yearMonth.month != i3) ? actualMaximum : i;
    }

    public static final long startOfDay(long j) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        // Zeroing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND gives local midnight of j's day.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static final YearMonth yearMonthOf(long j) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(j);
        // Calendar months start at 0, so 1 is added to match YearMonth's 1-based month.
        return new YearMonth(calendar.get(1), calendar.get(2) + 1);
    }

    public static final Map<Long, List<AutoPickAsset>> groupByDay(List<? extends AutoPickAsset> list) {
        // The LinkedHashMap keeps days in the order their first asset appears in the input, not in
        // time order.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (AutoPickAsset autoPickAsset : list) {
            // The key is the midnight millis of the asset's timestamp, so two assets hours apart
            // on the same day land in one list.
            Long lValueOf = Long.valueOf(ClusterDateUtils.startOfDay(ClusterScorer.timestampOf(autoPickAsset.getTimeMillis())));
            List arrayList = (List) linkedHashMap.get(lValueOf);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(lValueOf, arrayList);
            }
            arrayList.add(autoPickAsset);
        }
        return linkedHashMap;
    }

    public static final double scoreClusters(List<? extends AutoPickAsset> list) {
        // An empty list scores 0.
        if (list.isEmpty()) {
            return 0.0d;
        }
        Iterable $this$count$iv = list;
        int excludedCount = 0;
        int normalCount = 0;
        // The first pass counts assets that are neither of excluded kind nor flagged excluded; the
        // second counts the rest, so every asset is counted once.
        for (Object element$iv : $this$count$iv) {
            if (!((AutoPickAsset) element$iv).mediaModel.isExcludedKind()) {
                if (!((AutoPickAsset) element$iv).mediaModel.isExcludedFlag()) {
                    normalCount++;
                }
            }
        }
        Iterable $this$count$iv2 = list;
        for (Object element$iv2 : $this$count$iv2) {
            if (((AutoPickAsset) element$iv2).mediaModel.isExcludedKind() || ((AutoPickAsset) element$iv2).mediaModel.isExcludedFlag()) {
                excludedCount++;
            }
        }
        // Each normal asset adds 1 and each excluded one adds 2; 3 normal and 2 excluded give 3 +
        // 4 = 7.0.
        return (((double) normalCount) * 1.0d) + (((double) excludedCount) * 2.0d);
    }
}
