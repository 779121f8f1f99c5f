/*
 * Callback that receives a possibly null MusicModel and a boolean flag; MusicDetailContinuation
 * calls it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicSelectListener {
    void onMusicChosen(MusicModel music, boolean reset);
}
