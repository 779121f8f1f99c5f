/*
 * Declares a feed video player ability. It checks whether an Aweme can play, binds, switches,
 * attaches and stops players per PlayCell, pauses and resets playback, and reports the playing
 * state and player info.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player;

import app.ui.PlayerManager2;
import app.Ability2;
import app.ui.PlayReason;
import app.ui.PlayCell;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FriendsV3PlayerAbility extends Ability2 {
    boolean canPlay(Aweme aweme);

    void pausePlayback();

    void bindPlayer(PlayCell cell, PlayReason playReason);

    PlayerManager2 getPlayerInfo();

    boolean isPlaying();

    void onPlayerAttach(PlayCell cell);

    void reset();

    void stopPlayer(PlayCell cell);

    void switchPlayer(PlayCell cell, PlayReason playReason);
}
