/*
 * An immutable bundle of anchor and user avatars, their names, the club name and a button flag,
 * where each field carries a snake_case key tag.
 */
package com.bytedance.android.livesdk.revenue.level.api.fansclub.model;

import X._02u2;

public final class FansClubJoinDialogInitData {

    @_02u2("anchor_avatar_url")
    public final String anchorAvatar;

    @_02u2("anchor_name")
    public final String anchorName;

    @_02u2("fan_club_name")
    public final String fansClubName;

    /**
     * This is an int, not a boolean, so callers compare its value themselves, and no range is
     * enforced here.
     */
    @_02u2("is_button_gray")
    public final int isButtonGray;

    @_02u2("user_avatar_url")
    public final String userAvatar;

    @_02u2("user_name")
    public final String userName;

    /**
     * The parameters interleave anchor and user values (anchor avatar, user avatar, anchor name,
     * user name), which differs from the field order, and swapping two same-typed strings still
     * compiles.
     */
    public FansClubJoinDialogInitData(String anchorAvatar, String userAvatar, String anchorName, String userName, String fansClubName, int isButtonGray) {
        this.anchorAvatar = anchorAvatar;
        this.userAvatar = userAvatar;
        this.anchorName = anchorName;
        this.userName = userName;
        this.fansClubName = fansClubName;
        this.isButtonGray = isButtonGray;
    }
}
