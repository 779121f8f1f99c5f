/*
 * Ranks users, contacts and strings, with kind choosing the rule and source supplying its data
 * through unchecked casts. Kinds 0 and 6 look up an affinity score in a map keyed by string ids
 * and pass the right side's score first. Kinds 1 to 4 share one length-then-value string
 * comparison, and kind 5 applies a key function in reverse. Kind 7 reads the per-uid sort orders
 * held by a MentionDataSource. Constructing with a source of the wrong type for its kind fails
 * only on the first compare call.
 */
package Y;

import X.ComparatorUtils;
import X.UserRecord;
import X.UcpTextUtils;
import X.MentionDataSource;

import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentUser;

import java.util.Comparator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class RankingComparator implements Comparator<Object> {
    public Object source;
    // Selects which comparison compare() performs.
    public final int kind;

    public RankingComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0 converts each record key to a String with String.valueOf to look it up in the
     * affinity map. A record without an entry yields a null score rather than 0.
     */
    public static final int compareByAffinityOfUserRecord(RankingComparator self, Object left, Object right) {
        SocialAffinityItem rightItem = (SocialAffinityItem)((Map<String,SocialAffinityItem>)self.source).get(
            String.valueOf(((UserRecord)right).key));
        // Despite its name, l holds the right record's score and s holds the left's, so the
        // comparison at the end runs right against left.
        Double l = rightItem != null ? Double.valueOf(rightItem.score) : null;
        SocialAffinityItem leftItem = (SocialAffinityItem)((Map<String,SocialAffinityItem>)self.source).get(
            String.valueOf(((UserRecord)left).key));
        Double s = leftItem != null ? Double.valueOf(leftItem.score) : null;
        return ComparatorUtils.compare(l, s);
    }

    /**
     * Kinds 1 through 4 all call UcpTextUtils.compareByLengthThenValue with the same arguments and
     * return identical results; both arguments must be Strings.
     */
    public static final int compareByName(RankingComparator self, Object left, Object right) {
        int base = UcpTextUtils.compareByLengthThenValue((String)left, (String)right);
        return base;
    }

    public static final int compareByNameAscending(RankingComparator self, Object left, Object right) {
        int base = UcpTextUtils.compareByLengthThenValue((String)left, (String)right);
        return base;
    }

    public static final int compareByNameAlt(RankingComparator self, Object left, Object right) {
        int base = UcpTextUtils.compareByLengthThenValue((String)left, (String)right);
        return base;
    }

    public static final int compareByNameLast(RankingComparator self, Object left, Object right) {
        int base = UcpTextUtils.compareByLengthThenValue((String)left, (String)right);
        return base;
    }

    /**
     * Kind 5 is the reverse of CompositeComparator's kind 5: the key of right is passed before the
     * key of left.
     */
    public static final int compareByKeyDescending(RankingComparator self, Object left, Object right) {
        Function1<Object, Comparable<Object>> keyFn = (Function1)self.source;
        int base = ComparatorUtils.compare(
            (Comparable)keyFn.invoke(right),
            (Comparable)keyFn.invoke(left));
        return base;
    }

    /**
     * Kind 6 accepts null elements, which look up the null key. What the map returns for that key
     * depends on its implementation, and any missing entry becomes a null score.
     */
    public static final int compareByAffinityOfUser(RankingComparator self, Object left, Object right) {
        SocialAffinityItem item = (SocialAffinityItem)((Map<String,SocialAffinityItem>)self.source).get(
            right != null ? ((RepostNewContentUser)right).userId : null);
        Double r = item != null ? Double.valueOf(item.score) : null;
        item = (SocialAffinityItem)((Map<String,SocialAffinityItem>)self.source).get(
            left != null ? ((RepostNewContentUser)left).userId : null);
        Double l = item != null ? Double.valueOf(item.score) : null;
        // Right's score is passed first, so the order is reversed relative to comparing left
        // against right.
        return ComparatorUtils.compare(r, l);
    }

    /**
     * Kind 7: a uid missing from sortOrders counts as 0L. For example, sort orders 7 and missing
     * are compared as 7 against 0, left against right.
     */
    public static final int compareByMentionSortOrder(RankingComparator self, Object l, Object r) {
        long lv;
        Long lo = ((MentionDataSource)self.source).sortOrders.get(((BaseContact)l).getUid());
        if (lo != null) {
            lv = lo;
        } else {
            lv = 0L;
        }
        long rv;
        Long ro = ((MentionDataSource)self.source).sortOrders.get(((BaseContact)r).getUid());
        if (ro != null) {
            rv = ro;
        } else {
            rv = 0L;
        }
        return ComparatorUtils.compare(lv, rv);
    }

    @Override // java.util.Comparator
    public final int compare(Object l, Object r) {
        // Any kind above 7 reports every pair as equal.
        switch (kind){
            case 0: return compareByAffinityOfUserRecord(this, l, r);
            case 1: return compareByName(this, l, r);
            case 2: return compareByNameAscending(this, l, r);
            case 3: return compareByNameAlt(this, l, r);
            case 4: return compareByNameLast(this, l, r);
            case 5: return compareByKeyDescending(this, l, r);
            case 6: return compareByAffinityOfUser(this, l, r);
            case 7: return compareByMentionSortOrder(this, l, r);
            default: return 0;
        }
    }
}
