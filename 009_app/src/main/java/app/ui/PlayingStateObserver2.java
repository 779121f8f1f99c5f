/*
 * When playback reports that it has stopped, seeks to the timeline's playing position with the
 * last-seek flag.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class PlayingStateObserver2<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public PlayingStateObserver2(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        Boolean bool = (Boolean) t;
        // Only an explicit false triggers the seek; true and null are both ignored.
        if (bool != null && !bool.booleanValue()) {
            ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getPlayingPosition(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek, null));
        }
    }
}
