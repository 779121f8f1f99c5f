/*
 * Pushes the timeline's selected time to the bottom bar updater whenever the observed data
 * changes, without seeking; the timeline view must be a VideoEditView for the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class SelectedTimeObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public SelectedTimeObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).selectedTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getSelectedTime()));
    }
}
