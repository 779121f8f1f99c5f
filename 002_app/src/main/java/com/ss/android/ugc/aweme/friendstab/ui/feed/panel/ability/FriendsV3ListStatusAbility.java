/*
 * Declares a single Ability2 call, refreshListStatus, taking no arguments and returning nothing.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

public abstract interface FriendsV3ListStatusAbility extends Ability2 {
    public abstract void refreshListStatus();
}
