/*
 * Supplies a second selector-driven Comparator with sixteen orderings over unrelated element
 * types, chosen by the constructor's integer. compare forwards both elements and the stored
 * selector to the static compareByType, which casts them and compares one key per case. Several
 * cases pass the second element first to reverse the order. One case compares integer lists
 * element by element, and the last falls back on the elements' own natural ordering.
 */
package Y;

import X.ComparatorUtils;
import X.IntList;
import X.IntIterator;
import X.IntListIterator;
import X.ScoreHolder;
import X.TtsAudioTask;
import X.TypedItem;
import X.VerifyRule;
import X.WeightedItem;

import android.animation.Keyframe;
import android.util.Pair;

import com.bytedance.pipo.verify.base.model.RawDTOVerifyInfoCandidate;
import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element;

import java.util.Comparator;

public class SortComparator32 implements Comparator {
    // Selects which of the comparisons below this instance performs.
    public final int type;

    /**
     * Selectors outside 0 to 15 reach the default branch and make all pairs compare equal.
     */
    public SortComparator32(int i) {
        this.type = i;
    }

    public static final int compareByType(Object obj, Object obj2, int i) {
        switch (i) {
            case 0:
                // Cases 0 to 2 pass obj2 first, so score or priority order is reversed.
                return ComparatorUtils.compare(((SocialAffinityItem) obj2).score, ((SocialAffinityItem) obj).score);
            case 1:
                return ComparatorUtils.compare(((RawDTOVerifyInfoCandidate) obj2).priority, ((RawDTOVerifyInfoCandidate) obj).priority);
            case 2:
                return ComparatorUtils.compare(((FollowFeed) obj2).getScore(), ((FollowFeed) obj).getScore());
            case 3:
                return ComparatorUtils.compare(((ScoreHolder) obj).score, ((ScoreHolder) obj2).score);
            case 4:
                // Element-wise comparison; a shorter list that is a prefix sorts first.
                IntList intList = (IntList) obj;
                // The loop stops at the first differing element, so length matters only when one
                // list is a prefix of the other. [1, 5] against [1, 3, 9] returns a positive
                // result at the second element even though the first list is shorter. [1, 2]
                // against [1, 2, 3] falls through to the size comparison.
                IntList intList2 = (IntList) obj2;
                IntIterator it2 = intList.iterator();
                IntIterator it3 = intList2.iterator();
                while (((IntListIterator) it2).hasNext() && ((IntListIterator) it3).hasNext()) {
                    int compareTo = Integer.valueOf(IntList.toInt(((IntListIterator) it2).nextValue())).compareTo(Integer.valueOf(IntList.toInt(((IntListIterator) it3).nextValue())));
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                return Integer.valueOf(intList.size()).compareTo(Integer.valueOf(intList2.size()));
            case 5:
                Keyframe keyframe = (Keyframe) obj;
                Keyframe keyframe2 = (Keyframe) obj2;
                // Float.compare places -0.0 below 0.0 and NaN above every other value. Fractions
                // 0.25 and 0.75 give a negative result, so the earlier keyframe sorts first.
                return Float.compare(keyframe.getFraction(), keyframe2.getFraction());
            case 6:
                // The key is the priority of the item's type, so items whose types share a
                // priority compare equal.
                return ComparatorUtils.compare(((TypedItem) obj).getType().getPriority(), ((TypedItem) obj2).getType().getPriority());
            case 7:
                // Cases 7 and 8 are identical. Both reverse weight order by passing obj2 first.
                return ComparatorUtils.compare(((WeightedItem) obj2).weight, ((WeightedItem) obj).weight);
            case 8:
                return ComparatorUtils.compare(((WeightedItem) obj2).weight, ((WeightedItem) obj).weight);
            case 9:
                // The category's enum declaration position is the key.
                return ComparatorUtils.compare(((VerifyRule) obj).category.ordinal(), ((VerifyRule) obj2).category.ordinal());
            case 10:
                Pair pair = (Pair) obj;
                // Subtracting obj's Integer second from obj2's sorts pairs from largest to
                // smallest second value. Seconds 3 and 7 give 7 - 3 = 4, so the pair holding 3
                // sorts after the one holding 7.
                return ((Integer) ((Pair) obj2).second).intValue() - ((Integer) pair.second).intValue();
            case 11:
                // Cases 11 and 12 are identical, as are cases 13 and 14.
                return ComparatorUtils.compare(((TtsAudioTask) obj).getDuration(), ((TtsAudioTask) obj2).getDuration());
            case 12:
                return ComparatorUtils.compare(((TtsAudioTask) obj).getDuration(), ((TtsAudioTask) obj2).getDuration());
            case 13:
                return ComparatorUtils.compare(((Element) obj).displayOrder, ((Element) obj2).displayOrder);
            case 14:
                return ComparatorUtils.compare(((Element) obj).displayOrder, ((Element) obj2).displayOrder);
            case 15:
                // This uses natural ordering. obj must implement Comparable, and its compareTo
                // decides how obj2 is handled.
                return ((Comparable) obj).compareTo(obj2);
            default:
                return 0;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Delegates using the selector fixed at construction.
        return compareByType(obj, obj2, this.type);
    }
}
