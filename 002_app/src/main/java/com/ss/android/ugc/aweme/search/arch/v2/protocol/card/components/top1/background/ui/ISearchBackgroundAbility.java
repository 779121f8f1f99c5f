/*
 * Declares the background ability of a search top-1 card: attaching a ProfileItemView under a
 * parent Fragment, hiding, resetting and enabling it, toggling top-1 visibility, updating by
 * centered state, and reading BackgroundState.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui;

import app.Ability;
import app.ui.ProfileItemView;
import app.BackgroundState;

import androidx.fragment.app.Fragment;

public interface ISearchBackgroundAbility extends Ability {
    void attachBackground(ProfileItemView backgroundView, Fragment parentFragment);
    
    void hideBackground();
    
    void resetBackground();
    
    void setBackgroundEnabled(boolean enabled);
    
    void setTop1Visible(boolean visible);
    
    void updateBackground(Fragment parentFragment, boolean isCenter);
    
    BackgroundState getBackgroundState();
}
