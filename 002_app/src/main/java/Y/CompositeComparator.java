/*
 * Implements a single Comparator whose comparison is chosen by the integer kind fixed at
 * construction. The source field holds whatever that comparison needs: a base Comparator to
 * refine, a map from ids to counts or affinity items, a key function, a Spanned text or a Set.
 * compare() dispatches on kind to one of the static methods, passing this instance so the method
 * can read source through an unchecked cast. The object given as source must therefore match the
 * kind, or the cast throws a ClassCastException at compare time. Kinds 0, 3, 7, 8, 9 and 11 call
 * the base Comparator first and use a field of the elements only to break its ties.
 */
package Y;

import X.ComparatorUtils;
import X.ListItem;
import X.PriorityInboxItem;
import X.AllocationEntry;
import X.OrderedItem;
import X.AutoPickAsset;

import android.text.Spanned;

import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;

import X.ContactIndexUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class CompositeComparator implements Comparator<Object> {
    /**
     * Typed as Object and left non-final, so it can be reassigned after construction; its runtime
     * type must still suit kind, since every comparison casts it.
     */
    public Object source;
    // Selects which comparison compare() performs.
    public final int kind;

    public CompositeComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 0 orders by the Comparator in source and, only when that reports a tie, by inbox
     * timestamp. Items that are not PriorityInboxItem get a null timestamp, so where they land
     * against timestamped items is decided by how ComparatorUtils.compare handles null.
     */
    public static final int compareByInboxTimestamp(CompositeComparator self, Object left, Object right) {
        int base = ((Comparator<Object>)self.source).compare(left, right);
        if (base == 0) {
            // Both arguments must be ListItem or this cast throws, even though only the
            // PriorityInboxItem subtype supplies a timestamp.
            Object leftObj = (ListItem)left;
            Long leftTs;
            if (leftObj instanceof PriorityInboxItem) {
                leftObj = (PriorityInboxItem)leftObj;
                leftTs = leftObj == null ? null : ((PriorityInboxItem)leftObj).getTimestampInInbox();
            } else {
                leftTs = null;
            }
            Object rightObj = (ListItem)right;
            Long rightTs;
            if (rightObj instanceof PriorityInboxItem) {
                rightObj = (PriorityInboxItem)rightObj;
                rightTs = rightObj == null ? null : ((PriorityInboxItem)rightObj).getTimestampInInbox();
            } else {
                rightTs = null;
            }
            return ComparatorUtils.compare(leftTs, rightTs);
        }
        return base;
    }

    /**
     * Kind 1: source maps MediaModel id to an Integer, and an id absent from the map counts as 0.
     * For example, an id mapped to 3 compared with an unmapped id is compared as 3 against 0.
     */
    public static final int compareByMediaRank(CompositeComparator self, Object left, Object right) {
        int leftCount;
        Integer l = (Integer)((Map<String,Integer>)self.source).get(((MediaModel)left).id);
        if (l != null) {
            leftCount = (Integer)l.intValue();
        } else {
            leftCount = 0;
        }
        Integer r = (Integer)((Map<String,Integer>)self.source).get(((MediaModel)right).id);
        int rightCount;
        if (r != null) {
            rightCount = (Integer)r.intValue();
        } else {
            rightCount = 0;
        }
        return ComparatorUtils.compare(leftCount, rightCount);
    }

    /**
     * Kind 2 performs exactly the same lookup and comparison as kind 1; the two kinds differ only
     * in the map supplied as source.
     */
    public static final int compareByMediaOrder(CompositeComparator self, Object left, Object right) {
        int leftCount;
        Integer l = (Integer)((Map<String,Integer>)self.source).get(((MediaModel)left).id);
        if (l != null) {
            leftCount = (Integer)l.intValue();
        } else {
            leftCount = 0;
        }
        Integer r = (Integer)((Map<String,Integer>)self.source).get(((MediaModel)right).id);
        int rightCount;
        if (r != null) {
            rightCount = (Integer)r.intValue();
        } else {
            rightCount = 0;
        }
        return ComparatorUtils.compare(leftCount, rightCount);
    }

    /**
     * Kind 3 breaks ties from the base Comparator by sort value, passing right before left, so the
     * tie-break runs opposite to the helper's own order.
     */
    public static final int compareBySortValueDescending(CompositeComparator self, Object left, Object right) {
        int base = ((Comparator<Object>)self.source).compare(left, right);
        if (base == 0) {
            base = ComparatorUtils.compare(((AutoPickAsset)right).getSortValue(), ((AutoPickAsset)left).getSortValue());
            return base;
        }
        return base;
    }

    /**
     * Kind 4 does the kind 1 lookup on Effect ids, where a missing id again counts as 0. Right's
     * count is passed first, which reverses the order: with counts 5 and 0, the result is the
     * opposite of kind 1's.
     */
    public static final int compareByEffectRank(CompositeComparator self, Object left, Object right) {
        int rightCount;
        Integer r = (Integer)((Map<String,Integer>)self.source).get(((Effect)right).getId());
        if (r != null) {
            rightCount = (Integer)r.intValue();
        } else {
            rightCount = 0;
        }
        Integer l = (Integer)((Map<String,Integer>)self.source).get(((Effect)left).getId());
        int leftCount;
        if (l != null) {
            leftCount = (Integer)l.intValue();
        } else {
            leftCount = 0;
        }
        return ComparatorUtils.compare(rightCount, leftCount);
    }

    /**
     * Kind 5 applies the key function in source to each side on every comparison. The keys are
     * cast to Comparable, so the function must return keys that can be compared with each other.
     */
    public static final int compareByKeyFunction(CompositeComparator self, Object left, Object right) {
        Function1<Object, Comparable<Object>> keyFn = (Function1)self.source;
        int base = ComparatorUtils.compare(
            (Comparable)keyFn.invoke(left),
            (Comparable)keyFn.invoke(right));
        return base;
    }

    /**
     * Kind 6: the arguments are span objects, ordered by their start offset in the Spanned text
     * held in source. Spanned.getSpanStart returns -1 for a span not attached to that text.
     */
    public static final int compareBySpanStart(CompositeComparator self, Object left, Object right) {
        int base = ComparatorUtils.compare(((Spanned)self.source).getSpanStart(left),
                ((Spanned)self.source).getSpanStart(right));
        return base;
    }

    /**
     * Kind 7 breaks ties from the base Comparator using the position field of each OrderedItem.
     */
    public static final int compareByOrderedPosition(CompositeComparator self, Object left, Object right) {
        int base = ((Comparator<Object>)self.source).compare(left, right);
        if (base == 0) {
            base = ComparatorUtils.compare(((OrderedItem)left).position, ((OrderedItem)right).position);
            return base;
        }
        return base;
    }

    /**
     * Kind 8 breaks ties by the first component of each kotlin Pair, which must be Comparable.
     */
    public static final int compareByPairFirst(CompositeComparator self, Object left, Object right) {
        int base = ((Comparator<Object>)self.source).compare(left, right);
        if (base == 0) {
            base = ComparatorUtils.compare((Comparable)((Pair<Object, Object>)left).getFirst(),
                    (Comparable)((Pair<Object, Object>)right).getFirst());
            return base;
        }
        return base;
    }

    /**
     * Kind 9 breaks ties by Map.Entry key, which must be Comparable.
     */
    public static final int compareByEntryKey(CompositeComparator self, Object left, Object right) {
        int base = ((Comparator<Object>)self.source).compare(left, right);
        if (base == 0) {
            base = ComparatorUtils.compare((Comparable)((Map.Entry<Object, Object>)left).getKey(),
                    (Comparable)((Map.Entry<Object, Object>)right).getKey());
            return base;
        }
        return base;
    }

    /**
     * Kind 10 computes exactly what kind 6 does.
     */
    public static final int compareSpans(CompositeComparator self, Object left, Object right) {
        int base = ComparatorUtils.compare(((Spanned)self.source).getSpanStart(left),
                ((Spanned)self.source).getSpanStart(right));
        return base;
    }

    /**
     * Kind 11 breaks ties by detail.rank, so detail must be non-null on both entries whenever the
     * base Comparator ties.
     */
    public static final int compareByAllocationRank(CompositeComparator self, Object left, Object right) {
        int base = ((Comparator<Object>)self.source).compare(left, right);
        if (base == 0) {
            base = ComparatorUtils.compare(
                    ((AllocationEntry)left).detail.rank,
                    ((AllocationEntry)right).detail.rank);
            return base;
        }
        return base;
    }

    /**
     * Kind 12: source maps uid to SocialAffinityItem. Only IMUser contacts look up a score; other
     * contacts, and users without an entry, score 0.0.
     */
    public static final int compareByAffinityScore(CompositeComparator self, Object left, Object right) {
        double rightScore = 0.0d;

        IMContact contact = (IMContact)right;
        if (contact instanceof IMUser) {
            contact = (IMContact)contact;
            if (contact != null) {
                SocialAffinityItem item = (SocialAffinityItem)((Map<String,SocialAffinityItem>)self.source).get(contact.getUid());
                if (item != null) {
                    rightScore = (double)item.score;
                }
            }
        }

        double leftScore = 0.0d;
        contact = (IMContact)left;
        if (contact instanceof IMUser) {
            contact = (IMContact)contact;
            if (contact != null) {
                SocialAffinityItem item = (SocialAffinityItem)((Map<String,SocialAffinityItem>)self.source).get(contact.getUid());
                if (item != null) {
                    leftScore = (double)item.score;
                }
            }
        }
        // Right's score is passed first, reversing the order. For example, scores 0.8 and 0.2 are
        // compared as if 0.2 were on the left.
        return ComparatorUtils.compare((Comparable)rightScore, (Comparable)leftScore);
    }

    /**
     * Kind 13 orders contacts by the index ContactIndexUtils.indexOf reports for each uid within
     * the Set in source.
     */
    public static final int compareByIndexInSet(CompositeComparator self, Object left, Object right) {
        return ComparatorUtils.compare((Comparable)ContactIndexUtils.indexOf(((BaseContact)left).getUid(), (Set)self.source),
                (Comparable)ContactIndexUtils.indexOf(((BaseContact)right).getUid(), (Set)self.source));
    }

    @Override // java.util.Comparator
    public final int compare(Object l, Object r) {
        // Because kind is final, an instance always performs the same comparison. Values outside 0
        // to 13 make every pair equal, so a stable sort keeps the input order.
        switch (kind){
            case 0: return compareByInboxTimestamp(this, l, r);
            case 1: return compareByMediaRank(this, l, r);
            case 2: return compareByMediaOrder(this, l, r);
            case 3: return compareBySortValueDescending(this, l, r);
            case 4: return compareByEffectRank(this, l, r);
            case 5: return compareByKeyFunction(this, l, r);
            case 6: return compareBySpanStart(this, l, r);
            case 7: return compareByOrderedPosition(this, l, r);
            case 8: return compareByPairFirst(this, l, r);
            case 9: return compareByEntryKey(this, l, r);
            case 10: return compareSpans(this, l, r);
            case 11: return compareByAllocationRank(this, l, r);
            case 12: return compareByAffinityScore(this, l, r);
            case 13: return compareByIndexInSet(this, l, r);
            default: return 0;
        }
    }
}
