/*
 * Handles a loaded waveform for one music at a given index. It stores the wave points on the
 * AVMusic, then, for logged-in users, asks the host's wave panel to draw it using the music's
 * duration and that index.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;

public final class MusicWaveCallback implements MusicWaveListener {
    public final AVMusic music;
    public final MusicPanelHost state;
    public final int index;

    public MusicWaveCallback(MusicPanelHost musicPanelHost, AVMusic aVMusic, int index) {
        this.state = musicPanelHost;
        this.music = aVMusic;
        this.index = index;
    }

    @Override
    public final void onWaveLoaded(AVMusicWaveBean aVMusicWaveBean) {
        // A null bean skips storing points but still reaches the panel, which then receives null.
        if (aVMusicWaveBean != null) {
            this.music.setMusicWaveData(aVMusicWaveBean.getMusicWavePointArray());
        }
        if (ServiceLocator5.get().getAccountService().isLogin()) {
            MusicPanelHost musicPanelHost = this.state;
            MusicWavePanel musicWavePanel = (MusicWavePanel) musicPanelHost.wavePanel.getValue(musicPanelHost, MusicPanelHost.delegatedProperties[6]);
            if (musicWavePanel != null) {
                musicWavePanel.showWave(aVMusicWaveBean, this.music.getDuration(), this.index);
            }
        }
    }
}
