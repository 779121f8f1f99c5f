/*
 * Extends IAudioService with play, pause and music-track selection calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.audio.IAudioService;

public interface AudioEditService extends IAudioService {
    void play();
    void pause();
    void setMusic(MusicTrack track);
}
