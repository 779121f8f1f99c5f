/*
 * Declares, as an Ability2, show and hide calls for an input panel plus boolean setters for its
 * enabled, focused and keyboard-visible states.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability;

import app.ui.Ability2;

public abstract interface FriendsV3InputPanelAbility extends Ability2 {
    public abstract void hideInputPanel();

    public abstract void setInputEnabled(boolean enabled);

    public abstract void setInputFocused(boolean focused);

    public abstract void setKeyboardVisible(boolean visible);

    public abstract void showInputPanel();
}
