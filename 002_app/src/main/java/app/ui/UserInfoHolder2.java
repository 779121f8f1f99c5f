/*
 * Immutable holder of a user and three strings. The constructor's second argument becomes
 * fromPage, the third source and the fourth extra.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UserInfoHolder2 {
    public final String extra;
    public final String fromPage;
    public final String source;
    public final User user;

    public UserInfoHolder2(User user2, String str, String str2, String str3) {
        this.fromPage = str;
        this.user = user2;
        this.source = str2;
        this.extra = str3;
    }
}
