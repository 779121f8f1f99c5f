/*
 * Ability to control the landscape feed player. It plays or starts an Aweme, sets speed and repeat
 * mode, and reports duration, position and whether it is paused or playing.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.ability;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface LandscapeFeedPlayerAbility extends Ability2 {
    /**
     * Takes a requested speed and returns a float, which callers can pass to setPlaybackSpeed.
     */
    float clampSpeed(float f);

    long getDuration();

    long getPlayPosition();

    boolean isPaused();

    boolean isPlaying();

    void playAweme(Aweme aweme);

    void setPlaybackSpeed(float f);

    void setRepeatMode(Integer num);

    void startPlayback(Aweme aweme, boolean z, boolean z2);
}
