/*
 * Holds twenty-five orderings in one Comparator class and picks among them by the integer given to
 * the constructor. compare switches on dispatchId and passes both arguments to a static
 * compareCaseN method. That method casts them to the element type the ordering expects, takes one
 * key from each and lets ComparatorUtils.compareValues rank the keys. Passing the keys as (rhs,
 * lhs) instead of (lhs, rhs) reverses an ordering, which is how every descending case here is
 * built. An instance holds no state beyond its final id, so one instance can be reused across
 * sorts.
 */
package comparators;

import app.ui.BulletinEmojiDetailItem;
import app.ui.CaptionPlugin;
import app.ui.ComparatorUtils;
import app.ui.CountedItem;
import app.ui.InteractionItem;
import app.ui.InteractionTimeUtil;
import app.ui.RankedItem;
import app.ui.SearchFriendItem;
import app.ui.TypedItem2;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutLineItemContext;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem;
import com.ss.android.ugc.aweme.inbox.bulletin.voice.BulletinVoicePlayedStore;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsTabProtocol;

import java.io.File;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

@SuppressWarnings({"unchecked","rawtypes"})
public class DispatchingComparator15 implements Comparator {
    // Selects which compareCaseN method compare runs and is fixed at construction. Any value
    // outside 0 to 24 falls to the default branch, which reports every pair as equal.
    public final int dispatchId;
    public DispatchingComparator15(int i) { dispatchId = i; }

    // Sorts Map.Entry objects by their String keys, ascending. A key that is not a String fails
    // the cast with ClassCastException. Case 1 has the same body.
    public static final int compareCase0(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        Map.Entry lhs = (Map.Entry)a, rhs = (Map.Entry)b;
        return ComparatorUtils.compareValues((String)lhs.getKey(), (String)rhs.getKey());
    }

    public static final int compareCase1(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        Map.Entry lhs = (Map.Entry)a, rhs = (Map.Entry)b;
        return ComparatorUtils.compareValues((String)lhs.getKey(), (String)rhs.getKey());
    }

    // Ascending by the emoji item's sortOrder field.
    public static final int compareCase2(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinEmojiItem lhs = (BulletinEmojiItem)a, rhs = (BulletinEmojiItem)b;
        return ComparatorUtils.compareValues(lhs.sortOrder, rhs.sortOrder);
    }

    // Ascending by getSortValue().
    public static final int compareCase3(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinBaseItem lhs = (BulletinBaseItem)a, rhs = (BulletinBaseItem)b;
        return ComparatorUtils.compareValues(lhs.getSortValue(), rhs.getSortValue());
    }

    // Uses the same key as case 3 but swaps the arguments, so larger sort values come first. Cases
    // 18 and 19 repeat this ordering.
    public static final int compareCase4(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinBaseItem lhs = (BulletinBaseItem)a, rhs = (BulletinBaseItem)b;
        return ComparatorUtils.compareValues(rhs.getSortValue(), lhs.getSortValue());
    }

    // Descending by creation time: the second argument's getCreateAtTime is passed first, so an
    // order created later sorts ahead. Cases 6 and 7 are identical.
    public static final int compareCase5(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        LocalOrderWrapper lhs = (LocalOrderWrapper)a, rhs = (LocalOrderWrapper)b;
        return ComparatorUtils.compareValues(rhs.getCreateAtTime(), lhs.getCreateAtTime());
    }

    public static final int compareCase6(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        LocalOrderWrapper lhs = (LocalOrderWrapper)a, rhs = (LocalOrderWrapper)b;
        return ComparatorUtils.compareValues(rhs.getCreateAtTime(), lhs.getCreateAtTime());
    }

    public static final int compareCase7(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        LocalOrderWrapper lhs = (LocalOrderWrapper)a, rhs = (LocalOrderWrapper)b;
        return ComparatorUtils.compareValues(rhs.getCreateAtTime(), lhs.getCreateAtTime());
    }

    // Newest first; items without a cart time sort last.
    public static final int compareCase8(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        CheckoutLineItemContext lhs = (CheckoutLineItemContext)a, rhs = (CheckoutLineItemContext)b;
        // A null cart time becomes Long.MIN_VALUE, the smallest long, so under the reversed
        // argument order below it always ranks as oldest. For example, a time of 5 against null
        // gives compareValues(MIN_VALUE, 5), which is negative, so the item with a time goes
        // first. Two nulls compare equal.
        long lhsValue = lhs.addedToCartTime != null ? lhs.addedToCartTime.longValue() : Long.MIN_VALUE;
        long rhsValue = rhs.addedToCartTime != null ? rhs.addedToCartTime.longValue() : Long.MIN_VALUE;
        return ComparatorUtils.compareValues(rhsValue, lhsValue);
    }

