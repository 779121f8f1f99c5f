/*
 * Converts a loaded MusicModel into AVMusic with a fresh AVMusicConverter, then forwards it with
 * the flag unchanged to the wrapped callback's onSelect.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicModelCallback implements MusicModelListener {
    public final AVMusicSelectListener listener;

    public MusicModelCallback(MusicLoadCallback musicLoadCallback) {
        this.listener = musicLoadCallback;
    }

    @Override
    public final void onMusicLoaded(MusicModel musicModel, boolean z) {
        this.listener.onSelect(new AVMusicConverter().apply(musicModel), z);
    }
}
