/*
 * Ability to bind a Music, play a Music and pause playback.
 */
package com.ss.android.ugc.aweme.music.v2.assem;

import app.ui.Ability2;

import com.ss.android.ugc.aweme.music.model.Music;

/**
 * 具备播放能力
 */
public interface MusicPlayAbility extends Ability2 {
    void bindMusic(Music music);

    void pausePlayback();

    void playMusic(Music music);
}
