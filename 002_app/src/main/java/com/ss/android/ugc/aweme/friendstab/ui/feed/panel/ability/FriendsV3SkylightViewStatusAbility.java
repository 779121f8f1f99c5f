/*
 * Declares one Ability2 query returning whether the skylight view is visible.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

public abstract interface FriendsV3SkylightViewStatusAbility extends Ability2 {
    public abstract boolean isSkylightViewVisible();
}
