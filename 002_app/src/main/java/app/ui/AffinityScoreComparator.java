/*
 * Compares two UserNewContent items by the affinity score of each item's user, and treats a
 * missing user as score 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;

import java.util.Comparator;

public final class AffinityScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // The second argument's score goes first into compareScores, which reverses the usual
        // argument order; a non-UserNewContent element fails the cast.
        FriendsRedDotUser user = ((UserNewContent) t2).getUser();
        Float fValueOf = user != null ? user.affinityScore : 0.0F;
        FriendsRedDotUser user2 = ((UserNewContent) t).getUser();
        return ComparatorUtils.compareScores(fValueOf, user2 != null ? user2.affinityScore : 0.0F);
    }
}
