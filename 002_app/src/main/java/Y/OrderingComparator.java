/*
 * Compares items in one of four ways chosen by kind, reading the needed object from source through
 * casts. Kinds 0 and 2 order spans by their start offset in a SpannableStringBuilder, in opposite
 * directions. Kind 1 refines a base Comparator with a filter flag read from Pair elements. Kind 3
 * orders SocMediaResource items by a cached sort key in reverse.
 */
package Y;

import X.ComparatorUtils;
import X.FilterFlagChecker;
import X.FirstScreenMediaCache;

import android.text.SpannableStringBuilder;

import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;

import java.util.Comparator;

import kotlin.Pair;

public class OrderingComparator implements Comparator<Object> {
    public Object source;
    // Selects which comparison compare() performs.
    public final int kind;

    public OrderingComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0 passes right's span start before left's, so for spans starting at 4 and 9 it returns
     * the opposite sign from kind 2.
     */
    public static final int compareBySpanStartReversed(OrderingComparator self, Object left, Object right) {
        int result = ComparatorUtils.compare(
                ((SpannableStringBuilder) self.source).getSpanStart(right),
                ((SpannableStringBuilder) self.source).getSpanStart(left));
        return result;
    }

    /**
     * Kind 1: when the base Comparator in source ties, compares the flag
     * FilterFlagChecker.isFlagged reports for the FilterBean in each Pair's second slot.
     */
    public static final int compareByFilterFlag(OrderingComparator self, Object left, Object right) {
        int result = ((Comparator<Object>) self.source).compare(left, right);
        if (result == 0) {
            result = ComparatorUtils.compare(
                    FilterFlagChecker.isFlagged(((Pair<Object, FilterBean>) left).getSecond()),
                    FilterFlagChecker.isFlagged(((Pair<Object, FilterBean>) right).getSecond()));
            return result;
        }
        return result;
    }

    public static final int compareBySpanStart(OrderingComparator self, Object left, Object right) {
        int result = ComparatorUtils.compare(
                ((SpannableStringBuilder) self.source).getSpanStart(left),
                ((SpannableStringBuilder) self.source).getSpanStart(right));
        return result;
    }

    /**
     * Kind 3 swaps the sides passed to FirstScreenMediaCache.getSortKey, reversing the order of
     * the keys.
     */
    public static final int compareBySortKeyDescending(OrderingComparator self, Object left, Object right) {
        int result = ComparatorUtils.compare(
                FirstScreenMediaCache.getSortKey((SocMediaResource) right),
                FirstScreenMediaCache.getSortKey((SocMediaResource) left));
        return result;
    }

    @Override // java.util.Comparator
    public final int compare(Object l, Object r) {
        // An unknown kind treats every pair as equal.
        switch (kind){
            case 0: return compareBySpanStartReversed(this, l, r);
            case 1: return compareByFilterFlag(this, l, r);
            case 2: return compareBySpanStart(this, l, r);
            case 3: return compareBySortKeyDescending(this, l, r);
            default: return 0;
        }
    }
}
