/*
 * Copies the timeline's playing position into the scene's shared trim request, sends that same
 * object to the seek handler, and then updates the selected time.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PlayingPositionObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public PlayingPositionObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        // The request object is reused across calls instead of being rebuilt, so any holder of a
        // reference to it sees the new position.
        this.viewModel.trimData.position = ((VideoEditView) this.viewModel.getTimelineView()).getPlayingPosition();
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(this.viewModel.trimData);
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).selectedTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getSelectedTime()));
    }
}
