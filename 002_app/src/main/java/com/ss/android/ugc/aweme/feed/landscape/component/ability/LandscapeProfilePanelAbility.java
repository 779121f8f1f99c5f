/*
 * Ability for the landscape profile panel. LandscapeProfileListAvatarAssem binds avatars only
 * while isProfilePanelShowing returns true.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;
import app.ui.FeedParam;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public interface LandscapeProfilePanelAbility extends Ability2 {
    void hide();

    boolean isProfilePanelShowing();

    void showProfilePanel(VideoItemParams videoItemParams, FeedParam feedParam);
}
