/*
 * Immutable holder that pairs a matched-friend struct with a text and a user. Any of the three may
 * be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

public final class MatchedFriendInfo {
    public final MatchedFriendStruct matchedFriendStruct;
    public final String text;
    public final User user;

    /**
     * The no-argument form leaves all three fields null.
     */
    public MatchedFriendInfo() {
        this(null, null, null);
    }

    public MatchedFriendInfo(MatchedFriendStruct matchedFriendStruct, String str, User user) {
        this.matchedFriendStruct = matchedFriendStruct;
        this.text = str;
        this.user = user;
    }
}
