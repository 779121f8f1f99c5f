/*
 * Holds fourteen orderings in one Comparator, selected by the constructor's integer through the
 * switch in compare. Each case casts both arguments to one element type and compares a single key.
 * Most cases use ComparatorUtils.compareValues; the index cases subtract instead, and the draft
 * cases 6 and 7 swap their arguments to sort descending.
 */
package comparators;

import app.ui.ComparatorUtils;
import app.ui.DraftBucketsKt;
import app.ui.DraftItem2;
import app.ui.IndexedItem;
import app.ui.ModeratorInfo;
import app.ui.PriorityWrapper;
import app.ui.ScoreUtil;
import app.ui.ScoredItem;
import common.ToggleHolder;

import com.bytedance.android.live.effect.model.composer.LiveComposerNode;
import com.bytedance.android.livesdk.broadcast.dynamic.DynamicStrategy;

import java.util.Comparator;

@SuppressWarnings({"unchecked","rawtypes"})
public class DispatchingComparator17 implements Comparator {
    // Fixed at construction. Values outside 0 to 13 fall to the default branch, which makes every
    // pair compare equal.
    public final int dispatchId;
    public DispatchingComparator17(int i) { dispatchId = i; }

    // Ascending by updateTime. Cases 1, 2 and 10 repeat this body.
    public static final int compareCase0(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        LiveComposerNode lhs = (LiveComposerNode)a, rhs = (LiveComposerNode)b;
        return ComparatorUtils.compareValues(lhs.updateTime, rhs.updateTime);
    }

    public static final int compareCase1(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        LiveComposerNode lhs = (LiveComposerNode)a, rhs = (LiveComposerNode)b;
        return ComparatorUtils.compareValues(lhs.updateTime, rhs.updateTime);
    }

    public static final int compareCase2(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        LiveComposerNode lhs = (LiveComposerNode)a, rhs = (LiveComposerNode)b;
        return ComparatorUtils.compareValues(lhs.updateTime, rhs.updateTime);
    }

    // Returns the raw difference of the two indexes instead of calling compareValues. For example,
    // indexes 2 and 5 give -3, so callers should rely on the sign only. Case 8 is identical.
    public static final int compareCase3(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        IndexedItem lhs = (IndexedItem)a, rhs = (IndexedItem)b;
        return lhs.index - rhs.index;
    }

    // Ascending by the strategy's mPriority field.
    public static final int compareCase4(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        DynamicStrategy lhs = (DynamicStrategy)a, rhs = (DynamicStrategy)b;
        return ComparatorUtils.compareValues(lhs.mPriority, rhs.mPriority);
    }

    // Groups drafts by the bucket DraftBucketsKt.getBucket computes for each, in ascending bucket
    // order. Drafts in the same bucket compare equal, and this ordering does not rank them
    // further.
    public static final int compareCase5(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        DraftItem2 lhs = (DraftItem2)a, rhs = (DraftItem2)b;
        return ComparatorUtils.compareValues(DraftBucketsKt.getBucket(lhs), DraftBucketsKt.getBucket(rhs));
    }

    // Descending by sortKey, because the second draft's key is passed first. Case 7 has the same
    // body.
    public static final int compareCase6(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        DraftItem2 lhs = (DraftItem2)a, rhs = (DraftItem2)b;
        return ComparatorUtils.compareValues(rhs.sortKey, lhs.sortKey);
    }

    public static final int compareCase7(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        DraftItem2 lhs = (DraftItem2)a, rhs = (DraftItem2)b;
        return ComparatorUtils.compareValues(rhs.sortKey, lhs.sortKey);
    }

    public static final int compareCase8(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        IndexedItem lhs = (IndexedItem)a, rhs = (IndexedItem)b;
        return lhs.index - rhs.index;
    }

    // Ranks items by ScoreUtil.score applied to getValue(), ascending. Both scores are recomputed
    // on every comparison.
    public static final int compareCase9(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        ScoredItem lhs = (ScoredItem)a, rhs = (ScoredItem)b;
        return ComparatorUtils.compareValues(ScoreUtil.score(lhs.getValue()), ScoreUtil.score(rhs.getValue()));
    }

    public static final int compareCase10(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        LiveComposerNode lhs = (LiveComposerNode)a, rhs = (LiveComposerNode)b;
        return ComparatorUtils.compareValues(lhs.updateTime, rhs.updateTime);
    }

    // Ascending by the moderator's sortKey field.
    public static final int compareCase11(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        ModeratorInfo lhs = (ModeratorInfo)a, rhs = (ModeratorInfo)b;
        return ComparatorUtils.compareValues(lhs.sortKey, rhs.sortKey);
    }

    // Reaches through each holder's toggle to its sortKey and compares those keys ascending.
    public static final int compareCase12(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        ToggleHolder lhs = (ToggleHolder)a, rhs = (ToggleHolder)b;
        return ComparatorUtils.compareValues(lhs.toggle.sortKey, rhs.toggle.sortKey);
    }

    // Ascending by the priority of the object each wrapper holds in wrapped.
    public static final int compareCase13(DispatchingComparator17 BaseDelegate, Object a, Object b) {
        PriorityWrapper lhs = (PriorityWrapper)a, rhs = (PriorityWrapper)b;
        return ComparatorUtils.compareValues(lhs.wrapped.priority, rhs.wrapped.priority);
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
            case 8: return compareCase8(this, a, b);
            case 9: return compareCase9(this, a, b);
            case 10: return compareCase10(this, a, b);
            case 11: return compareCase11(this, a, b);
            case 12: return compareCase12(this, a, b);
            case 13: return compareCase13(this, a, b);
            // An id with no case makes every pair compare equal.
            default: return 0;
        }
    }
}
