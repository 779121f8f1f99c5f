/*
 * When dismissed, asks the record state's music preloader to preload the chosen music's id;
 * nothing happens when no preloader is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicSelectCallback2 implements DismissListener4 {

    public final RecordArgs taskState;
    public final MusicModel music;

    public MusicSelectCallback2(RecordArgs taskState, MusicModel music) {
        this.taskState = taskState;
        this.music = music;
    }

    @Override
    public final void onDismiss() {
        MusicPreloader preloader = taskState.musicPreloader;
        if (preloader != null) {
            String musicId = null;
            MusicModel model = music;
            if (model != null) {
                musicId = model.getMusicId();
            }
            // A null music model or a null id becomes the empty string, so preload always receives
            // a non-null id.
            if (musicId == null) {
                musicId = "";
            }
            preloader.preload(musicId);
        }
    }
}
