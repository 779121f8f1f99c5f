/*
 * Declares two Ability2 calls, taking no arguments and returning nothing, for showing and clearing
 * a message badge.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

public abstract interface FriendsV3MessageAbility extends Ability2 {
    public abstract void clearMessageBadge();

    public abstract void showMessageBadge();
}
