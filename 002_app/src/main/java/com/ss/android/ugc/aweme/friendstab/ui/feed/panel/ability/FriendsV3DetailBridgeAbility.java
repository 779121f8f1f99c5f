/*
 * Declares, as an Ability2, calls named to show, dismiss and reset a detail view and to get that
 * view; showDetail takes the feed item, player manager, source and container views, an animate
 * flag, a boxed Integer position that can hold null, params and a play cell.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;
import app.ui.AwemeFeedItem;
import app.ui.DetailParams;
import app.ui.PlayCell;
import app.ui.PlayerManager;

import android.view.View;

public abstract interface FriendsV3DetailBridgeAbility extends Ability2 {
    public abstract void dismissDetail();

    public abstract View getDetailView();

    public abstract void resetDetail();

    public abstract void showDetail(AwemeFeedItem feedItem, PlayerManager playerManager,
                                    View sourceView, View containerView, boolean animate,
                                    Integer position, DetailParams params,
                                    PlayCell cell);
}
