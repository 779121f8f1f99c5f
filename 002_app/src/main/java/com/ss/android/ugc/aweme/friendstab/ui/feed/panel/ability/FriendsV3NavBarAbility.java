/*
 * Declares Ability2 calls for the nav bar: selecting a tab by int, setting visibility, and
 * applying an enabled flag with a NavBarState.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;
import app.ui.NavBarState;

public abstract interface FriendsV3NavBarAbility extends Ability2 {
    public abstract void selectNavBarTab(int tab);

    public abstract void setNavBarState(boolean enabled, NavBarState state);

    public abstract void setNavBarVisible(boolean visible);
}
