/*
 * Declares an ability that hands out the page-mob component's detail observer object.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component;

import app.Ability2;

public interface IFriendsV3PageMobAbility extends Ability2 {
    FriendsV3PageMobComponent$getDetailLifecycleObserver$1 getDetailObserver();
}
