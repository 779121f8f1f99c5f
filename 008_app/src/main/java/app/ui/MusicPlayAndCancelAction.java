/*
 * Zero-argument action that first stops playback in the view's music presenter, when there is one,
 * and then plays or selects the captured music model.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.music.VerticalMusicView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicPlayAndCancelAction extends Lambda implements Function0 {
    public final VerticalMusicView view;
    public final int position;
    public final MusicModel model;
    public final MusicTab2 tab;

    @Override
    public final Object invoke() {
        MusicPresenter musicPresenter = this.view.musicPresenter;
        // A view without a presenter skips the stop and still goes on to play or select, so the
        // action never fails on a missing presenter.
        if (musicPresenter != null) {
            musicPresenter.stopPlayback();
        }
        VerticalMusicView verticalMusicView = this.view;
        int i = this.position;
        MusicModel musicModel = this.model;
        MusicTab2 musicTab2 = this.tab;
        // Position -10 calls playMusic with true and 0; any other position, say 5, goes to
        // handleMusicSelect with the captured tab.
        if (i == -10) {
            verticalMusicView.playMusic(musicModel, true, 0);
        } else {
            VerticalMusicView.handleMusicSelect(verticalMusicView, i, musicModel, musicTab2);
        }
        return Unit.INSTANCE;
    }

    public MusicPlayAndCancelAction(int i, MusicTab2 musicTab2, VerticalMusicView verticalMusicView, MusicModel musicModel) {
        super(0);
        this.view = verticalMusicView;
        this.position = i;
        this.model = musicModel;
        this.tab = musicTab2;
    }
}
