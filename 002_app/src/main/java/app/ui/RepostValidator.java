/*
 * A repost is valid only with a non-empty repost id, a reposter with a non-empty uid, and a
 * reposted aweme with a non-empty aid; a null at any of these steps counts as invalid.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class RepostValidator {

    public static final boolean isValidAweme(Aweme aweme) {
        return StringUtils2.isNotEmpty(aweme != null ? aweme.getAid() : null);
    }

    public static final boolean isValidRepost(FriendsV3RepostModel friendsV3RepostModel) {
        Aweme aweme = null;
        // The checks run in order and stop at the first failure: a model with an id but a null
        // reposter returns false without looking at the aweme.
        if (!StringUtils2.isNotEmpty(friendsV3RepostModel != null ? friendsV3RepostModel.repostId : null)) {
            return false;
        }
        User reposter;
        if (!StringUtils2.isNotEmpty((friendsV3RepostModel == null || (reposter = friendsV3RepostModel.reposter) == null) ? null : reposter.getUid())) {
            return false;
        }
        return isValidAweme(friendsV3RepostModel != null ? friendsV3RepostModel.repostedAweme : aweme);
    }
}
