/*
 * Turns a flat draft list into display groups, either by age against the current clock or by size
 * against a threshold. Both paths first drop repeated draft ids and keep only drafts whose status
 * is TaskStatus.NONE. They then split the drafts, sort each non-empty bucket and wrap it in a
 * DraftGroup with the bucket's summed size. effectiveTimeMillis supplies the timestamp that the
 * age path measures from, and empty buckets never appear in the result.
 */
package app.ui;

import Y.AComparatorS17S0000000_17_I1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

// Grouping of drafts into age and size buckets.
public final class DraftBucketsKt {
    // Return createTime when positive, otherwise updateTime.
    public static final long effectiveTimeMillis(DraftItem2 $this$effectiveTimeMillis) {
        long timeMillis = $this$effectiveTimeMillis.createTime;
        return timeMillis > 0 ? timeMillis : $this$effectiveTimeMillis.updateTime;
    }

    // Bucket list items by age category and sort inside each group.
    public static List<DraftGroup> bucketByAge(List<DraftItem2> list, DraftSortPolicy sortPolicy) {
        long nowMillis = System.currentTimeMillis();
        // HashSet.add returns false for an id already seen, so only the first copy of each draftId
        // survives, in input order; because this runs before the status filter, an id whose first
        // copy is not NONE is dropped even when a later copy is.
        HashSet seen = new HashSet();
        ArrayList uniqueById = new ArrayList<>();
        for (Object next : list) {
            if (seen.add(((DraftItem2) next).draftId)) uniqueById.add(next);
        }
        ArrayList readyOnly = new ArrayList<>();
        for (Object next2 : uniqueById) {
            if (((DraftItem2) next2).status == TaskStatus.NONE) readyOnly.add(next2);
        }
        // Month count of the policy in milliseconds, one month being 30 days.
        long startTime = sortPolicy.getMonthCount() * 2592000000L;
        // This map only collects the drafts; the output order comes from the fixed order list
        // further down, not from insertion order.
        LinkedHashMap<DraftAgeBucket, List<DraftItem2>> bucketed = new LinkedHashMap<>();
        for (Object next3 : readyOnly) {
            // Age in milliseconds; a timestamp ahead of the clock gives a negative value, which
            // lands in WITHIN_MONTH when the policy's month count is not negative.
            long elapsed = nowMillis - effectiveTimeMillis((DraftItem2) next3);
            // The first test that matches wins: with a month count of 6 the policy threshold is
            // 180 days, so a draft 45 days old (3,888,000,000 ms) fails the 180-day and 90-day
            // tests and becomes ONE_MONTH_AGO.
            DraftAgeBucket bucket = elapsed > startTime ? DraftAgeBucket.HALF_YEAR_AGO : elapsed > 7776000000L ? DraftAgeBucket.THREE_MONTHS_AGO : elapsed > 2592000000L ? DraftAgeBucket.ONE_MONTH_AGO : DraftAgeBucket.WITHIN_MONTH;
            List<DraftItem2> list2 = bucketed.get(bucket);
            if (list2 == null) {
                list2 = new ArrayList<>();
                bucketed.put(bucket, list2);
            }
            list2.add((DraftItem2) next3);
        }
        List<DraftAgeBucket> order = ListHelpers.listOf(new DraftAgeBucket[]{DraftAgeBucket.HALF_YEAR_AGO, DraftAgeBucket.THREE_MONTHS_AGO, DraftAgeBucket.ONE_MONTH_AGO, DraftAgeBucket.WITHIN_MONTH});
        ArrayList result = new ArrayList<>();
        for (DraftAgeBucket bucket2 : order) {
            List<DraftItem2> items = bucketed.get(bucket2);
            // A bucket that got no drafts becomes an empty list, which the isEmpty check then
            // skips.
            if (items == null) items = EmptyList.INSTANCE;
            List list3 = items;
            if (!list3.isEmpty()) {
                List sorted;
                // The policy only picks the comparator; a policy of any other type throws
                // NoWhenBranchError, but only once a non-empty bucket is reached, so input with no
                // ready drafts returns an empty list.
                if (sortPolicy instanceof TimeSortPolicy) {
                    sorted = ListUtils.sortedWith(new AComparatorS17S0000000_17_I1(5), items);
                } else {
                    if (!(sortPolicy instanceof SizeSortPolicy)) {
                        throw new NoWhenBranchError();
                    }
                    sorted = ListUtils.sortedWith(new AComparatorS17S0000000_17_I1(6), items);
                }
                DraftBucket bucket3 = new TimeBucket(bucket2);
                // Summed over the unsorted items, which gives the same total as the sorted copy.
                long totalSize = 0;
                for (DraftItem2 item : (List<DraftItem2>) list3) {
                    totalSize += item.size;
                }
                result.add(new DraftGroup(bucket3, sorted, totalSize));
            }
        }
        return result;
    }

    // Bucket items by size relative to threshold and sort inside buckets.
    public static final List<DraftGroup> bucketBySize(long threshold, List list) {
		HashSet seen = new HashSet();
        ArrayList uniqueById = new ArrayList();
        for (Object next : list) {
            if (seen.add(((DraftItem2) next).draftId)) uniqueById.add(next);
        }
        ArrayList readyOnly = new ArrayList();
        for (Object next2 : uniqueById) {
            if (((DraftItem2) next2).status == TaskStatus.NONE) readyOnly.add(next2);
        }
        // A draft whose size equals the threshold counts as larger: with a threshold of 100, sizes
        // 100 and 99 go to the larger and smaller lists.
        ArrayList largerOrEqual = new ArrayList();
        ArrayList smaller = new ArrayList();
        for (Object next3 : readyOnly) {
            if (((DraftItem2) next3).size >= threshold) {
                largerOrEqual.add(next3);
            } else {
                smaller.add(next3);
            }
        }
        Pair pair = new Pair(largerOrEqual, smaller);
        List list2 = (List) pair.getFirst();
        List list3 = (List) pair.getSecond();
        // The larger group is listed first, so it comes before the smaller group in the result.
        List keyed = ListHelpers.listOf(new Pair[]{new Pair(true, list2), new Pair(false, list3)});
        ArrayList result = new ArrayList();
        for (Object wrapper : keyed) {
            boolean isLarger = ((Boolean) ((Pair) wrapper).getFirst()).booleanValue();
            List items = (List) ((Pair) wrapper).getSecond();
            if (!items.isEmpty()) {
                SizeBucket bucket = new SizeBucket(isLarger);
                // Both size buckets are sorted with the same comparator.
                List sorted = ListUtils.sortedWith(new AComparatorS17S0000000_17_I1(7), items);
                long totalSize = 0L;
                for (Object item : items) {
                    totalSize += ((DraftItem2) item).size;
                }
                result.add(new DraftGroup(bucket, sorted, totalSize));
            }
        }
        return result;
    }
}
