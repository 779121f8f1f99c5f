/*
 * Seeks to the timeline's left seeking value with the update-in-out flag whenever the observed
 * data changes; the emitted value is not read and no times are pushed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class LeftSeekUpdateObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public LeftSeekUpdateObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getLeftSeekingValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateInOut, null));
    }
}
