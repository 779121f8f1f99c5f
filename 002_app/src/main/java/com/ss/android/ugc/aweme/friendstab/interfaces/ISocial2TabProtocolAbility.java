/*
 * Declares an ability exposing social tab configuration: whether it is loaded and enabled, the top
 * tab nodes, all tab protocols and the visible ones, listener registration and removal, and a
 * refresh trigger.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;
import app.ui.TabListener;

import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol;
import com.ss.android.ugc.aweme.friendstab.protocol.SocialTopTabNode;

import java.util.List;

public interface ISocial2TabProtocolAbility extends Ability2 {
    boolean isLoaded();
    boolean isSocialTabEnabled();
    List<SocialTopTabNode> getTopTabNodes();
    List<ISocialTabProtocol> getTabProtocols();
    List<ISocialTabProtocol> getVisibleTabProtocols();
    void addTabListener(TabListener tabListener);
    void removeTabListener(TabListener tabListener);
    void refreshSocialTabs();
}
