/*
 * Zero-argument action that plays or selects a captured music model in a VerticalMusicView, with
 * the captured position choosing the path.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicPlayAction extends Lambda implements Function0 {
    public final VerticalMusicView view;
    public final int position;
    public final MusicModel model;
    public final MusicTab2 tab;

    @Override
    public final Object invoke() {
        VerticalMusicView verticalMusicView = this.view;
        int i = this.position;
        MusicModel musicModel = this.model;
        MusicTab2 musicTab2 = this.tab;
        // A position of -10 plays the model directly with true and 0. Any other position, say 3,
        // goes to handleMusicSelect along with the model and tab.
        if (i == -10) {
            verticalMusicView.playMusic(musicModel, true, 0);
        } else {
            VerticalMusicView.handleMusicSelect(verticalMusicView, i, musicModel, musicTab2);
        }
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes position, tab, view and then model, which is not the order in which
     * the fields are declared.
     */
    public MusicPlayAction(int i, MusicTab2 musicTab2, VerticalMusicView verticalMusicView, MusicModel musicModel) {
        super(0);
        this.view = verticalMusicView;
        this.position = i;
        this.model = musicModel;
        this.tab = musicTab2;
    }
}
