/*
 * Twenty-four orderings are grouped in one Comparator class: the int given to the constructor
 * selects which static compare$N every compare call uses, and numbers outside 0..23 make compare
 * return 0. Each case casts both arguments to the expected type and pulls one sort value out of
 * them, such as a field, a getter result, a map entry's key or value, or a pair element. Every
 * case but case 0 then lets ComparatorUtils.compareValues decide. Cases that pass b's value before
 * a's reverse the a-then-b order for that value, and only case 0 checks for null arguments itself.
 */
package Y;

import X.CellConverter;
import X.ComparatorUtils;
import X.EventToken;
import X.LayoutItem5;
import X.OrderedValue;
import X.PopupPresenter;
import X.RawCluster;
import X.SortableFeedItem;
import X.ValueHolder12;
import X.ValueWrapper;

import android.util.Pair;

import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.ss.android.ugc.aweme.feed.model.AssistantQuery;
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmoji;
import com.ss.android.ugc.aweme.ui.adapter.newemoji.NewEmojiCategory;
import com.ss.android.ugc.gamora.recorder.teleprompter.data.PersistedLyricsCacheEntry;

import java.util.Comparator;
import java.util.Map;

public class SortComparator27 implements Comparator {
    public final int comparatorType;

    public SortComparator27(int comparatorType) {
        this.comparatorType = comparatorType;
    }

    /**
     * An unknown type reports every pair as equal, so a stable sort keeps the input order.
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
            case 10 -> compare$10(this, a, b);
            case 11 -> compare$11(this, a, b);
            case 12 -> compare$12(this, a, b);
            case 13 -> compare$13(this, a, b);
            case 14 -> compare$14(this, a, b);
            case 15 -> compare$15(this, a, b);
            case 16 -> compare$16(this, a, b);
            case 17 -> compare$17(this, a, b);
            case 18 -> compare$18(this, a, b);
            case 19 -> compare$19(this, a, b);
            case 20 -> compare$20(this, a, b);
            case 21 -> compare$21(this, a, b);
            case 22 -> compare$22(this, a, b);
            case 23 -> compare$23(this, a, b);
            default -> 0;
        };
    }
    public static final int compare$0(SortComparator27 $instance, Object a, Object b) {
        Pair pair = (Pair) a;
        Pair otherPair = (Pair) b;
        // Null pairs sort first; otherwise order by the value held in each pair's first element.
        if (pair == null) {
            if (otherPair == null) {
                return 0;
            }
            return -1;
        }
        if (otherPair == null) {
            return 1;
        }
        // Both first elements are cast to OrderedValue and their order to Integer, so a pair
        // holding another type throws ClassCastException; with orders 3 and 5 the result is 3 - 5
        // = -2, placing a before b.
        OrderedValue first = (OrderedValue) pair.first;
        OrderedValue otherFirst = (OrderedValue) otherPair.first;
        return ((Integer) first.order).intValue() - ((Integer) otherFirst.order).intValue();
    }

    /**
     * Cases 1 and 2 share this body; intValue() truncates, so 2.7 and 2.1 both become 2 and
     * compare equal, and a Long outside int range wraps before it is compared.
     */
    public static final int compare$1(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((Number) a).intValue(), ((Number) b).intValue());
    }

    public static final int compare$2(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((Number) a).intValue(), ((Number) b).intValue());
    }

    /**
     * Compares map entries by value cast to Long, so entries whose values have another type throw
     * ClassCastException.
     */
    public static final int compare$3(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(
                (Long) ((Map.Entry) a).getValue(),
                (Long) ((Map.Entry) b).getValue()
        );
    }

    /**
     * Ranks by the ordinal of the value getInterceptOrdering returns, so the declaration position
     * of those constants decides the order, not their names.
     */
    public static final int compare$4(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((CellConverter) a).getInterceptOrdering().ordinal(),
                ((CellConverter) b).getInterceptOrdering().ordinal());
    }

    public static final int compare$5(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((RichTextInfo) a).position, ((RichTextInfo) b).position);
    }

    public static final int compare$6(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((NewEmojiCategory) a).order, ((NewEmojiCategory) b).order);
    }

    public static final int compare$7(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((NewEmoji) a).order, ((NewEmoji) b).order);
    }

    /**
     * The second element of each kotlin.Pair is taken as the cache entry, and b's lastAccessAtMs
     * goes first, reversing the a-then-b order of access times.
     */
    public static final int compare$8(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(
                ((PersistedLyricsCacheEntry) ((kotlin.Pair) b).getSecond()).lastAccessAtMs,
                ((PersistedLyricsCacheEntry) ((kotlin.Pair) a).getSecond()).lastAccessAtMs
        );
    }

    /**
     * Cases 9, 10 and 11 have identical bodies, each comparing score with b's first.
     */
    public static final int compare$9(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((RawCluster) b).score, ((RawCluster) a).score);
    }

    public static final int compare$10(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((RawCluster) b).score, ((RawCluster) a).score);
    }

    public static final int compare$11(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((RawCluster) b).score, ((RawCluster) a).score);
    }

    /**
     * Orders map entries by key cast to String, the counterpart of compare$3's ordering by value.
     */
    public static final int compare$12(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(
                (String) ((Map.Entry) a).getKey(),
                (String) ((Map.Entry) b).getKey()
        );
    }

    public static final int compare$13(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((PopupPresenter) a).getConfig().priority,
                ((PopupPresenter) b).getConfig().priority);
    }

    /**
     * Cases 14 and 15 read the same value field but cast it to Float and Integer respectively, so
     * each works only on wrappers holding that type.
     */
    public static final int compare$14(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues((Float) ((ValueWrapper) a).value, (Float) ((ValueWrapper) b).value);
    }

    public static final int compare$15(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues((Integer) ((ValueWrapper) a).value, (Integer) ((ValueWrapper) b).value);
    }

    public static final int compare$16(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((AssistantQuery) a).rank, ((AssistantQuery) b).rank);
    }

    /**
     * Cases 17, 18 and 19 are identical, comparing sortTime with b's first.
     */
    public static final int compare$17(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((SortableFeedItem) b).sortTime, ((SortableFeedItem) a).sortTime);
    }

    public static final int compare$18(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((SortableFeedItem) b).sortTime, ((SortableFeedItem) a).sortTime);
    }

    public static final int compare$19(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((SortableFeedItem) b).sortTime, ((SortableFeedItem) a).sortTime);
    }

    /**
     * Ranks clusters by how many items they hold, b's count first; clusters of 4 and 2 items as a
     * and b compare 2 with 4.
     */
    public static final int compare$20(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((RawCluster) b).items.size(), ((RawCluster) a).items.size());
    }

    /**
     * Cases 21 to 23 each compare a single field of the two arguments with a first.
     */
    public static final int compare$21(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((EventToken) a).timestamp, ((EventToken) b).timestamp);
    }

    public static final int compare$22(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((ValueHolder12) a).value, ((ValueHolder12) b).value);
    }

    public static final int compare$23(SortComparator27 $instance, Object a, Object b) {
        return ComparatorUtils.compareValues(((LayoutItem5) a).layoutIndex, ((LayoutItem5) b).layoutIndex);
    }
}
