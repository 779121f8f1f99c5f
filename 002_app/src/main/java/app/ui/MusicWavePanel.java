package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;

public interface MusicWavePanel extends ApiComponent {
    void setDuration(int duration);
    void show();
    void showWave(AVMusicWaveBean bean, int i, int i2);
}
