/*
 * Compares two objects by a number looked up in the captured source, and variant picks which
 * lookup runs: sort keys from a SortState or SortSnapshot entry map, Integer values keyed by a
 * BoardState3 id, or Double scores keyed by an IndexedValue's value. Each call reads variant and
 * source once and hands the two looked-up values to ComparatorUtils.compare. Any other variant
 * returns 0, so every pair counts as equal.
 */
package callbacks;

import app.ui.BoardState3;
import app.ui.ComparatorUtils;
import shared.SortEntry;
import shared.SortSnapshot;
import shared.SortState;

import java.util.Comparator;
import java.util.Map;

import kotlin.collections.IndexedValue;

public class OrderComparator implements Comparator {

    /**
     * Fixed at construction. It decides how source is cast: SortState for 0, Map for 1 to 3,
     * SortSnapshot for 4.
     */
    public final int variant;
    public Object source;

    public OrderComparator(Object source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        int i = this.variant;
        Object captured = this.source;
        switch (i) {
            case 0:
                // A missing entry gives a null key, and the null goes to ComparatorUtils.compare
                // unchanged, so where absent entries land depends on that method.
                SortEntry entry = ((SortState) captured).entries.get(o1);
                Long key = entry != null ? Long.valueOf(entry.sortKey) : null;
                SortEntry entry2 = ((SortState) captured).entries.get(o2);
                return ComparatorUtils.compare(key, entry2 != null ? Long.valueOf(entry2.sortKey) : null);
            case 1:
                return ComparatorUtils.compare((Integer) ((Map) captured).get(((BoardState3) o1).id), (Integer) ((Map) captured).get(((BoardState3) o2).id));
            case 2:
                return ComparatorUtils.compare((Integer) ((Map) captured).get(((BoardState3) o1).id), (Integer) ((Map) captured).get(((BoardState3) o2).id));
            case 3:
                // Values without a score sort last.
                Double d = (Double) ((Map) captured).get(((IndexedValue) o1).getValue());
                // Example with scores {a=1.5}: a is compared with unscored b as 1.5 against
                // Double.MAX_VALUE, so a comes first.
                double score = d != null ? d.doubleValue() : Double.MAX_VALUE;
                Double d2 = (Double) ((Map) captured).get(((IndexedValue) o2).getValue());
                return ComparatorUtils.compare(score, d2 != null ? d2.doubleValue() : Double.MAX_VALUE);
            case 4:
                SortEntry snapshotEntry = ((SortSnapshot) captured).entries.get(o1);
                // Unlike case 0, a missing snapshot entry counts as key 0, so unlisted items sort
                // together with items whose key is 0.
                Long snapshotKey = snapshotEntry != null ? snapshotEntry.sortKey : 0L;
                SortEntry snapshotEntry2 = ((SortSnapshot) captured).entries.get(o2);
                return ComparatorUtils.compare(snapshotKey, snapshotEntry2 != null ? snapshotEntry2.sortKey : 0L);
            default:
                return 0;
        }
    }
}