    // Ascending by the value LIZJ() returns.
    public static final int compareCase9(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        FindSchoolFriendsTabProtocol lhs = (FindSchoolFriendsTabProtocol)a, rhs = (FindSchoolFriendsTabProtocol)b;
        return ComparatorUtils.compareValues(lhs.LIZJ(), rhs.LIZJ());
    }

    // Ascending by getSortKey().
    public static final int compareCase10(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        CaptionPlugin lhs = (CaptionPlugin)a, rhs = (CaptionPlugin)b;
        return ComparatorUtils.compareValues(lhs.getSortKey(), rhs.getSortKey());
    }

    // Ascending by the detail item's sortKey field.
    public static final int compareCase11(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinEmojiDetailItem lhs = (BulletinEmojiDetailItem)a, rhs = (BulletinEmojiDetailItem)b;
        return ComparatorUtils.compareValues(lhs.sortKey, rhs.sortKey);
    }

    // Parses each item's lastInteractionTime with InteractionTimeUtil.parseTime and ranks the
    // results descending, because the second argument's value is passed first. Both values are
    // parsed again on every comparison.
    public static final int compareCase12(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        InteractionItem lhs = (InteractionItem)a, rhs = (InteractionItem)b;
        return ComparatorUtils.compareValues(InteractionTimeUtil.parseTime(rhs.info.lastInteractionTime), InteractionTimeUtil.parseTime(lhs.info.lastInteractionTime));
    }

    // Descending by the follower status of each item's rawUser.
    public static final int compareCase13(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        SearchFriendItem lhs = (SearchFriendItem)a, rhs = (SearchFriendItem)b;
        return ComparatorUtils.compareValues(rhs.rawUser.getFollowerStatus(), lhs.rawUser.getFollowerStatus());
    }

    // Ascending by the ordinal of getType(), so items follow the declaration order of that enum's
    // constants and not their names.
    public static final int compareCase14(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        TypedItem2 lhs = (TypedItem2)a, rhs = (TypedItem2)b;
        return ComparatorUtils.compareValues(lhs.getType().ordinal(), rhs.getType().ordinal());
    }

    // Oldest file first by File.lastModified. That method reports 0 for a file that does not exist
    // or cannot be read, so such a file sorts ahead of real timestamps. Case 16 is identical.
    public static final int compareCase15(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        File lhs = (File)a, rhs = (File)b;
        return ComparatorUtils.compareValues(lhs.lastModified(), rhs.lastModified());
    }

    public static final int compareCase16(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        File lhs = (File)a, rhs = (File)b;
        return ComparatorUtils.compareValues(lhs.lastModified(), rhs.lastModified());
    }

    // Ascending by the entry's updatedAt field.
    public static final int compareCase17(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinVoicePlayedStore.Entry lhs = (BulletinVoicePlayedStore.Entry)a, rhs = (BulletinVoicePlayedStore.Entry)b;
        return ComparatorUtils.compareValues(lhs.updatedAt, rhs.updatedAt);
    }

    public static final int compareCase18(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinBaseItem lhs = (BulletinBaseItem)a, rhs = (BulletinBaseItem)b;
        return ComparatorUtils.compareValues(rhs.getSortValue(), lhs.getSortValue());
    }

    public static final int compareCase19(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        BulletinBaseItem lhs = (BulletinBaseItem)a, rhs = (BulletinBaseItem)b;
        return ComparatorUtils.compareValues(rhs.getSortValue(), lhs.getSortValue());
    }

    // Descending by count, since the second argument's count is passed first.
    public static final int compareCase20(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        CountedItem lhs = (CountedItem)a, rhs = (CountedItem)b;
        return ComparatorUtils.compareValues(rhs.count, lhs.count);
    }

