package app.ui;

import com.ss.android.ugc.aweme.account.model.CommonUserInfo;

public final class AvatarExpiryChecker {

    // True when the avatar has no expiry, no URL, or its expiry time has passed.
    public static boolean isAvatarExpired(CommonUserInfo userInfo) {
        Integer avatarExpires = userInfo.avatarExpires;
        String avatarUrl = userInfo.avatarUrl;
        // Compares in seconds, and equality counts as expired. Example: expiry 1000 at now 1000
        // returns true.
        return avatarExpires == null
                || avatarUrl.length() == 0
                || Clock.nowSeconds() >= avatarExpires;
    }
}
