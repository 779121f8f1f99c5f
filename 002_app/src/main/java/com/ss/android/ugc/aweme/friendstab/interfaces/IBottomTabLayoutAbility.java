/*
 * Declares an ability for querying and controlling the bottom tab layout: its configuration,
 * current fragment, selected index and visibility, plus enabling, refreshing and hiding tabs.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;
import app.ui.BooleanState;

import androidx.fragment.app.Fragment;

public interface IBottomTabLayoutAbility extends Ability2 {
    BooleanState getTabConfig();
    Fragment getCurrentFragment();
    int getTabIndex();
    boolean isTabSelected();
    boolean isTabLayoutVisible();
    void setTabEnabled(boolean enabled);
    void refreshTabs();
    void hideTabLayout();
}
