/*
 * Declares navigation into the friends tab, either directly or by URL with a target tab.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;

public interface IFriendsTabRouterAbility extends Ability2 {
    void navigateTo(String url, String targetTab);
    void openFriendsTab();
}
