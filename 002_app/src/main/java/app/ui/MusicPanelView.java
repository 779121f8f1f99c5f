/*
 * Contract for a music selection panel. It covers showing and hiding the panel; choosing, applying
 * or resetting music; and driving a preview with volume, loop and auto-play switches. Selection,
 * confirm, cancel, dismiss, error, start, show, visibility and playback position come as LiveEvent
 * streams. Current music, loading and expanded state are held in ValueHolder3 values.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import kotlin.Unit;

public interface MusicPanelView extends ApiComponent {
    void resetMusic();

    LiveEvent<AVMusic> musicSelectedEvent();

    Boolean getMusicEnabled();

    void setMusicEnabled(boolean z);

    /**
     * Unit events carry no payload, so observers react only to the fact that they fired.
     */
    LiveEvent<Unit> observeCancel();

    void playPreview();

    LiveEvent<Float> getVolumeEvent();

    ValueHolder3<AVMusic> getCurrentMusic();

    LiveEvent<Boolean> observeVisibility();

    void setSizeUpdated(boolean z);

    boolean checkMusicAvailable(boolean z);

    LiveEvent<Unit> observeConfirm();

    ValueHolder3<Boolean> getLoadingState();

    void selectMusic(AVMusic aVMusic);

    void setVolume(float f);

    LiveEvent<Unit> observeDismiss();

    void setAutoPlay(boolean z);

    boolean hasMusic();

    Boolean getLoopEnabled();

    void stopPreview();

    Boolean getAutoPlay();

    LiveEvent<Integer> observePosition();

    String getMusicId();

    List<MusicModel> getMusicList();

    void hide();

    LiveEvent<Unit> observeError();

    boolean isShowing();

    void setEnterFrom(String str);

    ValueHolder3<Boolean> getExpandedState();

    LiveEvent<Unit> observeStart();

    LiveEvent<Unit> observeShow();

    void refreshMusicList();

    void setSelectedIndex(int i);

    void setLoopEnabled(boolean z);

    void pausePreview();

    void applyMusic(AVMusic aVMusic);

    void resumePreview();

    void show();
}
