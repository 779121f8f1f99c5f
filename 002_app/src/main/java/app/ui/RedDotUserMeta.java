/*
 * Holder pairing a red-dot user with its repost new-content meta; both final fields are set once
 * and may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.model.FriendsRedDotUser;
import com.ss.android.ugc.aweme.repostfeed.model.RepostNewContentMeta;

public final class RedDotUserMeta {

    public final FriendsRedDotUser user;

    public final RepostNewContentMeta meta;

    public RedDotUserMeta(FriendsRedDotUser user, RepostNewContentMeta meta) {
        this.user = user;
        this.meta = meta;
    }
}
