/*
 * Holds a User with two tag strings and an int recent watch status; both strings start empty, not
 * null.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.user.User;

public final class AnchorSuggestedModerator {
    @_02u2("user_info")
    public User userInfo;

    @_02u2("tag")
    public String tag = "";

    @_02u2("tag_key")
    public String tagKey = "";

    @_02u2("recent_watch_status")
    public int recentWatchStatus;
}
