/*
 * On each change, seeks with the ongoing flag to the timeline's right seeking value and pushes the
 * selected time to the bottom bar. Unlike the update-out variant, it leaves the end time
 * untouched.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class RightSeekTimeObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public RightSeekTimeObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getRightSeekingValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing, null));
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).selectedTimeUpdater.invoke(Long.valueOf(((VideoEditView) this.viewModel.getTimelineView()).getSelectedTime()));
    }
}
