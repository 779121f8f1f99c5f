/*
 * Ten orderings share one Comparator class, selected by the int fixed at construction; compare
 * forwards to the matching static compare$N and returns 0 for any other number. Most cases compare
 * one field of each argument through ComparatorUtils.compareValues. Cases 2 and 3 instead rank
 * items by where their itemId sits in a static list held by a registry class, so the resulting
 * order depends on that shared list's contents while the sort runs.
 */
package Y;

import X.CallbackHolder8;
import X.ComparatorUtils;
import X.ContentMetaRegistry;
import X.Country2;
import X.CountryInfo;
import X.ImageSearchItem;
import X.RankedItem;
import X.RepostOrderRegistry;
import X.SearchTypeRegistry;
import X.SortableItem;

import com.ss.android.ugc.aweme.friendstab.model.ContentMetadata;
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SortComparator26 implements Comparator {
    public final int comparatorType;

    public SortComparator26(int comparatorType) {
        this.comparatorType = comparatorType;
    }

    /**
     * With an unknown type every pair counts as equal, leaving a stable sort's input order
     * unchanged.
     */
    @Override
    public final int compare(Object a, Object b) {
        return switch (comparatorType) {
            case 0 -> compare$0(this, a, b);
            case 1 -> compare$1(this, a, b);
            case 2 -> compare$2(this, a, b);
            case 3 -> compare$3(this, a, b);
            case 4 -> compare$4(this, a, b);
            case 5 -> compare$5(this, a, b);
            case 6 -> compare$6(this, a, b);
            case 7 -> compare$7(this, a, b);
            case 8 -> compare$8(this, a, b);
            case 9 -> compare$9(this, a, b);
            default -> 0;
        };
    }
    /**
     * Cases 0 and 1 have identical bodies, both comparing sortKey with a first.
     */
    public static final int compare$0(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((CallbackHolder8) a).sortKey,
                ((CallbackHolder8) b).sortKey);
    }

    public static final int compare$1(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((CallbackHolder8) a).sortKey,
                ((CallbackHolder8) b).sortKey);
    }

    /**
     * indexOf returns -1 for an itemId not in the list, which is below every real position, and
     * scans the list on each call, so every comparison costs time linear in the list's length; an
     * id at position 2 against one at position 5 compares 2 with 5.
     */
    public static final int compare$2(SortComparator26 $instance, Object a, Object b) {
        RepostNewContentMeta meta = (RepostNewContentMeta) a;
        ArrayList<String> itemIds = RepostOrderRegistry.orderedItemIds;
        return ComparatorUtils.compareValues(itemIds.indexOf(meta.itemId),
                itemIds.indexOf(((RepostNewContentMeta) b).itemId));
    }

    /**
     * Same position-based ranking as compare$2, but against ContentMetaRegistry's list and
     * ContentMetadata items.
     */
    public static final int compare$3(SortComparator26 $instance, Object a, Object b) {
        ContentMetadata metadata = (ContentMetadata) a;
        ArrayList<String> itemIds = ContentMetaRegistry.orderedItemIds;
        return ComparatorUtils.compareValues(itemIds.indexOf(metadata.itemId),
                itemIds.indexOf(((ContentMetadata) b).itemId));
    }

    /**
     * prepare() runs on a and then on b for every comparison, so during a sort it can run several
     * times on the same item; the index compared comes from the registry list, not from the items.
     */
    public static final int compare$4(SortComparator26 $instance, Object a, Object b) {
        ImageSearchItem item = (ImageSearchItem) a;
        List<String> searchTypes = SearchTypeRegistry.searchTypes;
        // Both sides end up comparing the index of "image_search".
        item.prepare();
        Integer index = searchTypes.indexOf("image_search");
        ((ImageSearchItem) b).prepare();
        return ComparatorUtils.compareValues(index, searchTypes.indexOf("image_search"));
    }

    public static final int compare$5(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((Country2) a).nameIndex, ((Country2) b).nameIndex);
    }

    /**
     * Cases 6 and 7 read different fields of SortableItem, priority and score, each with a first.
     */
    public static final int compare$6(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((SortableItem) a).priority, ((SortableItem) b).priority);
    }

    public static final int compare$7(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((SortableItem) a).score, ((SortableItem) b).score);
    }

    public static final int compare$8(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((RankedItem) a).sortKey, ((RankedItem) b).sortKey);
    }

    public static final int compare$9(SortComparator26 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((CountryInfo) a).sortValue, ((CountryInfo) b).sortValue);
    }
}
