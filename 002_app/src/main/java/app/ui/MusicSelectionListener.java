/*
 * Music buz callback bound to a music panel host. A selected music is first posted as a change
 * event, then written into the creative model's music buz model, which getMusicBuzModel also
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;

public final class MusicSelectionListener implements MusicBuzCallback {
    public final MusicPanelHost state;

    public MusicSelectionListener(MusicPanelHost musicPanelHost) {
        this.state = musicPanelHost;
    }

    @Override
    public final void onMusicSelected(AVMusic aVMusic) {
        this.state.musicChangeEvent.post(new ValueEvent<>(new MusicChange(aVMusic, null, 14)));
        MusicBuzHelper.updateMusicBuz(aVMusic, false, this.state.getCreativeContext().creativeModel.musicBuzModel);
    }

    @Override
    public final MusicBuzModel getMusicBuzModel() {
        return this.state.getCreativeContext().creativeModel.musicBuzModel;
    }
}
