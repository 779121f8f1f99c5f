/*
 * Carries two independent flags for the middle and bottom recommended-user card lists. Both
 * default to false.
 */
package com.ss.android.ugc.aweme.friendstab.experiment;

import util.JsonName;

public final class FriendsV3RecUserConfig {

    @JsonName("add_middle_rec_user_card_list")
    public final boolean addMiddleUserCard;

    @JsonName("add_bottom_rec_user_card_list")
    public final boolean addBottomUserCard;

    public FriendsV3RecUserConfig() {
        this(false, false);
    }

    public FriendsV3RecUserConfig(boolean addMiddleUserCard, boolean addBottomUserCard) {
        this.addMiddleUserCard = addMiddleUserCard;
        this.addBottomUserCard = addBottomUserCard;
    }
}
