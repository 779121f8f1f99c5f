/*
 * Prunes a music list in place and then schedules a view refresh. Only entries whose music type is
 * 3 are checked: a LocalFile is built from each one's local path, and when that file does not
 * exist the entry is removed. After the walk, a MusicViewRefreshTask for the view is posted to the
 * main handler so the adapter picks up the shortened list.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicListCleanupTask extends LambdaBase implements Function0<Unit> {
    public final VerticalMusicView view;
    public final List<MusicModel> musicList;

    public MusicListCleanupTask(List<MusicModel> list, VerticalMusicView verticalMusicView) {
        super(0);
        this.musicList = list;
        this.view = verticalMusicView;
    }

    @Override
    public Unit invoke() {
        List<MusicModel> list = this.musicList;
        // Removal goes through the iterator rather than the list, which avoids a
        // ConcurrentModificationException during the walk; the list passed in must support remove.
        Iterator<MusicModel> it = list.iterator();
        while (it.hasNext()) {
            MusicModel musicModel = it.next();
            if (musicModel.getMusicType() == 3) {
                LocalFile localFile = new LocalFile(musicModel.getLocalPath());
                if (!localFile.exists()) {
                    it.remove();
                }
                Logger11.log("LocalMusic", StringBuilderPool.release(StringBuilderPool.obtain().append("remove deleted local music: ").append(musicModel.getName())));
            }
        }
        // Posting with zero delay still runs the refresh after this pruning has finished, on the
        // main handler.
        MainHandler.postDelayed(0L, new MusicViewRefreshTask(view));
        return Unit.INSTANCE;
    }
}
