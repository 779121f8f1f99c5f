/*
 * Commits the right handle position on each change. It seeks to the right seeking value with the
 * update-out flag, then pushes the selected time and that same right value as the new end time.
 * The emitted value is ignored; everything is read from the timeline view, which must be a
 * VideoEditView.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class SeekRightObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public SeekRightObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getRightSeekingValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LAST_UpdateOut, null));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).selectedTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getSelectedTime()));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).endTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getRightSeekingValue()));
    }
}
