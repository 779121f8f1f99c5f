/*
 * Handles a finished music-detail task. If the holder has a listener and the task produced a
 * Music, it converts that Music to a MusicModel marked as MV theme music. It hands an AVMusic to
 * the callback only when the buzz model has no music yet, then reports the model and that flag to
 * the listener. A null task result is reported as null and false. If there is no listener at the
 * start, nothing is converted or reported.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;

public final class MusicDetailContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final MusicHolder holder;
    public final MusicBuzCallback callback;

    public MusicDetailContinuation(MusicHolder musicHolder, MusicBuzCallback musicBuzCallback) {
        this.holder = musicHolder;
        this.callback = musicBuzCallback;
    }

    @Override
    public final Object then(TaskExecutor task) {
        TraceLogger.begin("MvMusicManager@4ac0.getMusicDetail$2");
        MusicSelectListener holderListener = this.holder.listener;
        // The flag becomes true when there is no buzz model or its music is null; for example, a
        // null buzModel gives true, so the AVMusic is attached and the listener gets true.
        boolean missing = false;
        if (holderListener != null) {
            Object taskResult = task.getResult();

            if (taskResult != null) {
                MusicModel musicData = ((Music) task.getResult()).convertToMusicModel();

                MusicBuzModel buzModel = this.callback.getBuzModel();
                if ((buzModel != null ? buzModel.music : null) == null) {
                    missing = true;
                }

                if (musicData != null) {
                    musicData.setMvThemeMusic(true);

                    if (missing) {
                        AVMusic converted = new AVMusicConverter().apply(musicData);

                        if (converted != null) {
                            this.callback.onMusicAttached(converted);
                        }
                    }
                }

                // The listener is read again after onMusicAttached, so the current listener is
                // used and a null one is skipped; a null musicData is still reported, together
                // with the computed flag.
                MusicSelectListener holderListener2 = this.holder.listener;
                if (holderListener2 != null) {
                    holderListener2.onMusicChosen(musicData, missing);
                }
            } else {
                MusicSelectListener listener = this.holder.listener;
                if (listener != null) {
                    listener.onMusicChosen(null, false);
                }
            }
        }
        Unit u = Unit.INSTANCE;
        TraceLogger.end("MvMusicManager@4ac0.getMusicDetail$2");
        return u;
    }
}