    // Lists with the newest creation time first; empty lists throw.
    public static final int compareCase21(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        // The names are crossed: lhsValue is the maximum creation time of the second list and
        // rhsValue that of the first. The final compareValues(lhsValue, rhsValue) therefore ranks
        // max(b) against max(a).
        List lhs = (List)a, rhs = (List)b;
        Iterator it = rhs.iterator();
        // The first element seeds the running maximum, so an empty list has no seed and the method
        // throws before any comparison.
        if (!it.hasNext()) throw new NoSuchElementException();
        Long lhsValue = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
        while (it.hasNext()) {
            Long next = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
            // Only a strictly larger value replaces the maximum. For a=[3, 9] and b=[7], lhsValue
            // ends at 7 and rhsValue at 9, so the result is negative and a sorts first.
            if (lhsValue.compareTo(next) < 0) lhsValue = next;
        }
        it = lhs.iterator();
        if (!it.hasNext()) throw new NoSuchElementException();
        Long rhsValue = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
        while (it.hasNext()) {
            Long next = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
            if (rhsValue.compareTo(next) < 0) rhsValue = next;
        }
        return ComparatorUtils.compareValues(lhsValue, rhsValue);
    }

    // Lists with the newest creation time first; empty lists count as 0.
    public static final int compareCase22(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        List lhs = (List)a, rhs = (List)b;
        // Uses the same crossed naming as case 21, so the second list feeds lhsValue. lhsValue
        // stays null when that list is empty, and the 0 fallback below stands in for it. An empty
        // list thus ranks as if its newest time were 0.
        Iterator it = rhs.iterator();
        Long lhsValue = null;
        if (it.hasNext()) {
            Long lhsMax = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
            while (it.hasNext()) {
                    Long next = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
                    if (lhsMax.compareTo(next) < 0) lhsMax = next;
                }
            lhsValue = lhsMax;
        }
        long lhsValueLong = lhsValue != null ? lhsValue.longValue() : 0L;
        it = lhs.iterator();
        Long rhsValue = null;
        // The first list is scanned the same way; its maximum lands in rhsValue, and rhsValue
        // stays null if the list is empty.
        if (it.hasNext()) {
            Long rhsMax = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
            while (it.hasNext()) {
                Long next = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
                if (rhsMax.compareTo(next) < 0) rhsMax = next;
            }
            rhsValue = rhsMax;
        }
        long rhsValueLong = rhsValue != null ? rhsValue.longValue() : 0L;
        // Compares unboxed longs here, not the Long objects that cases 21 and 23 pass.
        return ComparatorUtils.compareValues(lhsValueLong, rhsValueLong);
    }

    // Lists with the newest creation time first; empty lists throw.
    public static final int compareCase23(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        // Repeats case 21 step for step, including the crossed names and the throw on the first
        // empty list it meets.
        List lhs = (List)a, rhs = (List)b;
        Iterator it = rhs.iterator();
        if (!it.hasNext()) throw new NoSuchElementException();
        Long lhsValue = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
        while (it.hasNext()) {
            Long next = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
            if (lhsValue.compareTo(next) < 0) lhsValue = next;
        }
        it = lhs.iterator();
        if (!it.hasNext()) throw new NoSuchElementException();
        Long rhsValue = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
        while (it.hasNext()) {
            Long next = ((EditorProAIGCMediaItemModel)it.next()).creationTime;
            if (rhsValue.compareTo(next) < 0) rhsValue = next;
        }
        return ComparatorUtils.compareValues(lhsValue, rhsValue);
    }

    // Ascending by the rank field.
    public static final int compareCase24(DispatchingComparator15 BaseDelegate, Object a, Object b) {
        RankedItem lhs = (RankedItem)a, rhs = (RankedItem)b;
        return ComparatorUtils.compareValues(lhs.rank, rhs.rank);
    }

    // Runs the ordering that dispatchId chooses and passes this instance as the first argument of
    // each compareCaseN method.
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
            case 8: return compareCase8(this, a, b);
            case 9: return compareCase9(this, a, b);
            case 10: return compareCase10(this, a, b);
            case 11: return compareCase11(this, a, b);
            case 12: return compareCase12(this, a, b);
            case 13: return compareCase13(this, a, b);
            case 14: return compareCase14(this, a, b);
            case 15: return compareCase15(this, a, b);
            case 16: return compareCase16(this, a, b);
            case 17: return compareCase17(this, a, b);
            case 18: return compareCase18(this, a, b);
            case 19: return compareCase19(this, a, b);
            case 20: return compareCase20(this, a, b);
            case 21: return compareCase21(this, a, b);
            case 22: return compareCase22(this, a, b);
            case 23: return compareCase23(this, a, b);
            case 24: return compareCase24(this, a, b);
            // An unknown id makes every pair compare equal, so a stable sort such as List.sort
            // keeps the input order unchanged instead of failing.
            default: return 0;
        }
    }
}
