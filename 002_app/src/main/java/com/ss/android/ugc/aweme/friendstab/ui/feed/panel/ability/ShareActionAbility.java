/*
 * Declares one Ability2 call that takes an Aweme together with a ShareInfo and returns nothing.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;
import app.ui.ShareInfo;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract interface ShareActionAbility extends Ability2 {
    public abstract void shareAweme(Aweme aweme, ShareInfo shareInfo);
}
