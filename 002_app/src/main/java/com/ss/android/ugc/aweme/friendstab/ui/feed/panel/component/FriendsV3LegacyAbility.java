/*
 * Declares an ability through which other components obtain the FriendsV3LegacyCompatAssem
 * instance through two getters.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;

public interface FriendsV3LegacyAbility extends Ability2 {
    FriendsV3LegacyCompatAssem getLegacyCompat();

    FriendsV3LegacyCompatAssem getLegacyCompatAssem();
}
