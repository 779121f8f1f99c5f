/*
 * Holds eight orderings in one Comparator, chosen by the constructor's integer and run by the
 * switch in compare. Each case casts both arguments to one type and passes a single key from each
 * to ComparatorUtils.compareValues. Every ordering here is ascending, and several cases repeat
 * another case's body exactly.
 */
package comparators;

import app.ui.ComparatorUtils;
import app.ui.OrderedKey;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RetainInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPPageModuleConfig;

import java.util.Comparator;
import java.util.Map;

@SuppressWarnings({"unchecked","rawtypes"})
public class DispatchingComparator16 implements Comparator {
    // Fixed at construction. Values outside 0 to 7 reach the default branch, which makes all pairs
    // compare equal.
    public final int dispatchId;
    public DispatchingComparator16(int i) { dispatchId = i; }

    // Ascending by groupId. Cases 1 and 6 share this body.
    public static final int compareCase0(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        OSPPageModuleConfig lhs = (OSPPageModuleConfig)a, rhs = (OSPPageModuleConfig)b;
        return ComparatorUtils.compareValues(lhs.groupId, rhs.groupId);
    }

    public static final int compareCase1(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        OSPPageModuleConfig lhs = (OSPPageModuleConfig)a, rhs = (OSPPageModuleConfig)b;
        return ComparatorUtils.compareValues(lhs.groupId, rhs.groupId);
    }

    // Orders map entries by getOrder() of their keys. Each key must be an OrderedKey, or the cast
    // throws ClassCastException.
    public static final int compareCase2(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        Map.Entry lhs = (Map.Entry)a, rhs = (Map.Entry)b;
        return ComparatorUtils.compareValues(((OrderedKey)lhs.getKey()).getOrder(), ((OrderedKey)rhs.getKey()).getOrder());
    }

    // Missing priorities sort last.
    public static final int compareCase3(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        RetainInfo lhs = (RetainInfo)a, rhs = (RetainInfo)b;
        // A null priority becomes Integer.MAX_VALUE. Priorities 2 and null give compareValues(2,
        // MAX_VALUE), so the entry with 2 goes first. Two nulls compare equal, and an explicit
        // priority of MAX_VALUE ties with null.
        int lhsValue = lhs.priority != null ? lhs.priority.intValue() : Integer.MAX_VALUE;
        int rhsValue = rhs.priority != null ? rhs.priority.intValue() : Integer.MAX_VALUE;
        return ComparatorUtils.compareValues(lhsValue, rhsValue);
    }

    // Same body as case 3, as is case 7, so nulls sort last here too.
    public static final int compareCase4(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        RetainInfo lhs = (RetainInfo)a, rhs = (RetainInfo)b;
        int lhsValue = lhs.priority != null ? lhs.priority.intValue() : Integer.MAX_VALUE;
        int rhsValue = rhs.priority != null ? rhs.priority.intValue() : Integer.MAX_VALUE;
        return ComparatorUtils.compareValues(lhsValue, rhsValue);
    }

    // Sorts Map.Entry objects by their String keys, ascending. A non-String key fails the cast.
    public static final int compareCase5(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        Map.Entry lhs = (Map.Entry)a, rhs = (Map.Entry)b;
        return ComparatorUtils.compareValues((String)lhs.getKey(), (String)rhs.getKey());
    }

    public static final int compareCase6(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        OSPPageModuleConfig lhs = (OSPPageModuleConfig)a, rhs = (OSPPageModuleConfig)b;
        return ComparatorUtils.compareValues(lhs.groupId, rhs.groupId);
    }

    public static final int compareCase7(DispatchingComparator16 BaseDelegate, Object a, Object b) {
        RetainInfo lhs = (RetainInfo)a, rhs = (RetainInfo)b;
        int lhsValue = lhs.priority != null ? lhs.priority.intValue() : Integer.MAX_VALUE;
        int rhsValue = rhs.priority != null ? rhs.priority.intValue() : Integer.MAX_VALUE;
        return ComparatorUtils.compareValues(lhsValue, rhsValue);
    }

    @Override public final int compare(Object a, Object b) {
        switch(dispatchId) {
            case 0: return compareCase0(this, a, b);
            case 1: return compareCase1(this, a, b);
            case 2: return compareCase2(this, a, b);
            case 3: return compareCase3(this, a, b);
            case 4: return compareCase4(this, a, b);
            case 5: return compareCase5(this, a, b);
            case 6: return compareCase6(this, a, b);
            case 7: return compareCase7(this, a, b);
            // An id with no case makes every pair compare equal and leaves a stable sort's input
            // order as it was.
            default: return 0;
        }
    }
}
