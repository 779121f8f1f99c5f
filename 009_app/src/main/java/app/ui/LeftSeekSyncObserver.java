/*
 * On each change, commits the left handle position. It seeks there with the final update-in flag,
 * then pushes the selected time and the new start time to the bottom bar actions.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class LeftSeekSyncObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public LeftSeekSyncObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getLeftSeekingValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateIn, null));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).selectedTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getSelectedTime()));
        // The same left value is also stored on the cut view model. It is read from the timeline
        // view each time rather than cached, so every use sees the view's current value.
        this.viewModel.cutViewModel.debugMatchByView = ((VideoEditView) this.viewModel.getTimelineView()).getLeftSeekingValue();
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).startTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getLeftSeekingValue()));
    }
}
