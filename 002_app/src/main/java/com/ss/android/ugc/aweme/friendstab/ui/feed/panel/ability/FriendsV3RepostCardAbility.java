/*
 * Declares one Ability2 call that hands out the repost card's View.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

import android.view.View;

public abstract interface FriendsV3RepostCardAbility extends Ability2 {
    View getRepostCardView();
}
