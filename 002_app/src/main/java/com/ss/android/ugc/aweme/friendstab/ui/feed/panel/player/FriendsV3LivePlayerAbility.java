/*
 * Declares a live player ability that starts, pauses and resumes playback per PlayCell and reports
 * the player state, tag and auto-play flag.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player;

import app.Ability2;
import app.ui.PlayCell;

public interface FriendsV3LivePlayerAbility extends Ability2 {
    Boolean isAutoPlay();

    void pausePlayer(PlayCell cell, boolean isBackground);

    void resumePlayer(PlayCell cell, boolean force);

    int getPlayerState();

    void startPlayer(PlayCell cell);

    String getPlayerTag();
}
