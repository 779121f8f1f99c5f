/*
 * Declares the ability contract for an avatar on the bottom friends tab: showing, hiding and
 * refreshing it, reporting its state and tip, reacting to new user content and tab changes, and
 * taking the current video.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;
import app.ui.AvatarScene;
import app.ui.AvatarTabInfo;
import app.ui.MuteType;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent;

public interface IBottomFriendsTabAvatarAbility extends Ability2 {
    void remove();

    void unRegister();

    boolean isShowing();

    AvatarTabInfo getAvatarState();

    boolean isAvatarEnabled();

    void setAvatarVisible(boolean visible);

    void dismissAvatarTip();

    void refreshAvatar();

    boolean handleNewContent(UserNewContent userNewContent, AvatarScene avatarScene);

    void showAvatarForTab(String tabName, MuteType muteType);

    void updateAweme(Aweme aweme);

    void onTabChanged(String tabName);
}
