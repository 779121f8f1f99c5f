/*
 * Holds ten compare$ bodies behind one Comparator; $t, fixed at construction, chooses which body
 * call() runs. Each body casts both arguments to the element type it expects, reads one key from
 * each, and hands the pair to ComparatorUtils.compareValues. Bodies that pass second's key before
 * first's reverse the direction compared with bodies that pass first's key first, and most bodies
 * here use the reversed form. A sorted list must hold only the type the chosen $t expects, or the
 * casts throw ClassCastException.
 */
package Y;

import X.ChatListItem3;
import X.ComparatorUtils;
import X.ConversationItem;
import X.DurationEntry;
import X.PriorityItem;
import X.Rankable;
import X.RemixPermissionChecker;
import X.SearchableMenuItem;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

import java.util.Comparator;

public class AComparatorS11S0000000_11_I1 implements Comparator {
    public final int $t;

    public AComparatorS11S0000000_11_I1(int type) {
        $t = type;
    }

    public static final int compare$0(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        // The arguments are reversed: second's featureEnabledCache is passed before first's, so
        // this sorts in the opposite direction to a first-then-second comparison.
        return ComparatorUtils.compareValues(((ChatListItem3) second).detail.featureEnabledCache,
                ((ChatListItem3) first).detail.featureEnabledCache);
    }

    public static final int compare$1(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        // Cases 1 and 2 both run the duration strings through RemixPermissionChecker.parse but
        // pass the results in opposite order, so they sort the same entries in opposite
        // directions.
        return ComparatorUtils.compareValues(RemixPermissionChecker.parse(((DurationEntry) second).duration),
                RemixPermissionChecker.parse(((DurationEntry) first).duration));
    }

    public static final int compare$2(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(RemixPermissionChecker.parse(((DurationEntry) first).duration),
                RemixPermissionChecker.parse(((DurationEntry) second).duration));
    }

    /**
     * Second's sortTime is passed first, which reverses the direction compared with case 7's
     * first-then-second pattern.
     */
    public static final int compare$3(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((ConversationItem) second).sortTime, ((ConversationItem) first).sortTime);
    }

    public static final int compare$4(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        // Aweme items are keyed by getCreateTime(), with second's time passed first.
        return ComparatorUtils.compareValues(((Aweme) second).getCreateTime(), ((Aweme) first).getCreateTime());
    }

    /**
     * Cases 5 and 6 have identical bodies, so either $t gives the same order on aiLivePhotoApi,
     * with second's value passed first.
     */
    public static final int compare$5(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((SearchableMenuItem) second).aiLivePhotoApi, ((SearchableMenuItem) first).aiLivePhotoApi);
    }

    public static final int compare$6(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((SearchableMenuItem) second).aiLivePhotoApi, ((SearchableMenuItem) first).aiLivePhotoApi);
    }

    public static final int compare$7(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        // Unlike most bodies here, first's rank() is passed before second's.
        return ComparatorUtils.compareValues(((Rankable) first).rank(), ((Rankable) second).rank());
    }

    public static final int compare$8(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        // Priority is compared with second's value first, in the same direction as follow status.
        return ComparatorUtils.compareValues(((PriorityItem) second).priority, ((PriorityItem) first).priority);
    }

    public static final int compare$9(AComparatorS11S0000000_11_I1 self, Object first, Object second) {
        return ComparatorUtils.compareValues(((IMUser) second).getFollowStatus(), ((IMUser) first).getFollowStatus());
    }

    @Override
    public final int compare(Object first, Object second) {
        // Unknown $t values return 0, so every pair compares as equal.
        switch ($t) {
            case 0:
                return compare$0(this, first, second);
            case 1:
                return compare$1(this, first, second);
            case 2:
                return compare$2(this, first, second);
            case 3:
                return compare$3(this, first, second);
            case 4:
                return compare$4(this, first, second);
            case 5:
                return compare$5(this, first, second);
            case 6:
                return compare$6(this, first, second);
            case 7:
                return compare$7(this, first, second);
            case 8:
                return compare$8(this, first, second);
            case 9:
                return compare$9(this, first, second);
            default:
                return 0;
        }
    }
}
