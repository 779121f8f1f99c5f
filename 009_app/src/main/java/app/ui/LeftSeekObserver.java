/*
 * Ignores the emitted value and asks the bottom bar's seek handler to seek to the timeline's
 * current left seeking value with the ongoing seek flag whenever the observed data changes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.vesdk.VEEditor;

public final class LeftSeekObserver<T> implements Observer<T> {
    public final VideoTrimScene viewModel;

    public LeftSeekObserver(VideoTrimScene videoTrimScene) {
        this.viewModel = videoTrimScene;
    }

    @Override
    public final void onChanged(T t) {
        ((Video2StickerBottomBarActions) this.viewModel.getActions()).seekHandler.invoke(new PlaybackRequest2(((VideoEditView) this.viewModel.getTimelineView()).getLeftSeekingValue(), VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing, null));
    }
}
