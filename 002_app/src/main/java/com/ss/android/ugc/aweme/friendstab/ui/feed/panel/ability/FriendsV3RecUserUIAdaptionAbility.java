/*
 * Declares two Ability2 boolean setters for a rec user area, one for an adaptive flag and one for
 * an expanded flag.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

public abstract interface FriendsV3RecUserUIAdaptionAbility extends Ability2 {
    public abstract void setRecUserAdaptive(boolean adaptive);

    public abstract void setRecUserExpanded(boolean expanded);
}
