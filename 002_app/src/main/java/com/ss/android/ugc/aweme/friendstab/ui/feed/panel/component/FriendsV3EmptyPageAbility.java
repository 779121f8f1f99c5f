/*
 * Declares an ability that reports whether the empty page is currently shown.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;

public interface FriendsV3EmptyPageAbility extends Ability2 {
    boolean isEmptyPageShown();
}
