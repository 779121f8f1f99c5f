/*
 * Declares Ability2 calls to open a skylight by id and source with an animate flag, dismiss it,
 * set enabled and visible flags, and query its height and whether it is showing.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

public abstract interface FriendsV3SkylightAbility extends Ability2 {
    public abstract void dismissSkylight();

    public abstract int getSkylightHeight();

    public abstract boolean isSkylightShowing();

    public abstract void openSkylight(String id, String source, boolean animate);

    public abstract void setSkylightEnabled(boolean enabled);

    public abstract void setSkylightVisible(boolean visible);
}
