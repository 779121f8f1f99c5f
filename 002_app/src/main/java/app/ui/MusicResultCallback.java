/*
 * Receives a music fetch's outcome: either an exception, or the music with its path.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MusicResultCallback {
    void onFailed(Exception e);
    void onMusicReady(AVMusic music, String path);
}
